package com.valrarel.xiaotuan.home;

import static com.valrarel.xiaotuan.home.Views.field;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.common.utils.TagEvent;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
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
 * The team name on home opens the team shop list; picking a staff member's shop switches to it and
 * reloads the home from page 1.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamShopSelectTest {

    /** Notes the team code stored when the home is told to reload. */
    public static class Reload {
        String teamCode;

        @Subscribe
        public void onEvent(TagEvent event) {
            if (event.getData() == 100806) {
                teamCode = Hawk.get("TEAM_CODE");
            }
        }
    }

    private String token;

    @After
    public void finishAll() throws Exception {
        AppManager.getInstance().finishAllActivity();
        // back to the user's own shop, which the stand-in then forgets the pick for
        Screens.post("team/user/list", "token=" + token + "&teamCode=TD6688");
    }

    @Test
    public void pickingAStaffShopSwitchesTheTeamCode() throws Exception {
        token = Screens.signIn("13800000002");
        int before = Screens.server().log().size();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView team = home.findViewById(R.id.tv_group_name);
        // the home's own loads end with the team's picks, after user/index
        Views.waitFor("home loaded", () -> team.getText().length() > 0 && Screens.server().log().stream().skip(before)
                .anyMatch(l -> l.startsWith("POST team/goods/suggest")));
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

        team.performClick();
        Activity select = Views.start(shadowOf(home).getNextStartedActivity());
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
}
