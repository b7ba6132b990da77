/*
 * Shows live chat messages with a trimmed slice of each raw message text. Messages whose raw text
 * contains "cmd" are styled differently from ordinary ones.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.LiveMsgBean;

import java.util.List;

public class MsgListAdapter extends BaseQuickAdapter<LiveMsgBean, BaseViewHolder> {

    private Context context;

    public MsgListAdapter(Context context, int layoutResId, List<LiveMsgBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveMsgBean bean) {
        TextView name = helper.getView(R.id.tv_name);
        TextView msg = helper.getView(R.id.tv_message);
        // Entries containing "cmd" show the name alone with grey message text; all others get a "
        // : " separator and white text.
        if (bean.getMsg().contains("cmd")) {
            name.setText(bean.getName());
            msg.setTextColor(Color.parseColor("#cccccc"));
        } else {
            name.setText(bean.getName() + " : ");
            msg.setTextColor(Color.parseColor("#FFFFFF"));
        }
        // Drops the first five characters and the last one, so a 12-character msg shows characters
        // 5 to 10. A 6-character msg yields empty text, and anything shorter makes substring
        // throw.
        msg.setText(bean.getMsg().substring(5, bean.getMsg().length() - 1));
    }
}
