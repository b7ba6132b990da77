/*
 * Entry screen that decides where a launch goes. When the stored first-run flag is set, it shows a
 * protocol popup that neither the back key nor an outside touch can dismiss, so the user must
 * agree or cancel. Agreeing records consent, runs the application's SDK setup and opens the guide
 * screen, while cancelling closes the activity. Otherwise it forwards straight to the home screen
 * when NewConfig.isDebug is set, or to the ad screen when it is not, and finishes.
 */
package com.teldera.FengRuiNong.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.coming.mylibrary.XPop.XPopup;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.config.MyApplication;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.HomeActivity;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.view.popview.ProtocolPop;

public class MainActivity extends Activity {
    private MyPreference pref = MyPreference.getInstance(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        pref = MyPreference.getInstance(this);
        showProtocol();
    }




    public void showProtocol() {
        if (pref.getIsFirst()) {
            XPopup.Builder builder = new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false);
            ProtocolPop protocolPop = new ProtocolPop(this, new ProtocolPop.PopCallBack() {
                @Override
                public void cancel() {
                    finish();
                }

                @Override
                public void submit() {
                    // Consent is stored before the SDK setup runs, and that setup runs only from
                    // this agree path.
                    pref.setIsAgreeProtocol(true);
                    MyApplication.getInstance().initSdk();
                    PageUtils.goPage(MainActivity.this, GuideActivity.class);
                    // Finishing after the page change removes this screen, so back from the guide
                    // does not return to the popup.
                    finish();
                }

                @Override
                public void protocol() {
                    // The two link callbacks open a web page on top without finishing, so the
                    // popup is still showing when the user comes back.
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("url", NewConfig.protocol);
                    intent.putExtra("title", "使用协议");
                    startActivity(intent);
                }

                @Override
                public void privacy() {
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("url", NewConfig.PRIVACY);
                    intent.putExtra("title", "隐私政策");
                    startActivity(intent);
                }
            });

            builder.asCustom(protocolPop).show();
        } else {
            // Both branches end in finish, so this screen does not stay behind the screen it
            // forwards to.
            if(NewConfig.isDebug){
                PageUtils.goPage(this, HomeActivity.class);
            }else {
                PageUtils.goPage(this, AdActivity.class);
            }
            finish();

        }

    }





}
