package com.valrarel.xiaotuan.group;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.home.Views;

/**
 * Signs a seeded team user in and keeps what the mine page keeps from user/index (MineViewModel)
 * before it opens the team screens: the role, invite code and team name.
 */
final class Team {

    static final String LEADER = "13800000001";
    static final String STAFF = "13800000003";

    private Team() {
    }

    static String signIn(String phone) throws Exception {
        String token = Screens.signIn(phone);
        JSONObject info = JSON.parseObject(Screens.post("user/index", "token=" + token)).getJSONObject("data");
        BaseActivity.isTeam = info.getInteger("isTeam");
        SpUtil.saveOrUpdate("CURRENT_PHONE_NUM", info.getString("userPhone"));
        Hawk.put("INVITE_CODE", info.getString("teamCode"));
        Hawk.put("teamName", info.getString("teamName"));
        return token;
    }

    /** A team endpoint's data, asked as the app asks it. */
    static JSONObject data(String path, String token, String form) throws Exception {
        return JSON.parseObject(Screens.post(path, "token=" + token + (form.isEmpty() ? "" : "&" + form))).getJSONObject("data");
    }

    /** The records of a team list endpoint, first page of 50. */
    static JSONArray records(String path, String token, String form) throws Exception {
        JSONArray records = data(path, token, "page=1&pageSize=50" + (form.isEmpty() ? "" : "&" + form)).getJSONArray("records");
        return records == null ? new JSONArray() : records;
    }

    /** The record with the given goodsId, or null. */
    static JSONObject goods(JSONArray records, int goodsId) {
        for (Object o : records) {
            if (((JSONObject) o).getIntValue("goodsId") == goodsId) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The list's row at position, laid out on a phone-sized screen. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types into a search field and presses Enter, as the search dialogs expect. */
    static void search(EditText field, String text) {
        field.setText(text);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** Runs the list's load-more, as scrolling to its end does. */
    static void loadMore(SmartRefreshLayout layout) {
        ((OnLoadMoreListener) Views.field(layout, SmartRefreshLayout.class, "mLoadMoreListener")).onLoadMore(layout);
    }

    /** Whether the list's load-more is in its no-more-data state (no view shows it before a scroll). */
    static boolean noMoreData(SmartRefreshLayout layout) {
        return (boolean) Views.field(layout, SmartRefreshLayout.class, "mFooterNoMoreData");
    }
}
