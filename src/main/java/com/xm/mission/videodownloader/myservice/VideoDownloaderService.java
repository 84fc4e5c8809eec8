/*
 * Runs a service that watches the system clipboard. onCreate registers with the default EventBus
 * and attaches a ClipboardListener, and onDestroy detaches both. The empty @Subscribe handler
 * gives EventBus a subscriber method, which registration needs.
 */
package com.xm.mission.videodownloader.myservice;

import android.app.Service;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ClipboardListener;
import unnamed.TaggedValue;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class VideoDownloaderService extends Service {
    public ClipboardListener clipboardListener;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start the service, not bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Paired with EventBus.getDefault().unregister(this) in onDestroy on the same instance.
        EventBus.getDefault().register(this);
        ClipboardManager clipboardManager =
                (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // The listener gets both this service and the manager, and runs on every primary clip
        // change until onDestroy removes it.
        clipboardListener = new ClipboardListener(clipboardManager, this);
        clipboardManager.addPrimaryClipChangedListener(clipboardListener);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters before removing the clipboard listener; the manager is fetched again rather
        // than kept in a field.
        EventBus.getDefault().unregister(this);
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).removePrimaryClipChangedListener(clipboardListener);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The superclass result is passed back unchanged, so no restart policy is chosen here.
        return super.onStartCommand(intent, flags, startId);
    }

    /** 接收eventbus回调 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaggedValue event){
    }
}
