/*
 * Bottom sheet for entering one text comment. On commit the text is trimmed. If MyUtils.isString
 * accepts it, the text goes to the PopCallBack and the sheet closes; otherwise a toast asks for
 * content and the sheet stays open for editing.
 */
package com.teldera.FengRuiNong.view.popview;

import android.content.Context;
import android.widget.EditText;

import com.coming.mylibrary.XPop.core.BottomPopupView;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;

import mehdi.sakout.fancybuttons.FancyButton;

public class LiveInputPop extends BottomPopupView {
    private PopCallBack callBack;
    private Context context;

    public LiveInputPop(Context context, PopCallBack callBack) {
        super(context);
        this.callBack = callBack;
        this.context = context;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText ed_comment = findViewById(R.id.ed_comment);
        FancyButton btn_commit = findViewById(R.id.btn_commit);

        // The text is read and trimmed again in the else branch, so the callback never receives
        // leading or trailing whitespace.
        btn_commit.setOnClickListener(v -> {
            if (!MyUtils.isString(ed_comment.getText().toString().trim())){
                ToastUtils.Toast(context,context.getString(R.string.send_content_not_null));
            }else {
                callBack.onCommit(ed_comment.getText().toString().trim());
                dismiss();
            }

        });

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_live_input;
    }

    /**
     * onCommit is called from the click on the UI thread, before dismiss.
     */
    public interface PopCallBack {
        public void onCommit(String text);
    }
}
