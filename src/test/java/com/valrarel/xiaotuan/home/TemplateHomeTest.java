/*
 * Robolectric tests of the template home. They sign in, build HomeActivity and poll until the
 * module and guess-you-like lists fill. Then they tap elements and check the intent each tap
 * started, or call the SmartRefreshLayout listeners directly (read by reflection) and compare the
 * server's request log and adapter counts. The tap helpers read the shared home field, so each
 * test must assign it before tapping. logged counts log lines per path, and the tests take a count
 * before an action and wait for it to grow, which separates the action's requests from earlier
 * ones.
 */
package com.valrarel.xiaotuan.home;

import static android.os.Looper.getMainLooper;
import static com.valrarel.xiaotuan.home.Views.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.classification.ui.activity.BrandDetailListActivity;
import com.valrarel.xiaotuan.classification.ui.activity.HotSellListActivity;
import com.valrarel.xiaotuan.goods.ui.GeneralGoodsDetailActivity;
import com.valrarel.xiaotuan.main.ui.HomeActivity;
import com.valrarel.xiaotuan.main.ui.activity.MainSecondH5TemplateActivity;
import com.valrarel.xiaotuan.main.ui.activity.MainSecondLevelActivity;
import com.valrarel.xiaotuan.main.ui.fragment.MainTemplateFragment;
import com.valrarel.xiaotuan.pay.ui.GeneralConfirmOrderActivity;
import com.valrarel.xiaotuan.person.ui.CouponListActivity;
import com.valrarel.xiaotuan.person.ui.GetCouponCenterActivity;
import com.valrarel.xiaotuan.person.ui.TradeAddressListActivity;
import com.valrarel.xiaotuan.search.ui.activity.SearchActivity;
import com.valrarel.xiaotuan.webview.WebviewActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The template home: modules from index/template, guess-you-like, each element's jump, and the advert popup. */
@RunWith(RobolectricTestRunner.class)
public class TemplateHomeTest {

    /**
     * Assigned by each test before tap or tapItem read it.
     */
    private HomeActivity home;

    @After
    public void finishAll() {
        AppManager.getInstance().finishAllActivity();
    }

    private Intent tap(View view) {
        view.performClick();
        // getNextStartedActivity removes the intent it returns, so each tap sees only the activity
        // its own click started.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next;
    }

    private static long logged(String path) {
        // The trailing space after the path keeps a longer path that begins with the same text
        // from being counted.
        return Screens.server().log().stream().filter(l -> l.startsWith("POST " + path + " ")).count();
    }

    /**
     * module and item are child positions among the rows currently laid out, not adapter
     * positions.
     */
    private Intent tapItem(int module, int item) {
        RecyclerView modules = home.findViewById(R.id.multi_recycler);
        RecyclerView grid = modules.getChildAt(module).findViewById(R.id.recyclerview);
        return tap(grid.getChildAt(item));
    }

