/*
 * Backs the "mine" profile fragment: it routes taps to settings, orders, profile editing or avatar
 * picking, and loads the user profile. `getUserInfo` first paints the cached nickname and avatar
 * from SpUtil, then fetches the profile and writes its fields back to SpUtil and Hawk. It also
 * sets the static BaseActivity.isTeam flag, repaints the header and finally lays out the
 * invite-code or upgrade controls. The static flag is shared state: `setRoleData` reads it, so it
 * must be assigned before that call.
 */
package com.valrarel.xiaotuan.person.viewmodel;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.goods.utils.SlectImageUtils;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.login.ui.RegisterActivity;
import com.valrarel.xiaotuan.main.ui.fragment.MineFragment;
import com.valrarel.xiaotuan.person.ui.AccountSettingActivity;
import com.valrarel.xiaotuan.person.ui.UserInfoActivity;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.Calendar;
import java.util.Map;

public class MineViewModel extends BaseObservable {
    /**
     * Every view update goes through this fragment's binding, and it also serves as the lifecycle
     * owner for Glide and the request.
     */
    private MineFragment fragment;

    public MineViewModel(MineFragment fragment) {
        this.fragment = fragment;
        Calendar.getInstance();
    }

    /**
     * Only these four ids are handled. Any other view id falls through with no action.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_set:
                fragment.startActivity(new Intent(fragment.getActivity(), AccountSettingActivity.class));
                break;
            case R.id.rl_order:
                // Opens the order list with both extra arguments at 0.
                IntentUtils.startOrderList(fragment.getActivity(), 0, 0);
                break;
            case R.id.tv_person_name:
                fragment.startActivity(new Intent(fragment.getActivity(), UserInfoActivity.class));
                break;
            case R.id.circle_person:
                // Passes `true` through to the image picker helper for the avatar view.
                SlectImageUtils.selectImage(fragment.getActivity(),true);
                break;

        }
    }

    /**
     * Can be called repeatedly. Each call re-renders from cache immediately and then refreshes
     * from the server, so the header isn't blank while the request runs.
     */
    public void getUserInfo() {
        String userName = SpUtil.find("USER_NICK");
        fragment.binding.tvPersonName.setText(userName == null ? "" : userName);
        // Falls back to the default avatar if the cached USER_ICON is missing or fails to load.
        Glide.with(fragment)
                .load(SpUtil.find("USER_ICON"))
                .apply(GlideRoundTransform.getOptions(0).error(R.mipmap.person_avatar_default))
                .into(fragment.binding.circlePerson);
        Map<String, Object> map = PhoneModelUtils.getMap(fragment.getActivity());

        HttpManager.getInstance().getApi(HttpClientApi.class)
                .userInfo(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(fragment))
                .subscribe(new BaseDataSubscriber() {

                    @Override
                    public void onDataNext(String data) {
                        Log.i("person", "userinfo==" + data);
                        LoadingUtil.hideLoading(fragment);
                        // Only errorCode "0" updates state. On any other code the cached header
                        // stays as it was.
                        JSONObject object = (JSONObject) JSON.parse(data);
                        String errorCode = object.getString("errorCode");
                        if (errorCode.equals("0")) {

                            JSONObject userInfo = object.getJSONObject("data");
                            // Set first because setRoleData below branches on this static value,
                            // and other screens read the same field.
                            BaseActivity.isTeam = userInfo.getInteger("isTeam");
                            // Persists the phone numbers, the avatar, the WeChat and Douyin
                            // bindings, the ID data and the team info so that other screens can
                            // read them without another request.
                            SpUtil.saveOrUpdate("CURRENT_PHONE_NUM", userInfo.getString("userPhone"));
                            SpUtil.saveOrUpdate("team_phone", userInfo.getString("teamPhone"));
                            SpUtil.saveOrUpdate("USER_ICON", userInfo.getString("headImg"));
                            Hawk.put("bindWx", userInfo.getString("userWechatUnionid"));
                            Hawk.put("binddy", userInfo.getString("douyinOpenId"));
                            Hawk.put("ID_CARD", userInfo.getString("idCard"));
                            Hawk.put("ID_NAME", userInfo.getString("userName"));
                            Hawk.put("FRONT_IMG", userInfo.getString("userPositivePhoto"));
                            Hawk.put("BACK_IMG", userInfo.getString("userContraryPhoto"));
                            Hawk.put("INVITE_CODE",userInfo.getString("teamCode"));
                            Hawk.put("teamName", userInfo.getString("teamName"));
                            // An empty nick falls back to teamName followed by teamUserId, with a
                            // null part treated as "". For example, teamName "Shop" and teamUserId
                            // "12" give "Shop12". If both are null the header shows "".
                            String temp = userInfo.getString("nick");
                            if (TextUtils.isEmpty(temp)) {
                                String teamName = userInfo.getString("teamName");
                                String teamUserId = userInfo.getString("teamUserId");
                                temp = (teamName == null ? "" : teamName) + (teamUserId == null ? "" : teamUserId);
                            }

                            fragment.binding.tvPersonName.setText(temp);
                            SpUtil.saveOrUpdate("USER_NICK", temp);
                            // Reloads the avatar because USER_ICON was just overwritten with the
                            // server's headImg.
                            Glide.with(fragment)
                                    .load(SpUtil.find("USER_ICON"))
                                    .apply(GlideRoundTransform.getOptions(0).error(R.mipmap.person_avatar_default))
                                    .into(fragment.binding.circlePerson);

                            // The fragment view refresh runs before the role-specific controls are
                            // set, so the role setup is applied last.
                            fragment.initView();
                            setRoleData(userInfo);
                        }

                    }
                });

    }

    /**
     * For team users (isTeam non-zero) it shows the team code and a copy button. For everyone else
     * it clears the code and turns the same button into an upgrade entry that opens registration.
     */
    private void setRoleData(JSONObject userInfo) {
        if (BaseActivity.isTeam != 0) {
            fragment.binding.tvInviteCode.setText("邀请码：" + userInfo.getString("teamCode") + "  ");
            fragment.binding.tvCopy.setVisibility(View.VISIBLE);
            fragment.binding.tvCopy.setText("复制");
            // The listener captures this response's userInfo, so the copied code is the one shown
            // in the label.
            fragment.binding.tvCopy.setOnClickListener(v ->
                    PhoneModelUtils.copyContentToClipboard(fragment.getActivity(),
                            userInfo.getString("teamCode")));
        } else {
            fragment.binding.tvInviteCode.setText("");
            fragment.binding.tvCopy.setText("升级团长");
            fragment.binding.tvCopy.setOnClickListener(v ->
                    fragment.startActivity(new Intent(fragment.getActivity(),RegisterActivity.class)));
            // Ordinary users see the upgrade button only when the "upgrade" field is non-zero.
            if (userInfo.getInteger("upgrade") == 0) {
                fragment.binding.tvCopy.setVisibility(View.GONE);
            } else {
                fragment.binding.tvCopy.setVisibility(View.VISIBLE);
            }

        }
    }

}
