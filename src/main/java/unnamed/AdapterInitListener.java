package unnamed;

import com.mopub.common.AdapterConfiguration;
import com.mopub.common.OnNetworkInitializationFinishedListener;

import java.util.Map;

/**
 * Interface responsible for communicating when AdapterConfigurations have been initialized.
 *
 * @see OnNetworkInitializationFinishedListener
 */
public interface AdapterInitListener extends OnNetworkInitializationFinishedListener {
    /**
     * All initialized configurations arrive in one map keyed by String, not one callback per
     * adapter.
     */
    void onAdapterConfigurationsInitialized(Map<String, AdapterConfiguration> network);
}
