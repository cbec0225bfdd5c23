/*
 * Lets the user change their nickname: the field is filled from the locally stored USER_NICK, Save
 * validates the trimmed text, and a valid value is sent to the server. Only after the server
 * answers with errorCode "0" is the new nickname written back to local storage and the screen
 * closed.
 */
package com.valrarel.xiaotuan.person.ui;

import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.KeyboardUtils;
import com.valrarel.baselib.common.utils.RegexUtils;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityUserinfoBinding;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.Map;

public class UserInfoActivity  extends BaseActivity {

    private ActivityUserinfoBinding binding;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this,R.layout.activity_userinfo);
        binding.include.normalTitle.setText("修改昵称");
        // Same key that changeNick writes on success, so the field shows the last nickname the
        // server accepted from this device.
        binding.tvName.setText(SpUtil.find("USER_NICK"));
        binding.btSave.setOnClickListener(v -> {
            // Trimmed first, so input made only of spaces counts as empty and gets the "请输入昵称"
            // prompt.
            String nick = binding.tvName.getText().toString().trim();
            if (TextUtils.isEmpty(nick)){
                ToastUtils.show("请输入昵称");
            }else {
                // RegexUtils.isUsername decides which characters are allowed; rejected text gets a
                // toast and no request is made.
                if (RegexUtils.isUsername(nick)){
                    changeNick(nick);
                }else {
                    ToastUtils.show("输入的昵称含有非法字符");
                }
            }

        });
    }
    private void changeNick(String nick){
        // The keyboard is hidden and a progress dialog shown; onDataNext dismisses the dialog
        // before it looks at the result.
        KeyboardUtils.hideSoftInput(activity);
        dialogHandlerImp.showDialog();
        Map<String,Object> map = PhoneModelUtils.getMap(activity);
        map.put("nick",nick);

        HttpManager.getInstance().getApi(HttpClientApi.class)
                .updateNick(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String token) {
                        Log.i("person", "personnick==" + token);
                        dialogHandlerImp.dismissDialog();
                        JSONObject json = (JSONObject) JSON.parse(token);
                        // On any code other than "0" the server's errorMsg is shown and the screen
                        // stays open with the typed text.
                        if (json.getString("errorCode").equals("0")){
                            ToastUtils.show("昵称修改成功~");
                            SpUtil.saveOrUpdate("USER_NICK",nick);
                            finish();
                        }else {
                            ToastUtils.show(json.getString("errorMsg"));
                        }
                    }

                });
    }
}
