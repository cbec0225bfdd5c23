/*
 * Static helpers gather device and app details into request parameter maps, read the last known
 * network location, use the clipboard, open the dialler and build agreement-link text. getMap
 * builds the base parameters shared by requests, and getSearchGoodsMap extends them with default
 * filter values. getPasteString works through the static pasteString field. It returns that field
 * at once and hands the clipboard text to a callback half a second later, so the returned value
 * comes from an earlier call.
 */
package com.valrarel.xiaotuan.webview.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.IpGetUtil;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.group.view.OnEitClick;
import com.valrarel.xiaotuan.login.helper.UserDataHelper;

import java.util.HashMap;
import java.util.Map;

public class PhoneModelUtils {

public static String getSystemVersion() {
    return android.os.Build.VERSION.RELEASE;
}
/* 手机的型号 */

public static String getSystemModel() {
    return android.os.Build.MODEL;
}
/* 手机厂商 */

public static String getDeviceBrand() {
    return android.os.Build.BRAND;
}

    /**
     * Reads versionName from the app's own package info; on any failure it returns fixed
     * placeholder text instead of throwing.
     */
    public static String getVersion(Context context)//获取版本号
    {
        try {
            PackageInfo pi=context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "找不到版本号";
        }
    }

    /**
     * 获取登录前的参数集合
     * @return
     */
    public static Map<String, Object> getMap(Context context) {
        Map<String, Object> map = new HashMap<>();
        // Only these four device entries sit inside the try. A failure partway keeps the entries
        // already put, and every entry below is still added.
        try {
            // The "phoneModel" key is filled with Build.BRAND, not Build.MODEL.
            map.put("phoneModel",getDeviceBrand());
            map.put("phoneSystemVersion",getSystemVersion());
            map.put("valrarelVersion",getVersion(context));
            map.put("ip", IpGetUtil.getIPAddress(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("phoneSystem","2");
        map.put("resources","4");
        map.put("channel",AppConstant.CHANNEL);
        // Hawk returns null for an absent key; that is stored as an empty string so every map
        // carries a deviceId.
        map.put("deviceId",Hawk.get("deviceId")==null? "": Hawk.get("deviceId"));
        // A token absent from SpUtil becomes an empty string rather than a missing key.
        if(SpUtil.find("token")!=null){
            map.put("token",SpUtil.find("token"));
        }else{
            map.put("token","");
        }
        // The team code is stored as returned; a HashMap accepts a null value here.
        map.put("teamCode", UserDataHelper.getTeamCode());
        return map;
    }

    /**
     * 获取搜索页参数
     *
     * @return
     * @param context
     */
    public static Map<String, Object> getSearchGoodsMap(Context context) {
        // Starts from the full base map, so every search request also carries the device, token
        // and team fields.
        Map<String, Object> map = getMap(context);
        // One boxed -1 is shared by the six flag entries, while "sale" and "remain" default to 1.
        Integer minusOne = -1;
        // 各筛选条件的默认值
        map.put("fullCut",minusOne);
        map.put("secKill",minusOne);
        map.put("selfSup",minusOne);
        map.put("selfWarehouse",minusOne);
        map.put("goodsNew", minusOne);
        map.put("discount",minusOne);
        map.put("sale",1);
        map.put("remain",1);
        return map;
    }

    /**
     * 定位，使用网络定位获取最后已知位置，清单里需要申请权限
     * @return
     */
    public static Location getLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);

        // Returns the cached fix of the network provider without requesting a new one. The result
        // is null when that provider has no cached fix.
        return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 复制内容到剪贴板
     * @param content
     */
    public static void copyContentToClipboard(Context context, String content) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
        // The toast appears right after the clip is set, with no check that it was stored.
        ToastUtils.show("复制成功");
    }

    /**
     * Shared by every getPasteString call. It keeps the last non-null clipboard text and starts as
     * an empty string.
     */
    public static String  pasteString = "";
    /**
     * 获取截贴板内容
     * @param activity
     * @return
     */
    public static String getPasteString(Activity activity, OnEitClick onEitClick) {
        // The no-argument Handler binds to the calling thread's Looper, so the calling thread must
        // have one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = cmb.getPrimaryClip();
            // An empty clipboard, or a first item with no text, leaves pasteString at its previous
            // value; the callback still fires with that value.
            if (clipData != null && clipData.getItemCount() > 0) {
                // 从数据集中获取（粘贴）第一条文本数据
                CharSequence text = clipData.getItemAt(0).getText();
                if (text != null) {
                    pasteString = text.toString();
                }
                Log.d("TAG", "getFromClipboard text=" + pasteString);
            }
            // The callback receives only the text, with null, 0 and null filling the other
            // arguments.
            onEitClick.onEitClick(null, 0, pasteString,null);
        },500);
        // This returns before the delayed read runs. For example, the first call returns "" and
        // the clipboard text arrives only through the callback 500 ms later.
        return pasteString;
    }

    /**
     * 拨号
     * @param activity
     * @param t
     */
    public static void callPhone(BaseActivity activity, String t) {
        // ACTION_DIAL opens the dialler with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The raw string follows "tel:", so passing "123" yields the URI tel:123.
        Uri data = Uri.parse("tel:" + t);
        intent.setData(data);
        activity.startActivity(intent);
    }

    /**
     * 可点击的文字显示颜色 如协议，
     * 修改《隐私政策》和《用户协议》的字体颜色
     *
     * @param context  页面，
     * @param textView 文本框，
     * @param str      全体的文字，
     * @param words    需要变化的文字（用户协议），
     * @param words2   需要变化的文字（隐私政策），可为空
     */
    public static void urlChangeColor(Activity context, TextView textView, String str, String words, String words2) {
        // As in HyperlinkUtils, words must occur in str, or the span start is -1 and setSpan
        // rejects the range.
        int indexOf = str.indexOf(words);
        //移动方法
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //点击后的动作
                String url = "https://applet.shop.example/h5/index.html#/wxtuseragreement";
                // Opens the fixed user agreement address with its heading through
                // IntentUtils.startWebView, unlike HyperlinkUtils, which takes the address from
                // its caller.
                IntentUtils.startWebView(context, url, "用户协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The link colour comes from the app's main_color resource rather than a
                // hard-coded hex value.
                super.updateDrawState(ds);
                //颜色
                ds.setColor(ContextCompat.getColor(context, R.color.main_color));
                //下划线
                ds.setUnderlineText(false);
            }
        };
        spannableStringBuilder.setSpan(clickableSpan, indexOf, indexOf + words.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The privacy-policy link is added only when words2 is neither null nor empty.
        if (!"".equals(words2) && words2 != null) {
            int indexOf2 = str.indexOf(words2);
            ClickableSpan clickableSpan2 = new ClickableSpan() {

                @Override
                public void onClick(@NonNull View widget) {
                    String url = "https://applet.shop.example/h5/index.html#/wxtprivacypolicy";
                    IntentUtils.startWebView(context, url, "隐私政策");
                }
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(context, R.color.main_color));
                    ds.setUnderlineText(false);
                }
            };
            // The second span covers the first occurrence of words2, which must also be present in
            // str.
            spannableStringBuilder.setSpan(clickableSpan2, indexOf2, indexOf2 + words2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        textView.setText(spannableStringBuilder);
    }
}
