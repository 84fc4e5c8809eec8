package unnamed;

/**
 * What an ad slot reports to the screens that listen to it; each call names the slot.
 */
public interface AdStatusListener {
    void onAdLoaded(String id);

    void onAdImpression(String id);

    void onAdFailed(String id, String cause);

    void onAdClicked(String id);

    void onAdDismissed(String id);
}
