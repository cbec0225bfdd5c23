/*
 * Robolectric tests of image viewing. The first opens the gallery from a goods banner picture,
 * checks that the tapped picture shows, then long-presses it and saves through the dialog into a
 * Robolectric content resolver. The second opens the single big image with a title and checks that
 * a tap closes it. Pictures are told apart by the colour of their top-left pixel, compared with
 * the colours decoded straight from the server's URLs.
 */
package com.valrarel.xiaotuan.goods;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrarel.baselib.base.AppManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.goods.ui.BigImageListActivity;
import com.valrarel.xiaotuan.goods.ui.GeneralGoodsDetailActivity;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.saleservice.ui.BigImageActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The gallery opened from a goods banner, saving a picture, and the single big image. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @After
    public void finishAll() {
        AppManager.getInstance().finishAllActivity();
    }

    /**
     * Depth-first search in view order; root itself counts, and null means no ImageView anywhere
     * under root.
     */
    private static ImageView firstImage(View root) {
        if (root instanceof ImageView) {
            return (ImageView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ImageView found = firstImage(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The colour of a picture shown (the stand-in's pictures are of one colour). */
    private static int colourOf(ImageView image) {
        // Works only when the drawable is a BitmapDrawable; callers check that before calling.
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
    }

    private static int colourOf(String url) throws Exception {
        // Decodes the picture straight from the server, giving the expected colour without going
        // through the app's image loading.
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in).getPixel(0, 0);
        }
    }

    @Test
    public void bannerOpensGalleryAndLongPressSaves() throws Exception {
        Screens.signIn("13800000004");
        GeneralGoodsDetailActivity detail = GoodsDetailTest.openDetail(1);
        firstImage(detail.binding.goodsBanner).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(BigImageListActivity.class.getName(), intent.getComponent().getClassName());
        BigImageListActivity gallery = Robolectric.buildActivity(BigImageListActivity.class, intent).setup().get();
        // "1/2" marks the first of two pictures.
        assertEquals("1/2", ((TextView) gallery.findViewById(R.id.cur_page)).getText().toString());

        // the gallery shows the tapped picture, the first, not the banner's looping copy of the last
        List<String> urls = intent.getStringArrayListExtra("url");
        int first = colourOf(urls.get(0));
        int last = colourOf(urls.get(1));
        ImageView page = firstImage(gallery.findViewById(R.id.banner));
        // Waiting for either colour, rather than only the first, lets the next assertion fail
        // plainly if the last picture shows, instead of timing out.
        Screens.waitFor("picture loaded", () -> page.getDrawable() instanceof BitmapDrawable
                && (colourOf(page) == first || colourOf(page) == last));
        assertEquals(first, colourOf(page));
        // A down event with no up, followed by a one-second looper advance, lets the long-press
        // timeout pass and trigger the long-press action.
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = Screens.shownDialog();
        // If no dialog shows, the failure message prints the gallery's screen.
        assertNotNull(Screens.print(gallery), dialog);
        // The share option stays hidden in this save dialog.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_share_wx).getVisibility());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Writes to the URI that the resolver's first insert should return (row id 1) go into
        // saved, so the test can see the picture bytes.
        shadowOf(gallery.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved);
        dialog.findViewById(R.id.tv_save).performClick();
        // Saving counts only when both the success toast has shown and bytes were written.
        Screens.waitFor("saved picture", () -> "图片保存成功".equals(ShadowToast.getTextOfLatestToast()) && saved.size() > 0);
        assertTrue(!dialog.isShowing());
        // The first recorded insert must declare image/png as its MIME type.
        assertEquals("image/png", shadowOf(gallery.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
    }

    @Test
    public void bigImageShowsItsTitleAndTapCloses() throws Exception {
        // Only the server is needed here; no sign-in happens.
        Screens.server();
        GeneralGoodsDetailActivity caller = GoodsDetailTest.openDetail(1);
        IntentUtils.startBigImage(caller, Screens.server().baseUrl() + "img/rule.png", caller.binding.tvGoodsPrice, "佣金规则");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // The big image activity is built from the recorded intent, with the title passed as 佣金规则.
        BigImageActivity big = Robolectric.buildActivity(BigImageActivity.class, intent).setup().get();
        assertEquals("佣金规则", ((TextView) big.findViewById(R.id.normal_title)).getText().toString());
        big.findViewById(R.id.image).performClick();
        // A tap on the image calls finish, which isFinishing reports at once.
        assertTrue(big.isFinishing());
    }
}
