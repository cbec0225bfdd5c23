package com.valrarel.xiaotuan.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.pay.bean.PayCenterBean;

import org.robolectric.Robolectric;

import shopserver.Shipping;

/** Orders the order and pay tests need, made on the stand-in as the app makes them. */
final class OrderScreens {

    static final String ADDRESS = "province=江苏省&city=苏州市&area=昆山市&address=前进中路1号&consigneePhone=13800000002";

    private OrderScreens() {
    }

    /** A buy descriptor (goodsBuyTypeBO) for a sku, as goods detail and the cart hand it on. */
    static JSONObject descriptor(int goodsId, int skuId, int buyNum) {
        JSONObject d = new JSONObject(true);
        d.put("goodsBuyType", 1);
        d.put("goodsBuyTypeValue", 2);
        d.put("goodsId", goodsId);
        d.put("skuId", skuId);
        d.put("buyNum", buyNum);
        return d;
    }

    /** A plain activity to start screens from, as the app's callers do from theirs. */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Starts the activity an Intent names, as Android would, and runs the work it posts. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    /** Submits an order of 500g nuts for the signed-in user (order/add); answers its data. */
    static JSONObject newOrder(String token, String consignee) throws Exception {
        JSONArray goods = new JSONArray();
        goods.add(descriptor(1, 101, 1));
        return JSON.parseObject(Screens.post("order/add", "token=" + token + "&goods=" + goods + "&" + ADDRESS
                + "&consignee=" + consignee + "&orderType=0")).getJSONObject("data");
    }

    /** The pay-centre extra, as confirm order builds it from order/add. */
    static PayCenterBean payBean(JSONObject added) {
        return JSON.parseObject(added.toString(), PayCenterBean.class);
    }

    /** A new order paid by offline transfer, reviewed and shipped in one parcel; answers its number. */
    static String shippedOrder(String token, String logisticsNo) throws Exception {
        JSONObject added = newOrder(token, "李青");
        payOffline(token, added);
        Shipping.ship(Screens.server(), added.getString("orderNo"), logisticsNo);
        return added.getString("orderNo");
    }

    /** The order's orderInfoStatus on the server. */
    static int status(String token, String orderNo) {
        try {
            return JSON.parseObject(Screens.post("order/detail", "token=" + token + "&orderNo=" + orderNo))
                    .getJSONObject("data").getIntValue("orderInfoStatus");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Pays the order by offline transfer on the server (status 4, pending review). */
    static void payOffline(String token, JSONObject added) throws Exception {
        Screens.post("pay/payDo", "token=" + token + "&orderId=" + added.getLongValue("orderId")
                + "&payType=5&proof=[\"" + Screens.server().baseUrl() + "proof.png\"]");
    }

    /** The shown row of a list at the adapter position. */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The price rows (rv_pay_messages) of a confirm-order or order-detail screen, a line each. */
    static String rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_pay_messages);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            out.append(((TextView) row.findViewById(R.id.title)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.tv_count)).getText()).append('\n');
        }
        return out.toString();
    }
}
