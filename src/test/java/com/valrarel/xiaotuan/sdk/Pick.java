package com.valrarel.xiaotuan.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.xiaotuan.Screens;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** Photo picking as PictureSelector answers it: a picked (compressed) image file. */
final class Pick {

    private Pick() {
    }

    /** Points the app's OSS endpoint at the stand-in server, which keeps what is PUT to it. */
    static String useLocalStorage() {
        String endpoint = "http://127.0.0.1:" + Screens.server().port();
        SpUtil.saveOrUpdate("OSS_ENDPOINT", endpoint);
        return endpoint;
    }

    /** A small one-colour PNG in the app's cache folder. */
    static File image(String name, int rgb) throws Exception {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * Taps a view that opens the picker. PictureSelector takes an open within 800 ms of the last
     * one (in any screen) for a double tap and ignores it, so the tap waits that long.
     */
    static void tap(View opener) throws InterruptedException {
        Thread.sleep(800);
        opener.performClick();
    }

    /** Answers the picker the screen just opened (request code 1) with the file, as picked and compressed. */
    static void answer(Activity screen, File file) {
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1, opened.requestCode);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }
}
