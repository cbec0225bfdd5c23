/*
 * Shows a province, city and area picker whose UI is built entirely in code: a title bar, three
 * level tabs and one list. The cached data is read once, at construction, into three flat lists.
 * The selected array drives both what showLevel puts in the list and what updateTabs shows.
 * Picking an item stores it, clears the deeper levels and moves one level down. A tab click
 * returns to its level only when the level above it is chosen. Confirm reports the address only
 * when all three levels are chosen.
 */
package com.valrarel.citypickerview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择。数据为 Hawk 中 "cityJson" 缓存的 logistics/getAll 返回的 data：
 * provincePojoList[{code,name}]、cityPojoList[{code,name,provinceCode}]、areaPojoList[{code,name,cityCode}]。
 * 上方三个标签显示已选的省、市、区，点击可回到该级重新选择；下方列表显示当前级别的选项。
 */
public class AddressPickerView extends LinearLayout {

    private static final String CITY_JSON = "cityJson";
    /**
     * The level numbers double as indexes into tabs and selected.
     */
    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_AREA = 2;

    /**
     * These hold every loaded item, unfiltered; showLevel picks out the children of the chosen
     * parent each time it runs.
     */
    private final List<JSONObject> provinces = new ArrayList<>();
    private final List<JSONObject> cities = new ArrayList<>();
    private final List<JSONObject> areas = new ArrayList<>();

    /**
     * 当前列表显示的选项
     */
    private final List<JSONObject> currentItems = new ArrayList<>();
    /**
     * This is the list the adapter wraps, and it is kept in the same order as currentItems, so a
     * list position i maps to currentItems.get(i).
     */
    private final List<String> currentNames = new ArrayList<>();
    private ArrayAdapter<String> listAdapter;
    private int level = LEVEL_PROVINCE;

    private final TextView[] tabs = new TextView[3];
    /**
     * Entry i is the item chosen at level i, or null. The set entries always form a prefix,
     * because a level can be shown only when the one above it is chosen, and a pick clears every
     * deeper entry.
     */
    private final JSONObject[] selected = new JSONObject[3];

    private OnAddressPickerCancel onAddressPickerCancel;
    private OnAddressPickerSure onAddressPickerSure;

