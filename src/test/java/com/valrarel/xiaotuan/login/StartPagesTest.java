/*
 * Opens three screens directly from their intents and follows each to the screen it hands over to.
 * The advert countdown runs on an RxJava TestScheduler installed as the computation scheduler, so
 * the test advances each second by hand. The guide banner is left to turn on the main looper's
 * virtual clock. The base-URL screen's views are reached by position; it must save the address,
 * start LoginActivity and kill the process.
 */
package com.valrarel.xiaotuan.login;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.login.ui.AdvertActivity;
import com.valrarel.xiaotuan.login.ui.ChangeUrlActivity;
import com.valrarel.xiaotuan.login.ui.GuidePageActivity;
import com.valrarel.xiaotuan.login.ui.LoginActivity;
import com.valrarel.xiaotuan.main.ui.HomeActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/** The advert, guide and server-address screens, started by their intents (nothing starts them). */
@RunWith(RobolectricTestRunner.class)
public class StartPagesTest {

    @After
    public void finishScreens() {
        AppManager.getInstance().finishAllActivity();
    }

    @Test
    public void advertCountsDownThenOpensHome() throws Exception {
        // From here on every request for the computation scheduler returns this TestScheduler, so
        // the countdown only moves when the test advances it.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            AdvertActivity screen = Robolectric.buildActivity(AdvertActivity.class).setup().get();
            // Advancing by zero runs the work due at time zero, which gives the first tick and the
            // 5s label.
            clock.advanceTimeBy(0, TimeUnit.SECONDS);
            shadowOf(getMainLooper()).idle();
            assertEquals("5s点击跳过", ((TextView) screen.findViewById(R.id.tv_time)).getText().toString());
            // Four more seconds bring the label to 1s while the screen stays open.
            clock.advanceTimeBy(4, TimeUnit.SECONDS);
            shadowOf(getMainLooper()).idle();
            assertEquals("1s点击跳过", ((TextView) screen.findViewById(R.id.tv_time)).getText().toString());
            assertFalse(screen.isFinishing());
            // The fifth second ends the countdown, which starts HomeActivity and finishes the
            // advert.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            Login.started(HomeActivity.class);
            assertTrue(screen.isFinishing());
        } finally {
            // Restores the default scheduler even on failure, so later tests do not run on the
            // hand-driven clock.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void guidePagesEndInHome() throws Exception {
        GuidePageActivity screen = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        View goHome = screen.findViewById(R.id.bt_go_home);
        // The go-home button is hidden while the first page shows.
        assertEquals(View.GONE, goHome.getVisibility());
        // the banner turns to the second (last) page by itself
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, goHome.getVisibility());
        goHome.performClick();
        Login.started(HomeActivity.class);
        // Leaving the guide through the button stores first_install as false.
        assertEquals(false, Hawk.get("first_install"));
    }

    @Test
    public void chosenOrTypedBaseUrlIsSaved() throws Exception {
        // The local server's base URL, typed in later as the address to save.
        String stub = Screens.server().baseUrl();
        ChangeUrlActivity screen = Robolectric.buildActivity(ChangeUrlActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // Views are taken by their position in the content root's first child: 0 the text field, 1
        // the button clicked to save, 2 the preset list.
        ViewGroup page = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        EditText field = (EditText) page.getChildAt(0);
        RecyclerView presets = (RecyclerView) page.getChildAt(2);
        // Measuring and laying out the list gives it a size, so its adapter binds rows and
        // findViewHolderForAdapterPosition can return one.
        presets.measure(0, 0);
        presets.layout(0, 0, 1000, 2000);
        // Tapping preset 1 copies its address into the field, which the next assertion checks.
        presets.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("http://test-app.example/api-app/", field.getText().toString());
        field.setText(stub);
        page.getChildAt(1).performClick();
        // 200 ms of looper time lets the delayed save and restart run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(stub, SpUtil.find("BASE_URL"));
        Login.started(LoginActivity.class);
        // Saving the address also kills the process, which Robolectric's ShadowProcess records.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
