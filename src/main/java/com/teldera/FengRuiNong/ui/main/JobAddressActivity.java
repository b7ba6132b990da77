/*
 * Lets the user choose a city and then select any number of that city's areas, and sends the
 * chosen area ids and the city to other screens through EventBus. The city code and name come from
 * the launching intent. With a non-empty code the areas load at once through getData; otherwise
 * the city picker opens first. pickCity, getData, the item click handler and the clear and sure
 * buttons all work on the one beans list that the adapter displays.
 */
package com.teldera.FengRuiNong.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.JobAddressRv1Adapter;
import com.teldera.FengRuiNong.beans.AreaBean;
import com.teldera.FengRuiNong.beans.JobAddressCityBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseFragmentActivity;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaaach.citypicker.MyCityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

public class JobAddressActivity extends BaseFragmentActivity {

    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.rv_1)
    RecyclerView rv1;
    @BindView(R.id.btn_clear)
    FancyButton btnClear;
    @BindView(R.id.btn_sure)
    FancyButton btnSure;

    /**
     * Position of the last clicked item. It starts at 0, so the very first click on item 0 toggles
     * it rather than only selecting it.
     */
    private int rv1Position = 0;

    private JobAddressRv1Adapter rv1Adapter;

    private List<AreaBean.DataBean> beans = new ArrayList<>();

    /**
     * Both values are replaced when a city is picked, and both are sent in the confirm event.
     */
    private String cityCode = "";
    private String cityName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_address);
        ButterKnife.bind(this);
        cityCode = getIntent().getStringExtra("code");
        cityName = getIntent().getStringExtra("name");
        initView();
        // An empty code opens the city picker instead of loading areas.
        if (!cityCode.equals("")) {
            getData();
        } else {
            pickCity();
        }
    }

    public void initView() {
        tvTitle.setText(cityName);
        btnTopRight.setText("切换城市");
        rv1.setLayoutManager(new LinearLayoutManager(this));
        rv1Adapter = new JobAddressRv1Adapter(context, R.layout.item_job_address_rv1, beans);
        // A click on a different item from the last one clicked always selects it and never
        // deselects it. Only a repeated click on the same item toggles it. Example: click 2
        // selects it, click 2 again deselects it, click 3 selects 3 and leaves 2 alone, click 2
        // selects it again.
        rv1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (rv1Position != position) {
                    beans.get(position).setSelected(true);
                } else {
                    // Clicking the same item again toggles its selection
                    if (!beans.get(position).isSelected()) {
                        beans.get(position).setSelected(true);
                    } else {
                        beans.get(position).setSelected(false);
                    }
                }

                rv1Position = position;
                // The clear button's label shows the count from getRv2SelectCount when that count
                // is nonzero, or fills the slot with an empty string when it is zero.
                if (DataUtils.getRv2SelectCount(beans) != 0) {
                    btnClear.setText(String.format(getString(R.string.clear_address_select),
                            String.valueOf(DataUtils.getRv2SelectCount(beans))));
                } else {
                    btnClear.setText(String.format(getString(R.string.clear_address_select),
                            ""));
                }
                // The adapter is given whatever list DataUtils.getJobFilterRv1Bean builds from
                // beans and the clicked position.
                rv1Adapter.setNewData(DataUtils.getJobFilterRv1Bean(beans, position));
            }
        });
        rv1.setAdapter(rv1Adapter);
    }

    /**
     * Requests the areas for the current cityCode and, on success, appends them to beans. An
     * unsuccessful response is ignored and leaves the list as it was. pickCity clears beans before
     * calling this, so areas from two cities do not mix.
     */
    public void getData() {
        OkHttpNewUtils.post(NewConfig.GET_AREA, HttpSend.getArea(cityCode), s -> {
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            activity.runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    AreaBean bean = gson.fromJson(object, AreaBean.class);
                    beans.addAll(bean.getData());
                    rv1Adapter.setNewData(beans);
                }
            });
        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right, R.id.btn_clear, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                pickCity();
                break;
            case R.id.btn_clear:
                // Resets both the index and the selected flags on every area, then resets the
                // button label to show no count.
                for (int i = 0; i < beans.size(); i++) {
                    beans.get(i).setIndex(false);
                    beans.get(i).setSelected(false);
                }
                rv1Adapter.setNewData(beans);
                btnClear.setText(String.format(getString(R.string.clear_address_select),
                        ""));
                break;
            case R.id.btn_sure:
                // Example: with areas 5 and 8 selected the string builds to "5,8," and is trimmed
                // to "5,8". With nothing selected it stays empty.
                String select_id = "";
                for (int i = 0; i < beans.size(); i++) {
                    if (beans.get(i).isSelected()) {
                        select_id += beans.get(i).getId() + ",";
                    }
                }
                // Strip the trailing comma, if any
                EventBus.getDefault().post(new MyEvent(MyEvent.JOB_FILTER_ADDRESS,
                        select_id.isEmpty() ? "" : select_id.substring(0, select_id.length() - 1)));
                // The second event carries the current city name and code, serialized as JSON,
                // alongside the id list.
                EventBus.getDefault().post(new MyEvent(MyEvent.JOB_FILTER_ADDRESS_1,
                        gson.toJson(new JobAddressCityBean(cityName, cityCode))));
                finish();
                break;
        }
    }

    private void pickCity() {
        // The picker is offered three hot cities and no located city.
        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("哈尔滨", "黑龙江", "230100000000"));
        hotCities.add(new HotCity("沈阳", "辽宁", "210100000000"));
        hotCities.add(new HotCity("深圳", "广东", "440300000000"));
        MyCityPicker.from(this).setHotCities(hotCities).setLocatedCity(null).setOnPickListener(new OnPickListener() {
            @Override
            public void onPick(int position, City data) {
                // beans is emptied before the fetch, but the displayed list is replaced only when
                // getData gets a successful response.
                beans.clear();
                cityCode = data.getCode();
                cityName = data.getName();
                tvTitle.setText(cityName);
                btnClear.setText(String.format(getString(R.string.clear_address_select),
                        ""));
                getData();
            }

            // Cancelling the picker does nothing, so the current city and list stay as they were.
            @Override
            public void onCancel() {

            }

            @Override
            public void onLocate() {

            }
        }).show();
    }

}
