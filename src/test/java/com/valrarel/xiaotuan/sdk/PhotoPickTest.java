/*
 * Checks that the feedback screen opens PictureSelector for one image and shows the result in the
 * slot that was tapped. Pick handles the timing, the test image and the result intent. The
 * picker's settings are read from PictureSelectionConfig, the static config the screen fills when
 * it opens the picker.
 */
package com.valrarel.xiaotuan.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.person.ui.FeedBackActivity;
import com.valrarel.xiaotuan.webview.utils.GlideEngine;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Photo picking: the screen opens PictureSelector for one image, and shows the image it returns. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickTest {

    @After
    public void tearDown() {
        AppManager.getInstance().finishAllActivity();
    }

    @Test
    public void pickedImageReachesTheTappedSlot() throws Exception {
        Screens.signIn("13800000005");
        // Points uploads at the local server, so a picked image can be stored without going off
        // this machine.
        Pick.useLocalStorage();
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // The second of the three slots is tapped, so a result that ends up in the first or third
        // slot would show up as an error.
        Pick.tap(feedback.findViewById(R.id.iv_screen2));

        assertEquals(PictureSelectorWeChatStyleActivity.class.getName(),
                shadowOf(feedback).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        // The screen sets these values when it opens the picker, so they are read after the tap.
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        assertTrue(PictureSelectionConfig.imageEngine instanceof GlideEngine);
        assertEquals(PictureConfig.SINGLE, config.selectionMode);
        assertEquals(1, config.maxSelectNum);

        Pick.answer(feedback, Pick.image("pick-slot.png", 0x3366CC));
        ImageView slot = feedback.findViewById(R.id.iv_screen2);
        // The image is shown after the result is handled, not at once, so the test waits for it.
        Screens.waitFor("image shown", () -> slot.getDrawable() != null);
        // The untouched slots stay empty, which shows the result was sent to the tapped slot only.
        assertNull(((ImageView) feedback.findViewById(R.id.iv_screen1)).getDrawable());
        assertNull(((ImageView) feedback.findViewById(R.id.iv_screen3)).getDrawable());
    }
}
