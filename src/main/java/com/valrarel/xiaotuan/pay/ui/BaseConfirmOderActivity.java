/*
 * Shared base for the order-confirmation screens. initView inflates the confirm-order layout, sets
 * up the immersive bar to resize for the keyboard, reads the address passed under "address" and
 * sets the title. Subclasses call super.initView first and then attach their view model to the
 * public binding. When the address picker returns, onActivityResult swaps in the new AddressBean
 * and refreshes the address card.
 */
package com.valrarel.xiaotuan.pay.ui;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityCrossBorderConfirmOrderBinding;
import com.valrarel.xiaotuan.person.bean.AddressBean;

import org.greenrobot.eventbus.EventBus;

public class BaseConfirmOderActivity extends BaseActivity {
    public ActivityCrossBorderConfirmOrderBinding binding;
    public AddressBean addressBean;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cross_border_confirm_order);
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .navigationBarWithKitkatEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        // Null when the caller passes no address; onActivityResult can replace it later.
        addressBean = (AddressBean) getIntent().getSerializableExtra("address");
        binding.include.normalTitle.setText("确认订单");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 101/102 counts as an address pick; the add-address button is hidden
        // because an address now exists.
        if (requestCode == 101 && resultCode == 102) {
            addressBean = (AddressBean) data.getSerializableExtra("address");
            binding.tvUserName.setText(addressBean.consignee);
            binding.tvUserPhone.setText(addressBean.consigneePhone);
            // The parts are joined with no separators, so province, city, area and street run
            // together after the label.
            binding.tvUserAddress.setText("地址：" + addressBean.province + addressBean.city + addressBean.area + addressBean.address);
            if (addressBean.defaultFlag == 1) {
                binding.tvUserDefault.setVisibility(View.VISIBLE);
            } else {
                binding.tvUserDefault.setVisibility(View.GONE);
            }
            binding.btAddAddress.setVisibility(View.GONE);
        }
    }

}
