/*
 * Shows a centered confirm dialog from the pop_toast layout with the title and content passed to
 * the constructor, and a flag that decides whether the cancel row is visible. Clicks on the cancel
 * and sure buttons both go through the single onClick method, which calls the callback's cancel or
 * submit.
 */
package com.teldera.FengRuiNong.view.popview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coming.mylibrary.XPop.core.CenterPopupView;
import com.teldera.FengRuiNong.R;

public class ToastPop extends CenterPopupView implements View.OnClickListener {

    private Context context;
    private int width;
    private String title;
    private String content;
    private boolean isShow;

    public ToastPop(Context context,String title ,String content ,boolean isShow , PopCallBack callBack) {
        super(context);
        this.context = context;
        this.callBack = callBack;
        this.title = title;
        this.content = content;
        this.isShow = isShow;
    }

    public PopCallBack callBack;
    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_content = findViewById(R.id.tv_content);
        LinearLayout ll_cancel = findViewById(R.id.ll_cancle);
        // GONE, unlike INVISIBLE, takes the cancel row out of the layout, so it uses no space when
        // isShow is false.
        if(isShow){
            ll_cancel.setVisibility(View.VISIBLE);
        }else{
            ll_cancel.setVisibility(View.GONE);
        }
        tv_content.setText(content);
        tv_title.setText(title);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_cancel:
                // The popup closes only when its autoDismiss setting is on; otherwise it stays
                // open and the callback must handle it. A click from any other view id matches no
                // case and does nothing.
                if (popupInfo.autoDismiss) dismiss();
                callBack.cancel();
                break;
            case R.id.btn_sure:
                if (popupInfo.autoDismiss) dismiss();
                callBack.submit();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_toast;
    }

    public interface PopCallBack{
        void submit();
        void cancel();
    }
}
