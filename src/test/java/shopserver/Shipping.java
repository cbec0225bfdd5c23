package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The supplier's side of an order, which the app has no screen for: sends a reviewed order off in
 * one parcel, as the seeded shipped orders are.
 */
public final class Shipping {

    private Shipping() {
    }

    /** Moves the order to "the supplier is confirming" (13), where the app offers to cancel it. */
    public static void toConfirm(ShopServer server, String orderNo) {
        server.store.orderByNo(orderNo).status = 13;
    }

    /** Moves the order to "to receive" (25) with one parcel whose track has one step. */
    public static void ship(ShopServer server, String orderNo, String logisticsNo) {
        Store.Order order = server.store.orderByNo(orderNo);
        JSONObject step = new JSONObject(true);
        step.put("status", "商家已发货");
        step.put("time", Store.time(System.currentTimeMillis()));
        JSONArray track = new JSONArray();
        track.add(step);
        JSONObject parcel = new JSONObject(true);
        parcel.put("logisticsCode", "SF");
        parcel.put("logisticsName", "顺丰速运");
        parcel.put("logisticsNo", logisticsNo);
        parcel.put("track", track);
        order.packages.add(parcel);
        order.status = 25;
    }
}
