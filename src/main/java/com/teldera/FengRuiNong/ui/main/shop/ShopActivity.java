/*
 * Shows the market's start page, with an ad banner and two vertical lists of shops, and opens a
 * shop's detail page or the cart. initData asks the SHOP endpoint for the user's shop list. On
 * success, handBanner builds the banner from ad_list, and the loop splits shop_list by flag into
 * shopMy and shopOther, which handShop then hands to two adapters. Both lists are filled before
 * handShop runs and must not be replaced afterwards, because the item click listeners read these
 * same fields by position.
 */
package com.teldera.FengRuiNong.ui.main.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ShopIndexAdapter;
import com.teldera.FengRuiNong.bean.ShopIndexBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.ArticleWebActivity;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.view.FullyLinearLayoutManager;
import com.teldera.FengRuiNong.view.GlideImageLoader;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class ShopActivity extends BaseActivity {
    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_other)
    RecyclerView rvOther;
    @BindView(R.id.rv_my)
    RecyclerView rvMy;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Set while the activity object is being constructed; initData takes the user id from this
     * instance.
     */
    private MyPreference pref = MyPreference.getInstance(this);
    ShopIndexBean bean;
    /**
     * Split of the reply's shop_list: entries whose flag is "1" go to shopMy and all others to
     * shopOther. Both lists stay null until a successful reply.
     */
    ArrayList<ShopIndexBean.DataBean.ShopListBean> shopMy, shopOther;
    private ShopIndexAdapter adapterMy, adapterOther;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected void initView() {
        tvTitle.setText("惠民仓买");
    }

    public void initData() {
        OkHttpUtils.post(loading, Config.SHOP, "para", HttpSend.getShopList(pref.getUserId()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String response) {
                JsonObject object = (JsonObject) parser.parse(response);
                runOnUiThread(() -> {
                    if (MyUtils.isSuccess(object)) {
                        // The whole reply is stored in the bean field, and both handBanner and the
                        // loop below read from it.
                        bean = gson.fromJson(object, ShopIndexBean.class);
                        handBanner(bean.getData().getAd_list());
                        shopMy = new ArrayList<>();
                        shopOther = new ArrayList<>();
                        for (int i = 0; i < bean.getData().getShop_list().size(); i++) {
                            // The loop variable shadows the field named bean, so the field is
                            // reached through ShopActivity.this.
                            ShopIndexBean.DataBean.ShopListBean bean = ShopActivity.this.bean.getData().getShop_list().get(i);
                            // Any flag value other than "1", including "0", puts the shop in
                            // shopOther; flags 1, 0, 1 give two shops in shopMy and one in
                            // shopOther.
                            if (bean.getFlag().equals("1")) {
                                shopMy.add(bean);
                            } else {
                                shopOther.add(bean);
                            }
                        }

                        // Adapters are created only now, after both lists exist, because each
                        // adapter is given its list when it is built.
                        handShop();
                    }
                });
            }

            @Override
            public void fild() {

            }
        });

    }


    public void handShop() {
        // Each list gets its own FullyLinearLayoutManager and a ShopIndexAdapter built on the
        // item_market layout; the two halves differ only in which list they show.
        rvMy.setLayoutManager(new FullyLinearLayoutManager(ShopActivity.this));
        adapterMy = new ShopIndexAdapter(ShopActivity.this, R.layout.item_market, shopMy);
        rvMy.setAdapter(adapterMy);
        adapterMy.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The shop's id, name, description and image url travel as extras to
                // ShopInfoActivity; position indexes shopMy, the same list the adapter shows.
                Intent intent = new Intent(ShopActivity.this,ShopInfoActivity.class);
                intent.putExtra("shopId",shopMy.get(position).getId());
                intent.putExtra("shopName",shopMy.get(position).getShop_name());
                intent.putExtra("shopDes",shopMy.get(position).getDes());
                intent.putExtra("shopPic",shopMy.get(position).getImgurl());
                startActivity(intent);
            }
        });

        rvOther.setLayoutManager(new FullyLinearLayoutManager(ShopActivity.this));
        adapterOther = new ShopIndexAdapter(ShopActivity.this, R.layout.item_market, shopOther);
        rvOther.setAdapter(adapterOther);
        adapterOther.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ShopActivity.this,ShopInfoActivity.class);
                intent.putExtra("shopId",shopOther.get(position).getId());
                intent.putExtra("shopName",shopOther.get(position).getShop_name());
                intent.putExtra("shopDes",shopOther.get(position).getDes());
                intent.putExtra("shopPic",shopOther.get(position).getImgurl());
                startActivity(intent);
            }
        });
    }


    public void handBanner(List<ShopIndexBean.DataBean.AdListBean> adLists) {

        final List<ShopIndexBean.DataBean.AdListBean> banners = adLists;
        // With a null or empty ad list, the banner is left unconfigured.
        if (banners != null && banners.size() > 0) {
            final List<String> bannerurlList = new ArrayList<>();
            for (int i = 0; i < banners.size(); i++) {
                bannerurlList.add(banners.get(i).getImgurl());
            }
            banner.setDelayTime(4000)
                    .setImages(bannerurlList)
                    .setImageLoader(new GlideImageLoader())
                    /*
                 * 设置事件
                 */
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // Only ads of type "0" react to a tap, opening ArticleWebActivity at
                            // the ad's linkurl with a fixed title and fixed type and flag extras.
                            // Taps on ads of other types do nothing.
                            if (banners.get(position).getType().equals("0")) {
                                Intent intent = new Intent(ShopActivity.this, ArticleWebActivity.class);
                                intent.putExtra("url", banners.get(position).getLinkurl());
                                intent.putExtra("title", "详情");
                                intent.putExtra("type", "0");
                                intent.putExtra("flag", "0");
                                startActivity(intent);
                            }
                        }
                    })
                    /*
                 * banner设置方法全部调用完毕时最后调用
                 */
                    .start();
        }

    }


    @OnClick({R.id.btn_top_left, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();

                break;
            case R.id.btn_top_right:
                startActivity(new Intent(ShopActivity.this, CartActivity.class));

                break;
        }
    }
}
