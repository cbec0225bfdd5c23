/*
 * Edits the staff levels: each row has a ratio and a member-count threshold, with at most five
 * rows, and all rows are saved in one request. staffLevelList loads the stored levels into
 * dataList and the adapter, and the add button appends blank rows until there are five. Tapping a
 * value opens a dialog that writes the entry into both the row's TextView and its bean. The
 * confirm button turns the adapter rows into mapList, and addStaffLevel posts it as "params". A
 * row's position, not its data, decides its level number, its name and its artwork.
 */
package com.valrarel.xiaotuan.group.ui.activity;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.widget.dialog.GeneralDialog;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityStaffLevelBinding;
import com.valrarel.xiaotuan.group.GroupHttpClientApi;
import com.valrarel.xiaotuan.group.bean.StaffLevelBean;
import com.valrarel.xiaotuan.group.view.EditEarningsView;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaffLevelSettingActivity extends BaseActivity {
    private ActivityStaffLevelBinding binding;
    private BaseQuickAdapter<StaffLevelBean, BaseViewHolder> dataAdapter;
    private List<StaffLevelBean> dataList = new ArrayList<>();
    private GeneralDialog dialog;
    /**
     * Rebuilt on every confirm click and read by addStaffLevel, so it must be filled before that
     * call.
     */
    private List<Map<String, Object>> mapList;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_staff_level);
        binding.include.normalTitle.setText("设置员工权益");

        initRecyclerview();
        binding.btAdd.setOnClickListener(this);
        binding.btSure.setOnClickListener(this);
        staffLevelList();
    }

    private void initRecyclerview() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.rvAddress.setLayoutManager(mLayoutManager);
        dataAdapter = new BaseQuickAdapter<StaffLevelBean, BaseViewHolder>(
                R.layout.item_staff_level_list) {
            @Override
            protected void convert(BaseViewHolder helper, StaffLevelBean item) {
                // Layout position picks the artwork: positions 0 to 3 get their own images, and
                // every position from 4 on shares the fifth set.
                int index = helper.getLayoutPosition();
                ConstraintLayout cons_layout = helper.getView(R.id.cons_layout);
                ImageView iv_level_star = helper.getView(R.id.iv_level_star);
                TextView tv_level = helper.getView(R.id.tv_level);
                TextView tv_vip_count_left = helper.getView(R.id.tv_vip_count_left);
                TextView tv_count_right = helper.getView(R.id.tv_count_right);
                TextView et_vip_count = helper.getView(R.id.et_vip_count);
                TextView et_discount = helper.getView(R.id.et_discount);

                et_discount.setText(item.stafRatio);
                et_vip_count.setText(item.stafNeedNumber);

                // A num of 0 edits the bean's ratio, and 1 edits its member threshold.
                et_discount.setOnClickListener(v -> {
                    showEarningsDialog(item, et_discount,0);
                });
                et_vip_count.setOnClickListener(v -> {
                    showEarningsDialog(item, et_vip_count,1);
                });

                cons_layout.setBackgroundResource(index == 0 ? R.mipmap.level_bg1 :
                        index == 1 ? R.mipmap.level_bg2 : index == 2 ? R.mipmap.level_bg3 :
                                index == 3 ? R.mipmap.level_bg4 : R.mipmap.level_bg5);
                iv_level_star.setImageResource(index == 0 ? R.mipmap.level_star1 :
                        index == 1 ? R.mipmap.level_star2 : index == 2 ? R.mipmap.level_star3 :
                                index == 3 ? R.mipmap.level_star4 : R.mipmap.level_star5);
                tv_level.setBackgroundResource(index == 0 ? R.mipmap.one_star_staff :
                        index == 1 ? R.mipmap.two_star_staff : index == 2 ? R.mipmap.three_star_staff :
                                index == 3 ? R.mipmap.four_star_staff : R.mipmap.five_star_staff);

                // The first level is the default one and needs no member threshold
                if (index == 0) {
                    et_vip_count.setVisibility(View.GONE);
                    tv_count_right.setVisibility(View.GONE);
                    tv_vip_count_left.setText("默认员工等级");
                } else {
                    et_vip_count.setVisibility(View.VISIBLE);
                    tv_count_right.setVisibility(View.VISIBLE);
                    tv_vip_count_left.setText("员工达到");
                }
            }
        };
        binding.rvAddress.setAdapter(dataAdapter);
    }

    /**
     * The field's current text is passed to the edit view. The dialog closes on any callback, and
     * a null value leaves both the view and the bean unchanged.
     */
    private void showEarningsDialog(StaffLevelBean bean, TextView et_discount, int num) {
        dialog = new GeneralDialog(activity, R.style.CustomDialog, R.layout.diaolog_earnings);
        EditEarningsView editEarningsView = (EditEarningsView) dialog.getView().findViewById(R.id.editEarningsView);
        editEarningsView.setGone(et_discount.getText().toString());
        editEarningsView.setOnEditClick(((view, position, value, map) -> {
            dialog.dismiss();
            if (value != null) {
                // The bean is updated as well as the view, because saving reads values from the
                // beans and the row is not rebound.
                et_discount.setText(value);
                if (num == 0){
                    bean.stafRatio = value;
                }else {
                    bean.stafNeedNumber = value;
                }

            }
        }));
        dialog.show();
        dialog.setLocation(35, Gravity.CENTER);
    }

    /**
     * Replaces dataList with the server's levels, so adding and saving start from the stored list.
     * The add button is hidden once five or more levels exist.
     */
    private void staffLevelList() {
        Map<String, Object> map = PhoneModelUtils.getMap(this);
        LoadingUtil.showLoading(activity);
        HttpManager.getInstance().getApi(GroupHttpClientApi.class)
                .staffLevel(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String result) {
                        Log.i("group", "groupStafflevel==" + result);
                        LoadingUtil.hideLoading(activity);
                        JSONObject object = (JSONObject) JSON.parse(result);
                        String code = object.getString("errorCode");
                        if (code.equals("0")) {
                            JSONObject data = object.getJSONObject("data");
                            JSONArray records = data.getJSONArray("records");
                            dataList = JSON.parseArray(records.toString(), StaffLevelBean.class);
                            dataAdapter.setList(dataList);
                            if (dataList.size() >= 5) {
                                binding.btAdd.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Sends mapList, converted by fastjson, under "params". On a non-zero errorCode it shows the
     * server's errorMsg; on "0" it shows a success toast.
     */
    private void addStaffLevel() {
        LoadingUtil.showLoading(activity);
        Map<String, Object> map = PhoneModelUtils.getMap(this);
        map.put("params", JSON.toJSON(mapList));
        HttpManager.getInstance().getApi(GroupHttpClientApi.class)
                .addStaffLevel(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String result) {
                        Log.i("group", "groupStaff==" + result);
                        LoadingUtil.hideLoading(activity);
                        JSONObject object = (JSONObject) JSON.parse(result);
                        String code = object.getString("errorCode");
                        if (code.equals("0")) {
                            ToastUtils.show("操作成功");
                        } else {
                            String errorMsg = object.getString("errorMsg");
                            ToastUtils.show(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.bt_add) {
            // The cap of five matches the five level names and artwork sets. The button hides as
            // the fifth row is added.
            if (dataList.size() < 5) {
                StaffLevelBean staffLevelBean = new StaffLevelBean();
                dataList.add(staffLevelBean);
                // setList is given the same list it already holds, then the view scrolls to show
                // the new last row.
                dataAdapter.setList(dataList);
                binding.rvAddress.scrollToPosition(dataList.size() - 1);

                if (dataList.size() == 5){
                    binding.btAdd.setVisibility(View.GONE);
                }
            }
        } else if (id == R.id.bt_sure) {
            // Reset before the empty check, so a previous attempt's entries never carry over.
            mapList = new ArrayList<>();
            if (dataList.size() == 0) {
                ToastUtils.show("请先添加员工等级");
            } else {
                // Each row's level is its position plus one. For example, three rows are sent as
                // levels 1, 2 and 3, named one-, two- and three-star, with row 0's threshold
                // forced to the integer 1.
                for (int i = 0; i < dataAdapter.getData().size(); i++) {
                    StaffLevelBean item = dataAdapter.getData().get(i);
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("levelName", i == 0 ? "一星员工" : i == 1 ? "二星员工" : i == 2 ? "三星员工" :
                            i == 3 ? "四星员工" : "五星员工");
                    map.put("level", i + 1);
                    map.put("stafRatio", item.stafRatio);
                    map.put("stafNeedNumber", i == 0 ? Integer.valueOf(1) : item.stafNeedNumber);
                    // Rows whose id is not positive are sent without an "id" key.
                    if (item.id > 0) {
                        map.put("id", item.id);
                    }
                    mapList.add(map);
                }
                addStaffLevel();
            }
        }
    }
}
