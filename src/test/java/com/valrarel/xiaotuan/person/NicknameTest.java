/*
 * Robolectric tests that sign in a fresh member through PersonScreens, open the user info screen
 * by tapping the name on the mine tab, and save a nickname. Each test reads the stored token
 * before the screen opens, then checks the outcome in two places: the app's USER_NICK setting and
 * the "nick" that user/index returns for that token.
 */
package com.valrarel.xiaotuan.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.main.ui.HomeActivity;
import com.valrarel.xiaotuan.person.ui.UserInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Editing the nickname from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class NicknameTest {

    @After
    public void finishAll() {
        // Closes every activity AppManager tracks, so the next test does not start with screens
        // left open by this one.
        AppManager.getInstance().finishAllActivity();
    }

    /**
     * PersonScreens.next throws an AssertionError unless the tap on the name started
     * UserInfoActivity.
     */
    private static UserInfoActivity open() throws Exception {
        HomeActivity home = PersonScreens.mineTab();
        home.findViewById(R.id.tv_person_name).performClick();
        return PersonScreens.next(home, UserInfoActivity.class);
    }

    @Test
    public void newNameIsSavedAndKept() throws Exception {
        PersonScreens.newMember();
        String token = SpUtil.find("token");
        UserInfoActivity screen = open();
        EditText name = screen.findViewById(R.id.tv_name);
        // The edit field starts with the nickname that sign-in stored under USER_NICK.
        assertEquals(SpUtil.find("USER_NICK"), name.getText().toString());
        name.setText(" 小团新昵称 ");
        screen.findViewById(R.id.bt_save).performClick();
        PersonScreens.waitToast("昵称修改成功~");
        assertTrue(screen.isFinishing());
        assertEquals("小团新昵称", SpUtil.find("USER_NICK"));
        assertEquals("小团新昵称", PersonScreens.userIndex(token).getString("nick"));
    }

    @Test
    public void emptyOrIllegalNameIsRefused() throws Exception {
        PersonScreens.newMember();
        String token = SpUtil.find("token");
        UserInfoActivity screen = open();
        EditText name = screen.findViewById(R.id.tv_name);
        // Text made only of spaces counts as empty and is refused with the "enter a nickname"
        // toast.
        name.setText("   ");
        screen.findViewById(R.id.bt_save).performClick();
        PersonScreens.waitToast("请输入昵称");
        name.setText("小团 nick!");
        screen.findViewById(R.id.bt_save).performClick();
        PersonScreens.waitToast("输入的昵称含有非法字符");
        // After both refusals the screen stays open, and the server still holds the new member's
        // empty nick.
        assertFalse(screen.isFinishing());
        assertEquals("", PersonScreens.userIndex(token).getString("nick"));
    }
}
