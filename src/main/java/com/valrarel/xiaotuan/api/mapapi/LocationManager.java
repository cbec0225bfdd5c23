/*
 * Requests one low-power location fix through the AMap location SDK. On success with a known
 * province, it stores province, city and district with Hawk under the keys "province", "city" and
 * "area". Each call builds a new client, keeps it in the static mLocationClient, and registers a
 * listener that stops and destroys that client after its first result, whether or not the fix
 * succeeded. Any exception during setup is printed and swallowed, so callers get no signal and
 * nothing is stored.
 */
package com.valrarel.xiaotuan.api.mapapi;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.orhanobut.hawk.Hawk;
import com.valrarel.baselib.base.BaseApplication;

public class LocationManager {
    public static AMapLocationClient mLocationClient = null;

    public static void startLocation(Context context) {
        try {
            //初始化定位参数
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            //获取一次定位结果
            mLocationOption.setOnceLocation(true);


            // Both privacy flags are set to true before the client is constructed.
            AMapLocationClient.updatePrivacyAgree(context, true);
            AMapLocationClient.updatePrivacyShow(context, true, true);


            //初始化定位
            final AMapLocationClient client = new AMapLocationClient(BaseApplication.getContext());
            // Each call replaces this static reference; the listener stops its own captured
            // client, not whatever the field holds later.
            mLocationClient = client;

            AMapLocationListener mAMapLocationListener = amapLocation -> {
                if (null != amapLocation) {

                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        if (!TextUtils.isEmpty(amapLocation.getProvince())) {
                            // Only the province is checked, so city and area may be stored empty.
                            Hawk.put("province",amapLocation.getProvince());
                            Hawk.put("city",amapLocation.getCity());
                            Hawk.put("area",amapLocation.getDistrict());
                            Log.d("location","location==="+amapLocation.getProvince()+amapLocation.getCity()+amapLocation.getDistrict());
                        }
                    } else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                        Log.e("AmapError","location Error, ErrCode:"
                                + amapLocation.getErrorCode()
                                + amapLocation.getErrorInfo());
                    }
                }
                // Stops and frees the client this listener was registered on when the result
                // arrives.
                client.stopLocation();
                client.onDestroy();
            };
            //给定位客户端对象设置定位监听
            mLocationClient.setLocationListener(mAMapLocationListener);

            //启动定位
            mLocationClient.startLocation();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
