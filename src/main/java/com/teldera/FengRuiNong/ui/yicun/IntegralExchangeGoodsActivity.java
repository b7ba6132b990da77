/*
 * Shows the goods that can be bought with points in a two-column grid, with the user's point
 * balance as given by the calling screen, and exchanges an item after a confirmation dialog.
 * onCreate binds the views, reads the balance from the "count" extra, then runs initView before
 * initData, so the adapter over the shared beans list exists before the goods response fills that
 * list. A successful exchange posts a REFRESH_INTEGRAL event and subtracts the item's points from
 * the shown balance locally rather than reloading it.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.IntegralExchangeAdapter;
import com.teldera.FengRuiNong.beans.IntegralExchangeBean;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

public class IntegralExchangeGoodsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.btn_rule)
    FancyButton btnRule;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.btn_info)
    LinearLayout btnInfo;
    @BindView(R.id.btn_history)
    LinearLayout btnHistory;

    private IntegralExchangeAdapter adapter;
    /**
     * The one list shared by the adapter, the confirm dialog and exchange; an item position from
     * the grid indexes straight into it.
     */
    private List<IntegralExchangeBean.DataBean> beans = new ArrayList<>();
    /**
     * Balance as text from the "count" extra; exchange parses it with Integer.parseInt, so it has
     * to hold a whole number or that call throws NumberFormatException.
     */
    private String count;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_exchange_goods);
        // Binding has to come before initView, which writes to tvTitle, tvCount and rvGoods.
        ButterKnife.bind(this);
        count = getIntent().getStringExtra("count");
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText("兑换商品");
        tvCount.setText(count);
        rvGoods.setLayoutManager(new GridLayoutManager(this, 2));
        // The callback gets the tapped position; the dialog text and, on confirm, exchange both
        // read beans at that same position.
        adapter = new IntegralExchangeAdapter(R.layout.item_integral_goods, beans, position -> {
            ViewUtils.showConfirmDialog(context, "您确认使用" + beans.get(position).getIntegral() + "积分兑换该商品吗？", new ViewUtils.DialogCallBack() {
                @Override
                public void onYes() {
                    exchange(position);
                }
            });
        });
        rvGoods.setAdapter(adapter);
        rvGoods.setNestedScrollingEnabled(false);
    }

    public void initData() {
        // The user id is posted to the goods endpoint, and all view changes from the response run
        // through runOnUiThread.
        OkHttpNewUtils.post(loading, NewConfig.GET_INTEGRAL_GOODS, HttpSend.getIntegralGoods(pref.getUserId()), new OkHttpNewUtils.HttpCallBack() {
            @Override
            public void success(String body) {
                JsonObject object = (JsonObject) JsonParser.parseString(body);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        IntegralExchangeBean bean = gson.fromJson(object, IntegralExchangeBean.class);
                        // Items are appended to beans, not replaced, so a second call to initData
                        // would add the same goods again.
                        beans.addAll(bean.getData());
                        adapter.setNewData(beans);
                        llData.setVisibility(View.VISIBLE);
                        llNodata.setVisibility(View.GONE);
                    } else {
                        llNodata.setVisibility(View.VISIBLE);
                        llData.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    public void exchange(int position) {
        OkHttpNewUtils.post(loading, NewConfig.EXCHANGE, HttpSend.exchangeGoods(pref.getUserId(), beans.get(position).getId()), body -> {
            JsonObject object = (JsonObject) JsonParser.parseString(body);
            runOnUiThread(() -> {
                if (MyUtils.isSuccess(object)) {
                    EventBus.getDefault().post(new MyEvent(MyEvent.REFRESH_INTEGRAL));
                    // The new balance is worked out here and not fetched: a shown count of "500"
                    // and an item integral of "120" give 380, which becomes the new count and
                    // text.
                    int cou = Integer.parseInt(count) - Integer.parseInt(beans.get(position).getIntegral());
                    count = String.valueOf(cou);
                    tvCount.setText(count);
                }
                // The server message is shown after both a successful and a failed exchange.
                ViewUtils.showMsg(object,context);
            });
        });
    }

    /**
     * btn_rule opens the rules article; btn_info and btn_history open the points-detail and
     * exchange-record screens.
     */
    @OnClick({R.id.btn_top_left, R.id.btn_rule, R.id.btn_info, R.id.btn_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_rule:
                PageUtils.goWebArticle(context, NewConfig.INTEGRAL_RULE, "积分兑换规则", "0", pref);
                break;
            case R.id.btn_info:
                PageUtils.goPage(context,IntegralDetailActivity.class);
                break;
            case R.id.btn_history:
                PageUtils.goPage(context,GoodsExchangeRecordActivity.class);
                break;
        }
    }
}
