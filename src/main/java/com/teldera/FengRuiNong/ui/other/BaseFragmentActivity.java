/*
 * FragmentActivity base that joins a location permission flow to a one-shot location fix. onCreate
 * sets up preferences and the loading dialog. requestLocation stores the callback and asks for
 * fine location behind explanation dialogs. Once the permission is held, either at once or through
 * onRequestPermissionsResult, startLocation builds a LocationService. Its listener passes latitude
 * and longitude to the same stored callback, which also receives permission errors.
 * requestLocation must run before startLocation so that the callback is set.
 */
package com.teldera.FengRuiNong.ui.other;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;

import androidx.fragment.app.FragmentActivity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.SDKInitializer;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.service.LocationService;
import com.teldera.FengRuiNong.utils.PermissionUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.xuexiang.xui.widget.dialog.LoadingDialog;

public class BaseFragmentActivity extends FragmentActivity {

    public Activity activity;
    public Context context;
    /**
     * Shared by the permission flow and mListener. It is set only in requestLocation.
     */
    private LocationCallBack callBack;
    public MyPreference pref;
    public LoadingDialog loading;
    public boolean noMore;
    private LocationService locationService;




    private String pers = Manifest.permission.ACCESS_FINE_LOCATION;
    /**
     * Request code passed to PermissionUtils.requestPermission and matched in
     * onRequestPermissionsResult.
     */
    private final int LOCATION_CODE = 1;

    public Vibrator mVibrator;

    public Gson gson = new Gson();

    public JsonParser parser = new JsonParser();

    public String pid = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        pref = MyPreference.getInstance(this);
        loading = ViewUtils.getLoadingDialog(this);
    }







    /**
     * On the first request, the explanation dialog comes first. Later requests go through
     * checkPermission: if location is already granted, startLocation runs with no prompt. After an
     * earlier denial, the explanation is shown again. After "don't ask again", the app settings
     * are offered.
     */
    protected void requestLocation(final LocationCallBack callBack) {
        this.callBack = callBack;
        // True until onRequestPermissionsResult clears it after the first system answer.
        if(pref.getFirstRequestLocationPermission()) {
            ViewUtils.showDialog(this, getString(R.string.use_feature_access_your_location), getString(R.string.sure), getString(R.string.cancel), new ViewUtils.DialogCallBackWithNo() {
                @Override
                public void onYes() {
                    PermissionUtils.requestPermission(BaseFragmentActivity.this, pers, LOCATION_CODE);
                }

                @Override
                public void onNo() {
                    callBack.onPermissionError();
                }
            });
        }else {
            PermissionUtils.checkPermission(this, pers, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    startLocation();
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    ViewUtils.showDialog(BaseFragmentActivity.this, getString(R.string.use_feature_access_your_location), getString(R.string.sure), getString(R.string.cancel), new ViewUtils.DialogCallBackWithNo() {
                        @Override
                        public void onYes() {
                            PermissionUtils.requestPermission(BaseFragmentActivity.this, pers, LOCATION_CODE);
                        }

                        @Override
                        public void onNo() {
                            callBack.onPermissionError();
                        }
                    });

                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    ViewUtils.showDialog(BaseFragmentActivity.this, getString(R.string.you_refuse_loaction_cant_use_go_set_change), getString(R.string.sure), getString(R.string.cancel), new ViewUtils.DialogCallBackWithNo() {
                        @Override
                        public void onYes() {
                            // onPermissionError follows opening settings at once because the
                            // outcome there is not observed.
                            PermissionUtils.toAppSetting(BaseFragmentActivity.this);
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


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == LOCATION_CODE) {
            // Any answer for LOCATION_CODE clears the first-request flag, so the next
            // requestLocation uses checkPermission.
            pref.setIsFirstRequestLocationPermission(false);
            if(PermissionUtils.isPermissionRequestSuccess(grantResults)) {
                // callBack is null in a screen recreated while the prompt was open; no one
                // would take the fix.
                if(callBack != null) {
                    startLocation();
                }
            }else {
                if(callBack != null) {
                    callBack.onPermissionError();
                }
            }
        }
    }

    /**
     * Public, so it can be called without the permission check. callBack is set only by
     * requestLocation, and mListener calls it without a null check, so a direct call must come
     * after one.
     */
    public void startLocation() {

        // The application context is used for the service, the vibrator and the SDK setup. A
        // service of an earlier request is released first.
        LocationService.release(locationService, mListener);
        locationService = new LocationService(getApplicationContext());
        mVibrator = (Vibrator) getApplicationContext().getSystemService(Service.VIBRATOR_SERVICE);
        //默认本地个性化地图初始化方法
        SDKInitializer.initialize(getApplicationContext());
        locationService.registerListener(mListener);
        // A missing extra reads as 0 and uses the default option, and 1 uses getOption. Other
        // values set no option here.
        int type = getIntent().getIntExtra("from", 0);
        if (type == 0) {
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        } else if (type == 1) {
            locationService.setLocationOption(locationService.getOption());
        }
        locationService.start();
        // The loading dialog stays up until mListener gets its first result.
        loading.show();
    }



    private BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            loading.dismiss();
            // Only latitude and longitude are passed on. As in BaseActivity, a failed fix keeps
            // the service running and the listener registered.
            if (LocationService.isFix(location)) {
                callBack.onLocation(location.getLatitude(), location.getLongitude());
                LocationService.release(locationService, mListener);
            }else {
                callBack.onLocationError();
            }



        }


    };

    /**
     * mListener calls only onLocation(double, double) and onLocationError. onPermissionError comes
     * from requestLocation and onRequestPermissionsResult.
     */
    public interface LocationCallBack {
        void onLoaction(BDLocation location);
        void onLocation(double latitude, double longitude);

        void onLocationError();

        void onPermissionError();
    }

    @Override
    protected void onDestroy() {
        // Releases the location service after a failed fix.
        LocationService.release(locationService, mListener);
        super.onDestroy();
    }
}
