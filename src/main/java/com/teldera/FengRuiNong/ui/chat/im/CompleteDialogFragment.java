/*
 * Dialog fragment that places its content text in the tv_content view of its middle layout, with a
 * Builder that makes the base builder produce this subclass.
 */
package com.teldera.FengRuiNong.ui.chat.im;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.hyphenate.easeui.ui.base.EaseBaseActivity;

public class CompleteDialogFragment extends DialogFragment {
    private TextView tvContent;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvContent = findViewById(R.id.tv_content);
        // Null or empty content keeps the layout's own text.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
    }

    @Override
    public int getMiddleLayoutId() {
        return R.layout.layout_dialog_fragment_middle;
    }


    public static class Builder extends DialogFragment.Builder {

        public Builder(EaseBaseActivity context) {
            super(context);
        }

        @Override
        protected DialogFragment getFragment() {
            // The base builder calls this to get the fragment it configures.
            return new CompleteDialogFragment();
        }
    }
}
