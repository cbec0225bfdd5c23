/*
 * Tests the staff management screen and its level settings as the leader. Dialogs are driven
 * through clicks, and results are checked on screen and through the staff and level endpoints.
 * open() builds the staff screen and waits until its list has rows, so each test starts from a
 * loaded list. Staff and levels added here are saved on the server and not removed. For that
 * reason the checks look names up, and the level test reads the level count fresh just before
 * acting.
 */
package com.valrarel.xiaotuan.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.group.ui.activity.StaffLevelSettingActivity;
import com.valrarel.xiaotuan.group.ui.activity.StaffManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Staff as the dashboard's 员工管理 opens them: add a staff member with a level; the levels. */
@RunWith(RobolectricTestRunner.class)
public class StaffTest {

    private static StaffManagerActivity open() throws Exception {
        StaffManagerActivity activity = Robolectric.buildActivity(StaffManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StaffManagerActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_address);
        // Waiting here keeps later row lookups from meeting an empty list.
        Screens.waitFor("staff", () -> list.getAdapter().getItemCount() > 0);
        return activity;
    }

    /**
     * Compares each row's title text with name exactly, row by row through Team.row.
     */
    private static boolean listed(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (name.equals(((TextView) Team.row(list, i).findViewById(R.id.tv_title)).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void leaderAddsStaffWithALevel() throws Exception {
        String token = Team.signIn(Team.LEADER);
        StaffManagerActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_address);
        assertTrue(listed(list, "小王"));
        // The first level the server lists is the one the picker must show selected when it is
        // confirmed straight away.
        String firstLevel = Team.data("staf/user/leve/list", token, "").getJSONArray("records").getJSONObject(0).getString("levelName");

        activity.findViewById(R.id.bt_add_address).performClick();
        Dialog form = Screens.shownDialog();
        ((EditText) form.findViewById(R.id.et_staff_name)).setText("小李");
        ((EditText) form.findViewById(R.id.et_staff_phone)).setText("13800000077");
        TextView level = form.findViewById(R.id.tv_staff_level);
        // The picker has levels only after their request has answered, so each try opens it and
        // confirms, and the wait ends once the level text matches.
        Screens.waitFor("level picked", () -> {
            level.performClick();
            Screens.withText(Screens.shownDialog().getWindow().getDecorView(), "确定").performClick();
            return firstLevel.equals(level.getText().toString());
        });
        form.findViewById(R.id.tv_sure).performClick();
        Screens.waitFor("staff added", () -> listed(list, "小李"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // On success the form closes, and the list must show the new name.
        assertTrue(!form.isShowing());
        JSONObject added = null;
        // Keeps the last record the phone search returns, whose nick and level must be the ones
        // just entered.
        for (Object o : Team.records("staf/user/list", token, "searchKey=13800000077")) {
            added = (JSONObject) o;
        }
        assertEquals("小李", added.getString("nick"));
        assertEquals(firstLevel, added.getString("levelName"));
    }

    @Test
    public void aNewSearchCanLoadMoreAgainAfterTheListEnded() throws Exception {
        Team.signIn(Team.LEADER);
        StaffManagerActivity activity = open();
        SmartRefreshLayout layout = activity.findViewById(R.id.smartLayout);
        // One load-more from page 1 must reach the end of the staff list.
        Team.loadMore(layout);
        Screens.waitFor("the end of the list", () -> Team.noMoreData(layout));

        activity.findViewById(R.id.iv_search).performClick();
        Team.search(Screens.shownDialog().findViewById(R.id.tv_search), "小王");
        // the search's page 1 lets load-more ask for page 2 again
        Screens.waitFor("load-more open again", () -> !Team.noMoreData(layout));
    }

    @Test
    public void aStaffFormWithoutNameOrLevelIsRefused() throws Exception {
        Team.signIn(Team.LEADER);
        StaffManagerActivity activity = open();
        activity.findViewById(R.id.bt_add_address).performClick();
        Dialog form = Screens.shownDialog();
        // The checks run in order, name first and then level, and each refusal leaves the form
        // open; the phone is filled so that the level check is reached.
        form.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入员工姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_staff_name)).setText("小赵");
        ((EditText) form.findViewById(R.id.et_staff_phone)).setText("13800000078");
        form.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择员工等级", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());
    }

    @Test
    public void leaderAddsALevelWithItsRatio() throws Exception {
        String token = Team.signIn(Team.LEADER);
        StaffManagerActivity staff = open();
        staff.findViewById(R.id.tv_set).performClick();
        Intent next = shadowOf(staff).getNextStartedActivity();
        StaffLevelSettingActivity activity = Robolectric.buildActivity(StaffLevelSettingActivity.class, next).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_address);
        int levels = Team.data("staf/user/leve/list", token, "").getJSONArray("records").size();
        Screens.waitFor("levels", () -> list.getAdapter().getItemCount() == levels);

        // Adding a level appends an empty row on screen, so the count grows by one before anything
        // is saved.
        activity.findViewById(R.id.bt_add).performClick();
        assertEquals(levels + 1, list.getAdapter().getItemCount());
        // Saving while the new row has no ratio is refused with the 0 to 100 message.
        activity.findViewById(R.id.bt_sure).performClick();
        Screens.waitFor("a level without a ratio refused", () -> "请填写0到100之间的佣金比例".equals(ShadowToast.getTextOfLatestToast()));

        // The ratio and count fields each open a number dialog; 12 ends up as stafRatio and 20 as
        // stafNeedNumber in the saved record.
        Team.row(list, levels).findViewById(R.id.et_discount).performClick();
        Dialog dialog = Screens.shownDialog();
        ((EditText) dialog.findViewById(R.id.et_profit)).setText("12");
        dialog.findViewById(R.id.tv_sure).performClick();
        Team.row(list, levels).findViewById(R.id.et_vip_count).performClick();
        dialog = Screens.shownDialog();
        ((EditText) dialog.findViewById(R.id.et_profit)).setText("20");
        dialog.findViewById(R.id.tv_sure).performClick();
        activity.findViewById(R.id.bt_sure).performClick();
        Screens.waitFor("levels saved", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new level comes back at index levels, after the existing ones.
        JSONArray saved = Team.data("staf/user/leve/list", token, "").getJSONArray("records");
        assertEquals(levels + 1, saved.size());
        assertEquals("12", saved.getJSONObject(levels).getString("stafRatio"));
        assertEquals("20", saved.getJSONObject(levels).getString("stafNeedNumber"));
    }
}
