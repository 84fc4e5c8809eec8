/*
 * Bridges the platform MediaBrowserService callbacks to a compat MediaBrowserServiceImplApi21. A
 * root request passes a copy of the client's hints to the compat callback and turns its answer
 * into a platform BrowserRoot, while a children request wraps the platform Result in a
 * ResultWrapper so the compat callback can deliver the items through it.
 */
package androidx.media;

import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.media.MediaBrowserServiceCompat.MediaBrowserServiceImplApi21;
import androidx.media.MediaBrowserServiceCompat.ResultWrapper;

import java.util.List;

public class MediaBrowserBridgeService extends MediaBrowserService {
    public final MediaBrowserServiceImplApi21 browserCallback;

    public MediaBrowserBridgeService(Context context, MediaBrowserServiceImplApi21 callback) {
        // The instance is built with a context argument, so the base context is attached here for
        // the service's Context methods to work.
        attachBaseContext(context);
        this.browserCallback = callback;
    }

    @Override
    public BrowserRoot onGetRoot(
            String clientPackageName,
            int uid,
            Bundle rootHints) {
        // The class loader is set on the hints before they are copied and read.
        MediaSessionCompat.ensureClassLoader(rootHints);
        // The callback gets its own copy of the hints, so changes it makes do not reach the
        // caller's bundle; null hints stay null.
        MediaBrowserServiceCompat.BrowserRoot root = browserCallback.onGetRoot(clientPackageName, uid, rootHints == null ? null : new Bundle(rootHints));
        // A null compat root becomes a null platform root, which refuses the client.
        return root == null ? null : new BrowserRoot(root.getRootId(), root.getExtras());
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowser.MediaItem>> result) {
        ResultWrapper<List<Parcel>> wrapper = new ResultWrapper<>(result);
        browserCallback.onLoadChildren(parentId, wrapper);
    }
}
