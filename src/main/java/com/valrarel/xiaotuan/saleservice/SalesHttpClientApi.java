/*
 * A Retrofit interface for the after-sale endpoints. Every method is a form-encoded POST whose
 * fields all come from the caller's map. Each returns the raw response body as a String inside an
 * RxJava Observable, which the caller parses as JSON. The paths are relative, so they resolve
 * against the base URL that the Retrofit instance is configured with.
 */
package com.valrarel.xiaotuan.saleservice;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SalesHttpClientApi {

    /**
     * The map's keys become form field names. An empty map posts an empty form body.
     */
    @POST("aftersale/reasonList")
    @FormUrlEncoded
    Observable<String> reasonList(@FieldMap Map<String, Object> map);


    @POST("aftersale/insertLogisticsInfo")
    @FormUrlEncoded
    Observable<String> insertLogisticsInfo(@FieldMap Map<String, Object> map);


    @POST("aftersale/selectExpressList")
    @FormUrlEncoded
    Observable<String> expressList(@FieldMap Map<String, Object> map);


    @POST("aftersale/cancel")
    @FormUrlEncoded
    Observable<String> cancelApply(@FieldMap Map<String, Object> map);


    @POST("aftersale/page")
    @FormUrlEncoded
    Observable<String> salesList(@FieldMap Map<String, Object> map);


    @POST("aftersale/detail")
    @FormUrlEncoded
    Observable<String> salesDetail(@FieldMap Map<String, Object> map);


    /**
     * The method name is spelled "caculate", but the path it posts to is "calculatePrice".
     */
    @POST("aftersale/calculatePrice")
    @FormUrlEncoded
    Observable<String> caculatePrice(@FieldMap Map<String, Object> map);


    @POST("aftersale/returnMoney")
    @FormUrlEncoded
    Observable<String> returnMoney(@FieldMap Map<String, Object> map);


    @POST("aftersale/returnGoodsMoney")
    @FormUrlEncoded
    Observable<String> returnGoodsMoney(@FieldMap Map<String, Object> map);


    @POST("aftersale/compensate")
    @FormUrlEncoded
    Observable<String> applyCompensate(@FieldMap Map<String, Object> map);

    /**
     * Has the same shape as the others. Callers choose the fields, since the interface enforces
     * none.
     */
    @POST("aftersale/canApplyList")
    @FormUrlEncoded
    Observable<String> canApplyList(@FieldMap Map<String, Object> map);
}
