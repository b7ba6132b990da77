/*
 * Shows the user's cart as one flat list in which each shop's header row is followed by that
 * shop's goods rows. It keeps a running total of the checked rows and a map from shop id to
 * checked goods, which the submit button hands to SettlementActivity. Cart and delete requests are
 * posted as forms, and their replies come back as messages to handler on the main thread.
 * Broadcast actions carrying a row index (check, delete, add, less, refresh) change listEntities,
 * price and map in place. listEntities and map exist only after setCart has run, so every index is
 * checked with isValidIndex first.
 */
package com.teldera.FengRuiNong.ui.main;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.CartGoodsAdapter;
import com.teldera.FengRuiNong.bean.CartGoodsEntity;
import com.teldera.FengRuiNong.bean.CartGoodsListEntity;
import com.teldera.FengRuiNong.bean.SerMap;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DebugLog;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import de.greenrobot.dao.DaoLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述：购物车
 */
@SuppressLint("HandlerLeak")
public class CartActivity extends BaseActivity {
    private RelativeLayout rlBack;
    private ListView lView;
    private TextView tvNull,tvPrice;
    private LinearLayout llPay;
    private CartGoodsAdapter adapter;
    private MyBroadCastReceiver receiver;
    private Button btnSubmit;

    /**
     * Shop groups parsed from the reply's data array; the same list is cleared and refilled on
     * each successful load.
     */
    private ArrayList<CartGoodsEntity> entities;
    /**
     * Flat rows built by setCart; the index extra in every broadcast is a position in this list,
     * and it stays null until the first non-empty load.
     */
    private ArrayList<CartGoodsListEntity> listEntities;

