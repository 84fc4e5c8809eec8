package unnamed;

/**
 * Told of every event of one ad slot: event is "loaded", "impression", "failed", "clicked" or
 * "dismissed".
 */
public interface AdEventCallback {
    void onAdEvent(String positionName, String event);
}
