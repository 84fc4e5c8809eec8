/*
 * Extends AgentWeb's default WebView settings: after the base configuration it turns off
 * geolocation and file access and sets UTF-8 as the default text encoding.
 */
package unnamed;

import android.webkit.WebView;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;

public class VideoWebSettings extends AbsAgentWebSettings {
    public VideoWebSettings() {
    }

    @Override
    public void bindAgentWebSupport(AgentWeb agentWeb) {
    }

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        // The base settings are applied first so the three changes below override any values it
        // set.
        super.toSetting(webView);
        webView.getSettings().setGeolocationEnabled(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        return this;
    }
}
