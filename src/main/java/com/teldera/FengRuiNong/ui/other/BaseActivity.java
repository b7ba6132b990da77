/*
 * Base class for activities: onCreate sets up preferences, the cache, a cancelable loading dialog
 * and, once the user has agreed to the protocol, the photo directory, so subclasses must call
 * super.onCreate before using any of them. Subclasses get loading-dialog and visibility helpers,
 * paging state in noMore and pid, an audio permission flow and a one-shot location fix.
 * requestAudioPermission keeps its callback in audioCallBack because the system answer arrives
 * later in onRequestPermissionsResult. startLocation keeps its callback in callBack, and mListener
 * reports to it. onResume and onPause report to MobclickAgent.
 */
package com.teldera.FengRuiNong.ui.other;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.SDKInitializer;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.config.MyApplication;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.service.LocationService;
import com.teldera.FengRuiNong.utils.PermissionUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.hyphenate.easeui.utils.ACache;
import com.iflytek.cloud.InitListener;
import com.umeng.analytics.MobclickAgent;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import com.xuexiang.xui.widget.progress.loading.LoadingCancelListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends Activity {

    public Activity activity;
    public Context context;
    /**
     * Stored by startLocation before mListener is registered, so the listener always has a
     * callback to call.
     */
    private LocationCallBack callBack;
    public MyPreference pref;
    public LoadingDialog loading;

    public boolean noMore;

    /**
     * Assigned only in startLocation and null until then.
     */
    public Vibrator mVibrator;

    private LocationService locationService;

    boolean isTranslucentStatus = false;

    private String PER_RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;
    /**
     * Request code passed to PermissionUtils.requestPermission and matched in
     * onRequestPermissionsResult to pick out the audio answer.
     */
    private final int AUDIO_CODE = 1;

    /**
     * Kept in a field because the system delivers the answer later, in onRequestPermissionsResult,
     * outside requestAudioPermission's scope.
     */
    private PermissionCallBack audioCallBack;

    public Gson gson = new Gson();

    public ACache mCache;

    public String pid = "0";

    public JsonParser parser = new JsonParser();

    public List<Integer> skipIds = new ArrayList<>();




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().addActivity(this);
        mCache = ACache.get(this);
        context = this;
        activity = this;
        pref = MyPreference.getInstance(this);
        loading = ViewUtils.getLoadingDialog(this);
        // The cancel listener does nothing, so cancelling the dialog by touch or back only hides
        // it and does not stop the work it was shown for.
        loading.setLoadingCancelListener(new LoadingCancelListener() {
            @Override
            public void onCancelLoading() {

            }
        });
        loading.setCanceledOnTouchOutside(true); //外部是否可点击
        loading.setCancelable(true); //是否可取消

        // mkdirs also creates any missing parent directories.
        if(pref.getIsAgreeProtocol()) {
            File file = new File(NewConfig.DIRECTORY_PHOTO);
            if(!file.exists()) {
                file.mkdirs();
            }
        }

    }

    public void setVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public void setGone(View view) {
        view.setVisibility(View.GONE);
    }

    public void showDialog() {
        loading.updateMessage("加载中...");
        loading.show();
    }

    public void showDialog(String msg) {
        loading.updateMessage(msg);
        loading.show();
    }

    /**
     * Changes the text only and does not show the dialog.
     */
    public void updateLoadingMsg(String msg) {
        loading.updateMessage(msg);
    }

    public void dissmiss() {
        // Checking isShowing first makes a call while the dialog is hidden do nothing.
        if(loading.isShowing()) {
            loading.dismiss();
        }
    }

    /**
     * Restores noMore and pid to their initial values, false and "0".
     */
    public void reSetLoad() {
        noMore = false;
        pid = "0";
    }

    /**
     * On the first request, an explanation dialog comes first: "sure" asks the system and "cancel"
     * reports onPermissionError. On later requests checkPermission decides. If audio is already
     * granted, onPermission fires at once. After an earlier denial, the explanation is shown
     * again. After "don't ask again", the user is offered the app settings.
     */
    protected void requestAudioPermission(final PermissionCallBack callBack) {
        this.audioCallBack = callBack;
        // True until onRequestPermissionsResult clears it after the first system answer.
        if(pref.getFirstRequestAudioPermission()) {
            ViewUtils.showDialog(this, getString(R.string.use_feature_access_your_audio), getString(R.string.sure), getString(R.string.cancel), new ViewUtils.DialogCallBackWithNo() {
                @Override
                public void onYes() {
                    PermissionUtils.requestPermission(BaseActivity.this, PER_RECORD_AUDIO, AUDIO_CODE);
                }

                @Override
                public void onNo() {
                    callBack.onPermissionError();
                }
            });
        }else {
            PermissionUtils.checkPermission(this, PER_RECORD_AUDIO, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    callBack.onPermission();
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    ViewUtils.showDialog(BaseActivity.this, getString(R.string.use_feature_access_your_audio), getString(R.string.sure), getString(R.string.cancel), new ViewUtils.DialogCallBackWithNo() {
                        @Override
                        public void onYes() {
                            PermissionUtils.requestPermission(BaseActivity.this, PER_RECORD_AUDIO, AUDIO_CODE);
                        }

                        @Override
                        public void onNo() {
                            callBack.onPermissionError();
                        }
                    });

                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    ViewUtils.showDialog(BaseActivity.this, getString(R.string.you_refuse_audio_cant_use_go_set_change), getString(R.string.sure), getString(R.string.cancel), new ViewUtils.DialogCallBackWithNo() {
                        @Override
                        public void onYes() {
                            // onPermissionError is reported even after opening settings because
                            // the outcome there is not observed, so the caller has to request
                            // again later.
                            PermissionUtils.toAppSetting(BaseActivity.this);
                            callBack.onPermissionError();
                        }

                        @Override
                        public void onNo() {
                            callBack.onPermissionError();
                        }
                    });
                }
            });
        }

    }

    /**
     * onPermission means audio is granted. onPermissionError means the user declined at some step.
     */
    public interface PermissionCallBack {
        void onPermission();

        void onPermissionError();
    }





    /**
     * Ignores the init result code.
     */
    public InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == AUDIO_CODE) {
            // Any answer for AUDIO_CODE clears the first-request flag, so later calls go through
            // checkPermission instead of the first explanation dialog.
            pref.setIsFirstRequestAudioPermission(false);
            if(PermissionUtils.isPermissionRequestSuccess(grantResults)) {
                // audioCallBack is null if requestAudioPermission never ran on this instance, as
                // in a screen recreated while the prompt was open.
                if(audioCallBack != null) {
                    audioCallBack.onPermission();
                }
            }else {
                if(audioCallBack != null) {
                    audioCallBack.onPermissionError();
                }
            }
        }
    }



    /**
     * The location mode comes from this activity's "from" intent extra. The loading dialog stays
     * up until the first result arrives.
     */
    public void startLocation(BaseActivity.LocationCallBack callBack) {
        // Each call releases the previous LocationService, builds a new one and replaces the
        // callback, so only the latest caller receives results.
        this.callBack = callBack;
        LocationService.release(locationService, mListener);
        locationService = new LocationService(context);
        mVibrator = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        //默认本地个性化地图初始化方法
        SDKInitializer.initialize(context);
        locationService.registerListener(mListener);
        int type = getIntent().getIntExtra("from", 0);
        // A missing extra reads as 0 and uses the default option, and 1 uses getOption. Any other
        // value sets no option here, and the service starts with whatever setup LocationService
        // gives it.
        if (type == 0) {
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        } else if (type == 1) {
            locationService.setLocationOption(locationService.getOption());
        }
        locationService.start();
        loading.show();
    }



    /**
     * A single listener instance is reused, so releasing the old service with it detaches it
     * before it is registered on the new one.
     */
    private BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A successful fix (GPS, network, offline or cached) unregisters the listener and stops
            // the service, so only one result is delivered. A failed fix leaves both running, so
            // onLocationError can fire repeatedly and a later fix can still reach onLocation. The
            // dialog is dismissed on every callback.
            loading.dismiss();
            if (LocationService.isFix(location)) {
                callBack.onLocation(location, location.getLatitude(), location.getLongitude());
                LocationService.release(locationService, mListener);
            }else {
                callBack.onLocationError();
            }



        }


    };

    /**
     * onLocation passes the full BDLocation as well as its latitude and longitude.
     */
    public interface LocationCallBack {
        void onLocation(BDLocation location, double latitude, double longitude);

        void onLocationError();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计功能
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计功能
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the dialog built in onCreate, and the location service after a failed fix.
        loading.recycle();
        LocationService.release(locationService, mListener);
    }
}
