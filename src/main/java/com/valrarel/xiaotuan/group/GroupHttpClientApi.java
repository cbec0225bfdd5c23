/*
 * Declares the Retrofit endpoints for team, staff, income and team-goods management. Each one is a
 * form-encoded POST whose fields come from the caller's map, and each response body arrives as a
 * raw String on an RxJava Observable. Callers build the map, compose lifecycle and schedulers, and
 * parse the String themselves. ApplyWithdrawActivity, for example, reads errorCode and errorMsg
 * from it with fastjson.
 */
package com.valrarel.xiaotuan.group;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GroupHttpClientApi {
    @FormUrlEncoded
    @POST("team/user/count")
    Observable<String> groupInfo(@FieldMap Map<String, Object> paramsHeader);

    @FormUrlEncoded
    @POST("team/user/list")
    Observable<String> userList(@FieldMap Map<String, Object> paramsHeader);

    @FormUrlEncoded
    @POST("staf/user/save")
    Observable<String> addStaffList(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("staf/user/list")
    Observable<String> staffList(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("staf/user/leve/save")
    Observable<String> addStaffLevel(@FieldMap Map<String, Object> maps);

    /**
     * staffLevel and staffLevelList post to the same path, so for the same map they send the same
     * request.
     */
    @FormUrlEncoded
    @POST("staf/user/leve/list")
    Observable<String> staffLevel(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("staf/user/leve/list")
    Observable<String> staffLevelList(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("aftersale/approveMainAftersale")
    Observable<String> groupSales(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("income/incomePage")
    Observable<String> incomeList(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("income/accountOverview")
    Observable<String> groupEarnings(@FieldMap Map<String, Object> maps);

    /**
     * Submits a withdrawal. ApplyWithdrawActivity adds code, withdrawType, withdrawAccount,
     * withdrawUserName and withdrawMoneyYUAN on top of PhoneModelUtils.getMap.
     */
    @FormUrlEncoded
    @POST("income/withdrawMoney")
    Observable<String> applyWithDraw(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("income/selectWithdrawPage")
    Observable<String> withDrawList(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("income/accountInfo")
    Observable<String> accountMoney(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("team/goods/on/list")
    Observable<String> querySalesGoods(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("team/goods/on/platform")
    Observable<String> queryPlatformRecommendGoods(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("team/goods/delete")
    Observable<String> deleteGoods(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("team/goods/updateRecommend")
    Observable<String> recommendGoods(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("team/goods/list")
    Observable<String> queryGoodsWarehouse(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("team/goods/suggest")
    Observable<String> queryGroupRecommendGoods(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("team/goods/down/list")
    Observable<String> queryDownGoods(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("team/goods/save")
    Observable<String> manageGoodsRate(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("team/goods/down/goods")
    Observable<String> downGoods(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("team/goods/on/goods")
    Observable<String> onGoods(@FieldMap Map<String, Object> maps);
}
