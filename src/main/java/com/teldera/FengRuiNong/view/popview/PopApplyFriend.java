package com.teldera.FengRuiNong.view.popview;

import android.content.Context;
import android.widget.TextView;

import com.coming.mylibrary.XPop.core.CenterPopupView;
import com.teldera.FengRuiNong.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Centered confirm dialog on an expert's page for making contact (adding as a friend, or chatting
 * when already friends). OK notifies the callback and closes; cancel only closes.
 */
public class PopApplyFriend extends CenterPopupView {
    private PopCallBack callBack;

    public PopApplyFriend(Context context, PopCallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvContent = findViewById(R.id.tv_content);
        FancyButton btnCancel = findViewById(R.id.btn_cancel);
        FancyButton btnSure = findViewById(R.id.btn_sure);
        tvContent.setText(getContext().getString(R.string.apply_friend_tip));
        btnCancel.setText(getContext().getString(R.string.cancel));
        btnSure.setText(getContext().getString(R.string.sure));
        btnCancel.setOnClickListener(v -> dismiss());
        btnSure.setOnClickListener(v -> {
            dismiss();
            callBack.onYes();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_apply_friend;
    }

    public interface PopCallBack {
        void onYes();
    }
}
