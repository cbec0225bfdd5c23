/*
 * Confirm-order screen that reuses the base layout and binds a ConfirmOrderViewModel created with
 * argument 1.
 */
package com.valrarel.xiaotuan.pay.ui;

import com.valrarel.xiaotuan.pay.viewmodel.ConfirmOrderViewModel;

public class CrossBorderConfirmOrderActivity extends BaseConfirmOderActivity {

    @Override
    public void initView() {
        super.initView();
        binding.setConfirmOrder(new ConfirmOrderViewModel(this, 1));
    }

}
