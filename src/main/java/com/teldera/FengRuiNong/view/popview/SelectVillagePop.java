/*
 * Centered confirmation dialog that shows the chosen address after a fixed label. The commit
 * button calls PopCallBack.submit and closes the dialog. Tapping rl_checkin closes it only when
 * the base popup's autoDismiss setting is on.
 */
package com.teldera.FengRuiNong.view.popview;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.coming.mylibrary.XPop.core.CenterPopupView;
import com.teldera.FengRuiNong.R;

public class SelectVillagePop extends CenterPopupView {
    private String address;
    public PopCallBack callBack;

    public SelectVillagePop(Context context, String address, PopCallBack callBack) {
        super(context);
        this.address = address;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView tv_address = findViewById(R.id.tv_address);
        // String concatenation shows a null address as the text "null".
        tv_address.setText("您当前选择的地址为："+ address);

        RelativeLayout rl_checkin = findViewById(R.id.rl_checkin);
        rl_checkin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // popupInfo is inherited from the base popup. With autoDismiss off, this tap does
                // nothing.
                if (popupInfo.autoDismiss) dismiss();
            }
        });

        findViewById(R.id.btn_commit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // submit always runs before dismiss, whatever autoDismiss is set to.
                callBack.submit();
                dismiss();
            }
        });

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_select_village;
    }

    public interface PopCallBack {
        public void submit();
    }
}
