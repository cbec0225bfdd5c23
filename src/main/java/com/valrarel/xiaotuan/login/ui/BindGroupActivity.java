/*
 * Lets a user join a team by typing a leader's invite code, with buttons to scan a code or to go
 * to the login screen instead. A non-empty code is sent through BaseLoginActivity.userList, whose
 * success callback opens the home screen; an empty one only shows a toast.
 */
package com.valrarel.xiaotuan.login.ui;

import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.hjq.toast.ToastUtils;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityBindGroupBinding;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.main.view.PermissionGrantedView;

public class BindGroupActivity extends BaseLoginActivity {

    private ActivityBindGroupBinding binding;
    private String inviteCode;

    @Override
    public void initView() {
        super.initView();
        binding = (ActivityBindGroupBinding) DataBindingUtil.setContentView(activity, R.layout.activity_bind_group);
        binding.include.normalTitle.setText("首页");
        //打开扫描二维码
        binding.ivScan.setOnClickListener((v)->{
            PermissionGrantedView.CameraPermissionGrantedView(activity,true,0);
        });
        binding.btLogin.setOnClickListener((v)->{
            IntentUtils.startLogin(activity);
        });
        binding.btSure.setOnClickListener((v)->{
            inviteCode = binding.etInviteCode.getText().toString();
            if (TextUtils.isEmpty(inviteCode)){
                ToastUtils.show("请输入团长邀请码");
            }else {
                //请求接口绑定团队
                userList(inviteCode, (view, position) -> {
                    // The callback's view and position arguments are ignored; by the time it runs,
                    // the new token and team code have already been saved.
                    startMainActivity();
                });
            }

        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
