/*
 * Tests what the splash screen opens after the privacy dialog, based on a team code from the
 * clipboard or one already saved in Hawk. Each test puts text on the system clipboard, launches
 * through start() and waits for HomeActivity or BindGroupActivity. Clipboard text !!TD6688!! leads
 * to Home with TEAM_CODE set to TD6688 and the team name from the server saved. A code saved
 * earlier is kept when the clipboard holds none. With neither, team binding opens and no code is
 * stored.
 */
package com.valrarel.xiaotuan.login;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.login.ui.BindGroupActivity;
import com.valrarel.xiaotuan.main.ui.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** First start, after the privacy dialog: the team check picks Home or team binding. */
@RunWith(RobolectricTestRunner.class)
public class SplashTeamCheckTest {

    @After
    public void finishScreens() {
        AppManager.getInstance().finishAllActivity();
    }

    private static void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Sets the primary clip on the application's ClipboardManager, where the splash screen's
        // clipboard read will find it.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Launches the app; on a first start accepts the privacy dialog. Then the clipboard read is due. */
    private static Activity start() throws Exception {
        Screens.server();
        Activity splash = Screens.launchLauncher();
        // Accepts the privacy dialog when one is showing; when none is, the launch continues
        // without it.
        if (Screens.shownDialog() != null) {
            Screens.shownDialog().findViewById(R.id.tv_right).performClick();
        }
        // Advances the main looper 500 ms of virtual time so the delayed clipboard read can run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        return splash;
    }

    @Test
    public void acceptWithTeamCodeInClipboardOpensHome() throws Exception {
        copy("!!TD6688!!");
        Activity splash = start();
        Login.started(HomeActivity.class);
        assertEquals("TD6688", Hawk.get("TEAM_CODE"));
        assertEquals("阳光小团", Hawk.get("teamName"));
        // The splash screen must finish once it hands over to Home.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void savedTeamCodeIsUsedWhenTheClipboardHasNone() throws Exception {
        // A signed-in user with TD6688S1 saved; "hello" in the clipboard holds no code, so the
        // saved one must survive.
        Screens.signIn("13800000004");
        Hawk.put("TEAM_CODE", "TD6688S1");
        copy("hello");
        start();
        Login.started(HomeActivity.class);
        assertEquals("TD6688S1", Hawk.get("TEAM_CODE"));
    }

    @Test
    public void noTeamCodeOpensTeamBinding() throws Exception {
        copy("hello");
        start();
        Login.started(BindGroupActivity.class);
        // The "" default means the assertion passes only when no code was stored.
        assertEquals("", Hawk.get("TEAM_CODE", ""));
    }
}
