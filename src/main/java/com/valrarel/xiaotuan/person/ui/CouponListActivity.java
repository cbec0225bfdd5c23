/*
 * Shows the user's coupons in the single RecyclerView rvUse, with a CouponListViewModel bound to
 * the layout. initRecyclerview installs the adapter for valid coupons. initOutDateRecyclerview
 * replaces it on the same RecyclerView with the expired-coupon adapter, using a different item
 * layout. Both adapters are built on the same couponList, so switching between them only changes
 * how that list is drawn.
 */
package com.valrarel.xiaotuan.person.ui;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityCouponBinding;
import com.valrarel.xiaotuan.person.adapter.CounponListAdapter;
import com.valrarel.xiaotuan.person.adapter.CounponOutDateAdapter;
import com.valrarel.xiaotuan.person.bean.CouponBean;
import com.valrarel.xiaotuan.person.viewmodel.CouponListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 可用优惠券
 */
public class CouponListActivity extends BaseActivity {

    public ActivityCouponBinding binding;
    public CounponListAdapter storeAdapter;
    public CounponOutDateAdapter outDateAdapter;
    /**
     * The one list shared by both adapters; whatever fills it is shown by whichever adapter is
     * currently installed.
     */
    private List<CouponBean> couponList = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon);
        // The view model is given this activity and bound to the layout; the valid-coupon list is
        // installed right after, so it is the view that first appears.
        CouponListViewModel viewModel = new CouponListViewModel(this);
        binding.setCoupon(viewModel);
        initRecyclerview();
    }

    /**
     * 初始化有效优惠券列表
     */
    public void initRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvUse.setLayoutManager(layoutManager);
        storeAdapter = new CounponListAdapter(R.layout.item_coupon_list, couponList, this);
        binding.rvUse.setAdapter(storeAdapter);
    }


    /**
     * 初始化过期优惠券列表
     */
    public void initOutDateRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // A fresh layout manager and adapter replace the current ones on rvUse; this does not add
        // a second list.
        binding.rvUse.setLayoutManager(layoutManager);
        outDateAdapter = new CounponOutDateAdapter(R.layout.coupon_used_item, couponList, this);
        binding.rvUse.setAdapter(outDateAdapter);
    }

}
