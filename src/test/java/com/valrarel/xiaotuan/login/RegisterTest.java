/*
 * Exercises team-leader registration on RegisterActivity, reached through LoginActivity's register
 * link. A valid application needs several inputs: the picture captcha, read from the server log by
 * the screen's uuid, and an SMS code requested together with it. It also needs the text fields and
 * an ID photo, returned as if from the photo picker and uploaded to an endpoint on the local
 * server. After submission GroupRegisterSuccessActivity must open. A later server-side login of
 * the same phone with team code TD6688 must show the uploaded photo URL on the account. Other
 * tests check that a wrong captcha refreshes the uuid and that empty fields are refused in form
 * order.
 */
package com.valrarel.xiaotuan.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.login.ui.GroupRegisterSuccessActivity;
import com.valrarel.xiaotuan.login.ui.LoginActivity;
import com.valrarel.xiaotuan.login.ui.RegisterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** Applying as a team leader: picture captcha, SMS code, then the form. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @After
    public void finishScreens() {
        AppManager.getInstance().finishAllActivity();
    }

    /** RegisterActivity as the login screen's "register" opens it; its captcha already asked for. */
    private static RegisterActivity open() throws Exception {
        Screens.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        return Login.open(Login.started(RegisterActivity.class));
    }

    private static void type(RegisterActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Answers the photo picker the screen opened (request code 1) with a picked, compressed image;
     * the upload goes to the stand-in's storage (the OSS_ENDPOINT setting).
     */
    private static void pick(RegisterActivity screen, int rgb) throws Exception {
        // Points OSS_ENDPOINT at the local server's port so the upload lands there; the account
        // check in applyAsTeamLeader expects the photo URL to start with this same address.
        SpUtil.saveOrUpdate("OSS_ENDPOINT", "http://127.0.0.1:" + Screens.server().port());
        // An 8x8 PNG with only its top-left pixel set to the given colour, enough for a real image
        // file.
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, rgb);
        File file = new File(screen.getCacheDir(), "id-photo.png");
        ImageIO.write(image, "png", file);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // The compressed flag and compress path point at the same file, so the screen finds the
        // PNG whichever path it reads.
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Takes the picker start that the photo click queued and requires request code 1, so a
        // result for a different request would fail here.
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1, opened.requestCode);
        // Delivers the list in PictureSelector's own result format, the way the picker returns it.
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    private static String captcha(RegisterActivity screen) throws InterruptedException {
        // Mark 0 searches the whole log, because the captcha was requested while the screen
        // opened, before any mark could be taken.
        return Login.logged(0, "captcha code for uuid " + screen.uuid + ": ");
    }

    @Test
    public void applyAsTeamLeader() throws Exception {
        RegisterActivity screen = open();
        // A random 139 number, which no seeded user has, so the application is for a new phone.
        String phone = Login.newPhone();
        type(screen, R.id.et_phone_num, phone);
        type(screen, R.id.et_net_code, captcha(screen));
        int mark = Login.mark();
        screen.findViewById(R.id.tv_gain_code).performClick();
        type(screen, R.id.et_phone_code, Login.sms(mark, phone, "register"));
        type(screen, R.id.et_name, "新团店");
        type(screen, R.id.et_content, "社区团购，两百户");
        type(screen, R.id.et_kefu_phone, "0512-12345678");
        screen.findViewById(R.id.iv_front_photo).performClick();
        pick(screen, 0x3366CC);
        screen.findViewById(R.id.btn_register).performClick();
        GroupRegisterSuccessActivity done = Login.open(Login.started(GroupRegisterSuccessActivity.class));
        assertEquals("注册提交成功，信息审核中", ((TextView) done.findViewById(R.id.tv_top)).getText().toString());
        // the applicant, once in a team, has the uploaded photo on the account
        Screens.post("message/getPhoneCaptcha", "phone=" + phone + "&msgType=login");
        // Mark 0 is enough here: Login.logged scans from the newest line backwards, so it finds
        // the latest login code for this phone, not an older one.
        String token = JSON.parseObject(Screens.post("user/login", "loginTypeApp=2&teamCode=TD6688&phone=" + phone
                + "&captcha=" + Login.sms(0, phone, "login"))).getString("data");
        JSONObject account = JSON.parseObject(Screens.post("user/index", "token=" + token)).getJSONObject("data");
        assertTrue(account.getString("userPositivePhoto").startsWith("http://127.0.0.1:" + Screens.server().port() + "/"));
        // Only the front photo was picked, so the back-photo field is expected to be empty.
        assertEquals("", account.getString("userContraryPhoto"));
    }

    @Test
    public void wrongPictureCodeIsRefusedWithANewImage() throws Exception {
        RegisterActivity screen = open();
        // Waits until the first captcha has been logged, so the uuid recorded next belongs to it.
        captcha(screen);
        String first = screen.uuid;
        type(screen, R.id.et_phone_num, Login.newPhone());
        type(screen, R.id.et_net_code, "????");
        screen.findViewById(R.id.tv_gain_code).performClick();
        Login.toast("图形验证码错误");
        // After a refused picture code the screen loads a new captcha under a different uuid.
        assertNotEquals(first, screen.uuid);
        // The get-code button stays enabled after the refusal, ready for another attempt.
        assertTrue(screen.findViewById(R.id.tv_gain_code).isEnabled());
    }

    @Test
    public void emptyFieldsAreRefusedInFormOrder() throws Exception {
        RegisterActivity screen = open();
        // With every field empty, the first complaint is about the picture code.
        screen.findViewById(R.id.btn_register).performClick();
        Login.toast("请输入图片校验码");
        type(screen, R.id.et_net_code, "ABCD");
        // Seven digits give the phone-format toast once the picture code is filled.
        type(screen, R.id.et_phone_num, "1390000");
        screen.findViewById(R.id.btn_register).performClick();
        Login.toast("请输入正确手机号码");
        type(screen, R.id.et_phone_num, Login.newPhone());
        type(screen, R.id.et_phone_code, "123456");
        screen.findViewById(R.id.btn_register).performClick();
        // Picture code, phone and SMS code are now filled, so the next missing field, the team
        // store name, is the one reported.
        Login.toast("请输入团店名称");
    }
}
