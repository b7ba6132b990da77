/*
 * Fragment base that takes preferences, a loading dialog and the cache from its host activity in
 * onCreate. It offers the same dialog helpers, paging reset and one-shot location fix as
 * BaseActivity. startLocation stores the callback, builds a LocationService and registers
 * mListener, which forwards the first successful fix and then releases the service. There is no
 * permission request here. tab lets a tab host reuse child fragments that were restored with the
 * fragment.
 */
package com.teldera.FengRuiNong.ui.other;

import android.app.Service;
import android.os.Bundle;
import android.os.Vibrator;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.SDKInitializer;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.service.LocationService;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.hyphenate.easeui.utils.ACache;
import com.xuexiang.xui.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class BaseFragment extends Fragment {

    public MyPreference pref;
    public LoadingDialog loading;

    private LocationCallBack callBack;

    public boolean noMore;

    public ACache mCache;

    public Vibrator mVibrator;

    public Gson gson = new Gson();

    public JsonParser parser = new JsonParser();

    public String pid = "0";

    private LocationService locationService;

    public List<Integer> skipIds = new ArrayList<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity does not throw here because a fragment's onCreate runs after it is
        // attached to its host.
        pref = MyPreference.getInstance(requireActivity());
        loading = ViewUtils.getLoadingDialog(requireActivity());
        mCache = ACache.get(requireActivity());
    }





    public void showDialog() {
        loading.updateMessage("加载中...");
        loading.show();
    }

    public void showDialog(String msg) {
        loading.updateMessage(msg);
        loading.show();
    }

    public void dissmiss() {
        if(loading.isShowing()) {
            loading.dismiss();
        }
    }

    public void reSetLoad() {
        noMore = false;
        pid = "0";
    }

    /**
     * Each call releases the previous service and replaces the callback, so only the latest caller
     * gets results.
     */
    public void startLocation(LocationCallBack callBack) {
        this.callBack = callBack;
        LocationService.release(locationService, mListener);
        locationService = new LocationService(requireContext());
        mVibrator = (Vibrator) requireActivity().getSystemService(Service.VIBRATOR_SERVICE);
        //默认本地个性化地图初始化方法
        SDKInitializer.initialize(requireContext());
        locationService.registerListener(mListener);
        // The "from" extra is read from the host activity's intent, so every fragment in one
        // activity gets the same location option.
        int type = requireActivity().getIntent().getIntExtra("from", 0);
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
            // Same rule as BaseActivity: the service stops only after a successful fix. A failed
            // one keeps it running.
            loading.dismiss();
            if (LocationService.isFix(location)) {
                callBack.onLocation(location, location.getLatitude(), location.getLongitude());
                LocationService.release(locationService, mListener);
            }else {
                callBack.onLocationError();
            }
        }

    };






    public interface LocationCallBack {
        void onLocation(BDLocation location, double latitude, double longitude);

        void onLocationError();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the dialog built in onCreate, and the location service after a failed fix.
        loading.recycle();
        LocationService.release(locationService, mListener);
    }

    /**
     * The tab fragment that the child manager restored under the tag, or else the new one. A tab
     * host reuses the restored tabs of a recreated screen instead of adding a second set.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T tab(String tag, T fragment) {
        Fragment restored = getChildFragmentManager().findFragmentByTag(tag);
        // For tab("a", fresh): if the child manager holds a fragment tagged "a", that instance is
        // returned and fresh is dropped. Otherwise fresh is returned and still has to be added.
        // The cast is unchecked, so a restored fragment of another class fails at the caller's
        // assignment.
        return restored != null ? (T) restored : fragment;
    }
}
