/*
 * Shows a web page inside the app. It loads a URL from the intent, or renders an HTML string when
 * no URL is given. onCreate reads the title, URL and data extras and configures the WebView with
 * JavaScript, storage and zoom. It then attaches clients that drive the progress bar and toolbar
 * title and keep link navigation in this view. onDestroy blanks and detaches the WebView before
 * destroying it.
 */
package com.dalsavel.app.ui.other;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalsavel.app.databinding.ActivityWebviewExplorerBinding;
import com.dalsavel.app.ui.base.BaseActivity;

public class WebViewExplorerActivity extends BaseActivity<ActivityWebviewExplorerBinding> {
    /**
     * Keys for the intent extras that callers set; each value is read as a String.
     */
    public static final String INTENT_KEY_URL = "intent key url";
    public static final String INTENT_KEY_DATA = "intent key data";
    public static final String INTENT_KEY_TITLE = "intent key title";

    @Override
    protected ActivityWebviewExplorerBinding onCreateBinding() {
        return ActivityWebviewExplorerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {

        // A non-null title extra fixes the toolbar title, and later page titles are then ignored.
        String title = getIntent().getExtras().getString(INTENT_KEY_TITLE);
        String url = getIntent().getExtras().getString(INTENT_KEY_URL);
        String data = getIntent().getExtras().getString(INTENT_KEY_DATA);
        if (title != null) {
            binding.toolbar.setTitle(title);
        }
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // Points the app cache at the app's external cache directory.
        webSettings.setAppCachePath(getExternalCacheDir().getAbsolutePath());

        // File URLs may be loaded, but scripts inside them cannot read other files or cross-origin
        // content.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // The bar is hidden at 100 and otherwise shows the current percentage, so it
                // reappears on each new load.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String pageTitle) {
                super.onReceivedTitle(webView, pageTitle);
                if (title == null && pageTitle != null) {
                    binding.toolbar.setTitle(pageTitle);
                }
            }

        });
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Every non-empty link loads in this same WebView and is reported as handled, so
                // taps do not leave the activity.
                if (url != null && !url.isEmpty()) {
                    view.loadUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // When both extras are set, the URL wins; the HTML string is used only when the URL is
        // null or empty.
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        } else {
            binding.webView.loadData(data, "text/html;charset=UTF-8", null);
        }
    }

    @Override
    protected void onDestroy() {
        if (binding.webView != null) {
            // Loads an empty page and clears history, then detaches the view from its parent
            // before calling destroy.
            binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            binding.webView.clearHistory();
            if (binding.webView.getParent() != null) {
                ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
            }
            binding.webView.destroy();
        }
        super.onDestroy();
    }
}
