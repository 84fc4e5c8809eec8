/*
 * Receives a ConfigInfo through its single onConfig method.
 */
package unnamed;

import com.xm.mission.splink.info.ConfigInfo;

public interface ConfigCallback {
    void onConfig(ConfigInfo configInfo);
}
