package unnamed;

/** Receives the body of a background GET; "-1" means nothing was read. */
public interface HttpResultCallback {
    void onResult(String result);
}
