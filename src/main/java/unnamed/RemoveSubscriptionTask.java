package unnamed;

import android.os.IBinder;

import androidx.media.MediaBrowserServiceCompat;

/**
 * Removes the subscription for topic, looked up through the binder of callback.
 */
public class RemoveSubscriptionTask implements Runnable {
    public final MediaBrowserServiceCompat.n callbacks;
    public final MediaBrowserServiceCompat.o callback;
    public final String topic;
    public final IBinder token;

    public RemoveSubscriptionTask(MediaBrowserServiceCompat.n callbacks,
                                  MediaBrowserServiceCompat.o callback,
                                  String topic,
                                  IBinder token) {
        this.callbacks = callbacks;
        this.callback = callback;
        this.topic = topic;
        this.token = token;
    }

    @Override
    public void run() {
        // Any callback that is not a MediaBrowserServiceCompat.p throws ClassCastException here.
        IBinder binder = ((MediaBrowserServiceCompat.p) this.callback).a();
        MediaBrowserServiceCompat.f connection = callbacks.this$0.b.get(binder);
        // When the lookup yields null, no removal is attempted.
        if (connection == null) {
            TextUtil.newBuilder("removeSubscription for callback that isn't registered id=").append(this.topic).toString();
        } else if (!callbacks.this$0.a(this.topic, connection, this.token)) {
            TextUtil.newBuilder("removeSubscription called for ").append(this.topic).append(" which is not subscribed").toString();
        }

    }
}
