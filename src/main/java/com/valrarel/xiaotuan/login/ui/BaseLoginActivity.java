/*
 * Shared base for the login screens, holding the steps they reuse: requesting an SMS code with a
 * 60-second resend countdown, toggling password visibility, enabling a button while a field has
 * text, starting WeChat authorization, logging in with a third-party code, and joining a team.
 * Each network call builds its parameters from PhoneModelUtils.getMap, shows a dialog, parses the
 * reply as JSON and branches on errorCode, where "0" means success. A successful third-party login
 * chains submitHttp, getUserInfo and startMainActivity, saving the token and phone number along
 * the way.
 */
package com.valrarel.xiaotuan.login.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.baselib.net.BaseDataObserver;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.ui.OninnerClick;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.group.GroupHttpClientApi;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.login.helper.UserDataHelper;
import com.valrarel.xiaotuan.main.ui.HomeActivity;
import com.valrarel.xiaotuan.pay.wx.Constants;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.Map;

public class BaseLoginActivity extends BaseActivity {

    /**
     * Set by countDown and cleared when it finishes; onDestroy cancels it if still running so no
     * tick updates the views of a destroyed screen.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }


    /**
     * Closes any HomeActivity that AppManager tracks before starting a new one, then finishes this
     * screen, so an earlier home screen is replaced rather than stacked and the login screen
     * leaves the back stack.
     */
    protected void startMainActivity() {
        AppManager.getInstance().finishActivity(HomeActivity.class);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }


    /**
     * Shared by every is_visible call on this activity; it starts false, so the first call reveals
     * the password.
     */
    private boolean is_pas_visible;

    /**
     * Flips between plain text (a null transformation) and masked text, swapping the eye icon to
     * match.
     */
    protected void is_visible(EditText et_pas, ImageView iv_visibleyan) {
        if (!is_pas_visible) {
            et_pas.setTransformationMethod(null);
            iv_visibleyan.setImageResource(R.mipmap.pas_visible);
            is_pas_visible = true;
        } else {
            et_pas.setTransformationMethod(new PasswordTransformationMethod());
            iv_visibleyan.setImageResource(R.mipmap.pas_invisible);
            is_pas_visible = false;
        }
    }


