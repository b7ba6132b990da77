package com.teldera.FengRuiNong.ui.other;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.utils.ViewUtils;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Web page / H5 article screen. Extras (all Strings), as PageUtils.goWebArticle and
 * goWebArticleShare put them: "url" the page, "title" the bar text, "type" "1" shows the share
 * button and "0" hides it; for sharing, "img" the thumbnail url, "describe" the description and
 * "shairTitle" the title of the shared card. The web view is made here and put into the webView1
 * frame of the layout.
 */
public class ArticleWebActivity extends BaseActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.webView1)
    FrameLayout webView1;

    private WebView webView;

    private String url;
    private String title;
    private String type;
    private String img;
    private String describe;
    private String shairTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_web);
        ButterKnife.bind(this);
        initView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initView() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        img = getIntent().getStringExtra("img");
        describe = getIntent().getStringExtra("describe");
        shairTitle = getIntent().getStringExtra("shairTitle");

        tvTitle.setText(title == null ? "" : title);
        if ("1".equals(type)) {
            btnTopRight.setVisibility(View.VISIBLE);
            btnTopRight.setText(getString(R.string.share));
        } else {
            btnTopRight.setVisibility(View.GONE);
        }

        webView = new WebView(this);
        webView1.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Links open inside this view instead of another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar1.setProgress(newProgress);
                progressBar1.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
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
                finish();
                break;
            case R.id.btn_top_right:
                // The card links to the page shown here; without a share title the bar title is
                // used.
                ViewUtils.shareArticle(this, img, url, shairTitle == null ? title : shairTitle, describe);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history before it closes the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView1.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
