package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;

/**
 * Tells what a URL points to from the extension of its path, numbered as the platform's media file
 * types: a video file (21 to 30, or 200 for MPEG program streams) or anything else (1).
 */
public class UrlChecker {
    public static final int TYPE_WEB_PAGE = 1;
    public static final int TYPE_VIDEO_FIRST = 21;
    public static final int TYPE_MPEG_PS = 200;
    public static final List<String> VIDEO_EXTENSIONS =
            Arrays.asList("mp4", "m4v", "3gp", "3g2", "wmv", "asf", "mkv", "ts", "avi", "webm");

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
        if (extension.equals("mpg") || extension.equals("mpeg")) {
            return new UrlCheckResult(TYPE_MPEG_PS);
        }
        int index = VIDEO_EXTENSIONS.indexOf(extension);
        return new UrlCheckResult(index < 0 ? TYPE_WEB_PAGE : TYPE_VIDEO_FIRST + index);
    }
}
