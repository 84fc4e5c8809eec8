package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;

/**
 * Tells what a URL points to from the extension of its path: a video file (types 21 to 30, one per
 * container), an HLS playlist (200), or another web page (1).
 */
public class UrlChecker {
    public static final int TYPE_WEB_PAGE = 1;
    public static final int TYPE_VIDEO_FIRST = 21;
    public static final int TYPE_HLS = 200;
    public static final List<String> VIDEO_EXTENSIONS =
            Arrays.asList("mp4", "3gp", "mkv", "webm", "mov", "avi", "flv", "m4v", "ts", "wmv");

    public static class UrlCheckResult {
        public final int type;

        public UrlCheckResult(int type) {
            this.type = type;
        }
    }

    /** Null for a null or empty URL. */
    public static UrlCheckResult check(String url) {
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        String path = Uri.parse(url.trim()).getPath();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        String extension = dot < 0 ? "" : path.substring(dot + 1).toLowerCase();
        if (extension.equals("m3u8")) {
            return new UrlCheckResult(TYPE_HLS);
        }
        int index = VIDEO_EXTENSIONS.indexOf(extension);
        return new UrlCheckResult(index < 0 ? TYPE_WEB_PAGE : TYPE_VIDEO_FIRST + index);
    }
}
