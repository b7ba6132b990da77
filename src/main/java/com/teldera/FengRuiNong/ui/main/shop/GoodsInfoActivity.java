/*
 * Shows one product's detail and lets the user pick a quantity and add it to the cart. onCreate
 * reads the shop and goods ids from the launching Intent, sizes the banner, then requests the
 * product. On a successful reply the parsed DataBean is kept in bean, and setData fills the image
 * banner and the text fields. The quantity exists only as the text of tvGoodsCount: the plus and
 * minus buttons rewrite it, and the add button passes it to addCart. addCart needs bean because
 * the cart request also carries the product's goods_sn.
 */
package com.teldera.FengRuiNong.ui.main.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.GoodsInfoBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.GlideImageLoader;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class GoodsInfoActivity extends BaseActivity {


    @BindView(R.id.btn_top_left)
    FancyButton btnTopLeft;
    @BindView(R.id.btn_top_right)
    FancyButton btnTopRight;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_less_goods)
    Button btnLessGoods;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.btn_add_goods)
    Button btnAddGoods;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_des)
    TextView tvDes;
    /**
     * Both ids come from Intent extras in onCreate; shopId is used only by addCart, while goodsId
     * is used by both requests.
     */
    private String shopId;
    private String goodsId;
    /**
     * Null until the detail request succeeds; addCart checks it, so tapping the add button before
     * then sends nothing.
     */
    GoodsInfoBean.DataBean bean;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_add)
    Button btnAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_info);
        ButterKnife.bind(this);

        // Read before initData, which builds its request from goodsId.
        shopId = getIntent().getStringExtra("shopId");
        goodsId = getIntent().getStringExtra("goodsId");
        initView();
        initData();
    }

    public void initView() {
        int windowWith = MyUtils.getWindowWith(this);
        ViewGroup.LayoutParams lp = banner.getLayoutParams();
        // Width and height both take the window width, so the banner is square; a window width of
        // 1080 gives a 1080 by 1080 banner.
        lp.width = windowWith;
        lp.height = windowWith;
        banner.setLayoutParams(lp);
    }

    public void initData() {
        OkHttpUtils.post(loading, Config.SHOP, "para", HttpSend.getGoodsInfo(goodsId), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String response) {
                // Parsing happens on the callback's thread, and only the view work is posted with
                // runOnUiThread.
                JsonObject object = (JsonObject) parser.parse(response);
                runOnUiThread(()->{
                   if(MyUtils.isSuccess(object)){
                       // Only the data part of the reply is kept; a reply that MyUtils.isSuccess
                       // rejects leaves bean and the views untouched.
                       bean = gson.fromJson(object,GoodsInfoBean.class).getData();
                       setData();
                   }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    /**
     * Posts the quantity text as count, together with the user id, shopId, goodsId and the loaded
     * product's goods_sn. The result appears as a toast on success, or through MyUtils.showMsg
     * otherwise.
     */
    public void addCart(String count){
        if(bean==null){
            return;
        }
        OkHttpUtils.post(loading, Config.CART, "para", HttpSend.addCart(pref.getUserId(), shopId, goodsId, count,bean.getGoods_sn()), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String response) {
                JsonObject object = (JsonObject) parser.parse(response);
                runOnUiThread(()->{
                    if(MyUtils.isSuccess(object)){
                        ToastUtils.Toast(GoodsInfoActivity.this,"加入购物车成功");
                    }else{
                        MyUtils.showMsg(GoodsInfoActivity.this,object);
                    }
                });
            }

            @Override
            public void fild() {

            }
        });
    }

    public void setData(){
        // The banner is configured only when there is at least one image; with none it stays
        // unset, but the text fields below are still filled.
        List<GoodsInfoBean.DataBean.ImgsBean> imgsBeans = bean.getImgs();
        if(imgsBeans!=null&&imgsBeans.size()>0){
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < imgsBeans.size(); i++) {
                stringList.add(imgsBeans.get(i).getImgurl());
            }
            banner.setDelayTime(4000)
                    .setImages(stringList)
                    .setImageLoader(new GlideImageLoader())
                    /*
                 * 设置事件
                 */
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                        }
                    })
                    /*
                 * banner设置方法全部调用完毕时最后调用
                 */
                    .start();
        }
        tvDes.setText("商品描述 ： "+bean.getDes());
        tvMoney.setText("¥"+bean.getGoods_price());
        tvName.setText(bean.getGoods_name());
        tvNum.setText("库存 ： "+bean.getNum());

    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right,R.id.btn_add_goods, R.id.btn_less_goods,R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_top_right:
           startActivity(new Intent(this,CartActivity.class));
                break;
            case R.id.btn_add_goods:
                // The count lives only in the TextView, so each press parses it, changes it and
                // writes it back; for example "3" becomes "4".
                int add = Integer.parseInt(tvGoodsCount.getText().toString());
                add++;
                tvGoodsCount.setText(""+add);

                break;
            case R.id.btn_less_goods:
                int less = Integer.parseInt(tvGoodsCount.getText().toString());
                // One is the floor: at "1" a toast says at least one item must be chosen and the
                // text stays "1", while "2" drops to "1".
                if(less==1){
                    ToastUtils.Toast(this,"最少选择一个商品");
                }else{
                    less--;
                    tvGoodsCount.setText(""+less);
                }

                break;
            case R.id.btn_add:
                // Sends the displayed count as a string, without converting it here.
                addCart(tvGoodsCount.getText().toString());

                break;
        }
    }
}
