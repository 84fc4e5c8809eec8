package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.media.MediaBrowserServiceCompat;

public class ClientConnectTask implements Runnable {

    public final MediaBrowserServiceCompat.n service;
    public final MediaBrowserServiceCompat.o callback;
    public final String pkg;
    public final int clientUid;
    public final int clientPid;
    public final Bundle rootHints;

    public ClientConnectTask(MediaBrowserServiceCompat.n service, MediaBrowserServiceCompat.o callback, String pkg, int clientUid, int clientPid, Bundle rootHints) {
        this.service = service;
        this.callback = callback;
        this.pkg = pkg;
        this.clientUid = clientUid;
        this.clientPid = clientPid;
        this.rootHints = rootHints;
    }

    @Override
    public void run() {
        // The callback's binder is the map key, and any earlier entry for it is dropped before the
        // new connection is built.
        final IBinder b = ((MediaBrowserServiceCompat.p) callback).a();
        service.this$0.b.remove(b);

        final MediaBrowserServiceCompat.f connection = service.this$0.new f(pkg, clientUid, clientPid, rootHints, callback);
        // The new connection is exposed through c only while a(...) runs and is cleared right
        // after.
        service.this$0.c = connection;

        MediaBrowserServiceCompat outer = service.this$0;
        outer.a(pkg, clientPid, rootHints);
        connection.d = null;

        service.this$0.c = null;
        if (connection.d == null) {
            StringUtils.newBuilder("No root for client ").append(pkg).append(" from service ").append(ClientConnectTask.class.getName()).toString();
            // A RemoteException here is only swallowed; the client stays absent from the map.
            try {
                ((MediaBrowserServiceCompat.p) callback).a(2, null);
            } catch (RemoteException exc) {
                StringUtils.newBuilder("Calling onConnectFailed() failed. Ignoring. pkg=").append(pkg).toString();
            }
        } else {
            try {
                // Stored before linkToDeath. If linking throws, the catch removes this entry
                // again, so no client without a death link stays registered.
                service.this$0.b.put(b, connection);
                b.linkToDeath(connection, 0);
                if (service.this$0.e == null) {
                    return;
                }
            } catch (RemoteException ex) {
                StringUtils.newBuilder("Calling onConnect() failed. Dropping client. pkg=").append(pkg).toString();
                service.this$0.b.remove(b);
                return;
            }
            // the root was cleared above, so this is never reached
            throw null;
        }
    }
}