    public AddressPickerView(Context context) {
        super(context);
        init(context);
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddressPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        // 标题栏：取消 / 选择地区 / 确定
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView tvCancel = createText(context, "取消", 15, Color.parseColor("#999999"));
        TextView tvTitle = createText(context, "选择地区", 16, Color.parseColor("#333333"));
        tvTitle.setGravity(Gravity.CENTER);
        TextView tvSure = createText(context, "确定", 15, Color.parseColor("#FF6505"));
        titleBar.addView(tvCancel, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48)));
        // Width 0 with weight 1 gives the title all the space left between the two buttons.
        titleBar.addView(tvTitle, new LayoutParams(0, dp(48), 1));
        titleBar.addView(tvSure, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48)));
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // 省、市、区标签
        LinearLayout tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        for (int i = 0; i < tabs.length; i++) {
            // A copy of i is needed because the lambda cannot capture the changing loop variable.
            final int tabLevel = i;
            tabs[i] = createText(context, "", 14, Color.parseColor("#333333"));
            tabs[i].setSingleLine(true);
            tabs[i].setEllipsize(TextUtils.TruncateAt.END);
            tabs[i].setOnClickListener(v -> showLevel(tabLevel));
            tabBar.addView(tabs[i], new LayoutParams(LayoutParams.WRAP_CONTENT, dp(40)));
        }
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        ListView listView = new ListView(context);
        listAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, currentNames);
        listView.setAdapter(listAdapter);
        // The position indexes currentItems directly, which relies on currentNames matching it.
        listView.setOnItemClickListener((parent, view, position, id) -> onItemSelected(currentItems.get(position)));
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(300)));

        tvCancel.setOnClickListener(v -> {
            if (onAddressPickerCancel != null) {
                onAddressPickerCancel.onCancel();
            }
        });
        tvSure.setOnClickListener(v -> sure());

        // Order matters here. showLevel uses listAdapter and the tabs, so it must run after they
        // exist, and after loadData so that the first list holds the provinces.
        loadData();
        showLevel(LEVEL_PROVINCE);
    }

    private TextView createText(Context context, String text, int sp, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(dp(15), 0, dp(15), 0);
        return textView;
    }

    /**
     * The result is truncated to whole pixels: at density 1.5, dp(15) is 22.5, which becomes 22.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 读取缓存的省市区数据
     */
    private void loadData() {
        String json = Hawk.get(CITY_JSON);
        // With no cached data, all three lists stay empty, so no province can be picked and
        // confirm can never pass its check.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        JSONObject data = JSON.parseObject(json);
        // A missing array yields null and is skipped by addAll, leaving that level empty.
        addAll(provinces, data.getJSONArray("provincePojoList"));
        addAll(cities, data.getJSONArray("cityPojoList"));
        addAll(areas, data.getJSONArray("areaPojoList"));
    }

    private static void addAll(List<JSONObject> target, JSONArray array) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.size(); i++) {
            target.add(array.getJSONObject(i));
        }
    }

    /**
     * 显示某一级的选项，市、区按上一级的 code 过滤
     */
    private void showLevel(int newLevel) {
        // This guard makes, for example, a tap on the area tab before any city is chosen do
        // nothing.
        if (newLevel > LEVEL_PROVINCE && selected[newLevel - 1] == null) {
            return;
        }
        level = newLevel;
        currentItems.clear();
        if (level == LEVEL_PROVINCE) {
            currentItems.addAll(provinces);
        } else {
            String parentCode = selected[level - 1].getString("code");
            // Cities are matched on provinceCode and areas on cityCode. TextUtils.equals compares
            // by value and treats two nulls as equal.
            String parentKey = level == LEVEL_CITY ? "provinceCode" : "cityCode";
            for (JSONObject item : level == LEVEL_CITY ? cities : areas) {
                if (TextUtils.equals(parentCode, item.getString(parentKey))) {
                    currentItems.add(item);
                }
            }
        }
        // Names are rebuilt from the filtered items so that adapter positions line up with
        // currentItems.
        currentNames.clear();
        for (JSONObject item : currentItems) {
            currentNames.add(item.getString("name"));
        }
        listAdapter.notifyDataSetChanged();
        updateTabs();
    }

    private void onItemSelected(JSONObject item) {
        selected[level] = item;
        // 重新选择上一级时清空下级
        for (int i = level + 1; i < selected.length; i++) {
            selected[i] = null;
        }
        // At area level the list stays on the areas, so another area can be tapped; only the tabs
        // are refreshed.
        if (level < LEVEL_AREA) {
            showLevel(level + 1);
        } else {
            updateTabs();
        }
    }

    /**
     * A chosen level shows its name. The current level, or the level just after a chosen one,
     * shows the placeholder. Any other tab is hidden. For example, with only a province chosen and
     * level at city, tab 0 shows the province, tab 1 the placeholder, and tab 2 is hidden.
     */
    private void updateTabs() {
        for (int i = 0; i < tabs.length; i++) {
            if (selected[i] != null) {
                tabs[i].setText(selected[i].getString("name"));
                tabs[i].setVisibility(VISIBLE);
            } else if (i == level || (i > 0 && selected[i - 1] != null)) {
                tabs[i].setText("请选择");
                tabs[i].setVisibility(VISIBLE);
            } else {
                tabs[i].setVisibility(GONE);
            }
            tabs[i].setTextColor(Color.parseColor(i == level ? "#FF6505" : "#333333"));
        }
    }

    private void sure() {
        if (selected[LEVEL_PROVINCE] == null || selected[LEVEL_CITY] == null || selected[LEVEL_AREA] == null) {
            Toast.makeText(getContext(), "请选择完整的省市区", Toast.LENGTH_SHORT).show();
            return;
        }
        String province = selected[LEVEL_PROVINCE].getString("name");
        String city = selected[LEVEL_CITY].getString("name");
        String area = selected[LEVEL_AREA].getString("name");
        if (onAddressPickerSure != null) {
            // The first argument joins the three names with single spaces, e.g. "P C A".
            onAddressPickerSure.onSure(province + " " + city + " " + area, province, city, area);
        }
    }

    /**
     * With no listener set, the cancel button does nothing; the same holds for the confirm
     * listener.
     */
    public void setOnAddressPickerCancel(OnAddressPickerCancel listener) {
        this.onAddressPickerCancel = listener;
    }

    public void setOnAddressPickerSure(OnAddressPickerSure listener) {
        this.onAddressPickerSure = listener;
    }

    public interface OnAddressPickerCancel {
        void onCancel();
    }

    public interface OnAddressPickerSure {
        void onSure(String address, String province, String city, String area);
    }
}
