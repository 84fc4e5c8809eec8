/*
 * Sends one analytics event per ad request, impression or click, tagging each with the slot name
 * under the key "position".
 */
package unnamed;

/**
 * Reports ad requests, impressions and clicks per slot to the analytics (AndroidUtils.trackEvent).
 */
public class AdEventReporter {
    private static final AdEventReporter instance = new AdEventReporter();

    public static AdEventReporter getInstance() {
        return instance;
    }

    public void reportLoad(String position) {
        report("ad_load", position);
    }

    public void reportImpression(String position) {
        report("ad_impression", position);
    }

    public void reportClick(String position) {
        report("ad_click", position);
    }

    private void report(String eventId, String position) {
        // Uses the application that AdSdkManager.init stored in AdAppContext; before that call it
        // passes null.
        AndroidUtils.trackEvent(AdAppContext.getInstance().application, eventId, "position", position);
    }
}
