/*
 * Keeps the logged-in user's state in two stores: SpUtil holds the phone number and token, and
 * Hawk holds team data, the device id and setup flags. saveUserData records a login and binds the
 * push account to the phone number saved in SpUtil. clearUserData undoes the login, wipes both
 * stores apart from a few Hawk keys it writes back, and opens the login screen. isLogin only
 * checks that a token is stored.
 */
package com.valrarel.xiaotuan.login.helper;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.orhanobut.hawk.Hawk;
import com.valrarel.baselib.base.BaseApplication;
import com.valrarel.baselib.common.utils.CacheUtil;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.im.manager.ChatInitManager;
import com.valrarel.xiaotuan.login.ui.LoginActivity;

public class UserDataHelper {

    /**
     * 登录之后保存用户信息
     */
    public static boolean saveUserData(JSONObject object, String phoneNum) {
        // A null object skips both writes, so the push binding below uses whatever phone number
        // SpUtil already holds; getUserInfo in BaseLoginActivity saves the number first for this
        // reason. The result is always true.
        if (object != null) {
            SpUtil.saveOrUpdate("CURRENT_PHONE_NUM", phoneNum);
            SpUtil.saveOrUpdate("token", object.getString("data"));
        }
        bindPushAccount();
        return true;
    }

    private static void bindPushAccount() {
        //绑定推送账号

        PushServiceFactory.getCloudPushService().bindAccount(SpUtil.find("CURRENT_PHONE_NUM"), new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.i("home", "bind account success" + s);
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.i("home", "bind account fail" + s1);
            }
        });
    }

    private static void unBindPushAccount() {
        //解除推送账号

        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.i("home", "unbind account success" + s);
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.i("home", "unbind account fail" + s1);
            }
        });
    }


    /**
     * @Description 注销用户信息
     */
    public static void clearUserData() {
        // Read before Hawk.deleteAll so the device id survives the wipe and is put back below.
        String deviceId = Hawk.get("deviceId");

        // 解除推送账号
        unBindPushAccount();
        ChatInitManager.logout();

        CacheUtil.clearAllCache(BaseApplication.getContext());
        SpUtil.clearAll();

        Hawk.deleteAll();
        // After the wipe these two flags are written back with fixed values rather than left
        // unset.
        Hawk.put("first_install", false);
        Hawk.put("first_protocol", true);
        Hawk.put("deviceId", deviceId);
        IntentUtils.startActivity(BaseApplication.getContext(), LoginActivity.class);
    }

    /**
     * @Description 退出登录
     */
    public static void logOut() {
        // 清除用户信息
        clearUserData();
    }


    public static boolean isLogin() {
        String token = SpUtil.find("token");
        return !TextUtils.isEmpty(token);
    }

    /**
     * 是否有邀请码
     */
    public static boolean isHaveTeamCode() {
        return !TextUtils.isEmpty(Hawk.get("TEAM_CODE", ""));
    }


    /**
     * 获取邀请码
     */
    public static String getTeamCode() {
        return Hawk.get("TEAM_CODE", "");
    }

    /**
     * 保存邀请码
     */
    public static String saveTeamCode(JSONObject jsonObject) {
        String teamCode = jsonObject.getString("teamCode");
        // The team's own code is the default; if staffVOList has entries, each one with oneself
        // equal to 1 overwrites it, and because the loop never stops early the last match wins.
        // Example: entries (oneself 0, staffCode A) and (oneself 1, staffCode B) store B.
        if (jsonObject.containsKey("staffVOList") && jsonObject.getJSONArray("staffVOList").size() > 0) {
            for (int j = 0; j < jsonObject.getJSONArray("staffVOList").size(); j++) {
                JSONObject data1 = (JSONObject) jsonObject.getJSONArray("staffVOList").get(j);
                if (data1.getInteger("oneself") == 1) {
                    teamCode = data1.getString("staffCode");
                }
            }
        }
        Hawk.put("TEAM_CODE", teamCode);
        Hawk.put("teamName",jsonObject.getString("teamName"));
        return teamCode;
    }

    /**
     * 获取邀请码
     */
    public static String getInviteCode() {
        return Hawk.get("INVITE_CODE", "");
    }

    /**
     * 获取团队名称
     */
    public static String getTeamName() {
        return Hawk.get("teamName", "");
    }
}
