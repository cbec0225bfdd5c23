/*
 * Drives real-name certification from the mine tab through account settings. Save is pressed after
 * each input so the validation toasts appear one at a time: name, ID number, front photo, back
 * photo. A complete form then submits. The test reads the user record back from the server to
 * check the stored name, ID number and two different photo URLs, and checks the ID number kept in
 * Hawk. Local storage is selected before any photo is picked, and the URL check expects photos
 * under the local server's /mmh-images/ path.
 */
package com.valrarel.xiaotuan.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.hawk.Hawk;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.main.ui.HomeActivity;
import com.valrarel.xiaotuan.person.ui.AccountSettingActivity;
import com.valrarel.xiaotuan.person.ui.CertificationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Real-name certification, from account settings. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    /**
     * Closes every activity the test opened, so the next test starts with an empty activity stack.
     */
    @After
    public void finishAll() {
        AppManager.getInstance().finishAllActivity();
    }

    @Test
    public void nameNumberAndBothPhotosAreSubmitted() throws Exception {
        PersonScreens.newMember();
        PersonScreens.useLocalStorage();
        // The token is read before navigating because the user lookup at the end needs it.
        String token = SpUtil.find("token");
        HomeActivity home = PersonScreens.mineTab();
        home.findViewById(R.id.iv_set).performClick();
        AccountSettingActivity settings = PersonScreens.next(home, AccountSettingActivity.class);
        settings.findViewById(R.id.rl_certification).performClick();
        CertificationActivity screen = PersonScreens.next(settings, CertificationActivity.class);

        // With nothing filled in, save stops at the first check, the name. Each later press gets
        // one validation further.
        screen.findViewById(R.id.bt_save).performClick();
        assertEquals("请填写真实姓名", PersonScreens.toast());
        ((EditText) screen.findViewById(R.id.et_name)).setText("王小明");
        ((EditText) screen.findViewById(R.id.et_id_num)).setText("320583199001011233");
        // This number differs from the accepted one only in its last character, so it has to fail
        // with the ID-number toast rather than reach the photo checks.
        screen.findViewById(R.id.bt_save).performClick();
        assertEquals("请填写正确身份证号", PersonScreens.toast());
        ((EditText) screen.findViewById(R.id.et_id_num)).setText("320583199001011232");
        screen.findViewById(R.id.bt_save).performClick();
        assertEquals("还没有拍摄身份证正面哦", PersonScreens.toast());

        // The front photo alone is not enough: save now stops at the missing back photo.
        screen.findViewById(R.id.iv_card_front).performClick();
        PersonScreens.answerPicker(screen, "front.png");
        screen.findViewById(R.id.bt_save).performClick();
        assertEquals("还没有拍摄身份证背面哦", PersonScreens.toast());
        // the picker ignores a second opening within 800 ms
        Thread.sleep(850);
        screen.findViewById(R.id.iv_crad_back).performClick();
        PersonScreens.answerPicker(screen, "back.png");
        screen.findViewById(R.id.bt_save).performClick();
        // Success only comes after the request round trip, so the toast is polled with waitToast
        // instead of read once with toast().
        PersonScreens.waitToast("实名认证成功");
        // A successful certification closes the screen.
        assertTrue(screen.isFinishing());

        JSONObject user = PersonScreens.userIndex(token);
        assertEquals("320583199001011232", user.getString("idCard"));
        assertEquals("王小明", user.getString("userName"));
        assertTrue(user.getString("userPositivePhoto").startsWith("http://127.0.0.1:" + Screens.server().port() + "/mmh-images/"));
        // Front and back must be uploaded as separate images, so their URLs differ.
        assertFalse(user.getString("userPositivePhoto").equals(user.getString("userContraryPhoto")));
        assertEquals("320583199001011232", Hawk.get("ID_CARD"));
    }
}
