/*
 * Binds one editable check category per row of the grid work form: a title, a text box capped at
 * 100 characters, a nested yes/no list, attached pictures, and a toggle that folds the body open
 * or shut. Text edits and yes/no changes both leave through the CallBack, tagged with this row's
 * layout position; yes/no changes also carry the inner item position. The text watcher is stored
 * on the EditText's tag so that each rebind can detach the previous one before loading new text.
 */
package com.teldera.FengRuiNong.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.GridWorkSubmitBean;
import com.teldera.FengRuiNong.utils.ViewUtils;

import java.util.List;

public class GridWorkInfoAdapter extends BaseQuickAdapter<GridWorkSubmitBean, BaseViewHolder> {

    private CallBack callBack;
    private Context context;
    private Activity activity;

    public GridWorkInfoAdapter(Context context, Activity activity, int layoutResId, List<GridWorkSubmitBean> data, CallBack callBack) {
        super(layoutResId, data);
        this.callBack = callBack;
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, GridWorkSubmitBean item) {
        ImageView iv_indicator = holder.getView(R.id.iv_indicator);
        EditText ed_content = holder.getView(R.id.ed_content);
        TextView tv_text_count = holder.getView(R.id.tv_text_count);
        holder.setText(R.id.tv_title, item.getCategory_name());

        // A recycled row still carries the watcher from its last item. Removing it before setText
        // stops that old watcher from reporting this item's text under the old row. The new
        // watcher is added only after setText, so binding itself sends no onContent.
        Object oldWatcher = ed_content.getTag(R.id.ed_content);
        if (oldWatcher instanceof TextWatcher) {
            ed_content.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        ed_content.setText(item.getContent());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // 若要在输入文字后做出反应的话，使用该方法
            @Override
            public void afterTextChanged(Editable editable) {
                // Despite the names, selEndIndex holds the selection start and selStartIndex the
                // selection end; with no selection both equal the cursor.
                int selEndIndex = ed_content.getSelectionStart();
                int selStartIndex = ed_content.getSelectionEnd();
                // 先去掉监听器，否则会出现栈溢出
                ed_content.removeTextChangedListener(this);
                // 设置长度判断
                while (calculateLengthIgnoreCnOrEn(editable.toString()) > 100) {  // 当输入字符个数超过限制的大小时，进行截断操作
                    editable.delete(selEndIndex - 1, selStartIndex);
                    selStartIndex--;
                    selEndIndex--;
                }
                ed_content.setSelection(selEndIndex);

                // 恢复监听器
                ed_content.addTextChangedListener(this);
                // The counter and the callback run on every change. The caller receives trimmed
                // text, so leading or trailing spaces are not passed on, though they still count
                // toward the 100.
                int len = calculateLengthIgnoreCnOrEn(ed_content.getText().toString());
                tv_text_count.setText(len + "/100");
                callBack.onContent(holder.getLayoutPosition(), ed_content.getText().toString().trim());


            }
        };
        ed_content.addTextChangedListener(watcher);
        ed_content.setTag(R.id.ed_content, watcher);

        LinearLayout ll_item = holder.getView(R.id.ll_item);
        LinearLayout ll_open_close = holder.getView(R.id.ll_open_close);
        RecyclerView rv_item = holder.getView(R.id.rv_item);
        rv_item.setLayoutManager(new LinearLayoutManager(context));
        // The nested list is built in edit mode (type 1) over this row's items. Its callback adds
        // this row's position, so the owner can find both the category and the item.
        rv_item.setAdapter(new GridWorkCheckBoxAdapter(R.layout.item_grid_work_checkbox,
                1,
                item.getItem(), new GridWorkCheckBoxAdapter.CallBack() {
            @Override
            public void check(int pos, String is_status) {
                callBack.check(holder.getLayoutPosition(), pos, is_status);
            }
        }));


        RecyclerView rv_pic = holder.getView(R.id.rv_pic);
        TextView tv_noimg = holder.getView(R.id.tv_noimg);

        // A null or empty image list shows the no-image text instead of the picture grid.
        if (item.getImgs() == null || item.getImgs().size() <= 0) {
            tv_noimg.setVisibility(View.VISIBLE);
            rv_pic.setVisibility(View.GONE);
        } else {
            ViewUtils.showImg4(activity, rv_pic, item.getImgs());
            tv_noimg.setVisibility(View.GONE);
            rv_pic.setVisibility(View.VISIBLE);

        }
        ll_open_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ll_item.getVisibility() == View.VISIBLE) {
                    ll_item.setVisibility(View.GONE);
                    // Rotation 360 looks the same as 0, so the arrow returns to rest when the body
                    // is folded and turns 90 degrees when it is open.
                    iv_indicator.setRotation(360);
                } else {
                    ll_item.setVisibility(View.VISIBLE);
                    iv_indicator.setRotation(90);

                }
            }
        });


    }


    /**
     * Counts plain characters, so a Chinese character and a Latin letter each count as one; null
     * counts as zero.
     */
    private int calculateLengthIgnoreCnOrEn(CharSequence content) {
        return content != null ? content.length() : 0;
    }

    public interface CallBack {
        void check(int pos, int pos_item, String is_status);
        void onContent(int pos, String content);
    }


}
