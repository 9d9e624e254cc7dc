/*
 * Displays a web page, whose address comes from the starting intent's "url" extra, inside a
 * WebView, and connects that page to the rest of the app through two JavaScript bridges. Under the
 * name "android", the page can read the current user's id. Under "android1", it can open one of
 * three equipment screens with request code 100. When such a screen returns, onActivityResult
 * loads the url and status it sends back. Each time a page finishes loading, the current status is
 * passed to the page's getStatus function. On the three list pages, back closes the activity; on
 * any other page, back reloads the start address.
 */
package com.example.emprun.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.example.emprun.R;
import com.example.emprun.activity.equipinstall.EquipmentInstallActivity;
import com.example.emprun.activity.equipinstall.EquipmentSaveCheckActivity;
import com.example.emprun.activity.equipinstall.EquipmentSignListActivity;

public class WebViewActivity extends BaseActivity {

    private ImageView iv_back;
    private WebView wv_webView;
    /**
     * Start address of the web content. Back navigation reloads it, shouldOverrideUrlLoading
     * compares link hosts against it, and onActivityResult replaces it.
     */
    private String url;
    /**
     * The "0" default does not survive onCreate, which overwrites it with the intent extra. If
     * that extra is missing the field becomes null, and the page then receives the text null
     * through getStatus.
     */
    private String status = "0";
    private ProgressBar myProgressBar;
    private MyApplication app;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        app = (MyApplication) getApplication();
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        status = intent.getStringExtra("status");
        findView();
        setListener();
    }

    private void findView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);

        myProgressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        wv_webView = (WebView) findViewById(R.id.wv_webView);
        WebSettings webSettings = wv_webView.getSettings();
        webSettings.setJavaScriptEnabled(true);                                 // support Javascript
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setSupportZoom(true);                                       // zoom of page
        wv_webView.setHorizontalScrollBarEnabled(false);
        wv_webView.setVerticalScrollBarEnabled(false);
        wv_webView.setWebChromeClient(new ChromeClient());
        wv_webView.setWebViewClient(new ViewClient());

        // The page calls window.android and window.android1. These methods run on a WebView
        // background thread rather than the UI thread.
        wv_webView.addJavascriptInterface(new JsInteration(), "android");
        wv_webView.addJavascriptInterface(new MyJava(this), "android1");
        // The clients and bridges are attached before loading, so the first page already has its
        // title, progress, link filter and bridges.
        wv_webView.loadUrl(url);
    }


    private void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the three list pages back closes the screen. On any other page with history,
                // it reloads the start url instead of stepping back one page; with no history, it
                // finishes.
                if (wv_webView.getUrl().equals("https://h5.app.example/SmallCylinder/view/signList.html")
                        || wv_webView.getUrl().equals("https://h5.app.example/SmallCylinder/view/installList.html")
                        || wv_webView.getUrl().equals("https://h5.app.example/SmallCylinder/view/checkNavList.html")) {
                    finish();
                } else {
                    if (wv_webView.canGoBack()) {
                        wv_webView.loadUrl(url);
                    } else {
                        finish();
                    }
                }
            }
        });
    }


    /**
     * @param requestCode 请求码
     * @param resultCode  结果码
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is the request code every javaFun branch uses. The returned intent must carry
        // both "url" and "status"; if data is null, the current page stays as it is.
        switch (requestCode) {
            case 100:
                if (data != null) {
                    status = data.getStringExtra("status");
                    url = data.getStringExtra("url");
                    wv_webView.loadUrl(url);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back key follows the same rules as the iv_back button, so a change to one
        // should be made in both.
        if (wv_webView.getUrl().equals("https://h5.app.example/SmallCylinder/view/signList.html")
                || wv_webView.getUrl().equals("https://h5.app.example/SmallCylinder/view/installList.html")
                || wv_webView.getUrl().equals("https://h5.app.example/SmallCylinder/view/checkNavList.html")) {
            super.onBackPressed();
        } else {
            if (wv_webView.canGoBack()) {
                wv_webView.loadUrl(url);
            } else {
                finish();
            }
        }
    }


    public class ChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page title goes to the inherited initTitle.
            initTitle(title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the bar is hidden with GONE. Below 100 the bar is shown only if it is
            // INVISIBLE, and its progress is updated each time.
            if (newProgress == 100) {
                myProgressBar.setVisibility(View.GONE);
            } else {
                if (View.INVISIBLE == myProgressBar.getVisibility()) {
                    myProgressBar.setVisibility(View.VISIBLE);
                }
                myProgressBar.setProgress(newProgress);
            }
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }
    }

    public class ViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The bridges are for the app's own pages: a link off their https host is not followed.
            Uri own = Uri.parse(WebViewActivity.this.url), next = Uri.parse(url);
            if (!"https".equals(next.getScheme()) || !TextUtils.equals(own.getHost(), next.getHost())) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The page defines getStatus while it loads, so the status goes in once it has.
            wv_webView.loadUrl("javascript:getStatus('"+status+"')");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }

    public class JsInteration {

        @JavascriptInterface
        public String returnUserId() {
            return MyApplication.user.id;
        }
    }

    private class MyJava {
        private Context context;

        public MyJava(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void javaFun(int sign, String id, String taskId, String taskDefKey, String procInsId) {
            if (sign == 1) {
                Intent intent = new Intent(WebViewActivity.this, EquipmentSignListActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("taskId", taskId);
                intent.putExtra("taskDefKey",taskDefKey);
                startActivityForResult(intent, 100);
            }else if (sign == 2) {
                Intent intent = new Intent(WebViewActivity.this, EquipmentInstallActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("taskId", taskId);
                intent.putExtra("taskDefKey",taskDefKey);
                intent.putExtra("procInsId",procInsId);
                startActivityForResult(intent, 100);
            }else if (sign == 3) {
                Intent intent = new Intent(WebViewActivity.this, EquipmentSaveCheckActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("taskId", taskId);
                intent.putExtra("taskDefKey",taskDefKey);
                intent.putExtra("procInsId",procInsId);
                startActivityForResult(intent, 100);
            }
        }

    }


}