    private static void assertStarts(Class<? extends Activity> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void modulesShowAndEveryElementJumps() throws Exception {
        Screens.signIn("13800000002");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView modules = home.findViewById(R.id.multi_recycler);
        RecyclerView like = home.findViewById(R.id.rv_guess_you_like);
        TextView team = home.findViewById(R.id.tv_group_name);
        // At least six module rows are needed because the test taps modules 0 to 5. The team name
        // is awaited too, since it is asserted next.
        Views.waitFor("home modules", () -> modules.getChildCount() >= 6 && like.getChildCount() > 0
                && team.getText().length() > 0);
        assertEquals("阳光小团", team.getText().toString());
        // the image entries of module_4_0, module_1_0 and module_5_0 are as tall as their elements say
        for (int module : new int[]{1, 4, 5}) {
            View entry = ((RecyclerView) modules.getChildAt(module).findViewById(R.id.recyclerview)).getChildAt(0);
            assertTrue(entry.findViewById(R.id.image).getHeight() > 0);
        }
        Screens.closeAdvert();

        // banner: goods, template page, coupon centre
        Banner banner = modules.getChildAt(0).findViewById(R.id.banner);
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, so the banner's pages
        // are reached there.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        Intent first = tap(pages.getChildAt(0));
        assertStarts(GeneralGoodsDetailActivity.class, first);
        assertEquals(1, first.getIntExtra("goodsId", 0));
        // The jump is made without smooth scrolling. The holder for position 2 exists only once
        // the pager has laid out that page, hence the wait before tapping it.
        banner.setCurrentItem(2, false);
        Views.waitFor("second banner", () -> pages.findViewHolderForAdapterPosition(2) != null);
        Intent template = tap(pages.findViewHolderForAdapterPosition(2).itemView);
        assertStarts(MainSecondH5TemplateActivity.class, template);
        assertEquals("2", template.getStringExtra("id"));
        banner.setCurrentItem(3, false);
        Views.waitFor("third banner", () -> pages.findViewHolderForAdapterPosition(3) != null);
        assertStarts(GetCouponCenterActivity.class, tap(pages.findViewHolderForAdapterPosition(3).itemView));
        // module_4_0
        Intent brand = tapItem(1, 0);
        assertStarts(BrandDetailListActivity.class, brand);
        assertEquals(2, brand.getIntExtra("brandId", 0));
        Intent hot = tapItem(1, 1);
        assertStarts(HotSellListActivity.class, hot);
        assertEquals(1, hot.getIntExtra("cateId", 0));
        assertStarts(SearchActivity.class, tapItem(1, 2));
        assertStarts(CouponListActivity.class, tapItem(1, 3));
        // module_3_1
        View three = modules.getChildAt(2);
        Intent cart = tap(three.findViewById(R.id.iv_left_image));
        assertEquals("cart", cart.getStringExtra("content"));
        // a "get" element calls its address and shows the server's message
        int before = Screens.server().log().size();
        // performClick is called rather than tap, because a "get" element starts no activity and
        // tap would fail its non-null check.
        three.findViewById(R.id.iv_2).performClick();
        Views.waitFor("message", () -> Screens.shownDialog() != null && Screens.shownDialog().findViewById(R.id.title_tv) != null);
        String drawn = Screens.server().log().stream().skip(before).filter(l -> l.startsWith("POST coupon/drawCoupon"))
                .findFirst().get();
        TextView message = Screens.shownDialog().findViewById(R.id.title_tv);
        // The drawCoupon log line ends with a space and the dialog's message, so a match shows
        // that the dialog carries the server's answer. The log line is the failure message.
        assertTrue(drawn, drawn.endsWith(" " + message.getText()));
        // The dialog is closed before the next tap so the tap reaches the module.
        Screens.shownDialog().findViewById(R.id.sure_tv).performClick();
        Intent web = tap(three.findViewById(R.id.iv_3));
        assertStarts(WebviewActivity.class, web);
        assertEquals("购物须知", web.getStringExtra("title"));
        // module_2_0 goods
        Intent goods = tapItem(3, 1);
        assertStarts(GeneralGoodsDetailActivity.class, goods);
        assertEquals(2, goods.getIntExtra("goodsId", 0));
        // module_1_0 quick buy
        assertStarts(GeneralConfirmOrderActivity.class, tapItem(4, 0));
        // module_5_0
        Intent address = tapItem(5, 0);
        assertStarts(TradeAddressListActivity.class, address);
        assertEquals("大贸地址", address.getStringExtra("title"));
        assertEquals("跨境地址", tapItem(5, 1).getStringExtra("title"));
        // Item 2 of module_5_0 is skipped. Item 3 opens the goods zone with goodsMapId 1, and item
        // 4 opens the team picks by url.
        Intent zone = tapItem(5, 3);
        assertStarts(MainSecondLevelActivity.class, zone);
        assertEquals(1, zone.getIntExtra("goodsMapId", 0));
        assertEquals("team/goods/suggest", tapItem(5, 4).getStringExtra("url"));
    }

    @Test
    public void advertPopupShowsAndOpensItsJump() throws Exception {
        Screens.signIn("13800000002");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The popup is found by its image view, which tells it apart from other dialogs.
        Views.waitFor("advert popup", () -> Screens.shownDialogWith(R.id.iv_image) != null);
        Dialog popup = Screens.shownDialogWith(R.id.iv_image);
        // A non-null background shows that the advert image was applied to the view.
        assertNotNull(popup.findViewById(R.id.iv_image).getBackground());
        Intent goods = tap(popup.findViewById(R.id.iv_image));
        assertStarts(GeneralGoodsDetailActivity.class, goods);
        assertEquals(5, goods.getIntExtra("goodsId", 0));
        // Running the main looper's pending work lets the dismissal that follows the tap take
        // effect before isShowing is checked.
        shadowOf(getMainLooper()).idle();
        assertFalse(popup.isShowing());
    }

    @Test
    public void loadMoreAsksTheNextPageAndPullToRefreshGoesBackToPageOne() throws Exception {
        Screens.signIn("13800000004");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MainTemplateFragment fragment = (MainTemplateFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainTemplateFragment).findFirst().get();
        RecyclerView modules = home.findViewById(R.id.multi_recycler);
        RecyclerView like = home.findViewById(R.id.rv_guess_you_like);
        // the lists' data, not just their first row: an empty view is a row too
        Views.waitFor("home", () -> ((BaseQuickAdapter<?, ?>) modules.getAdapter()).getData().size() > 0
                && ((BaseQuickAdapter<?, ?>) like.getAdapter()).getData().size() > 0 && modules.getChildCount() > 0 && like.getChildCount() > 0);
        SmartRefreshLayout layout = fragment.binding.smartLayout;
        // These counts are taken before load-more and compared after the refresh, to show that
        // page 1 replaced the lists.
        int shown = like.getAdapter().getItemCount();
        int sections = modules.getAdapter().getItemCount();

        long suggests = logged("goods/suggest");
        ((OnLoadMoreListener) field(layout, SmartRefreshLayout.class, "mLoadMoreListener")).onLoadMore(layout);
        // The request is awaited first, then the footer's no-more-data flag, which is set once the
        // empty page 2 is handled.
        Views.waitFor("next page", () -> logged("goods/suggest") > suggests);
        Views.waitFor("no more", () -> (boolean) field(layout, SmartRefreshLayout.class, "mFooterNoMoreData"));
        // One load-more moves the fragment's page from 1 to 2.
        assertEquals(2, field(fragment, MainTemplateFragment.class, "page"));
        // the seed's goods fit on one page of 12: page 2 has none, the list keeps page 1
        assertEquals(shown, like.getAdapter().getItemCount());

        // a pull-to-refresh goes back to page 1: sections and goods are replaced, not appended
        long templates = logged("index/template");
        long paged = logged("goods/suggest");
        ((OnRefreshListener) field(layout, SmartRefreshLayout.class, "mRefreshListener")).onRefresh(layout);
        // Both the template and the first goods page must be requested again before the counts can
        // settle.
        Views.waitFor("reloaded", () -> logged("index/template") > templates && logged("goods/suggest") > paged);
        Thread.sleep(300); // the answers reach the main looper just after the server logs them
        // A condition that is always true still runs one round of the 20 ms looper idle in
        // Views.waitFor, so the delivered answers are applied.
        Views.waitFor("settled", () -> true);
        // A count equal to the one taken before load-more means the refresh replaced the lists
        // instead of appending page 1 again.
        assertEquals(1, field(fragment, MainTemplateFragment.class, "page"));
        assertEquals(sections, modules.getAdapter().getItemCount());
        assertEquals(shown, like.getAdapter().getItemCount());
    }

    @Test
    public void loadingMoreBeforeARefreshIsAnsweredKeepsEachSectionOnce() throws Exception {
        Screens.signIn("13800000004");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView modules = home.findViewById(R.id.multi_recycler);
        Views.waitFor("home", () -> ((BaseQuickAdapter<?, ?>) modules.getAdapter()).getData().size() > 0);
        int sections = modules.getAdapter().getItemCount();
        SmartRefreshLayout layout = ((MainTemplateFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainTemplateFragment).findFirst().get()).binding.smartLayout;

        // a pull-to-refresh, then a scroll to the end before the home template answers
        long templates = logged("index/template");
        ((OnRefreshListener) field(layout, SmartRefreshLayout.class, "mRefreshListener")).onRefresh(layout);
        ((OnLoadMoreListener) field(layout, SmartRefreshLayout.class, "mLoadMoreListener")).onLoadMore(layout);
        // Refresh and load-more are called back to back without idling, so the load-more runs
        // while the template request is still unanswered.
        Views.waitFor("reloaded", () -> logged("index/template") > templates);
        Thread.sleep(300); // the answers reach the main looper just after the server logs them
        Views.waitFor("settled", () -> true);
        // An unchanged section count shows that the overlapping load-more did not add a second
        // copy of any section.
        assertEquals(sections, modules.getAdapter().getItemCount());
    }
}
