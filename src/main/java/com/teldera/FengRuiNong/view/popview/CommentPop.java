/*
 * Bottom popup with a text field and a submit button: on submit the trimmed text is checked with
 * MyUtils.isString and, if accepted, handed to the callback and the popup closes; otherwise a
 * toast asks for content and the popup stays open. The Context from the constructor is kept for
 * the toast and its string lookup.
 */
package com.teldera.FengRuiNong.view.popview;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.coming.mylibrary.XPop.core.BottomPopupView;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;

import mehdi.sakout.fancybuttons.FancyButton;

public class CommentPop extends BottomPopupView {
    private PopCallBack callBack;
    private Context context;
    public interface PopCallBack{void onCommit(String comment);}
    public CommentPop(@NonNull Context context, PopCallBack callBack) {
        super(context);
        this.callBack = callBack;
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText edComment = findViewById(R.id.ed_comment);
        FancyButton btnSubmit = findViewById(R.id.btn_commit);
        btnSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input becomes empty after trim, so typing only spaces is treated
                // like no comment, and the callback receives the same trimmed text.
                if(MyUtils.isString(edComment.getText().toString().trim())){
                    callBack.onCommit(edComment.getText().toString().trim());
                    dismiss();
                }else {
                    ToastUtils.Toast(context,context.getString(R.string.comment_content_not_null));
                }
            }
        });
    }

    /**
     * Adds nothing beyond the base class dismissal handling.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_comment;
    }
}
