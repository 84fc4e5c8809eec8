/*
 * Supplies the video cache proxy with extra request headers, returning the same static map for
 * every URL.
 */
package unnamed;

import com.danikula.videocache.headers.HeaderInjector;
import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.util.HashMap;
import java.util.Map;

public class ProxyHeaderProvider implements HeaderInjector {
    /**
     * Whatever this map holds at request time is sent with every proxied request, whatever the
     * url.
     */
    public static final Map<String, String> headers = new HashMap<>();

    @Override
    public Map<String, String> addHeaders(String url) {
        Debuger.printfLog("****** proxy addHeaders ****** " + headers.size());
        return headers;
    }
}
