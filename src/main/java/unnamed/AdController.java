package unnamed;

import java.util.List;

/**
 * The ads of one slot (position name), as AdManager drives them.
 */
public interface AdController {
    /** Requests the slot's ads. */
    void load();

    /** Shows a loaded ad, or loads one and shows it when it arrives; counts against the limit. */
    void display();

    /** Puts a loaded ad into the slot's container, or the next one that loads. */
    void show();

    void destroy();

    /** How many times display may show an ad. */
    void setDisplayLimit(int limit);

    void setListener(AdStatusListener listener);

    void setEventCallback(AdEventCallback callback);

    List<AdLoaderBase> getLoaders();
}
