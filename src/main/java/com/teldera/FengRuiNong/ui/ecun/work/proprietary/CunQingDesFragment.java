/*
 * Fetches a page link for the given id and shows the page in an X5WebView added into a FrameLayout
 * placeholder. onCreateView inflates and binds only once, creates the Loading dialog and starts
 * initData. initData posts a getShortdes request, reads data.link from a successful reply and, on
 * the UI thread, hands it to initView. initView checks that it parses as a URL, builds and
 * configures the web view, and loads it.
 */
package com.teldera.FengRuiNong.ui.ecun.work.proprietary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.Loading;
import com.teldera.FengRuiNong.view.X5WebView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.MalformedURLException;
import java.net.URL;

public class CunQingDesFragment extends Fragment {
    Unbinder unbinder;
    /**
     * The inflated view is cached so that a later onCreateView returns it instead of inflating and
     * requesting the link again.
     */
    private View rootView;
    private Loading loading;

    /**
     * The id is kept in a field and also in arguments, so it is restored if the system recreates
     * the fragment; it becomes the key for the getShortdes request.
     */
    public static CunQingDesFragment newInstance(String id) {
        CunQingDesFragment fragment = new CunQingDesFragment();
        // Set for direct use, then overwritten from the arguments in onCreateView. That covers an
        // instance the system recreated with only its arguments.
        fragment.id = id;
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.webView1)
    FrameLayout webView1;
    private URL mIntentUrl;
    private X5WebView mWebView;
    public Gson gson;

    public JsonParser parser;

    private String id;

    {
        gson = new Gson();
        parser = new JsonParser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a cached view, initData is not called again, so each fragment instance fetches and
        // loads its page once.
        if (rootView != null) {
            return rootView;
        }
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        rootView = inflater.inflate(R.layout.fragment_county_des, null);
        unbinder = ButterKnife.bind(this, rootView);
        loading = new Loading(getActivity());
        initData();
        return rootView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initView(String url) {
        // Shown here and dismissed when page progress reaches 100, or at once for a link that
        // is no URL.
        loading.show();
        try {
            // new URL throws for text without a known protocol, such as a bare "abc". Then the
            // dialog is closed and no web view is added.
            mIntentUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            loading.dismiss();
            return;
        }
        // A new web view is added on each call. initView is reached once per successful link
        // response.
        mWebView = new X5WebView(getActivity(), null);
        webView1.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this web view load clicked links itself.
                return false;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The dialog closes only at exactly 100, so a page whose progress never reaches
                // 100 leaves it open.
                if (newProgress == 100) {
                    loading.dismiss();
                }
            }
        });
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        // This second layout-algorithm call replaces the NARROW_COLUMNS set above, so
        // SINGLE_COLUMN is what applies.
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(true);

        // Long.MAX_VALUE places no size limit on the app cache.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        // The cache, database and geolocation stores sit in private app directories created by
        // getDir.
        webSetting.setAppCachePath(getActivity().getDir("appcache", Context.MODE_PRIVATE).getPath());
        webSetting.setDatabasePath(getActivity().getDir("databases", Context.MODE_PRIVATE).getPath());
        webSetting.setGeolocationDatabasePath(getActivity().getDir("geolocation", Context.MODE_PRIVATE).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        mWebView.loadUrl(mIntentUrl.toString());
        // Cookies are synced after loadUrl has been issued.
        CookieSyncManager.createInstance(getActivity());
        CookieSyncManager.getInstance().sync();

    }

    public void initData() {
        OkHttpUtils.post(loading, Config.APIYICUN, "para", HttpSend.getShortdes(id), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String s) {
                JsonObject object = (JsonObject) parser.parse(s);
                // The reply can arrive after the fragment has left its activity. getActivity is
                // then null, so the reply is dropped.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        // Expects a "data" object with a string "link". Converting the primitive
                        // through gson yields its string value.
                        JsonObject jsonObject = object.getAsJsonObject("data");
                        JsonPrimitive primitive = jsonObject.getAsJsonPrimitive("link");
                        String url = gson.fromJson(primitive, String.class);
                        initView(url);
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

}
