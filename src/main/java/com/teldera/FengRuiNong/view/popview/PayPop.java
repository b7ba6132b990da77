package com.teldera.FengRuiNong.view.popview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

import com.teldera.FengRuiNong.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Bottom sheet to choose how to pay: WeChat ("1"), Alipay ("2") or offline ("3"). type "0" is a new
 * order at checkout and offers all three; any other type pays an order already placed, online only.
 * A choice closes the sheet and goes to the callback.
 */
public class PayPop extends BottomPopupView implements View.OnClickListener {
    private String type;
    private PopCallBack callBack;

    public PayPop(@NonNull Context context, String type, PopCallBack callBack) {
        super(context);
        this.type = type;
        this.callBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_choose_pay_type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Button btnPay = findViewById(R.id.btn_pay);
        btnPay.setVisibility(type.equals("0") ? View.VISIBLE : View.GONE);
        btnPay.setOnClickListener(this);
        findViewById(R.id.btn_weixin).setOnClickListener(this);
        findViewById(R.id.btn_ali).setOnClickListener(this);
        findViewById(R.id.btn_cancer).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (view.getId() == R.id.btn_weixin) {
            callBack.onYes("1");
        } else if (view.getId() == R.id.btn_ali) {
            callBack.onYes("2");
        } else if (view.getId() == R.id.btn_pay) {
            callBack.onYes("3");
        }
    }

    public interface PopCallBack {
        void onYes(String payType);
    }
}
