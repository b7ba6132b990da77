/*
 * Shows a web page passed in the launching intent inside a WebView, with a progress bar tied to
 * load progress and a share button. onCreate reads every extra into fields before initWebView
 * runs, because initWebView loads url and a later share click hands img, shareUrl, shareTitle and
 * describe to ViewUtils.shareArticle. Back, from the top-left button or the system, walks the
 * WebView history first.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.ViewUtils;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * A service-counter web module (module type 2): the page at the "url" extra under the "title"
 * extra, and a share button that sends "shareUrl" to WeChat with "shairTitle", "describe" and the
 * "img" thumbnail. Back steps through the page history before closing.
 */
public class ContactsRecordActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Read once in onCreate; any of them may be null when its extra is absent, and a null url
     * leaves the view blank.
     */
    private String url, img, describe, shareTitle, shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_record);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        img = getIntent().getStringExtra("img");
        describe = getIntent().getStringExtra("describe");
        // The extra key is spelled "shairTitle"; callers must put the share title under that exact
        // key.
        shareTitle = getIntent().getStringExtra("shairTitle");
        shareUrl = getIntent().getStringExtra("shareUrl");
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title == null ? "" : title);
        btnTopRight.setText(getString(R.string.share));
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage lets pages use localStorage; wide viewport with overview mode fits pages to
        // the screen width.
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open inside this view.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar shows while progress is below 100 and hides at completion, e.g. 45 keeps
                // it visible and 100 hides it.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                onBackPressed();
                break;
            case R.id.btn_top_right:
                ViewUtils.shareArticle(context, img, shareUrl, shareTitle, describe);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the page history is empty; the top-left button calls this
        // too, so both backs behave alike.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView's resources; the view must not be used after this call.
        webView.destroy();
        super.onDestroy();
    }
}
