/*
 * Checks the privacy dialog SplashActivity shows on first launch. A shared helper launches the
 * launcher activity through Screens and checks the dialog's title and body text. It returns the
 * dialog and hands the started activity back through a one-element array. Declining must finish
 * the splash screen with first_protocol not stored as true in Hawk; accepting must close the
 * dialog and store true.
 */
package com.valrarel.xiaotuan.login;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.login.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** First start: the launcher shows the privacy dialog, and its two answers. */
@RunWith(RobolectricTestRunner.class)
public class SplashPrivacyTest {

    /**
     * The array acts as an out-parameter: callers need the started activity as well as the dialog
     * this method returns.
     */
    private Dialog launchAndGetPrivacyDialog(Activity[] started) throws Exception {
        Screens.server();
        started[0] = Screens.launchLauncher();
        assertTrue(started[0] instanceof SplashActivity);
        Dialog dialog = Screens.shownDialog();
        assertNotNull("privacy dialog", dialog);
        assertEquals("隐私政策", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // The body must equal the protocol_msg string resource exactly, read through the started
        // activity.
        assertEquals(started[0].getString(R.string.protocol_msg),
                ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        return dialog;
    }

    @Test
    public void declineClosesTheApp() throws Exception {
        Activity[] started = new Activity[1];
        Dialog dialog = launchAndGetPrivacyDialog(started);
        TextView decline = dialog.findViewById(R.id.tv_left);
        assertEquals("不同意", decline.getText().toString());
        decline.performClick();
        // Runs the work the click posted before checking that the screen is finishing.
        shadowOf(getMainLooper()).idle();
        assertTrue(started[0].isFinishing());
        // With a default of false, this passes only if no true answer was saved.
        assertFalse(Hawk.get("first_protocol", false));
    }

    @Test
    public void acceptStoresTheAnswer() throws Exception {
        Activity[] started = new Activity[1];
        Dialog dialog = launchAndGetPrivacyDialog(started);
        TextView accept = dialog.findViewById(R.id.tv_right);
        assertEquals("我同意", accept.getText().toString());
        accept.performClick();
        // Lets the accept click's posted work run before the dialog's state and the stored answer
        // are checked.
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(Hawk.get("first_protocol", false));
    }
}
