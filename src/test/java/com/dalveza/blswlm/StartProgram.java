package com.dalveza.blswlm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program as its user does (tools/start.sh; not part of the test run): the stand-in
 * server (TestApp), then the launcher's activity, following each screen the app opens, and reports
 * the screen it reaches.
 */
public class StartProgram extends AppTestCase {

    @Test
    public void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        System.out.println("stand-in server at " + TestApp.server.url());
        for (int i = 0; i < 10; i++) {
            idleFor(1000);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        Activity top = ActivityUtils.getTopActivity();
        System.out.println("reached: " + top.getClass().getSimpleName() + "\n" + textOf(top.getWindow().getDecorView()));
    }
}
