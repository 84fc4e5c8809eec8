package com.xm.mission.videodownloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liulishuo.okdownload.OkDownloadProvider;

import configserver.ConfigServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import unnamed.AppConfig;

import java.io.File;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a launcher tap would, in Robolectric (the host here): the launcher activity,
 * the splash countdown, then the activity it opens. Prints that activity and the texts on its
 * screen. Run it with the README's start command; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /** Up before Robolectric creates the application, so its start-up config check is answered. */
    @ClassRule
    public static final ExternalResource server = configServer();

    /** The config server stand-in over its shipped files, up for a whole test class. */
    static ExternalResource configServer() {
        return new ExternalResource() {
            private ConfigServer server;

            @Override
            protected void before() throws Exception {
                server = new ConfigServer(new File("stubs/configserver/files")).start();
            }

            @Override
            protected void after() {
                server.stop();
            }
        };
    }

    /** The launcher activity, its splash countdown run out, and the activity it started. */
    public static Activity start() throws Exception {
        // What a device has at app start and Robolectric doesn't: the manifest's content providers
        // (okdownload takes its context from its own) and free disk space.
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        ShadowStatFs.registerStats(new File(AppConfig.downloadDir), 100000, 100000, 100000);
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void run() throws Exception {
        Activity activity = start();
        System.out.println("Reached " + activity.getClass().getName() + ", showing:");
        printTexts(activity.getWindow().getDecorView());
    }
}
