/*
 * Walks one order through offline transfer. The pay centre's first pay type opens
 * PayOfflineActivity, which lists the receiving accounts from the server and refuses to submit
 * until a voucher photo is given. pickPhoto() answers the picker with a temporary compressed photo
 * and points the upload endpoint at the test server, so the stored proof URL carries that server's
 * port. After submitting, the order is at status 4 with one proof. The paused pay centre is then
 * resumed, which leads to the success screen and from there to the order detail.
 */
package com.valrarel.xiaotuan.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.order.ui.OrderDetailActivity;
import com.valrarel.xiaotuan.pay.bean.PayCenterBean;
import com.valrarel.xiaotuan.pay.ui.PayCenterActivity;
import com.valrarel.xiaotuan.pay.ui.PayOfflineActivity;
import com.valrarel.xiaotuan.pay.ui.PaySuccessActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** Offline transfer: the receiving account, the voucher photos, and the order paid pending review. */
@RunWith(RobolectricTestRunner.class)
public class PayOfflineTest {

    /**
     * Finishes, through AppManager, the screens this test opened so that they do not carry into
     * other tests.
     */
    @After
    public void finishAll() {
        AppManager.getInstance().finishAllActivity();
    }

    /** Answers the photo picker the screen has just opened (request code 1) with one compressed photo. */
    private static void pickPhoto(Activity screen) throws Exception {
        // The endpoint is stored under OSS_ENDPOINT in SpUtil before the photo is returned. The
        // proof-URL check below relies on the upload having gone to this server's port.
        SpUtil.saveOrUpdate("OSS_ENDPOINT", "http://127.0.0.1:" + Screens.server().port());
        // The Intent the voucher tap started for a result is taken, so the reply below answers
        // that exact request.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("voucher", ".jpg");
        // The bytes are not a real image; the photo is only handed on by its path.
        Files.write(photo.toPath(), "voucher".getBytes(StandardCharsets.UTF_8));
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // The media is marked compressed, with the compressed path set to the same file, so the
        // compressed path read from the media also names a file that exists.
        media.setCompressed(true);
        media.setCompressPath(photo.getPath());
        // PictureSelector.putIntentResult packs the media list into the result data that the
        // screen reads back.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    @Test
    public void transferVoucherPaysTheOrderPendingReview() throws Exception {
        String token = Screens.signIn("13800000002");
        PayCenterBean bean = OrderScreens.payBean(OrderScreens.newOrder(token, "李青"));
        Activity host = OrderScreens.host();
        IntentUtils.startPayCenter(host, bean);
        ActivityController<PayCenterActivity> center = Robolectric.buildActivity(PayCenterActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        RecyclerView types = center.get().findViewById(R.id.rv_pay_way);
        // Waits for the first pay type row to be laid out before tapping it.
        Screens.waitFor("pay types", () -> OrderScreens.row(types, 0) != null);
        // Row 0 is the offline transfer type here, as the check that PayOfflineActivity is the
        // next started screen shows.
        OrderScreens.row(types, 0).performClick();
        center.get().findViewById(R.id.bt_pay).performClick();
        // For this pay type, paying starts the offline screen directly, so its Intent is read from
        // the pay centre.
        Intent offlineIntent = shadowOf(center.get()).getNextStartedActivity();
        assertEquals(PayOfflineActivity.class.getName(), offlineIntent.getComponent().getClassName());
        // The pay centre is paused while the offline screen is in front and resumed after
        // submission, as on a device.
        center.pause();

        Activity offline = OrderScreens.start(offlineIntent);
        RecyclerView accounts = offline.findViewById(R.id.rv_pay_account);
        // Waits for the second account row, whose bank name is checked next.
        Screens.waitFor("accounts", () -> OrderScreens.row(accounts, 1) != null);
        assertEquals("招商银行苏州分行", ((TextView) OrderScreens.row(accounts, 1).findViewById(R.id.tv_open_bank_name)).getText().toString());
        assertFalse(offline.findViewById(R.id.bt_submit).isEnabled());
        OrderScreens.row(accounts, 1).performClick();
        // Choosing an account is what enables submit.
        assertTrue(offline.findViewById(R.id.bt_submit).isEnabled());
        offline.findViewById(R.id.bt_submit).performClick();
        // With an account chosen but no voucher, submitting only toasts 请上传汇款凭证 (please upload the
        // transfer voucher), and the screen stays open.
        assertEquals("请上传汇款凭证", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RecyclerView vouchers = offline.findViewById(R.id.rv_limit_pic);
        // Five voucher cells match the hint's limit of five pictures (最多上传5张图片).
        assertEquals(5, vouchers.getAdapter().getItemCount());
        assertEquals("最多上传5张图片", ((TextView) offline.findViewById(R.id.tv_limit_pic)).getText().toString());
        OrderScreens.row(vouchers, 0).performClick();
        // Idles the main looper so the picker start posted by the tap is recorded before
        // pickPhoto() reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pickPhoto(offline);
        offline.findViewById(R.id.bt_submit).performClick();
        // The screen finishes once the server has taken the submission, so the order can be read
        // back right after.
        Screens.waitFor("submitted", offline::isFinishing);
        JSONObject order = JSON.parseObject(Screens.post("order/detail", "token=" + token + "&orderNo=" + bean.orderNo)).getJSONObject("data");
        // Status 4 is offline transfer paid, pending review.
        assertEquals(4, order.getIntValue("orderInfoStatus"));
        JSONArray proof = order.getJSONArray("proof");
        assertEquals(1, proof.size());
        // The single proof is the uploaded photo's URL on the test server, under the
        // mmh-images/image/ path.
        assertTrue(proof.getString(0).startsWith("http://127.0.0.1:" + Screens.server().port() + "/mmh-images/image/"));

        // On resume the pay centre asks the server again; the order now counts as paid, so it
        // toasts 支付成功 (payment succeeded), finishes and starts the success screen.
        center.resume();
        Screens.waitFor("paid", () -> center.get().isFinishing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        Intent success = shadowOf(center.get()).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(bean.orderNo, success.getStringExtra("orderNo"));
        Activity paid = OrderScreens.start(success);
        // The success screen's check-order link opens the detail for the same order number.
        paid.findViewById(R.id.tv_pay_check_order).performClick();
        Intent detail = shadowOf(paid).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(bean.orderNo, detail.getStringExtra("orderNo"));
    }
}
