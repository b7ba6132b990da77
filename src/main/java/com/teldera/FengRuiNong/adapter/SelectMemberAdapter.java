/*
 * Shows group members (Person) with an alphabet index header, a name, a head image and a
 * check-state icon per row. A row's header is visible only when the first pinyin letter differs
 * from the previous row's letter. The list must therefore be sorted by pinyin for each letter to
 * appear once. upDada replaces the list and redraws. The constructor stores the list as given with
 * no null guard.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.Person;
import com.teldera.FengRuiNong.utils.ImageUitl;

import java.util.List;

/**
 * 群成员
 * 
 */
public class SelectMemberAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Taken as given; getCount reads persons.size() directly.
	 */
	private List<Person> persons;

	public SelectMemberAdapter(Context context, List<Person> persons) {
		this.mContext = context;
		this.persons = persons;
	}

	public void upDada(List<Person> persons) {
		this.persons = persons;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return persons.size();
	}

	@Override
	public Object getItem(int i) {
		return persons.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = null;
		// Inflates via View.inflate with the stored context and caches the four children in a
		// holder tag for reuse.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_select_member,
					null);
			holder = new ViewHolder();
			holder.mIndex = convertView.findViewById(R.id.tv_index);
			holder.mName = convertView.findViewById(R.id.tv_name);
			holder.ivHead = convertView.findViewById(R.id.iv_head);
			holder.view = convertView.findViewById(R.id.view_check);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Person person = persons.get(i);
		// Uses the first pinyin character as the group key; an empty pinyin string makes charAt(0)
		// throw.
		String py = String.valueOf(person.getPinyin().charAt(0));
		String title = null;
		// Example: pinyins "an", "bo", "bi" give a header "a" at 0, a header "b" at 1, and none at
		// 2, since "b" repeats.
		if (i == 0) {
			title = py;
		} else {
			Person prePerson = persons.get(i - 1);
			String prePy = String
					.valueOf(prePerson.getPinyin().charAt(0));
			if (!TextUtils.equals(prePy, py)) {
				title = py;
			}
		}
		holder.mIndex.setVisibility(title == null ? View.GONE : View.VISIBLE);
		// The letter text is set on every row; visibility alone decides whether it shows.
		holder.mIndex.setText(py);
		holder.mName.setText(person.getName());
		// "0" is unchecked, "1" checked, "2" not checkable; any other value sets no background, so
		// a recycled row keeps its previous icon.
		if (person.getIsChexk().equals("0")) {
			holder.view.setBackgroundResource(R.mipmap.select_friend_unchecked);
		} else if (person.getIsChexk().equals("1")) {
			holder.view.setBackgroundResource(R.mipmap.select_friend_checked);
		} else if (person.getIsChexk().equals("2")) {
			holder.view
					.setBackgroundResource(R.mipmap.select_friend_cant_checked);
		}

		// Head images use the friendList display options of the shared image loader.
		ImageUitl.getImageLoader().displayImage(person.getHeadImg(),
				holder.ivHead, ImageUitl.friendList);

		return convertView;
	}

	/**
	 * Static and public, so it holds no reference to the adapter.
	 */
	public static class ViewHolder {
		public TextView mIndex;
		public TextView mName;
		public ImageView ivHead;
		public View view;
	}

}