    /**
     * msgType tells the server what the code is for, such as "bindphone" from
     * BindPhoneNumActivity. The countdown starts only when errorCode is "0"; any other code shows
     * errorMsg and leaves the button usable.
     */
    public void getPhoneCode(TextView tv_gainCode, String phone, String msgType) {
        dialogHandlerImp.showDialog();
        Map<String, Object> map = PhoneModelUtils.getMap(this);
        map.put("phone", phone);
        map.put("msgType", msgType);
        HttpClientApi mainClientApi = HttpManager.getInstance().getApi(HttpClientApi.class);
        mainClientApi.getPhoneCode(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String s) {
                        Log.i("register", "register===" + s);
                        dialogHandlerImp.dismissDialog();
                        JSONObject jsonObject = (JSONObject)JSON. parse(s);
                        String errorCode = jsonObject.getString("errorCode");
                        String errorMsg = jsonObject.getString("errorMsg");
                        if (errorCode.equals("0")) {
                            countDown(tv_gainCode);
                        } else {
                            ToastUtils.show(errorMsg);
                        }
                    }
                });
    }


    /**
     * 获取验证码倒数
     *
     * @param tv_gainCode
     */
    public void countDown(TextView tv_gainCode) {
        //第一个参数是计时总时长，第二个参数是计时间隔，单位均为毫秒
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59999 ms left shows "59s后重发"; disabling on every
                // tick keeps the view off for the whole minute.
                int longVale = (int) (millisUntilFinished / 1000);
                tv_gainCode.setText(longVale + "s后重发");
                setGainCodeEnalbe(false, tv_gainCode);
            }

            @Override
            public void onFinish() {
                // Clearing the field tells onDestroy there is nothing left to cancel; the label
                // and enabled state are then restored.
                timer.cancel();
                timer = null;
                tv_gainCode.setText("获取验证码");
                setGainCodeEnalbe(true, tv_gainCode);

            }
        }.start();//计时开始
    }

    private void setGainCodeEnalbe(boolean isE, TextView tv_gainCode) {
        // The colour is set to white in both states; only the enabled flag differs.
        tv_gainCode.setTextColor(Color.parseColor("#ffffff"));
        tv_gainCode.setEnabled(isE);
    }


    protected void editChangeListen(EditText editText, Button button) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the button is enabled exactly while the field holds at
                // least one character and disabled again when the last one is deleted.
                if (s.length() > 0) {
                    button.setEnabled(true);
                } else {
                    button.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Registers the app id, then sends an authorization request with the snsapi_userinfo scope and
     * the fixed state "wx_cc"; if WeChat is not installed it only shows a toast.
     */
    protected void WXLogin() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(Constants.APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("您的设备未安装微信客户端");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wx_cc";
            api.sendReq(req);
        }
    }


    /**
     * fail_code is the code a third-party login returned: bind_type 3 sends it as wxcode, 4 as
     * douyinCode, and any other value sends no code, while bind_type itself always goes as
     * loginTypeApp.
     */
    protected void submitHttp(String fail_code, int bind_type) {
        dialogHandlerImp.showDialog();
        Map<String, Object> map = PhoneModelUtils.getMap(this);
        if (bind_type == 3) {
            map.put("wxcode", fail_code);
        } else if (bind_type == 4) {
            map.put("douyinCode", fail_code);
        }

        map.put("loginTypeApp", bind_type);
        HttpClientApi mainClientApi = HttpManager.getInstance().getApi(HttpClientApi.class);
        mainClientApi.login(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataObserver<String>(httpErrorHandlerImp) {
                    @Override
                    public void onNextChat(String s) {
                        com.tencent.mm.opensdk.utils.Log.i("login", "login===" + s);
                        dialogHandlerImp.dismissDialog();
                        JSONObject jsonObject =(JSONObject) JSON.parse(s);
                        String errorCode = jsonObject.getString("errorCode");
                        String errorMsg = jsonObject.getString("errorMsg");
                        // Outcomes by errorCode: "0" saves the token and fetches user info,
                        // returning early so this screen stays until startMainActivity finishes
                        // it; "63010011" opens BindPhoneNumActivity with errorMsg as the failed
                        // token plus the bind type and code; "63020005" opens the invite-code
                        // screen with errorMsg; anything else shows errorMsg. Every case except
                        // "0" then finishes this screen.
                        if (errorCode.equals("0")) {
                            SpUtil.saveOrUpdate("token", jsonObject.getString("data"));
                            getUserInfo();
                            return;
                        } else if (errorCode.equals("63010011")) {
                            Intent intent = new Intent(activity, BindPhoneNumActivity.class);
                            intent.putExtra("failToken", errorMsg);
                            intent.putExtra("bindType", bind_type);
                            intent.putExtra("code", fail_code);
                            startActivity(intent);
                        } else if (errorCode.equals("63020005")) {
                            IntentUtils.startInviteCode(activity, errorMsg);
                        } else {
                            ToastUtils.show(errorMsg);
                        }
                        finish();
                    }
                });
    }


    /**
     * Called only from submitHttp after the token is saved. On errorCode "0" the phone number is
     * stored before saveUserData gets a null object, so the push binding picks up this number, and
     * then the home screen opens; any other code does nothing.
     */
    private void getUserInfo() {
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        HttpClientApi mainClientApi = HttpManager.getInstance().getApi(HttpClientApi.class);
        mainClientApi.userInfo(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String s) {
                        com.tencent.mm.opensdk.utils.Log.i("person", "userinfo==" + s);
                        JSONObject jsonObject =(JSONObject) JSON. parse(s);
                        String errorCode = jsonObject.getString("errorCode");
                        if (errorCode.equals("0")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            SpUtil.saveOrUpdate("CURRENT_PHONE_NUM", data.getString("userPhone"));
                            UserDataHelper.saveUserData(null, data.getString("userPhone"));
                            startMainActivity();

                        }
                    }
                });
    }


    /**
     * Joins the team with the given code. When the reply's data is an object, its token replaces
     * the stored one, the first teamVOList entry with oneself equal to 1 goes to
     * UserDataHelper.saveTeamCode, and the callback gets a null view and position 1. Otherwise
     * data is shown as the error text and any CustomCaptureActivity is closed.
     */
    protected void userList(String teamCode, OninnerClick oninnerClick) {
        dialogHandlerImp.showDialog();
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        GroupHttpClientApi mainClientApi = HttpManager.getInstance().getApi(GroupHttpClientApi.class);
        map.put("teamCode", teamCode);
        mainClientApi.userList(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String s) {
                        Log.i("home", "hometoken==" + s);
                        dialogHandlerImp.dismissDialog();
                        JSONObject jsonObject =(JSONObject) JSON. parse(s);
                        String errorCode = jsonObject.getString("errorCode");
                        if (jsonObject.get("data") instanceof JSONObject) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            SpUtil.saveOrUpdate("token", jsonObject1.getString("token"));
                            JSONArray data1 = jsonObject1.getJSONArray("teamVOList");
                            for (int j = 0; j < data1.size(); j++) {
                                JSONObject data2 = (JSONObject)data1.get(j);
                                if (data2.getInteger("oneself") == 1) {
                                    UserDataHelper.saveTeamCode(data2);
                                    break;
                                }
                            }
                            oninnerClick.onInnerClick(null,1);

                        } else {
                            ToastUtils.show(jsonObject.getString("data"));
                            AppManager.getInstance().finishActivity(CustomCaptureActivity.class);
                        }

                    }
                });
    }

}
