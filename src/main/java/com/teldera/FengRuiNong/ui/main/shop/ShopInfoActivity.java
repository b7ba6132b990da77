/*
 * Shows one shop's header (picture, name and description from the launching intent) above a
 * two-level category picker and a paged two-column goods grid. Startup runs initData, whose
 * successful response fills beans and calls handType, which calls handItem, which issues the first
 * getGoods. If that category request fails, nothing below the header appears. Both category click
 * handlers and load-more share the paging state goodsBeans, pid1 and noMore, and each click clears
 * that state before fetching page one. Goods cards add one unit to the cart through addCart, and
 * the top-right button opens the cart screen.
 */
package com.teldera.FengRuiNong.ui.main.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.GoodsAdapter;
import com.teldera.FengRuiNong.adapter.ShopItemAdapter;
import com.teldera.FengRuiNong.adapter.ShopTypeAdapter;
import com.teldera.FengRuiNong.bean.GoodsListBean;
import com.teldera.FengRuiNong.bean.ShopInfoBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DataUtils;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.gcssloop.widget.RCRelativeLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

@SuppressLint("HandlerLeak")
public class ShopInfoActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.rc_bg)
    RCRelativeLayout rcBg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_goods)
    LinearLayout llNoGoods;
    private MaterialHeader mMaterialHeader;
    Gson gson = new Gson();
    JsonParser parser = new JsonParser();
    /**
     * Top-level categories, each holding a sub list. Null until the category response arrives, and
     * selection flags are written into these beans directly.
     */
    List<ShopInfoBean.DataBean> beans;
    /**
     * 商家简介
     */
    private String shopDes;
    private String shopName;
    private String shopId;
    private String shopPic;
    /**
     * Built in handItem, which runs right after the type listener is set, so the type click
     * handler can already swap its data to the chosen category's sub list.
     */
    private ShopItemAdapter itemAdapter;
    GoodsAdapter goodsAdapter;
    /**
     * Cursor sent with load-more requests. "0" asks for the first page, and each full page
     * replaces it with the pid returned by the server.
     */
    String pid1 = "0";
    /**
     * Position of the selected top-level category. Starts at 0 to match handItem, which first
     * shows the first category's sub list.
     */
    private int index = 0;
    List<GoodsListBean.DataBean> goodsBeans = new ArrayList<>();
    /**
     * True means the last page has been reached. While true, load-more only
     * shows a toast and makes no request.
     */
    boolean noMore;
    private String cateId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_info);
        ButterKnife.bind(this);
        // All four extras are read before initView displays the name, description and picture;
        // shopId is also sent with every goods and cart request.
        shopDes = getIntent().getStringExtra("shopDes");
        shopName = getIntent().getStringExtra("shopName");
        shopId = getIntent().getStringExtra("shopId");
        shopPic = getIntent().getStringExtra("shopPic");
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText("商家详情");
        MyGlide.showImage(this, shopPic, ivPic);
        tvName.setText(shopName);
        tvInfo.setText(shopDes);
        rvGoods.setLayoutManager(new GridLayoutManager(this, 2));
        // Starts with no data until getGoods supplies the list. The callback gives skuId first, so
        // the arguments are reordered for addCart, with a fixed quantity of one.
        goodsAdapter = new GoodsAdapter(this, R.layout.item_shop_commodity, null, new GoodsAdapter.GoodsCallBack() {
            @Override
            public void onAddCart(String skuId, String goodsId) {
                addCart(goodsId, "1", skuId);
            }
        });
        rvGoods.setAdapter(goodsAdapter);
        mMaterialHeader = new MaterialHeader(this).setShowBezierWave(true);
        mMaterialHeader.setColorSchemeColors(Color.parseColor("#fc594e"));
        refreshLayout.setRefreshHeader(mMaterialHeader);
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.green1, android.R.color.white);
        refreshLayout.setDisableContentWhenRefresh(true);//在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(true);//在加载的时候禁止列表的操作
        refreshLayout.setEnableHeaderTranslationContent(false);
        // Pull-to-refresh is turned off, so the footer's load-more is the only gesture that
        // triggers a request.
        refreshLayout.setEnableRefresh(false);
        // The cast works because a MaterialHeader was set a few lines above; turning the wave off
        // here overrides the earlier true.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        // While noMore is false, the next page is requested with the pid1 cursor. Otherwise a
        // toast shows and the footer is closed after 500 ms, since no request will close it.
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (!noMore) {
                getGoods(DataUtils.getShopId(beans), pid1);
            } else {
                Toasty.normal(ShopInfoActivity.this,"没有更多了").show();
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout.finishLoadMore();
                    }
                },500);
            }
        });
    }

    public void initData() {
        // Only a successful response builds the category tree. fild does nothing, so on a network
        // failure the category and goods lists stay empty.
        OkHttpUtils.post(loading, Config.SHOP, "para", HttpSend.getCategoryList(), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String data) {
                // Parsing runs on the callback thread, and views are only touched inside
                // runOnUiThread.
                JsonObject object = (JsonObject) parser.parse(data);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        ShopInfoBean bean = gson.fromJson(object, ShopInfoBean.class);
                        beans = DataUtils.getShopBeans(bean.getData());
                        handType();
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    public void addCart(String goodsId, String count, String skuId) {
        // Sends the user id from pref together with this shop's id. A success toast is the only
        // feedback; failed or unsuccessful responses are silent.
        OkHttpUtils.post(loading, Config.CART, "para", HttpSend.addCart(pref.getUserId(), shopId, goodsId, count, skuId), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String data) {
                JsonObject object = (JsonObject) parser.parse(data);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        ToastUtils.showToast(ShopInfoActivity.this, "添加购物车成功");
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    /**
     * Appends one page to goodsBeans rather than replacing it. Callers must clear goodsBeans and
     * reset pid1 and noMore to start over.
     */
    public void getGoods(String categoryId, String pid) {
        OkHttpUtils.post(loading, Config.SHOP, "para", HttpSend.getShopGoods(shopId, categoryId, pid, "0"), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String data) {
                JsonObject object = (JsonObject) parser.parse(data);
                runOnUiThread(() -> {
                    // The footer is closed before the result is checked, so it stops spinning
                    // whatever the outcome.
                    refreshLayout.finishLoadMore();
                    if (MyUtils.isSuccess(object)) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        llNoGoods.setVisibility(View.GONE);
                        GoodsListBean bean = gson.fromJson(object, GoodsListBean.class);
                        goodsBeans.addAll(bean.getData());
                        goodsAdapter.setNewData(goodsBeans);
                        // Twenty items counts as a full page. For example, 20 items keep noMore
                        // false and move pid1 to the returned pid, while 7 items set noMore and
                        // leave pid1 unchanged.
                        if (bean.getData().size() < 20) {
                            noMore = true;
                        } else {
                            pid1 = bean.getPid();
                        }
                    } else {
                        // An unsuccessful response also ends paging. The empty view replaces the
                        // grid only when nothing was loaded before, so an error on a later page
                        // keeps the items already shown.
                        noMore = true;
                        if(goodsBeans.size()==0){
                            refreshLayout.setVisibility(View.GONE);
                            llNoGoods.setVisibility(View.VISIBLE);
                        }
                    }

                });
            }

            @Override
            public void fild() {
                // A transport failure only closes the footer and leaves noMore unchanged, so the
                // user can pull again to retry the same page.
                runOnUiThread(() -> refreshLayout.finishLoadMore());
            }
        });
    }

    public void handType() {
        // Builds the horizontal top-level category row from beans and then calls handItem, so it
        // must run only after beans is set.
        rvType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ShopTypeAdapter adapter2 = new ShopTypeAdapter(R.layout.item_shop_info_type, beans);
        rvType.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag so exactly one category is marked selected, then records its
                // position in index for the sub-category handler.
                for (int i = 0; i < beans.size(); i++) {
                    beans.get(i).setSelect(false);
                }
                index = position;
                beans.get(position).setSelect(true);
                adapter.setNewData(beans);
                itemAdapter.setNewData(beans.get(position).getSub_list());
                // Resets paging so the new category's goods replace the old ones instead of being
                // appended.
                goodsBeans.clear();
                pid1 = "0";
                noMore = false;
                getGoods(DataUtils.getShopId(beans), "0");
            }
        });
        handItem();
    }

    public void handItem() {
        // Expects beans to hold at least one category, since the five-column grid starts with the
        // first one's sub list.
        rvItem.setLayoutManager(new GridLayoutManager(this, 5));
        itemAdapter = new ShopItemAdapter(R.layout.item_shopinfo_type, beans.get(0).getSub_list());
        rvItem.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears flags only within the category at index, so each category keeps its own
                // single selected sub-category.
                for (int i = 0; i < beans.get(index).getSub_list().size(); i++) {
                    beans.get(index).getSub_list().get(i).setSelect(false);
                }
                beans.get(index).getSub_list().get(position).setSelect(true);
                itemAdapter.setNewData(beans.get(index).getSub_list());
                goodsBeans.clear();
                pid1 = "0";
                noMore = false;
                getGoods(DataUtils.getShopId(beans), "0");
            }
        });
        // Initial page-one load for the default selection. Both click handlers repeat this call
        // after resetting paging.
        getGoods(DataUtils.getShopId(beans), "0");

    }


    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        // Back closes the screen, and the right button opens CartActivity with no extras.
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
                startActivity(new Intent(this, CartActivity.class));
                break;
        }
    }
}
