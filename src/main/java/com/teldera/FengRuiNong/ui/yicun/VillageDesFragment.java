/*
 * Fills four text views and an image banner from one POST reply that carries the current user's
 * id, requested when the view is first created. onCreateView inflates and binds the layout once
 * and caches it, then calls getVillage. getVillage parses the reply, moves to the UI thread and
 * stores the parsed data in bean before writing the text views. initBanner reads that stored bean,
 * so it can only run after that assignment.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MyVillageBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.view.SimpleImageBanner;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;

import java.util.ArrayList;
import java.util.List;

public class VillageDesFragment extends BaseFragment {

    @BindView(R.id.tv_hu)
    TextView tvHu;
    @BindView(R.id.tv_members)
    TextView tvMembers;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.banner)
    SimpleImageBanner banner;
    @BindView(R.id.ll_village)
    LinearLayout llVillage;
    Unbinder unbinder;
    private View rootView;
    private MyVillageBean.DataBean bean;
    private String id;

    /**
     * Stores id both on the field and in the arguments Bundle. onCreateView reads the Bundle copy
     * back, so the id survives when the system recreates the fragment through its no-argument
     * constructor.
     */
    public static VillageDesFragment newInstance(String id) {
        VillageDesFragment fragment = new VillageDesFragment();
        fragment.id = id;
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached root is returned as is, so the layout is inflated, bound and loaded only on the
        // first call. Later calls reuse the same views and send no new request.
        if (rootView != null) {
            return rootView;
        }
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        rootView = inflater.inflate(R.layout.fragment_county, null);
        unbinder = ButterKnife.bind(this, rootView);
        getVillage();
        return rootView;
    }

    public void initView() {

    }

    public void getVillage() {
        OkHttpNewUtils.post(loading, NewConfig.VILLAGE_INTRODUCE, HttpSend.getVillageInfo(pref.getUserId()), (responseStr) -> {
            // The reply must be a JSON object, because the cast throws otherwise. Parsing happens
            // before the activity check below.
            JsonObject jsonObject = (JsonObject) JsonParser.parseString(responseStr);
            Activity activity = getActivity();
            // A null activity means the fragment is no longer attached, so the reply is dropped
            // and no view is touched.
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                if (MyUtils.isSuccess(jsonObject)) {
                    MyVillageBean bean = gson.fromJson(jsonObject, MyVillageBean.class);
                    MyVillageBean.DataBean data = bean.getData();
                    // Saved in the field because initBanner reads the images from this.bean
                    // instead of taking a parameter.
                    this.bean = data;
                    tvHu.setText(data.getHouse());
                    tvMembers.setText(this.bean.getPeople());
                    tvArea.setText(this.bean.getArea());
                    tvContent.setText(this.bean.getDescription());
                    if (this.bean.getImages() != null) {
                        initBanner();
                    }
                }
            });
        });
    }

    public void initBanner() {
        // A null or empty image list leaves the banner untouched. For example, three URLs become
        // three BannerItems with empty titles, in list order.
        if (bean.getImages() != null && bean.getImages().size() > 0) {
            List<BannerItem> imgUrls = new ArrayList<>();
            for (String imgUrl : bean.getImages()) {
                BannerItem item = new BannerItem();
                item.setImgUrl(imgUrl);
                item.setTitle("");
                imgUrls.add(item);
            }
            banner.setSource(imgUrls).setOnItemClickListener((view, item, position) -> {
            }).setIsOnePageLoop(false).startScroll();
        }
    }
}
