package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The remote browser config: the parse and ad-page scripts and the page rules. A rule lists parts
 * of URLs (such as a host); a page whose URL contains one of them falls under the rule.
 */
public class ConfigData {
    public String ParseUrl;
    public String ReplaceAd;
    /** Pages whose videos are not offered for download. */
    public List<String> noParseSites = new ArrayList<>();
    /** Pages that get the ad-page script. */
    public List<String> adPageSites = new ArrayList<>();
    /** Pages under which the app's own ad is hidden. */
    public List<String> noAdSites = new ArrayList<>();
    /** Pages the browser does not stay on. */
    public List<String> blockedSites = new ArrayList<>();

    public static boolean matches(List<String> sites, String url) {
        if (sites != null && url != null) {
            for (String site : sites) {
                if (site != null && !site.isEmpty() && url.contains(site)) {
                    return true;
                }
            }
        }
        return false;
    }
}
