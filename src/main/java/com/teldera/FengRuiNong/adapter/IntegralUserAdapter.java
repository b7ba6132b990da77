/*
 * Lists points recipients by name with alphabetical section headers. A row shows the first letter
 * of its pinyin only when that letter differs from the previous row's. The list must therefore
 * already be sorted by pinyin for each letter to head a single block.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.IntegralPerson;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.List;

/*
 * 积分收件人
 * */
public class IntegralUserAdapter extends BaseQuickAdapter<IntegralPerson, BaseViewHolder> {
    private Context context;
    /**
     * Holds the list reference passed to the constructor, so a row can look up its predecessor's
     * pinyin.
     */
    private List<IntegralPerson> persons;

    public IntegralUserAdapter(Context context, int layoutResId, @Nullable List<IntegralPerson> data) {
        super(layoutResId, data);
        this.context=context;
        this.persons=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralPerson item) {
        String curIndex = "";
        if (MyUtils.isString(item.getPinyin()))
            curIndex = String.valueOf(item.getPinyin().charAt(0));//首字母
        String preIndex = null;
        if (helper.getLayoutPosition() != 0)
            preIndex = MyUtils.isString(persons.get(helper.getLayoutPosition() - 1).getPinyin()) ?
                    String.valueOf(persons.get(helper.getLayoutPosition() - 1).getPinyin().charAt(0)) : "";
        String showIndex = curIndex;
        // Position 0 has a null preIndex and so always shows its header. For example, pinyin "li"
        // after "liu" shares "l", so its header is hidden.
        if (TextUtils.equals(curIndex, preIndex))//与上一项首字母相同则不显示标签
            showIndex = null;
        TextView tv_index = helper.getView(R.id.tv_index);
        tv_index.setVisibility(showIndex == null ? View.GONE : View.VISIBLE);
        tv_index.setText(curIndex);
        helper.setText(R.id.tv_name,item.getName());
    }
}
