/*
 * Declares the Retrofit endpoints the app calls on its backend, covering accounts, captchas,
 * home-page content, goods, cart, favourites, addresses, payment, orders, logistics and feedback.
 * Each method returns a cold RxJava Observable, so no request is sent until something subscribes.
 * Most methods post their parameter map as form fields and receive the body as a String, leaving
 * parsing to the caller. The exceptions are the captcha image, which comes back as a raw
 * ResponseBody, the file upload, which posts a prebuilt RequestBody, and two calls whose address
 * is passed per request with @Url.
 */
package com.valrarel.xiaotuan.login;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface HttpClientApi {

    /**
     * 注册
     */
    @POST("user/registered")
    @FormUrlEncoded
    Observable<String> register(@FieldMap Map<String, Object> param);

    /**
     * 登录
     */
    @POST("user/login")
    @FormUrlEncoded
    Observable<String> login(@FieldMap Map<String, Object> param);

    /**
     * 完善信息
     */
    @POST("user/bindPhone")
    @FormUrlEncoded
    Observable<String> bindPhone(@FieldMap Map<String, Object> param);

    /**
     * 获取验证码接口
     */
    @POST("message/getPhoneCaptcha")
    @FormUrlEncoded
    Observable<String> getPhoneCode(@FieldMap Map<String, Object> param);

    /**
     * 获取验证码图片；状态码：0=>正常，1=>重复/被封停
     *
     * @param channel = 0 为找回密码
     * @param channel = 1 为注册
     */
    @GET("message/getCaptcha")
    Observable<ResponseBody> getPicCode(@Query("uuid") String uuid, @Query("channel") int channel);

    /**
     * 图形码验证
     */
    @POST("message/validateCaptcha")
    @FormUrlEncoded
    Observable<String> validatePicCode(@FieldMap Map<String, Object> param);

    /**
     * 重新设置密码【忘记密码】
     */
    @POST("user/newPassword")
    @FormUrlEncoded
    Observable<String> changePas(@FieldMap Map<String, Object> param);

    /**
     * 验证验证码是否输入正确
     *
     * @param validation：0=>不需要判断，1=>忘记密码需要判断
     * @param channel:发送的消息渠道；0=>短信 1=>邮件；默认0
     */
    @POST("message/validatePhoneCaptcha")
    @FormUrlEncoded
    Observable<String> validatePhoneCaptcha(@FieldMap Map<String, Object> param);

    /**
     * 首页Banner广告图展示
     */
    @POST("index/banner")
    @FormUrlEncoded
    Observable<String> homeBanner(@FieldMap Map<String, Object> param);

    /**
     * 首页热门活动
     */
    @POST("index/hotActivity")
    @FormUrlEncoded
    Observable<String> hotActivity(@FieldMap Map<String, Object> param);

    /**
     * 首页热门活动标题
     */
    @POST("goods/cate/selectGoodsCateAndTwoByCateId")
    @FormUrlEncoded
    Observable<String> hotCateTitle(@FieldMap Map<String, Object> param);

    /**
     * 首页满减列表
     */
    @POST("index/selectFullCutList")
    @FormUrlEncoded
    Observable<String> hotList(@FieldMap Map<String, Object> param);

    /***
     * 热门品牌
     */
    @POST("index/hotBrand")
    @FormUrlEncoded
    Observable<String> hotBrand(@FieldMap Map<String, Object> param);

    /***
     * 首页模块
     */
    @POST("index/template")
    @FormUrlEncoded
    Observable<String> homeTemplate(@FieldMap Map<String, Object> param);

    /***
     * 首页二级模板
     */
    @POST("template/detail")
    @FormUrlEncoded
    Observable<String> homeSecondTemplate(@FieldMap Map<String, Object> param);

    /***
     * 二级页面背景
     */
    @POST("index/secondPagePicture")
    @FormUrlEncoded
    Observable<String> secondBg(@FieldMap Map<String, Object> param);

    /***
     * 文件上传
     */
    @POST("common/upload")
    Observable<String> uploadFile(@Body RequestBody file);

    /***
     * 广告图页
     */
    @POST("index/ad")
    @FormUrlEncoded
    Observable<String> adImage(@FieldMap Map<String, Object> param);

    /*** 广告
     */
    @POST("index/advert")
    @FormUrlEncoded
    Observable<String> advert(@FieldMap Map<String, Object> param);

    /***
     * 用户信息
     */
    @POST("user/index")
    @FormUrlEncoded
    Observable<String> userInfo(@FieldMap Map<String, Object> param);

    /*** 注销
     */
    @POST("user/cancel")
    @FormUrlEncoded
    Observable<String> unsubscribe(@FieldMap Map<String, Object> param);

    /*** 登出
     */
    @POST("user/loginOut")
    @FormUrlEncoded
    Observable<String> loginOut(@FieldMap Map<String, Object> param);

    /*** 个人banner图
     */
    @POST("user/picUrl")
    @FormUrlEncoded
    Observable<String> personBanner(@FieldMap Map<String, Object> param);

    /*** 解绑微信
     */
    @POST("user/unbundling")
    @FormUrlEncoded
    Observable<String> unbindWX(@FieldMap Map<String, Object> param);

    /*** plus特权
     */
    @POST("user/certification")
    @FormUrlEncoded
    Observable<String> certification(@FieldMap Map<String, Object> param);

    /*** 团长码
     */
    @POST("user/updateTeamCode")
    @FormUrlEncoded
    Observable<String> bindTeamCode(@FieldMap Map<String, Object> param);

    /*** 热搜词
     */
    @POST("goods/hotSearchKey")
    @FormUrlEncoded
    Observable<String> queryHotSearchKey(@FieldMap Map<String, Object> param);

    /*** 猜你想找、搜索结果推荐列表
     */
    @POST("goods/suggest")
    @FormUrlEncoded
    Observable<String> queryRecommendList(@FieldMap Map<String, Object> param);

    /*** 热门分类
     */
    @POST("goods/selectHotCate")
    @FormUrlEncoded
    Observable<String> queryHotCate(@FieldMap Map<String, Object> param);

    /*** 更新昵称
     */
    @POST("user/updateNick")
    @FormUrlEncoded
    Observable<String> updateNick(@FieldMap Map<String, Object> param);

    /*** 左右分类
     */
    @POST("goods/cate/selectGoodsCateAndTwoAll")
    @FormUrlEncoded
    Observable<String> queryLeftRightCate(@FieldMap Map<String, Object> param);

    /***
     * 品牌墙列表
     */
    @POST("goods/brand/brandWall")
    @FormUrlEncoded
    Observable<String> queryBrandWall(@FieldMap Map<String, Object> param);

    /*** 商品列表
     */
    @POST("goods/search")
    @FormUrlEncoded
    Observable<String> queryGoods(@FieldMap Map<String, Object> param);

    /***
     * 详情页商品
     */
    @POST("goods/info/detail")
    @FormUrlEncoded
    Observable<String> queryGoodsDetail(@FieldMap Map<String, Object> param);

    /***
     * 详情页商品搭配购
     */
    @POST("goods/sku/skus")
    @FormUrlEncoded
    Observable<String> querySks(@FieldMap Map<String, Object> param);

    /***
     * 查询购物车商品数量
     */
    @POST("user/cart/totalCount")
    @FormUrlEncoded
    Observable<String> getCartCount(@FieldMap Map<String, Object> param);

    /***
     * 商品详情页品牌故事图片
     */
    @POST("goods/brand/selectOne")
    @FormUrlEncoded
    Observable<String> queryGoodsDetailBrand(@FieldMap Map<String, Object> param, @Query("id") int id);

    /***
     * 优惠券领取
     */
    @POST("coupon/drawCoupon")
    @FormUrlEncoded
    Observable<String> getCoupon(@FieldMap Map<String, Object> param);

    /***
     * 优惠券领取列表
     */
    @POST("coupon/drawList")
    @FormUrlEncoded
    Observable<String> getCouponList(@FieldMap Map<String, Object> param);

    /***
     * 优惠券列表
     */
    @POST("coupon/canDraw")
    @FormUrlEncoded
    Observable<String> couponList(@FieldMap Map<String, Object> param);

    /***
     * 优惠券列表使用，提交订单时候使用
     */
    @POST("coupon/canUse")
    @FormUrlEncoded
    Observable<String> couponCanUse(@FieldMap Map<String, Object> param);

    /***
     * 特别优惠直接领取
     */
    @POST
    @FormUrlEncoded
    Observable<String> getCouponDirect(@FieldMap Map<String, Object> param, @Url String url);

    /***
     * 二级页面商品
     */
    @POST
    @FormUrlEncoded
    Observable<String> querySecondGoods(@FieldMap Map<String, Object> param, @Url String url);

    /***
     * 加入购物车
     */
    @POST("user/cart/add")
    @FormUrlEncoded
    Observable<String> addCart(@FieldMap Map<String, Object> param);

    /***
     * 购物车商品列表
     */
    @POST("user/cart/listNew")
    @FormUrlEncoded
    Observable<String> cartList(@FieldMap Map<String, Object> param);

    /***
     * 购物车修改数量
     */
    @POST("user/cart/updateNumber")
    @FormUrlEncoded
    Observable<String> updateCartNum(@FieldMap Map<String, Object> param);

    /***
     * 购物车的删除商品
     */
    @POST("user/cart/del")
    @FormUrlEncoded
    Observable<String> cartDelete(@FieldMap Map<String, Object> param);

    /***
     * 清除购物车失效商品
     */
    @POST("user/cart/clearCart")
    @FormUrlEncoded
    Observable<String> clearInvalidCart(@FieldMap Map<String, Object> param);

    /***
     * 收藏商品列表
     */
    @POST("user/collect/selectList")
    @FormUrlEncoded
    Observable<String> collectList(@FieldMap Map<String, Object> param);

    /***
     * 批量删除收藏
     */
    @POST("user/collect/batchDelete")
    @FormUrlEncoded
    Observable<String> deleteCollectList(@FieldMap Map<String, Object> param);

    /***
     * 添加收藏数据
     */
    @POST("user/collect/batchInsert")
    @FormUrlEncoded
    Observable<String> cartAddCollect(@FieldMap Map<String, Object> param);

    /***
     * 添加或取消收藏
     */
    @POST("user/collect/insertOrCancelCollect")
    @FormUrlEncoded
    Observable<String> addCancelCollect(@FieldMap Map<String, Object> param);

    /***
     * 查询收藏状态
     */
    @POST("user/collect/status")
    @FormUrlEncoded
    Observable<String> collectState(@FieldMap Map<String, Object> param);

    /***
     * 省市县
     */
    @POST("logistics/getAll")
    @FormUrlEncoded
    Observable<String> getCityData(@FieldMap Map<String, Object> param);

    /***
     * 新增收货地址
     */
    @POST("user/address/insert")
    @FormUrlEncoded
    Observable<String> addUserAddress(@FieldMap Map<String, Object> param);

    /***
     * 修改收货地址
     */
    @POST("user/address/update")
    @FormUrlEncoded
    Observable<String> editAddress(@FieldMap Map<String, Object> param);

    /***
     * 地址id查询地址
     */
    @POST("user/address/selectOne")
    @FormUrlEncoded
    Observable<String> selectOneAddress(@FieldMap Map<String, Object> param);

    /***
     * 查询收货地址
     */
    @POST("user/address/selectList")
    @FormUrlEncoded
    Observable<String> queryUserAddress(@FieldMap Map<String, Object> param);

    /***
     * 设置默认收货地址
     */
    @POST("user/address/setDefault")
    @FormUrlEncoded
    Observable<String> setDefaultAddress(@FieldMap Map<String, Object> param);

    /***
     * 查询默认收货地址
     */
    @POST("user/address/selectDefaultOne")
    @FormUrlEncoded
    Observable<String> selectDefaultOneAddress(@FieldMap Map<String, Object> param);

    /***
     * 删除收货地址
     */
    @POST("user/address/delete")
    @FormUrlEncoded
    Observable<String> deleteAddress(@FieldMap Map<String, Object> param);

    /***
     * 支持的支付方式列表
     */
    @POST("pay/type/list")
    @FormUrlEncoded
    Observable<String> payTypeList(@FieldMap Map<String, Object> param);

    /***
     * 支付支持列表列表
     */
    @POST("pay/account/list")
    @FormUrlEncoded
    Observable<String> payAccountList(@FieldMap Map<String, Object> param);

    /***
     * 发起支付
     */
    @POST("pay/payDo")
    @FormUrlEncoded
    Observable<String> payDo(@FieldMap Map<String, Object> param);

    /***
     * 支付查询
     */
    @POST("pay/queryPay")
    @FormUrlEncoded
    Observable<String> queryPay(@FieldMap Map<String, Object> param);

    /***
     * 提交订单
     */
    @POST("order/add")
    @FormUrlEncoded
    Observable<String> submitOrder(@FieldMap Map<String, Object> param);

    /***
     * 准备接口
     */
    @POST("order/prepare")
    @FormUrlEncoded
    Observable<String> prepareOrder(@FieldMap Map<String, Object> param);

    /***
     * 订单查下数量
     */
    @POST("order/orderCount")
    @FormUrlEncoded
    Observable<String> orderCount(@FieldMap Map<String, Object> param);

    /***
     * 订单列表
     */
    @POST("order/list")
    @FormUrlEncoded
    Observable<String> orderList(@FieldMap Map<String, Object> param);

    /***
     * 订单详情
     */
    @POST("order/detail")
    @FormUrlEncoded
    Observable<String> orderDetail(@FieldMap Map<String, Object> param);

    /***
     * 取消订单
     */
    @POST("order/cancel")
    @FormUrlEncoded
    Observable<String> orderCancel(@FieldMap Map<String, Object> param);

    /***
     * 确定收货
     */
    @POST("order/confirm")
    @FormUrlEncoded
    Observable<String> orderConfirm(@FieldMap Map<String, Object> param);

    /***
     * 删除订单
     */
    @POST("order/delOrder")
    @FormUrlEncoded
    Observable<String> orderDelete(@FieldMap Map<String, Object> param);

    /***
     * 再次购买
     */
    @POST("order/againAddOrder")
    @FormUrlEncoded
    Observable<String> buyAgain(@FieldMap Map<String, Object> param);

    /***
     * 确认检查版本更新
     */
    @POST("promotion/version/info")
    @FormUrlEncoded
    Observable<String> checkUpdate(@FieldMap Map<String, Object> param);

    /***
     * 常用购买
     */
    @POST("user/oftenBuy/list")
    @FormUrlEncoded
    Observable<String> buyList(@FieldMap Map<String, Object> param);

    /***
     * 物流商品列表
     */
    @POST("order/LogisticsGoodsList")
    @FormUrlEncoded
    Observable<String> logisticsGoodsList(@FieldMap Map<String, Object> param);

    /***
     * 物流追踪
     */
    @POST("logistics/selectLogisticsTrack")
    @FormUrlEncoded
    Observable<String> logisticsMsg(@FieldMap Map<String, Object> param);

    /***
     * 商品推荐查询
     */
    @POST("goods/suggestCate")
    @FormUrlEncoded
    Observable<String> guessCate(@FieldMap Map<String, Object> param);

    /***
     * 整点秒杀商品列表
     */
    @POST("index/secKillList")
    @FormUrlEncoded
    Observable<String> secKillList(@FieldMap Map<String, Object> param);

    /***
     * 意见反馈
     */
    @POST("user/adviceFeedBack/insert")
    @FormUrlEncoded
    Observable<String> feedBack(@FieldMap Map<String, Object> param);

    /***
     * 意见反馈列表
     */
    @POST("user/adviceFeedBack/selectPage")
    @FormUrlEncoded
    Observable<String> feedBackList(@FieldMap Map<String, Object> param);

    /***
     * 足迹删除
     */
    @POST("user/footPrint/batchDelete")
    @FormUrlEncoded
    Observable<String> deleteBrowsingHistory(@FieldMap Map<String, Object> param);

    /***
     * 浏览足迹
     */
    @POST("user/footPrint/selectPage")
    @FormUrlEncoded
    Observable<String> browsingHistory(@FieldMap Map<String, Object> param);

    /***
     * 精彩活动
     */
    @POST("actv/list")
    @FormUrlEncoded
    Observable<String> promotionList(@FieldMap Map<String, Object> param);

    /***
     * 精选商品
     */
    @POST("perfectGoods/selectPage")
    @FormUrlEncoded
    Observable<String> perfectGoods(@FieldMap Map<String, Object> param);

    /***
     * 批发商品规格
     */
    @POST("goods/sku/wholesale")
    @FormUrlEncoded
    Observable<String> queryWholesaleSks(@FieldMap Map<String, Object> param);

    /***
     * 秒杀信息
     */
    @POST("actv/getSecKillInfo")
    @FormUrlEncoded
    Observable<String> getSecKillInfo(@FieldMap Map<String, Object> param);
}
