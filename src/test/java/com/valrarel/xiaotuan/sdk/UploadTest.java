/*
 * Checks the real-name certification upload through OSS. When the upload works, the photo URL that
 * the server records has a known shape and leads to the exact bytes that were picked. When the
 * storage endpoint cannot be reached, saving is refused because the front photo is missing. Both
 * tests fill the same form, point OSS_ENDPOINT at a port, pick photos through Pick, and press
 * save.
 */
package com.valrarel.xiaotuan.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.common.utils.FileUtils;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.person.ui.CertificationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Upload: a picked photo goes through the OSS SDK into storage, and its URL is what the screen sends. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    private static final String PHONE = "13800000005";

    @After
    public void tearDown() {
        AppManager.getInstance().finishAllActivity();
    }

    /**
     * Fills the name and ID number, so saving gets as far as the photo checks.
     */
    private static CertificationActivity openWithDetails() {
        CertificationActivity screen = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_name)).setText("周舟");
        ((EditText) screen.findViewById(R.id.et_id_num)).setText("11010519491231002X");
        return screen;
    }

    @Test
    public void certificationSendsTheStoredPhotoUrls() throws Exception {
        String token = Screens.signIn(PHONE);
        // The endpoint is kept because the stored URL is expected to start with it.
        String endpoint = Pick.useLocalStorage();
        CertificationActivity screen = openWithDetails();
        File front = Pick.image("id-front.png", 0xCC3333);
        Pick.tap(screen.findViewById(R.id.iv_card_front));
        Pick.answer(screen, front);
        Pick.tap(screen.findViewById(R.id.iv_crad_back));
        Pick.answer(screen, Pick.image("id-back.png", 0x33CC33));
        screen.findViewById(R.id.bt_save).performClick();
        // Success is known only from the toast, which appears after both uploads and the save
        // request finish.
        Screens.waitFor("certified", () -> "实名认证成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        String url = JSON.parseObject(Screens.post("user/index", "token=" + token))
                .getJSONObject("data").getString("userPositivePhoto");
        // The expected key is "mmh-images/image/", then the current yyyyMM (six digits), then the
        // MD5 of the file's bytes with ".jpg" added, even though the file is a PNG.
        assertEquals(endpoint + "/mmh-images/image/" + new SimpleDateFormat("yyyyMM").format(new Date()) + "/"
                + FileUtils.getFileMD5(front) + ".jpg", url);
        // Fetching the URL from the local server must return exactly the bytes of the picked file.
        try (InputStream stored = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(front.toPath()), stored.readAllBytes());
        }
    }

    @Test
    public void failedUploadLeavesThePhotoMissing() throws Exception {
        Screens.signIn(PHONE);
        int closed;
        // Binding port 0 gets a free port, and closing the socket at once leaves nothing listening
        // there, so the upload's connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        SpUtil.saveOrUpdate("OSS_ENDPOINT", "http://127.0.0.1:" + closed);
        CertificationActivity screen = openWithDetails();
        Pick.tap(screen.findViewById(R.id.iv_card_front));
        Pick.answer(screen, Pick.image("id-front-lost.png", 0x3333CC));
        screen.findViewById(R.id.bt_save).performClick();
        // The toast is checked straight after the click: when the front upload fails, the screen
        // has no front photo URL and stops at that check.
        assertEquals("还没有拍摄身份证正面哦", ShadowToast.getTextOfLatestToast());
    }
}