    private Gson gson = new Gson();
    private JsonParser parser = new JsonParser();
    private MyPreference pref = MyPreference.getInstance(this);
    private BufferDialog mBufferDialog;
    /**
     * Running total of checked rows, changed step by step through BigDecimal and reset to 0 by
     * setCart.
     */
    private double price = 0;
    /**
     * Row whose delete request is in flight; set before the post so the reply handler knows which
     * row to drop.
     */
    private int deleteIndex = 0;
    /**
     * Shop id to the goods of that shop that are currently checked; setCart creates an empty list
     * for every shop.
     */
    private HashMap<String, List<CartGoodsListEntity>> map;
    /**
     * Created during field setup, so it is bound to the main looper and replies are handled on the
     * UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HttpMsgType.HTTP_MEG_GET_CART_LIST) {
                mBufferDialog.dismiss();
                String responsestr = (String) msg.obj;
                JsonObject obj = (JsonObject) parser.parse(responsestr);
                JsonPrimitive primitive = obj.getAsJsonPrimitive("result");
                String result = gson.fromJson(primitive, String.class);
                // Result "0" with a non-empty data array fills the cart, while "0" with a missing
                // or empty array and result "1" both show the empty view; any other result leaves
                // the screen unchanged.
                if (result.equals("0")) {
                    JsonArray array = obj.getAsJsonArray("data");
                    if (array != null && array.size()!=0) {
                        // Clearing first keeps a refresh from appending a second copy of every
                        // shop.
                        entities.clear();
                        for(int i=0;i<array.size();i++){
                            CartGoodsEntity goodsEntity = gson.fromJson(array.get(i),CartGoodsEntity.class);
                            entities.add(goodsEntity);
                        }
                        setCart(entities);
                    }else {
                        setNull();
                    }
                }else if (result.equals("1")) {
                    setNull();
                }
            }else if (msg.what==HttpMsgType.HTTP_MEG_DELETE_CART_GOODS){
                mBufferDialog.dismiss();
                String responsestr = (String) msg.obj;
                JsonObject obj = (JsonObject) parser.parse(responsestr);
                JsonPrimitive primitive = obj.getAsJsonPrimitive("result");
                String result = gson.fromJson(primitive, String.class);
                if(result.equals("0")){
                    // only a checked item is part of the total and the selection map
                    if(listEntities.get(deleteIndex).isChecked()){
                        // The row's line total is subtracted from price: with price 30.5 and a row
                        // at 12.5 × 2, b is 25.0 and price becomes 5.5. Going through
                        // Double.toString and BigDecimal keeps decimal subtraction free of binary
                        // rounding leftovers.
                        int count = Integer.parseInt(listEntities.get(deleteIndex).getCounts());
                        double cartprice = Double.parseDouble(listEntities.get(deleteIndex).getGoods_price());
                        double allprice = cartprice *  count;
                        String ac = Double.toString(price);
                        BigDecimal a = new BigDecimal(ac);
                        String bc = Double.toString(allprice);
                        BigDecimal b = new BigDecimal(bc);
                        price = a.subtract(b).doubleValue();
                        // Runs before the row is removed, because handSelect looks the row up by
                        // deleteIndex in listEntities.
                        handSelect(false,deleteIndex);
                    }
                    tvPrice.setText("¥"+price);
                    // Removal comes last since the total and map updates above both read the row
                    // at deleteIndex.
                    listEntities.remove(deleteIndex);
                    adapter.upDada(listEntities);
                    ToastUtils.Toast(CartActivity.this,"删除成功");
                }
            }else if (msg.what==HttpMsgType.HTTP_MEG_ERROR){
                // Network failure only hides the progress dialog; the list and total stay as they
                // were.
                mBufferDialog.dismiss();
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        initView();
        initData();
        addListener();
        addFilter();
    }

    @Override
    protected void initView() {
        super.initView();
        receiver = new MyBroadCastReceiver();
        mBufferDialog = new BufferDialog(this);
        lView = findViewById(R.id.lv_goods);
        tvPrice = findViewById(R.id.tv_price);
        tvNull = findViewById(R.id.tv_null);
        llPay = findViewById(R.id.ll_pay);
        rlBack = findViewById(R.id.rl_left);
        tvPrice.setText("¥"+price);
        btnSubmit = findViewById(R.id.btn_commit);
        // Only entities is created here; listEntities and map wait for setCart, which is why later
        // code checks for null.
        entities = new ArrayList<>();
        adapter = new CartGoodsAdapter(this, null);
        lView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        mBufferDialog.show();
        // The user id is posted as the "para" field to Config.CART, and the reply arrives in
        // handler under HTTP_MEG_GET_CART_LIST.
        String form = HttpSend.getCartList(pref.getUserId());
        OkHttpUtils.post_Form(Config.CART, "para", form, handler, HttpMsgType.HTTP_MEG_GET_CART_LIST);
    }

    public void deleteGoods(String shopid,String goodsid) {
        mBufferDialog.show();
        // Posts the row's shop id and goods id; the row leaves the list only when handler sees a
        // "0" result.
        String form = HttpSend.deleteCart(pref.getUserId(),shopid,goodsid);
        OkHttpUtils.post_Form(Config.CART, "para", form, handler, HttpMsgType.HTTP_MEG_DELETE_CART_GOODS);
    }

    public void setNull() {
        llPay.setVisibility(View.GONE);
        lView.setVisibility(View.GONE);
        tvNull.setVisibility(View.VISIBLE);
    }

    /**
     * Each shop yields one header row with isShop "0", followed by its goods with isShop "1" and
     * the shop's id and name copied in. For example, shop A with two goods and shop B with one
     * gives rows [A, a1, a2, B, b1] at indices 0 to 4. Rebuilding also resets map and price to an
     * empty selection.
     */
    public void setCart(ArrayList<CartGoodsEntity> entities) {
        listEntities = new ArrayList<>();
        map = new HashMap<>();
        for(int i=0;i<entities.size();i++){
            CartGoodsListEntity entity = new CartGoodsListEntity();
            entity.setIsShop("0");
            entity.setShop_name(entities.get(i).getShop_name());
            listEntities.add(entity);
            map.put(entities.get(i).getShop_id(),new ArrayList<CartGoodsListEntity>());
            for(int j=0;j<entities.get(i).getGoods_list().size();j++){
                CartGoodsListEntity entity1 = entities.get(i).getGoods_list().get(j);
                entity1.setIsShop("1");
                entity1.setShopId(entities.get(i).getShop_id());
                entity1.setShop_name(entities.get(i).getShop_name());
                listEntities.add(entity1);
            }
        }
        price = 0;
        tvPrice.setText("¥"+price);
        llPay.setVisibility(View.VISIBLE);
        lView.setVisibility(View.VISIBLE);
        tvNull.setVisibility(View.GONE);
        adapter.upDada(listEntities);
    }

