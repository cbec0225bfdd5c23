/*
 * After the parent's initView, sets the status bar with ImmersionBar so content is not inset below
 * it and the status icons use the light style.
 */
package com.valrarel.xiaotuan.group.ui.activity;

import com.gyf.immersionbar.ImmersionBar;
import com.valrarel.baselib.base.BaseActivity;

public class BaseFitSystemWindowActivity extends BaseActivity {

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .init();
    }
}
