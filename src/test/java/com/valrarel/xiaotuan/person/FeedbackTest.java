/*
 * Sends feedback from the mine tab's common-functions list. It checks the empty-content toast,
 * picks one reason, attaches three screenshots and submits. Requests are verified by counting
 * lines in PersonScreens.log before and after each step. Only the difference is asserted, so
 * earlier requests in the shared log do not change the result.
 */
package com.valrarel.xiaotuan.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.baselib.base.AppManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.main.ui.HomeActivity;
import com.valrarel.xiaotuan.person.ui.FeedBackActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Feedback from the mine tab, with a reason and three screenshots. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @After
    public void finishAll() {
        AppManager.getInstance().finishAllActivity();
    }

    /**
     * Counts request-log lines that start with the prefix, used here as before and after values.
     */
    private static long count(String prefix) {
        return PersonScreens.log().stream().filter(l -> l.startsWith(prefix)).count();
    }

    @Test
    public void textReasonAndThreeImagesAreSent() throws Exception {
        PersonScreens.newMember();
        PersonScreens.useLocalStorage();
        HomeActivity home = PersonScreens.mineTab();
        // Row 3 of the common functions is the feedback entry.
        PersonScreens.row(home.findViewById(R.id.rv_person_common_fun), 3).performClick();
        FeedBackActivity screen = PersonScreens.next(home, FeedBackActivity.class);

        // Submitting with no content shows a toast and leaves the screen open.
        screen.findViewById(R.id.bt_submit).performClick();
        assertEquals("请输入反馈信息", PersonScreens.toast());
        assertFalse(screen.isFinishing());

        RecyclerView reasons = screen.findViewById(R.id.rv_reason);
        // Reasons are single choice: selecting row 2 leaves row 0 unselected.
        PersonScreens.row(reasons, 2).performClick();
        assertTrue(PersonScreens.row(reasons, 2).findViewById(R.id.tv_reason).isSelected());
        assertFalse(PersonScreens.row(reasons, 0).findViewById(R.id.tv_reason).isSelected());
        long puts = count("PUT /mmh-images/");
        int[] slots = {R.id.iv_screen1, R.id.iv_screen2, R.id.iv_screen3};
        for (int i = 0; i < slots.length; i++) {
            // the picker ignores a second opening within 800 ms
            Thread.sleep(850);
            screen.findViewById(slots[i]).performClick();
            PersonScreens.answerPicker(screen, "shot" + i + ".png");
        }
        // Each picked screenshot is uploaded with its own PUT as soon as it is picked, before
        // submit, so three picks add three.
        assertEquals(puts + 3, count("PUT /mmh-images/"));
        ((EditText) screen.findViewById(R.id.et_content)).setText("下单后地址不能修改");
        // Only insert requests logged with the "-> 0" result are counted, and exactly one more
        // must appear after submit.
        long sent = count("POST user/adviceFeedBack/insert -> 0");
        screen.findViewById(R.id.bt_submit).performClick();
        PersonScreens.waitToast("反馈成功，我们会尽快处理");
        assertTrue(screen.isFinishing());
        assertEquals(sent + 1, count("POST user/adviceFeedBack/insert -> 0"));
    }
}