    /**
     * A check appends the row to its shop's list in map. An uncheck scans that list for an entry
     * with the same id, where the last match wins, and removes it.
     */
    public void handSelect(boolean ischeck,int index){
        if(ischeck){
            List<CartGoodsListEntity> list = map.get(listEntities.get(index).getShopId());
            list.add(listEntities.get(index));
            map.put(listEntities.get(index).getShopId(),list);
        }else {
            List<CartGoodsListEntity> list = map.get(listEntities.get(index).getShopId());
            int id = 0;
            for(int i=0;i<list.size();i++){
                if(list.get(i).getId().equals(listEntities.get(index).getId())){
                    id = i;
                }
            }
            list.remove(id);
            map.put(listEntities.get(index).getShopId(),list);
        }

    }
    @Override
    protected void addListener() {
        super.addListener();
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rows loaded the button does nothing.
                if(listEntities==null || listEntities.size()<=0){

                }else{
                    // Settlement opens only if at least one row is checked.
                    boolean ischecked = false;
                    for(int i=0;i<listEntities.size();i++){
                        if(listEntities.get(i).isChecked()){
                            ischecked = true;
                            break;
                        }
                    }
                    if(ischecked){
                        Intent intent = new Intent(CartActivity.this, SettlementActivity.class);
                        SerMap serMap = new SerMap();
                        // map is wrapped in SerMap so it can travel in the bundle as a
                        // Serializable under "KEY"; shops with nothing checked still appear with
                        // empty lists.
                        serMap.setMap(map);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("KEY", serMap);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }else{
                        ToastUtils.Toast(CartActivity.this,"您还没有选择商品哦");
                    }

                }

            }
        });
    }


    /**
     * Registered once in onCreate after the views exist and unregistered in onDestroy; the two
     * calls must stay paired.
     */
    public void addFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("FENGRUINONGCART_GOODS_CHECKED");
        filter.addAction("FENGRUINONGCART_GOODS_DELETE");
        filter.addAction("FENGRUINONGCART_GOODS_ADD");
        filter.addAction("FENGRUINONGCART_GOODS_LESS");
        filter.addAction("FENGRUINONGREFRESH_CARD");
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    /**
     * Rejects indices while no cart has been loaded or when a broadcast refers to a row that no
     * longer exists.
     */
    private boolean isValidIndex(int index) {
        return listEntities != null && index >= 0 && index < listEntities.size();
    }

    class MyBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("FENGRUINONGCART_GOODS_CHECKED")){
                // A missing index extra reads as 0, which is the first shop header row.
                int index = intent.getIntExtra("index",0);
                if(!isValidIndex(index)){
                    return;
                }
                boolean checked = intent.getBooleanExtra("checked",false);
                DaoLog.d("index="+index+"  checked="+checked);
                // The line total is taken from the current count before anything changes: a row at
                // 2.5 × 4 gives 10.0, so a price of 5.0 becomes 15.0 on check or -5.0 on uncheck.
                int count = Integer.parseInt(listEntities.get(index).getCounts());
                double cartprice = Double.parseDouble(listEntities.get(index).getGoods_price());
                double allprice = cartprice *  count;
                // map is updated before the row's checked flag, and the flag is set after the
                // total.
                handSelect(checked,index);
                if(checked){
                    BigDecimal a = new BigDecimal(Double.toString(price));
                    BigDecimal  b = new BigDecimal(Double.toString(allprice));
                    DebugLog.d("price="+price+"   price="+allprice);
                    price = a.add(b).doubleValue();
                    tvPrice.setText("¥"+price);
                }else{
                    BigDecimal a = new BigDecimal(Double.toString(price));
                    BigDecimal  b = new BigDecimal(Double.toString(allprice));
                    price = a.subtract(b).doubleValue();
                    tvPrice.setText("¥"+price);
                }
                listEntities.get(index).setChecked(checked);
                adapter.upDada(listEntities);
            }else if(intent.getAction().equals("FENGRUINONGCART_GOODS_DELETE")){
                int index = intent.getIntExtra("index",0);
                if(!isValidIndex(index)){
                    return;
                }
                // Only the index is stored here; removing the row and adjusting the total wait for
                // the server reply.
                deleteIndex = index;
                deleteGoods(listEntities.get(deleteIndex).getShopId(),listEntities.get(deleteIndex).getId());
            }else if(intent.getAction().equals("FENGRUINONGCART_GOODS_ADD")){
                int index = intent.getIntExtra("index",0);
                if(!isValidIndex(index)){
                    return;
                }
                CartGoodsListEntity entity = listEntities.get(index);
                // Num is the upper bound, so an increase is refused when counts equals num, for
                // example num "5" with counts "5".
                if(Integer.parseInt(entity.getNum())==Integer.parseInt(entity.getCounts())){
                    ToastUtils.Toast(CartActivity.this,"不能超出最大购买数量");
                }else {
                    // Only checked rows count toward the total, and one unit price is added
                    // because the count rises by exactly one.
                    if(entity.isChecked()){
                        BigDecimal a = new BigDecimal(Double.toString(price));
                        BigDecimal  b = new BigDecimal(entity.getGoods_price());
                        price = a.add(b).doubleValue();
                        tvPrice.setText("¥"+price);
                    }
                    listEntities.get(index).setCounts(""+(Integer.parseInt(entity.getCounts())+1));
                    adapter.upDada(listEntities);
                }
            }else if(intent.getAction().equals("FENGRUINONGCART_GOODS_LESS")){
                int index = intent.getIntExtra("index",0);
                if(!isValidIndex(index)){
                    return;
                }
                CartGoodsListEntity entity = listEntities.get(index);
                // The count never drops below 1; removing the last unit goes through delete
                // instead.
                if(Integer.parseInt(entity.getCounts())==1){
                    ToastUtils.Toast(CartActivity.this,"最少购买一件商品");
                }else {
                    if(entity.isChecked()){
                        BigDecimal a = new BigDecimal(Double.toString(price));
                        BigDecimal  b = new BigDecimal(entity.getGoods_price());
                        price = a.subtract(b).doubleValue();
                        tvPrice.setText("¥"+price);
                    }
                    listEntities.get(index).setCounts(""+(Integer.parseInt(entity.getCounts())-1));
                    adapter.upDada(listEntities);
                }
            }else if(intent.getAction().equals("FENGRUINONGREFRESH_CARD")){
                // Reloads the cart, and setCart then clears the selection and total.
                initData();
            }
        }
    }
}
