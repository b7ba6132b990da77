/*
 * Builds an alphabetical contact list. Each row shows an avatar and a name, the name followed by
 * the person's job titles, and an index letter from the first pinyin character when a new letter
 * group starts. Grouping compares each row only with the previous entry in persons, so the list
 * must already be sorted by pinyin for each letter to head a single group.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.Person;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.List;

public class ContactListAdapter extends BaseQuickAdapter<Person, BaseViewHolder> {
    private Context context;
    private List<Person> persons;

    public ContactListAdapter(Context context, int layoutResId, List<Person> data) {
        super(layoutResId, data);
        this.context = context;
        this.persons = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Person item) {
        // A missing pinyin gives "", so such people fall under an empty index.
        String pinyin = MyUtils.isString(item.getPinyin()) ? String.valueOf(item.getPinyin().charAt(0)) : "";

        // show the index letter for the first item and whenever it differs from the previous item
        String lastPinyin = null;
        // The index arithmetic treats layout position p as list index p − 1. Position 1 is the
        // first item, and the previous item is persons.get(p − 2). For example, at position 3 with
        // pinyin "Li", the letter L is shown only if persons.get(1) does not also start with L.
        if (helper.getLayoutPosition() - 1 == 0 ||
                !TextUtils.equals((MyUtils.isString(persons.get(helper.getLayoutPosition() - 2).getPinyin()) ?
                        String.valueOf(persons.get(helper.getLayoutPosition() - 2).getPinyin().charAt(0)) : ""), pinyin)
        ) {
            lastPinyin = pinyin;
        }

        TextView tv = helper.getView(R.id.tv_index);
        tv.setVisibility(lastPinyin == null ? View.GONE : View.VISIBLE);
        tv.setText(pinyin);
        String other = "";
        // Both titles must be non-null for any suffix to be added, and "" or 无 (none) counts as
        // empty. Job "A" with village job "无" gives "(A)"; with both set it gives "(A、B)".
        if (item.getJob() != null && item.getVillage_job() != null) {
            if (!item.getJob().equals("") && !item.getJob().equals("无")) {
                if (!item.getVillage_job().equals("") && !item.getVillage_job().equals("无")) {
                    other = "(" + item.getJob() + "、" + item.getVillage_job() + ")";
                } else {
                    other = "(" + item.getJob() + ")";
                }
            } else if (!item.getVillage_job().equals("") && !item.getVillage_job().equals("无")) {
                other = "(" + item.getVillage_job() + ")";
            }
        }
        helper.setText(R.id.tv_name, item.getName() + other);
        MyGlide.showImage(context, item.getHeadImg(), helper.getView(R.id.iv_head));
    }
}
