package com.dalveza.blswlm;

import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.SystemScopeUtil;
import com.luck.picture.lib.utils.DoubleUtils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;

import server.StandInServer;

/**
 * The app as tests start it: the stand-in server runs in-process (started once, on a free port,
 * and the setting blswlm.host points the app at it), its data is reloaded from the seed and the
 * stores of the last test are dropped before App.onCreate runs.
 */
public class TestApp extends App {
    public static StandInServer server;

    @Override
    public void onCreate() {
        try {
            if (server == null) {
                server = StandInServer.start(0);
                System.setProperty("blswlm.host", server.url());
            }
            server.store.reset();
            for (Class<?> scope : new Class<?>[]{SystemScopeUtil.class, MmkvLoginScopeUtil.class}) {
                Field instance = scope.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
            // the clock starts again with each test: the app's and PictureSelector's double-tap guards
            // must forget the last test's taps
            Field lastClick = NoDoubleClickUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.set(null, -NoDoubleClickUtils.INTERVAL);
            Field pickerClick = DoubleUtils.class.getDeclaredField("lastClickTime");
            pickerClick.setAccessible(true);
            pickerClick.set(null, -600L);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
