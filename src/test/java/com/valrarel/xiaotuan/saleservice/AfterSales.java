package com.valrarel.xiaotuan.saleservice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.order.ui.OrderDetailActivity;
import com.valrarel.xiaotuan.saleservice.bean.SalesChooseGoodsBean;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The after-sales tests' seeded member (13800000005, in team TD6688, with orders waiting to ship
 * (12, 13, 15), shipped (25), received (80) and completed (100)), and the screens opened as the app
 * opens them.
 */
final class AfterSales {

    static final String MEMBER = "13800000005";
    static final String LEADER = "13800000001";

    private AfterSales() {
    }

    /** The member's seeded order in this status. */
    static JSONObject order(String token, int status) throws Exception {
        JSONArray orders = data("order/list", token, "page=1&pageSize=50").getJSONArray("records");
        for (Object o : orders) {
            if (((JSONObject) o).getIntValue("orderInfoStatus") == status) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no order in status " + status);
    }

    /** What the order's goods allow for this after-sale type (1 refund, 2 return, 3 compensation). */
    static JSONArray canApply(String token, String orderNo, int type) throws Exception {
        String[] keys = {null, "canApplyReturnMoneyList", "canApplyReturnGoodsMoneyList", "canApplyCompensateList"};
        return data("aftersale/canApplyList", token, "mainOrderNo=" + orderNo + "&aftersaleType=" + type).getJSONArray(keys[type]);
    }

    /** The chosen goods as SalesChooseGoodsActivity hands them on: its beans, checked, as JSON. */
    static String chosen(JSONObject... items) {
        List<SalesChooseGoodsBean> list = new ArrayList<>();
        for (JSONObject item : items) {
            SalesChooseGoodsBean bean = JSON.parseObject(item.toJSONString(), SalesChooseGoodsBean.class);
            bean.is_check = true;
            list.add(bean);
        }
        return JSON.toJSONString(list);
    }

    /** A return of one unit of the order's first goods, sent as ApplyRefundListActivity sends it; answers its number. */
    static String applyReturn(String token, JSONObject order) throws Exception {
        return apply(token, order, 2, "returnGoodsMoney");
    }

    /** A refund only of one unit of the order's first goods, sent as ApplyRefundListActivity sends it; answers its number. */
    static String applyRefund(String token, JSONObject order) throws Exception {
        return apply(token, order, 1, "returnMoney");
    }

    private static String apply(String token, JSONObject order, int type, String kind) throws Exception {
        JSONObject row = new JSONObject();
        row.put("orderChildNo", order.getJSONArray("orderChildList").getJSONObject(0).getString("orderChildNo"));
        row.put("num", 1);
        row.put("type", type);
        row.put("reason", "质量问题");
        String list = URLEncoder.encode(JSON.toJSONString(Collections.singletonList(row)), "UTF-8");
        JSONObject answer = JSON.parseObject(Screens.post("aftersale/" + kind,
                "token=" + token + "&mainOrderNo=" + order.getString("orderNo") + "&" + kind + "List=" + list));
        return answer.getString("data");
    }

    /**
     * The member's paid order waiting to ship (15), opened as the order list opens it, and its
     * "申请售后" pressed; answers the after-sales type screen it opens.
     */
    static Activity applyFromOrderDetail(String token) throws Exception {
        String orderNo = order(token, 15).getString("orderNo");
        Activity host = host();
        IntentUtils.startOrderDeatil(host, orderNo, 0);
        OrderDetailActivity detail = next(host);
        Screens.waitFor("the order's buttons", () -> shows(detail, R.id.tv_apply_sevice));
        assertEquals("申请售后", text(detail, R.id.tv_apply_sevice));
        detail.findViewById(R.id.tv_apply_sevice).performClick();
        return next(detail);
    }

    /** A new member of team TD6688, joined by its invite code at its first login; answers its phone. */
    static String newMember() throws Exception {
        String phone = String.valueOf(13900000000L + System.nanoTime() % 100000000L);
        Screens.post("message/getPhoneCaptcha", "phone=" + phone + "&msgType=login");
        String prefix = "SMS code for " + phone + " (login): ";
        String code = null;
        for (String line : Screens.server().log()) {
            if (line.startsWith(prefix)) {
                code = line.substring(prefix.length());
            }
        }
        Screens.post("user/login", "loginTypeApp=1&phone=" + phone + "&captcha=" + code + "&teamCode=TD6688");
        return phone;
    }

    /** How many times the server has answered this path. */
    static int asked(String path) {
        int n = 0;
        for (String line : Screens.server().log()) {
            n += line.startsWith("POST " + path + " ") ? 1 : 0;
        }
        return n;
    }

    /** Waits until the server has answered this path once more than before, and the app has taken the answer in. */
    static void answered(String path, int before) throws InterruptedException {
        Screens.waitFor(path, () -> asked(path) > before);
        long end = System.currentTimeMillis() + 300;
        Screens.waitFor("the answer taken in", () -> System.currentTimeMillis() > end);
    }

    /** The after-sale as the server now holds it. */
    static JSONObject detail(String token, String aftersaleNo) throws Exception {
        return data("aftersale/detail", token, "aftersaleNo=" + aftersaleNo);
    }

    /** The member's newest after-sale. */
    static JSONObject newest(String token) throws Exception {
        return data("aftersale/page", token, "page=1&pageSize=12&queryTeamUser=false").getJSONArray("records").getJSONObject(0);
    }

    static JSONObject data(String path, String token, String form) throws Exception {
        return JSON.parseObject(Screens.post(path, "token=" + token + "&" + form)).getJSONObject("data");
    }

    /** A plain screen to start the app's screens from, as their callers do. */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the screen that this one started, with the Intent it built. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Row i of a list, once it is shown. */
    static View row(RecyclerView list, int i) throws InterruptedException {
        Screens.waitFor("row " + i, () -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static boolean shows(View parent, int id) {
        return parent.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static boolean shows(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static boolean checked(ImageView check) {
        return shadowOf(check.getDrawable()).getCreatedFromResId() == com.valrarel.xiaotuan.R.mipmap.address_check;
    }

    /**
     * Taps a photo slot, which opens the photo picker (PictureSelector, request code 1), and
     * answers it with one picked, compressed photo, as PictureSelector returns it. PictureSelector
     * ignores an open within 800 ms of the last one as a double tap, so the tap waits that long.
     * The upload goes to the stand-in server's object store (the OSS_ENDPOINT setting).
     */
    static void pickPhoto(Activity screen, View slot) throws Exception {
        SpUtil.saveOrUpdate("OSS_ENDPOINT", "http://127.0.0.1:" + Screens.server().port());
        Thread.sleep(800);
        slot.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1, picker.requestCode);
        File photo = File.createTempFile("picked", ".jpg");
        photo.deleteOnExit();
        Files.write(photo.toPath(), "photo".getBytes(StandardCharsets.UTF_8));
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressed(true);
        media.setCompressPath(photo.getPath());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }
}
