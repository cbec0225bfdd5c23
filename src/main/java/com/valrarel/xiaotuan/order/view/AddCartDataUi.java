/*
 * Sends a buy-again request for one order number as soon as the object is built, with a loading
 * indicator shown until a response arrives. The request map comes from PhoneModelUtils.getMap,
 * with "orderNo" added. The call is bound to the activity lifecycle through RxUtil. When errorCode
 * is "0", the returned data array is posted on EventBus as an ORDER_BUY_AGAIN TagEvent and the
 * home screen opens on the cart; for any other code, errorMsg is shown as a toast.
 */
package com.valrarel.xiaotuan.order.view;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.TagEvent;
import com.valrarel.baselib.common.utils.ToastUtils;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddCartDataUi {

    /**
     * All the work happens in the constructor, and the instance keeps no fields, so callers only
     * need to create it.
     */
    public AddCartDataUi(final BaseActivity activity, final String orderno) {
        LoadingUtil.showLoading(activity);
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        map.put("orderNo", orderno);
        HttpManager.getInstance().getApi(HttpClientApi.class).buyAgain(map)
                .compose(RxUtil.<String>bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String s) {
                        Log.i("order", "orderbuy==" + s);
                        LoadingUtil.hideLoading(activity);
                        // The cast assumes the response body is a JSON object at the top level.
                        JSONObject object = (JSONObject) JSON.parse(s);
                        JSONArray array;
                        // errorCode is compared as the string "0", not as a number.
                        if (object.getString("errorCode").equals("0")) {
                            array = object.getJSONArray("data");
                            // 100802: buy-again items added to the cart
                            EventBus.getDefault().post(new TagEvent(AppConstant.ORDER_BUY_AGAIN, array.toString()));
                            // The event is posted before navigation, so it is already queued when
                            // the cart screen opens.
                            IntentUtils.startHome(activity, "cart");
                        } else {
                            ToastUtils.showShortToast(activity, object.getString("errorMsg"));
                        }
                    }
                });
    }
}
