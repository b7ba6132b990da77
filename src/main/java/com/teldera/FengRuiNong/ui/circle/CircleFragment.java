/*
 * Hosts a web page in a fragment and ties its back navigation to the app. onCreateView binds the
 * views, builds the start URL from the stored user id, then calls initView to create the web view
 * and its receiver, and finally calls addFilter to register that receiver. The top-left button and
 * a "FENGRUINONGBACK_CIRCLE" broadcast both step back through web history. When there is no
 * history left they send "FENGRUINONGFINSH_CIRCLE" instead. A page's file-chooser request becomes
 * an image pick under request code 99, with the page's callback held in pendingFilePathCallback
 * until onActivityResult answers it. onDestroyView removes and destroys the web view, unbinds the
 * views and unregisters the receiver.
 */
package com.teldera.FengRuiNong.ui.circle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.view.X5WebView;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.MalformedURLException;
import java.net.URL;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * A simple {@link Fragment} subclass.
 */
@SuppressLint({"HandlerLeak", "InflateParams"})
public class CircleFragment extends Fragment {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    // Created in code rather than from the layout, and placed inside the webView1 container.
    private X5WebView mWebView;
    private View rootView;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.webView1)
    FrameLayout webView1;
    private MyPreference pref = MyPreference.getInstance(getActivity());
    Unbinder unbinder;
    // Rebuilt on each onCreateView and read once by initView to load the first page.
    private URL mIntentUrl;

    // Created in initView and registered in addFilter, so initView must run before addFilter. It
    // is unregistered in onDestroyView.
    private MyBroadCastReceiver receiver;

    public CircleFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_circle, container, false);
        // Binding has to come before initView, which uses btnTopLeft and webView1.
        unbinder = ButterKnife.bind(this, rootView);
        try {
            // The user id is concatenated into the query string as it is, with no encoding.
            mIntentUrl = new URL("http://portal.example/VillageSituation/index?user_id=" + pref.getUserId());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        initView();
        addFilter();
        return rootView;
    }

    public void initView() {
        // The first page has no history behind it, so the back button starts hidden until
        // myLastUrl finds a later entry.
        btnTopLeft.setVisibility(View.GONE);
        receiver = new MyBroadCastReceiver();
        mWebView = new X5WebView(getActivity(), null);
        // MATCH_PARENT on both axes makes the web view fill the whole container.
        webView1.addView(mWebView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view load every clicked link itself instead of
                // passing it to another app.
                return false;
            }
        });

        mWebView.setWebChromeClient( new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Checking history on every progress step keeps the back button's visibility in
                // line with navigation, including redirects.
                myLastUrl();
                // At 100 the bar is hidden. At any other value, for example 40, the bar is shown
                // filled to 40.
                if (newProgress == 100) {
                    progressBar1.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar1.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    progressBar1.setProgress(newProgress);//设置进度值
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Opens the system picker over external images. Code 99 is the value
                // onActivityResult matches.
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent,99);
                // Keeping the callback lets onActivityResult answer the page later. Returning true
                // tells the web view the app will deliver the result.
                pendingFilePathCallback = filePathCallback;
                return true;
            }
        });
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setGeolocationEnabled(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        // The cache, database and geolocation stores each go into a private app directory that
        // getDir creates if it is absent.
        String appCachePath = getActivity().getDir("appcache", Context.MODE_PRIVATE).getPath();
        webSetting.setAppCachePath(appCachePath);
        String databasePath = getActivity().getDir("databases", Context.MODE_PRIVATE).getPath();
        webSetting.setDatabasePath(databasePath);
        String geolocationDatabasePath = getActivity().getDir("geolocation", Context.MODE_PRIVATE).getPath();
        webSetting.setGeolocationDatabasePath(geolocationDatabasePath);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // The first page load starts only after every setting above has been applied.
        mWebView.loadUrl(mIntentUrl.toString());
        CookieSyncManager.createInstance(getActivity());
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is detached from its container before it is destroyed.
        webView1.removeView(mWebView);
        mWebView.destroy();
        // After this call the bound views are null, so nothing may touch btnTopLeft or the other
        // bound views later.
        unbinder.unbind();
        // Pairs with the registration in addFilter.
        getActivity().unregisterReceiver(receiver);
    }

    // Shows the back button only when the current history entry is not the first. For example,
    // after one link is followed the index is 1 and the button appears, while on the start page
    // the index is 0 and it is hidden. A null or empty history leaves the visibility unchanged.
    private void myLastUrl() {
        WebBackForwardList mWebBackForwardList = mWebView.copyBackForwardList();
        if (mWebBackForwardList != null && mWebBackForwardList.getSize() != 0) {
            int currentIndex = mWebBackForwardList.getCurrentIndex();
            Logger.d("==========" + currentIndex);
            if (currentIndex == 0) {
                btnTopLeft.setVisibility(View.GONE);
            } else {
                btnTopLeft.setVisibility(View.VISIBLE);
            }
        }
    }

    // Both buttons share this handler. The left one steps back when the web view can go back and
    // otherwise asks for the screen to close, while the right one always asks for the screen to
    // close.
    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                myLastUrl();
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    Intent intent = new Intent("FENGRUINONGFINSH_CIRCLE");
                    getActivity().sendBroadcast(intent);
                }
                break;
            case R.id.btn_top_right:
                Intent intent = new Intent("FENGRUINONGFINSH_CIRCLE");
                getActivity().sendBroadcast(intent);
                break;
        }
    }

    // Registration goes through the MyUtils helper, using the hosting activity.
    public void addFilter() {
        // 注册广播接收器，只接收"FENGRUINONGBACK_CIRCLE" 这个动作的广播
        IntentFilter filter = new IntentFilter("FENGRUINONGBACK_CIRCLE");
        MyUtils.registerReceiver(getActivity(), receiver, filter);
    }

    // Reacts to the back broadcast with the same logic as the top-left button.
    class MyBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("FENGRUINONGBACK_CIRCLE")) {
                myLastUrl();
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    Intent finishIntent = new Intent("FENGRUINONGFINSH_CIRCLE");
                    getActivity().sendBroadcast(finishIntent);
                }
            }
        }
    }

    // Set by onShowFileChooser and answered once in onActivityResult.
    private ValueCallback<Uri[]> pendingFilePathCallback;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Only code 99 is handled. A successful pick passes back a one-element array, and anything
        // else passes an empty array so the page sees the choice as cancelled.
        if (requestCode == 99) {
            if(resultCode == Activity.RESULT_OK && data != null){
                Uri result = data.getData();
                pendingFilePathCallback.onReceiveValue(new Uri[]{result});
            }else{
                pendingFilePathCallback.onReceiveValue(new Uri[]{});
            }
        }
    }
}
