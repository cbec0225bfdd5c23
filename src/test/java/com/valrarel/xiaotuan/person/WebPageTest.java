/*
 * Robolectric tests of WebviewActivity and FunctionUnderDevelopActivity, started from a
 * HomeActivity in three ways: a JumpPagesManager html5 jump, IntentUtils.startWebView and
 * IntentUtils.startDevelop. The first test also calls the page's WebViewClient directly. A goods
 * link is taken over and opens GeneralGoodsDetailActivity, with the link's itemId passed as the
 * goodsId extra. Any other link is left to the WebView, and the test expects it to become the last
 * loaded URL. Both tests start the server before building the home screen.
 */
package com.valrarel.xiaotuan.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.valrarel.baselib.base.AppManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.goods.ui.GeneralGoodsDetailActivity;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.goods.utils.JumpPagesManager;
import com.valrarel.xiaotuan.main.ui.HomeActivity;
import com.valrarel.xiaotuan.person.ui.FunctionUnderDevelopActivity;
import com.valrarel.xiaotuan.webview.WebviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

/** The web page screen for html5 jumps, its goods links, and the "coming soon" page. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @After
    public void finishAll() {
        // Closes every tracked activity so each test starts with no screens open.
        AppManager.getInstance().finishAllActivity();
    }

    /**
     * Builds a minimal WebResourceRequest, which shouldOverrideUrlLoading needs as an argument. It
     * reports a main-frame GET made by a gesture, with no redirect and no headers.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    @Test
    public void html5JumpShowsThePageAndGoodsLinksOpenTheDetail() throws Exception {
        Screens.server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The jumpData's url is what the page loads, and its title is what the page shows.
        JumpPagesManager.JumpPages(home, "{\"jumpType\":\"html5\",\"jumpData\":{\"url\":\"https://h5.shop.example/act/spring\",\"title\":\"春季活动\"}}");
        // next fails with an AssertionError unless the last activity home started was
        // WebviewActivity.
        WebviewActivity page = PersonScreens.next(home, WebviewActivity.class);
        assertEquals("春季活动", ((TextView) page.findViewById(R.id.normal_title)).getText().toString());
        WebView web = page.findViewById(R.id.web_view);
        // The shadow WebView records the last URL passed to it, so this shows the page loaded the
        // jump's url.
        assertEquals("https://h5.shop.example/act/spring", shadowOf(web).getLastLoadedUrl());

        // A true result means the client handled the goods link itself. The query itemId=5 must
        // arrive as the int extra goodsId 5; a missing extra would read as the default 0.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("https://h5.shop.example/goods?itemId=5")));
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(GeneralGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5, detail.getIntExtra("goodsId", 0));
        // The client returns false for a non-goods link. The next assertion expects that URL to
        // have been loaded into the WebView.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("https://h5.shop.example/act/rules")));
        assertEquals("https://h5.shop.example/act/rules", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void untitledPageAndComingSoonPage() throws Exception {
        Screens.server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A null title is expected to leave the page titled "协议".
        IntentUtils.startWebView(home, "https://h5.shop.example/agreement", null);
        WebviewActivity page = PersonScreens.next(home, WebviewActivity.class);
        assertEquals("协议", ((TextView) page.findViewById(R.id.normal_title)).getText().toString());

        // the team management screen opens its unfinished pages so
        IntentUtils.startDevelop(home, "团店装修");
        // The text passed to startDevelop becomes the title of the coming-soon page.
        FunctionUnderDevelopActivity soon = PersonScreens.next(home, FunctionUnderDevelopActivity.class);
        assertEquals("团店装修", ((TextView) soon.findViewById(R.id.normal_title)).getText().toString());
    }
}
