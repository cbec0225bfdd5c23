package com.valrarel.xiaotuan.home;

import static com.valrarel.xiaotuan.home.Views.field;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.baselib.common.utils.TagEvent;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.main.ui.HomeActivity;
import com.valrarel.xiaotuan.main.ui.fragment.MainTemplateFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The team name on home opens the team shop list; picking a staff member's shop, or entering
 * another team's shop, switches to it; the home then reloads from page 1.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamShopSelectTest {

    /** Notes the team code stored when the home is told to reload. */
    public static class Reload {
        String teamCode;

        @Subscribe
        public void onEvent(TagEvent event) {
            if (event.getData() == AppConstant.JOIN_NEW_GROUP) {
                teamCode = Hawk.get("TEAM_CODE");
            }
        }
    }

    private String token;
    private String ownCode;
    private TextView team;

    @After
    public void finishAll() throws Exception {
        AppManager.getInstance().finishAllActivity();
        // back to the user's own shop, which the stand-in then forgets the pick for
        Screens.post("team/user/list", "token=" + token + "&teamCode=" + ownCode);
    }

    /** Signs the user in and opens home; answers it once its own loads are done. */
    private HomeActivity openHome(String phone, String code) throws Exception {
        token = Screens.signIn(phone);
        ownCode = code;
        int before = Screens.server().log().size();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        team = home.findViewById(R.id.tv_group_name);
        // the home's own loads end with the team's picks, after user/index
        Views.waitFor("home loaded", () -> team.getText().length() > 0 && Screens.server().log().stream().skip(before)
                .anyMatch(l -> l.startsWith("POST team/goods/suggest")));
        return home;
    }

    /** Taps the home's team name; answers the shop list screen. */
    private Activity openShops(HomeActivity home) throws Exception {
        // late answers to the homes of earlier tests (reloading on their shop switch) carry those
        // tests' sessions: the list opens with this user's, as signed in
        SpUtil.saveOrUpdate("token", token);
        Hawk.put("TEAM_CODE", ownCode);
        team.performClick();
        return Views.start(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void pickingAStaffShopSwitchesTheTeamCode() throws Exception {
        HomeActivity home = openHome("13800000002", "TD6688");
        // a guess-you-like load-more first (page 2: the seed's goods fit on page 1)
        MainTemplateFragment fragment = (MainTemplateFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainTemplateFragment).findFirst().get();
        SmartRefreshLayout layout = fragment.binding.smartLayout;
        BaseQuickAdapter<?, ?> sections = (BaseQuickAdapter<?, ?>) ((RecyclerView) home.findViewById(R.id.multi_recycler)).getAdapter();
        Views.waitFor("modules", () -> sections.getData().size() > 0);
        OnLoadMoreListener loadMore = (OnLoadMoreListener) field(layout, SmartRefreshLayout.class, "mLoadMoreListener");
        loadMore.onLoadMore(layout);
        Views.waitFor("page 2", () -> (boolean) field(layout, SmartRefreshLayout.class, "mFooterNoMoreData"));
        int modules = sections.getData().size();
        Object lastModule = sections.getData().get(modules - 1);

        Activity select = openShops(home);
        RecyclerView shops = select.findViewById(R.id.rv_address);
        Views.waitFor("shops", () -> shops.getChildCount() == 1);
        assertEquals("当前团店", ((TextView) shops.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("阳光小团", ((TextView) shops.getChildAt(0).findViewById(R.id.tv_shop_name)).getText().toString());

        RecyclerView staff = shops.getChildAt(0).findViewById(R.id.rv_consumer);
        assertEquals("小王", ((TextView) staff.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        Reload reload = new Reload();
        EventBus.getDefault().register(reload);
        staff.getChildAt(0).performClick();
        int switched = Screens.server().log().size();
        Views.waitFor("switched", select::isFinishing);
        EventBus.getDefault().unregister(reload);
        assertEquals("TD6688S1", reload.teamCode);
        // the home reloads for the chosen shop, and user/index keeps it
        Views.waitFor("home reloaded", () -> Screens.server().log().stream().skip(switched)
                .anyMatch(l -> l.startsWith("POST team/goods/suggest")));
        assertEquals("TD6688S1", Hawk.get("TEAM_CODE"));
        assertEquals("阳光小团", team.getText().toString());
        // the reloaded template shows each module once, and the next load-more asks for page 2
        Views.waitFor("template reloaded", () -> sections.getData().get(sections.getData().size() - 1) != lastModule);
        assertEquals(modules, sections.getData().size());
        loadMore.onLoadMore(layout);
        assertEquals(2, field(fragment, MainTemplateFragment.class, "page"));
    }

    @Test
    public void enteringTheOtherTeamsShopSwitchesToIt() throws Exception {
        // a member of 海风小团 who came in by 阳光小团's code before
        Activity select = openShops(openHome("13800000013", "TD7799"));
        RecyclerView shops = select.findViewById(R.id.rv_address);
        Views.waitFor("shops", () -> shops.getChildCount() == 2);
        assertEquals("海风小团", ((TextView) shops.getChildAt(0).findViewById(R.id.tv_shop_name)).getText().toString());
        View other = shops.getChildAt(1);
        assertEquals("可选团店", ((TextView) other.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("阳光小团", ((TextView) other.findViewById(R.id.tv_shop_name)).getText().toString());

        other.findViewById(R.id.tv_join).performClick();
        Views.waitFor("switched", select::isFinishing);
        assertEquals("TD6688", Hawk.get("TEAM_CODE"));
        // the home reloads for the entered shop
        Views.waitFor("home reloaded", () -> "阳光小团".equals(team.getText().toString()));
    }
}
