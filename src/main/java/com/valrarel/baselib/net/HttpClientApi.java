package com.valrarel.baselib.net;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
* @description: 请求链接
*/
public interface HttpClientApi {
    //请求天气数据
    @GET("weather_mini?citykey=101180101")
    Observable<String> getWeatherData();
    //获取区县街道城市
    @POST("logistics/getAll")
    Observable<String> getCityData(@Body Map<String,Object> params);
    //获取图形验证码
    @GET("message/getCaptcha")
    Observable<ResponseBody> getPicCode(@Query("uuid") String uuid);
    //上传图形验证码
    @POST("message/validateCaptcha")
    Observable<String> validatePicCode(@Body Map<String,Object> params);
    //获取手机验证码
    @POST("message/getPhoneCaptcha")
    Observable<String> getPhoneCode(@Body Map<String,Object> params);
    //注册
    @POST("user/registered")
    Observable<String> register(@Body Map<String,Object> params);
    //登录
    @POST("user/login")
    Observable<String> login(@Body Map<String,Object> params);
    //修改密码
    @POST("user/newPassword")
    Observable<String> changePas(@Body Map<String,Object> params);
    //上传文件
    @POST("file/{filename}")
    Observable<String> registKWenFile(@Path("filename") String filename, @Body Map<String, Object> params);
    //优惠
    @POST("couponUser/list")
    Observable<String> getCoupon(@Body Map<String,Object> params);
}
