/*
 * Shows a web page in one WebView with JavaScript on. Navigation stays inside the view, each
 * received title goes to the title bar through initTitle, and load progress drives a bar that
 * hides when loading completes. Both the back arrow and the system back key go through
 * onBackPressed.
 */
package com.example.emprun.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.example.emprun.R;

/**
 * 网页：打开 extra "url" 给的页面，标题取网页的标题；返回时先退回网页的上一页
 */
public class OaWebViewActivity extends BaseActivity {
    private WebView wv_webView;
    private ProgressBar myProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        // Set before any initTitle call, so initTitle, which only adds a listener where none
        // exists, keeps this one, and the arrow steps back through web history instead of closing
        // the page.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        myProgressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        wv_webView = (WebView) findViewById(R.id.wv_webView);
        WebSettings webSettings = wv_webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // A plain WebViewClient keeps clicked links loading in this view rather than in an outside
        // browser.
        wv_webView.setWebViewClient(new WebViewClient());
        wv_webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Runs for every page loaded, so the title follows navigation.
                initTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // 100 hides the bar; any lower value shows it again, so a new page load brings it
                // back, e.g. 40 shows the bar at 40.
                if (newProgress == 100) {
                    myProgressBar.setVisibility(View.GONE);
                } else {
                    myProgressBar.setVisibility(View.VISIBLE);
                    myProgressBar.setProgress(newProgress);
                }
            }
        });
        wv_webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // On the first page there is no history, so back closes the page.
        if (wv_webView.canGoBack()) {
            wv_webView.goBack();
        } else {
            finish();
        }
    }
}
