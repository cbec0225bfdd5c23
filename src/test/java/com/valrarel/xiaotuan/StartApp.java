package com.valrarel.xiaotuan;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app (README: "Start the app"): the stand-in server, the launcher activity under
 * Robolectric against it, its posted work run, then the screen printed. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Screens.server();
        Activity activity = Screens.launchLauncher();
        shadowOf(getMainLooper()).idle();
        System.out.println(Screens.print(activity));
    }
}
