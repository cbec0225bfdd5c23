/*
 * Shows a web page in a WebView; the address and the heading come from the launching Intent's
 * "url" and "title" extras, and the heading falls back to a fixed label when no title is passed.
 * Taps on links that carry an "itemId=" parameter open the goods detail screen instead of loading
 * the link. Other links load in the same view. The back key first steps back through the view's
 * history, and the WebView is destroyed along with the screen.
 */
package com.valrarel.xiaotuan.webview;

import android.content.Context;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityWebviewBinding;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;

/**
 * 加载html页面
 *
 */
public class WebviewActivity extends BaseActivity {

    private ActivityWebviewBinding binding;
    private WebView mWebView;
    private String url;
    private String title;
    private Context mContext;

    @Override
    public void initView() {
        super.initView();
        // The layout must be inflated through data binding before any binding field is read below,
        // since webView and the title bar both come from this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        mContext = this;
        mWebView = binding.webView;
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // A missing "title" extra, as when HyperlinkUtils starts this screen with only "url",
        // shows the fixed default heading.
        binding.include.normalTitle.setText(title==null? "协议":title);
        mWebView.loadUrl(url);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDomStorageEnabled(true);// 打开本地缓存提供JS调用
        webSettings.setJavaScriptEnabled(true);// 开启js代码的执行
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String u = request.getUrl().toString() ;
                // Any link containing "itemId=" anywhere is treated as a goods link, whatever its
                // host or path.
                if (u.contains("itemId=")) {
                    // The text after "itemId=" up to the next '&' or '#' is taken as the id:
                    // "...?itemId=42&from=x" gives 42.
                    String s = u.substring(u.indexOf("itemId=") + 7).split("[&#]")[0];
                    // The extracted id is handed to the goods detail screen together with 0 as the
                    // third argument.
                    IntentUtils.startGoodsDetailActivity(mContext, Integer.parseInt(s), 0);
                    // Returning true tells the WebView the navigation is handled, so the goods
                    // link itself is never loaded here.
                    return true;
                } else {
                    view.loadUrl(u);
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 默认实现会取消加载证书无效的页面
                super.onReceivedSslError(view, handler, error);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient());
    }

    // 继承自 Object 类
    public class JsInteration {
        // 对 Javascript 可见的方法 必须加 @JavascriptInterface
        @JavascriptInterface
        public String back() {
            return "我是java里的方法返回值";
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWebView.destroy(); // 关掉该activity时，销毁WebView
        // Clearing the field after destroy drops the last reference this screen holds to the
        // destroyed view.
        mWebView = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When canGoBack is false the view is on its first page, so the key falls through to the
        // default handling and the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            // 返回键退回
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
