package unnamed;

/** The answer HttpCallback.onResponse receives. */
public interface ServerResponse {
}
