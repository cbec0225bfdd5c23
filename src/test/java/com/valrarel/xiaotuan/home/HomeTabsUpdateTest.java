/*
 * Checks the home screen's bottom bar, the "content" extra that picks a tab, and the version
 * check. installedVersion rewrites the version code Robolectric reports for the app; it runs
 * before HomeActivity is built, so the check compares against it. Version 101 gets the update
 * dialog for the server's 1.0.2, and 102 gets none. The forced-update test builds an UpdateDialog
 * directly from JSON for version 103 instead of relying on the server.
 */
package com.valrarel.xiaotuan.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.main.ui.HomeActivity;
import com.valrarel.xiaotuan.widget.update.UpdateDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Home: the bottom bar and the "content" extra pick the tab; a newer server version shows the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsUpdateTest {

    @After
    public void finishAll() {
        // Closes every activity AppManager holds, so dialogs and activities from one test do not
        // appear in the next.
        AppManager.getInstance().finishAllActivity();
    }

    /**
     * Changes the PackageInfo held by the shadow package manager in place, so that later version
     * lookups in the app see the new code.
     */
    private static void installedVersion(int versionCode) {
        String name = RuntimeEnvironment.getApplication().getPackageName();
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(name);
        info.versionCode = versionCode;
    }

    @Test
    public void tabsSwitchAndNewerVersionIsOffered() throws Exception {
        Screens.server();
        // 101 is below the server's version, so an update is offered; 102 matches it, as the
        // second test relies on.
        installedVersion(101);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        HomeActivity home = controller.get();
        // the home's advert popup may show over it or under it
        Screens.waitFor("update dialog", () -> Screens.shownDialogWith(R.id.tv_update_title) != null);
        // Looked up again after the wait, because the dialog with the update title may not be the
        // only dialog shown.
        Dialog dialog = Screens.shownDialogWith(R.id.tv_update_title);
        assertEquals("发现新版本 1.0.2", ((TextView) dialog.findViewById(R.id.tv_update_title)).getText().toString());
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString());
        dialog.findViewById(R.id.tv_update_cancel).performClick();
        // A non-forced update can be dismissed with cancel.
        assertFalse(dialog.isShowing());

        ViewPager pager = home.findViewById(R.id.view_pager);
        home.findViewById(R.id.rb_bar_cate).performClick();
        // Position 1 is the categories tab and position 2 the cart; position 3 is mine, used
        // below.
        assertEquals(1, pager.getCurrentItem());
        home.findViewById(R.id.rb_bar_cart).performClick();
        assertEquals(2, pager.getCurrentItem());

        // a screen sends the user back to a tab through IntentUtils.startHome
        IntentUtils.startHome(home, "mine");
        // startHome only records the intent on the shadow; newIntent then delivers it to the
        // running home activity instead of starting a new one.
        Intent back = shadowOf(home).getNextStartedActivity();
        controller.newIntent(back);
        Screens.waitFor("mine tab", () -> pager.getCurrentItem() == 3);
        // The tab switch must move the radio group as well as the pager.
        assertEquals(R.id.rb_bar_mine, ((RadioGroup) home.findViewById(R.id.rg_bottom_bar)).getCheckedRadioButtonId());
    }

    @Test
    public void sameVersionShowsNoDialog() throws Exception {
        Screens.server();
        installedVersion(102);
        // The log size is taken before building the activity, so only this activity's requests are
        // searched.
        int before = Screens.server().log().size();
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Waits for the version request itself, so the check below runs after the app has asked.
        Screens.waitFor("version check", () -> Screens.server().log().subList(before, Screens.server().log().size())
                .stream().anyMatch(l -> l.startsWith("POST promotion/version/info")));
        // The sleep and idle give the reply time to arrive and any dialog it would post time to
        // show, so the absence checked next is meaningful.
        Thread.sleep(200);
        shadowOf(getMainLooper()).idle();
        Dialog dialog = Screens.shownDialog();
        // Another dialog, such as the home advert, may be showing; only a dialog with the update
        // title would fail the test.
        assertTrue(dialog == null || dialog.findViewById(R.id.tv_update_title) == null);
    }

    @Test
    public void forcedUpdateCannotBeDismissed() throws Exception {
        Screens.server();
        installedVersion(102);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The download link points at the test server, so the started intent can be compared
        // exactly.
        String url = Screens.server().baseUrl() + "download/xiaotuan.apk";
        // 103 is newer than the installed 102, and forceUpdate true is what hides cancel and
        // blocks back.
        UpdateDialog dialog = new UpdateDialog(home, R.style.Theme_dialog, JSON.parseObject(
                "{\"version\":103,\"versionName\":\"1.0.3\",\"forceUpdate\":true,\"content\":\"必须更新\",\"downloadUrl\":\"" + url + "\"}"));
        dialog.show();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_update_cancel).getVisibility());
        // Back is ignored on a forced update, so the dialog stays up.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // Confirming opens the download link with ACTION_VIEW, but the forced dialog stays showing
        // afterwards.
        dialog.findViewById(R.id.tv_update_sure).performClick();
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(url, download.getDataString());
        assertTrue(dialog.isShowing());
    }
}
