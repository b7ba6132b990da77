/*
 * Shows the signed-in user's own shop with its header, a two-level category picker and a paged
 * goods grid, and adds goods to the cart when asked by broadcast. Start-up is a chain of requests
 * through one Handler: shop info, then the category list, then the first page of goods for the
 * first subcategory. The shop entity must be loaded before any goods or cart request, because both
 * send its id. Paging state lives in the cateId, pid and noMore fields. Tapping a category resets
 * that state, and pull-up load-more reads it.
 */
package com.teldera.FengRuiNong.ui.me.shop;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.HorizontalListViewAdapter;
import com.teldera.FengRuiNong.adapter.MyShopGoodsAdapter;
import com.teldera.FengRuiNong.adapter.ShopInfoTypeAdapter;
import com.teldera.FengRuiNong.bean.CategoryListEntity;
import com.teldera.FengRuiNong.bean.GoodsEntity;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.bean.MyShopEntity;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.HorizontalListView;
import com.teldera.FengRuiNong.view.Loading;
import com.teldera.FengRuiNong.view.MyGridView;
import com.teldera.FengRuiNong.view.refresh.XRefreshView;
import com.teldera.FengRuiNong.view.refresh.XRefreshViewType;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class MyShopGoodsActivity extends BaseActivity {

    /**
     * Second-level (subcategory) grid for the selected top category.
     */
    private MyGridView gvType;
    /**
     * Goods grid; its adapter reads from goodsEntities, which grows page by page.
     */
    private MyGridView gvCommodity;

    /**
     * Horizontal strip of top-level categories.
     */
    private HorizontalListView hLview;
    private HorizontalListViewAdapter hLvAdapter;

    private Gson gson = new Gson();
    private JsonParser parser = new JsonParser();
    /**
     * Position of the selected top category in entities; the subcategory click handler indexes
     * with it.
     */
    private int index = 0;
    /**
     * True when load-more must not request again: the last page was short or empty, the request
     * failed, or the selected category has no subcategories.
     */
    private boolean noMore;

    private XRefreshView outView;
    private TextView tvInfo;
    private TextView tvName;
    private ImageView ivPic;
    private RelativeLayout rlBack;

    /**
     * Paging cursor from the last full page of goods, sent by load-more. A category's first page
     * always sends "0" instead.
     */
    private String pid;
    /**
     * Id of the subcategory whose goods are shown; load-more requests more of it.
     */
    private String cateId;

    private MyPreference pref = MyPreference.getInstance(this);
    private Loading mLoading;

    /**
     * The user's shop, set only by a successful shop-info response; its id is sent with goods and
     * cart requests.
     */
    private MyShopEntity entity;

    /**
     * Top-level categories from the category-list response, each carrying its own subcategory
     * list.
     */
    private ArrayList<CategoryListEntity> entities;
    private ShopInfoTypeAdapter typeAdapter;
    private MyShopGoodsAdapter goodsAdapter;
    private ArrayList<GoodsEntity> goodsEntities;

    private MyBroadCastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myshop_goods);
        initView();
        getShopInfo();
        addListener();
        regReceiver();
    }

    /**
     * Adapters start with no data and are filled later by the response handlers. Only pull-up
     * load-more is enabled, so onRefresh is never needed.
     */
    protected void initView() {
        receiver = new MyBroadCastReceiver();
        goodsEntities = new ArrayList<>();
        mLoading = new Loading(this);

        rlBack = findViewById(R.id.rl_left);

        hLview = findViewById(R.id.horizon_listview);
        hLvAdapter = new HorizontalListViewAdapter(MyShopGoodsActivity.this, null);
        hLview.setAdapter(hLvAdapter);

        gvType = findViewById(R.id.gv_type);
        typeAdapter = new ShopInfoTypeAdapter(this, null);
        gvType.setAdapter(typeAdapter);

        gvCommodity = findViewById(R.id.gv_commodity);
        goodsAdapter = new MyShopGoodsAdapter(this, null);
        gvCommodity.setAdapter(goodsAdapter);

        tvInfo = findViewById(R.id.tv_info);
        tvName = findViewById(R.id.tv_name);
        ivPic = findViewById(R.id.iv_pic);

        outView = findViewById(R.id.custom_view);
        outView.setPullLoadEnable(true);
        outView.setPullRefreshEnable(false);
        outView.setRefreshViewType(XRefreshViewType.ABSLISTVIEW);
    }

    /**
     * Step one of the start-up chain; the Handler calls initData only when this returns result
     * "0".
     */
    public void getShopInfo() {
        mLoading.show();
        String body = HttpSend.getMyShopInfo(pref.getUserId());
        OkHttpUtils.post_Form(Config.SHOP, "para", body, handler, HttpMsgType.HTTP_MEG_GET_MY_SHOP_INFO);
    }

    /**
     * Step two, run after the shop is known; its response builds entities and calls update().
     */
    protected void initData() {
        mLoading.show();
        String body = HttpSend.getCategoryList();
        OkHttpUtils.post_Form(Config.SHOP, "para", body, handler, HttpMsgType.HTTP_MEG_GET_CATEGORYLIST);
    }

    /**
     * All three modes post to the same Handler code, so the response appends to goodsEntities.
     * Callers clear the list first when switching category. The fixed "1" is sent unchanged on
     * every call.
     */
    protected void getCommodity(String shopid, String id, String pid) {
        mLoading.show();
        String body = HttpSend.getShopGoods(shopid, id, pid, "1");
        OkHttpUtils.post_Form(Config.SHOP, "para", body, handler, HttpMsgType.HTTP_MEG_GET_COMMODITY);
    }

    /**
     * Called from the broadcast receiver with quantity "1"; depends on entity already being
     * loaded.
     */
    public void addCart(String goodsid, String num, String sn) {
        mLoading.show();
        String body = HttpSend.addCart(pref.getUserId(), entity.getId(), goodsid, num, sn);
        OkHttpUtils.post_Form(Config.CART, "para", body, handler, HttpMsgType.HTTP_MEG_ADD_CART);
    }

    public void setShop() {
        MyGlide.showImage(this, entity.getImgurl(), ivPic);
        tvName.setText(entity.getShop_name());
        tvInfo.setText(entity.getDes());
    }

    /**
     * Fills the top strip and selects the first top category's subcategories. It then fetches the
     * first subcategory's first page with pid "0". For example, if category 0 has subcategories
     * [A, B], cateId becomes A and goods for A are requested.
     */
    public void update() {
        hLvAdapter.upDada(entities);

        if(entities!=null&&entities.size()>0){
            typeAdapter.upDada(entities.get(0).getSub_list());
        }
        if(entities.get(0).getSub_list()!=null&&entities.get(0).getSub_list().size()>0){
            cateId = entities.get(0).getSub_list().get(0).getId();
            getCommodity(entity.getId(), entities.get(0).getSub_list().get(0).getId(), "0");
        }
    }

    /**
     * Redraws the grid from the shared goodsEntities list, which the Handler has just appended to.
     */
    public void upDateGoods() {
        goodsAdapter.upDada(goodsEntities);
    }

    protected void addListener() {
        hLview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Switching top category: highlight it, show its subcategories, and empty the
                // goods grid before the new first page arrives.
                hLvAdapter.setSelectIndex(position);
                hLvAdapter.notifyDataSetChanged();
                typeAdapter.upDada(entities.get(position).getSub_list());
                index = position;
                // Stays true when the new category has no subcategories, so load-more shows the
                // no-more toast instead of requesting.
                noMore = true;
                goodsEntities.clear();
                goodsAdapter.notifyDataSetChanged();
                typeAdapter.notifyDataSetChanged();
                if (entities.get(index).getSub_list()!=null&&entities.get(index).getSub_list().size()>0){
                    noMore = false;
                    cateId = entities.get(index).getSub_list().get(0).getId();
                    getCommodity(entity.getId(), entities.get(index).getSub_list().get(0).getId(), "0");
                }
            }
        });
        gvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Switching subcategory within the current top category (index): clear the goods
                // and fetch its first page. cateId is updated so load-more continues the same
                // subcategory.
                typeAdapter.setSelectIndex(position);
                goodsEntities.clear();
                goodsAdapter.notifyDataSetChanged();
                typeAdapter.notifyDataSetChanged();
                noMore = false;
                getCommodity(entity.getId(), entities.get(index).getSub_list().get(position).getId(), "0");
                cateId = entities.get(index).getSub_list().get(position).getId();
            }
        });
        gvCommodity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        outView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // No request when paging is exhausted or the start-up chain has not yet produced a
                // shop and a subcategory.
                if (noMore || entity == null || cateId == null) {
                    outView.stopLoadMore();
                    ToastUtils.Toast(MyShopGoodsActivity.this, "没有更多了");
                } else {
                    getCommodity(entity.getId(), cateId, pid);
                }
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Dispatches every HTTP response by msg.what, and runs on the main thread that created it. The
     * body arrives as a JSON string in msg.obj. A "result" of "0" means success, and cart and
     * shop-info also treat "2" as a server message to show.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            JsonArray jsonArray;
            JsonObject jsonObject;
            JsonPrimitive jsonPrimitive;
            String str;
            if (msg.what == HttpMsgType.HTTP_MEG_GET_CATEGORYLIST) {
                mLoading.dismiss();
                str = (String) msg.obj;
                jsonObject = (JsonObject) parser.parse(str);
                jsonPrimitive = jsonObject.getAsJsonPrimitive("result");
                // Anything other than "0", or an empty data array, leaves entities and the strip
                // unchanged.
                if (gson.fromJson(jsonPrimitive, String.class).equals("0")) {
                    jsonArray = jsonObject.getAsJsonArray("data");
                    if (jsonArray != null && jsonArray.size() > 0) {
                        entities = new ArrayList<>();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            CategoryListEntity categoryListEntity = gson.fromJson(jsonArray.get(i), CategoryListEntity.class);
                            entities.add(categoryListEntity);
                        }
                        update();
                    }
                }
            } else if (msg.what == HttpMsgType.HTTP_MEG_GET_COMMODITY) {
                mLoading.dismiss();
                // Ends the load-more spinner whether or not this page has data.
                outView.stopLoadMore();
                str = (String) msg.obj;
                jsonObject = (JsonObject) parser.parse(str);
                jsonPrimitive = jsonObject.getAsJsonPrimitive("result");
                if (gson.fromJson(jsonPrimitive, String.class).equals("0")) {
                    jsonArray = jsonObject.getAsJsonArray("data");
                    if (jsonArray != null && jsonArray.size() > 0) {
                        for (int i = 0; i < jsonArray.size(); i++) {
                            GoodsEntity goodsEntity = gson.fromJson(jsonArray.get(i), GoodsEntity.class);
                            goodsEntities.add(goodsEntity);
                        }
                        upDateGoods();
                        // A page shorter than 20 ends paging. For example, 7 items sets noMore.
                        // Exactly 20 items stores the response's "pid" as the cursor for the next
                        // load-more.
                        if (jsonArray.size() < 20) {
                            MyLog.d("isMore=1");
                            noMore = true;
                        } else {
                            jsonPrimitive = jsonObject.getAsJsonPrimitive("pid");
                            pid = gson.fromJson(jsonPrimitive, String.class);
                        }
                    } else {
                        MyLog.d("isMore=2");
                        noMore = true;
                    }
                } else {
                    MyLog.d("isMore=3");
                    noMore = true;
                }
            }
            if (msg.what == HttpMsgType.HTTP_MEG_ADD_CART) {
                mLoading.dismiss();
                str = (String) msg.obj;
                jsonObject = (JsonObject) parser.parse(str);
                jsonPrimitive = jsonObject.getAsJsonPrimitive("result");
                str = gson.fromJson(jsonPrimitive, String.class);
                if (str.equals("0")) {
                    ToastUtils.Toast(MyShopGoodsActivity.this, "加入购物车成功");
                } else if (str.equals("2")) {
                    MsgBean msgBean = gson.fromJson(jsonObject, MsgBean.class);
                    ToastUtils.Toast(MyShopGoodsActivity.this, msgBean.getMsg());
                } else {
                    ToastUtils.Toast(MyShopGoodsActivity.this, "加入购物车失败");
                }
            }
            if (msg.what == HttpMsgType.HTTP_MEG_GET_MY_SHOP_INFO) {
                mLoading.dismiss();
                str = (String) msg.obj;
                jsonObject = (JsonObject) parser.parse(str);
                jsonPrimitive = jsonObject.getAsJsonPrimitive("result");
                str = gson.fromJson(jsonPrimitive, String.class);
                if (str.equals("0")){
                    JsonObject object = jsonObject.getAsJsonObject("data");
                    entity = gson.fromJson(object,MyShopEntity.class);
                    setShop();
                    // The category request is made only here, after entity is set, because
                    // update() sends entity.getId().
                    initData();
                } else if (str.equals("2")) {
                    MsgBean msgBean = gson.fromJson(jsonObject, MsgBean.class);
                    ToastUtils.Toast(MyShopGoodsActivity.this, msgBean.getMsg());
                } else {
                    ToastUtils.Toast(MyShopGoodsActivity.this, "无数据");
                }
            } else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
                mLoading.dismiss();
                outView.stopLoadMore();
            }
        }
    };

    /**
     * Listens for the add-to-cart action string also checked in onReceive.
     */
    public void regReceiver() {
        IntentFilter intentFilter = new IntentFilter("FENGRUINONGADD_CART");
        MyUtils.registerReceiver(this, receiver, intentFilter);
    }

    class MyBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast's "id" and "sn" extras become the goods id and sn of a one-item cart
            // request.
            if (intent.getAction().equals("FENGRUINONGADD_CART")) {
                String id = intent.getStringExtra("id");
                String sn = intent.getStringExtra("sn");
                addCart(id, "1", sn);
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
}
