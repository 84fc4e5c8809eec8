/*
 * Declares the operations of a media cache helper for an IMediaPlayer, keyed by Context, cache
 * File and video URL, plus a nested listener type that declares no methods.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface MediaCacheHandler {
    void doCacheLogic(Context context, IMediaPlayer mediaPlayer, String videoURL, Map<String, String> requestHeaders, File file);
    void setCacheAvailableListener(CacheAvailableListener cacheAvailableListener);
    void clearCache(Context context, File file, String videoURL);

    boolean hadCached();

    boolean cachePreview(Context context, File file, String videoURL);

    void release();


    interface CacheAvailableListener {
    }
}
