/*
 * Bottom sheet that shows a start and an end time with confirm and cancel buttons. Tapping either
 * time row posts a MyEvent of type SELECT_TIME on the default EventBus, "1" for the start row and
 * "2" for the end row, and then closes the sheet. Confirm returns the constructor's two strings
 * unchanged to PopCallBack, since nothing here edits them.
 */
package com.teldera.FengRuiNong.view.popview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coming.mylibrary.XPop.core.BottomPopupView;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.utils.MyUtils;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.EventBus;

public class SelectTimePop extends BottomPopupView {
    private Context context;
    private PopCallBack callBack;
    private String startTime,endTime;


    /**
     * The times are stored and shown exactly as given, so any text format works.
     */
    public SelectTimePop(Context context,String startTime,String endTime, PopCallBack callBack) {
        super(context);
        this.context = context;
        this.callBack = callBack;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        initView();
    }

    public void initView(){

        FancyButton btn_sure = findViewById(R.id.btn_sure);
        FancyButton btn_cancel = findViewById(R.id.btn_cancle);

        LinearLayout ll_start_time = findViewById(R.id.ll_start_time);
        LinearLayout ll_end_time = findViewById(R.id.ll_end_time);

        TextView tv_start_time = findViewById(R.id.tv_start_time);
        TextView tv_end_time = findViewById(R.id.tv_end_time);

        tv_end_time.setText(endTime);
        tv_start_time.setText(startTime);


        ll_start_time.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The times are set only in the constructor, so showing changed times takes a new
                // SelectTimePop built with them.
                EventBus.getDefault().post(new MyEvent(MyEvent.SELECT_TIME,"1"));
                dismiss();
            }
        });

        ll_end_time.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MyEvent(MyEvent.SELECT_TIME,"2"));
                dismiss();
            }
        });


        btn_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss and gets the original strings.
                callBack.submit(startTime,endTime);
                dismiss();
            }
        });

        // Cancel closes the sheet without calling the callback.
        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        return (int) (MyUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_select_time;
    }

    public interface PopCallBack {
        public void submit(String startTime,String endTime);
    }
}
