/*
 * Checks the team after-sales screen against a request that a member files through the same
 * endpoints the app uses. Each test signs the member in and files a return with applyAsMember. It
 * then signs the leader in, opens the screen, and finds each status tab's list through page(). The
 * finally blocks cancel the request by its number, so later runs do not see it. shows() matches
 * rows by after-sales number because requests from other tests may share the same lists.
 */
package com.valrarel.xiaotuan.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.group.ui.activity.GroupSalesManagementActivity;
import com.valrarel.xiaotuan.saleservice.adapter.AfterSaleListAdapter;
import com.valrarel.xiaotuan.saleservice.bean.AfterSalesListBean;
import com.valrarel.xiaotuan.saleservice.ui.AfterSalesDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The team's after-sales as the dashboard's 售后管理 opens them, by status tab and member side. */
@RunWith(RobolectricTestRunner.class)
public class GroupSalesTest {

    /**
     * Phone number the member signs in with; the return is filed on this member's completed order.
     */
    private static final String MEMBER = "13800000002";

    /** A member's return request on their completed order, as the after-sales screens send it. */
    private static String applyAsMember(String token) throws Exception {
        // Takes the first order in status 100 and that order's first returnable line, so the
        // member must have at least one such order for getJSONObject(0) to find a row.
        JSONObject order = Team.records("order/list", token, "orderInfoStatusList=100").getJSONObject(0);
        String orderNo = order.getString("orderNo");
        JSONObject line = Team.data("aftersale/canApplyList", token, "mainOrderNo=" + orderNo)
                .getJSONArray("canApplyReturnGoodsMoneyList").getJSONObject(0);
        // The return lines go as one JSON array inside a form field, URL-encoded so its quotes and
        // braces survive the form body; the single row asks for one piece of the child order, with
        // a reason.
        JSONArray rows = new JSONArray();
        JSONObject row = new JSONObject();
        row.put("orderChildNo", line.getString("orderChildNo"));
        row.put("num", 1);
        row.put("reason", "质量问题");
        rows.add(row);
        JSONObject answer = JSON.parseObject(Screens.post("aftersale/returnGoodsMoney", "token=" + token
                + "&mainOrderNo=" + orderNo + "&returnGoodsMoneyList=" + java.net.URLEncoder.encode(rows.toJSONString(), "UTF-8")));
        // Passing the whole reply as the message shows the server's answer when errorCode is not
        // "0"; data carries the new after-sales number.
        assertEquals(answer.toJSONString(), "0", answer.getString("errorCode"));
        return answer.getString("data");
    }

    /** The list on the pager's page for a status tab. */
    private static RecyclerView page(GroupSalesManagementActivity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The tab's fragment must already have a view, which the assertion checks before its list
        // is looked up.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        assertNotNull("page " + tab, page);
        return page.findViewById(R.id.rv_order);
    }

    @Test
    public void leaderSeesTheMembersRequestUnderItsStatus() throws Exception {
        String memberToken = Screens.signIn(MEMBER);
        String no = applyAsMember(memberToken);
        try {
            String leader = Team.signIn(Team.LEADER);
            GroupSalesManagementActivity activity = Robolectric.buildActivity(GroupSalesManagementActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), GroupSalesManagementActivity.class)).setup().get();
            RecyclerView all = page(activity, 0);
            Screens.waitFor("the request under 全部", () -> all.getAdapter().getItemCount() > 0
                    && shows(all, no));

            // The right bottom tab switches to the staff side, where the member's request does not
            // appear; the left tab brings the team side back.
            activity.findViewById(R.id.tv_bottom_right).performClick();
            Screens.waitFor("no staff-side request", () -> !shows(all, no));
            activity.findViewById(R.id.tv_bottom_left).performClick();
            Screens.waitFor("the request again", () -> shows(all, no));

            // Tapping the indicator's platform-review label moves the pager to page 1, as the next
            // assertion checks.
            Screens.withText(activity.findViewById(R.id.indicator), "待平台审核").performClick();
            assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
            // The expected count comes from the same page query with status 10 and team-side
            // flags, so it does not depend on what other tests filed.
            int review = Team.records("aftersale/page", leader, "queryTeamUser=true&queryStaff=false&status=10").size();
            RecyclerView reviewList = page(activity, 1);
            Screens.waitFor("the platform-review tab", () -> ((AfterSaleListAdapter) reviewList.getAdapter()).getData().size() == review);
            assertFalse(shows(reviewList, no));

            // The detail screen must receive the first row's after-sales number as its aftersaleNo
            // extra.
            Team.row(all, 0).performClick();
            Intent detail = shadowOf(activity).getNextStartedActivity();
            assertEquals(AfterSalesDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(((AfterSaleListAdapter) all.getAdapter()).getData().get(0).aftersaleNo, detail.getStringExtra("aftersaleNo"));

            // the pager drops 全部's view while the user is on a far tab; coming back shows its list again
            ViewPager pager = activity.findViewById(R.id.viewpager);
            // Jumps to tab 4 and back without animation; the list is then looked up afresh as
            // again rather than by reusing all.
            pager.setCurrentItem(4, false);
            pager.setCurrentItem(0, false);
            RecyclerView again = page(activity, 0);
            Screens.waitFor("the request under 全部 again", () -> shows(again, no));
        } finally {
            // Cancels with the member's token whether or not the checks passed.
            Screens.post("aftersale/cancel", "token=" + memberToken + "&aftersaleNo=" + no);
        }
    }

    @Test
    public void switchingSidesLetsLoadMoreRunAgainAfterTheListEnded() throws Exception {
        String memberToken = Screens.signIn(MEMBER);
        String no = applyAsMember(memberToken);
        try {
            Team.signIn(Team.LEADER);
            GroupSalesManagementActivity activity = Robolectric.buildActivity(GroupSalesManagementActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), GroupSalesManagementActivity.class)).setup().get();
            RecyclerView all = page(activity, 0);
            Screens.waitFor("the request under 全部", () -> shows(all, no));
            // The refresh layout is the list's direct parent in the page.
            SmartRefreshLayout layout = (SmartRefreshLayout) all.getParent();
            // other tests' requests may fill more than one page
            while (!Team.noMoreData(layout)) {
                int shown = ((AfterSaleListAdapter) all.getAdapter()).getData().size();
                Team.loadMore(layout);
                Screens.waitFor("the next page", () -> Team.noMoreData(layout)
                        || ((AfterSaleListAdapter) all.getAdapter()).getData().size() > shown);
            }

            activity.findViewById(R.id.tv_bottom_right).performClick();
            // the staff side's page 1 lets load-more ask for page 2 again
            Screens.waitFor("load-more open again", () -> !Team.noMoreData(layout));
        } finally {
            Screens.post("aftersale/cancel", "token=" + memberToken + "&aftersaleNo=" + no);
        }
    }

    /**
     * Scans the adapter's data rather than the drawn rows, so rows scrolled off screen count too.
     */
    private static boolean shows(RecyclerView list, String no) {
        for (AfterSalesListBean row : ((AfterSaleListAdapter) list.getAdapter()).getData()) {
            if (no.equals(row.aftersaleNo)) {
                return true;
            }
        }
        return false;
    }
}
