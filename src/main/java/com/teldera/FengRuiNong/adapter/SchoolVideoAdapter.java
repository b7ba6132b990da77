/*
 * Renders SchoolVideoEntity items into item_school_video rows showing a background image, a title
 * and a badge. setEntities guards against null. Here upDada also goes through setEntities before
 * notifying the list view, so a null update leaves an empty list and the view shows no rows.
 * getView recycles views via a ViewHolder tag and sets badge visibility on each bind from the
 * winnow field.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.SchoolVideoEntity;
import com.teldera.FengRuiNong.utils.ImageUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 精品列表
 * 
 */
public class SchoolVideoAdapter extends BaseAdapter {
	/**
	 * Holds the caller's list reference; getCount and getView read it directly.
	 */
	private List<SchoolVideoEntity> entities;
	private LayoutInflater inflater;
	private Context context;

	public SchoolVideoAdapter(Context context, List<SchoolVideoEntity> entities) {
		setEntities(entities);
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public void setEntities(List<SchoolVideoEntity> entities) {
		if (entities != null) {
			this.entities = entities;
		} else {
			this.entities = new ArrayList<SchoolVideoEntity>();
		}
	}

	public void upDada(List<SchoolVideoEntity> entities) {
		// Passing null here gives an empty list, because setEntities replaces null before
		// notifyDataSetChanged makes the view call getCount again.
		setEntities(entities);
		this.notifyDataSetChanged();

	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public SchoolVideoEntity getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflate and look up children once per new view; recycled views reuse the holder stored
		// in their tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_school_video, null);
			holder = new ViewHolder();
			holder.tvName = convertView
					.findViewById(R.id.tv_school_video_title);
			holder.tvJingpin = convertView.findViewById(R.id.tv_jingpin);
			holder.ivPic = convertView
					.findViewById(R.id.iv_school_video_bg);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		SchoolVideoEntity entity = entities.get(position);
		// Winnow "0" hides the badge and any other value shows it; both branches run so a reused
		// row loses the previous entity's badge state.
		if (entity.getWinnow().equals("0")) {
			holder.tvJingpin.setVisibility(View.GONE);
		} else {
			holder.tvJingpin.setVisibility(View.VISIBLE);
		}
		// Uses the optionPublic display options, unlike the optionCircle used by the other list
		// adapters here.
		ImageUitl.getImageLoader().displayImage(entity.getImgurl(),
				holder.ivPic, ImageUitl.optionPublic);
		holder.tvName.setText(entity.getVideo_name());
		return convertView;
	}

	class ViewHolder {
		private TextView tvName;
		private ImageView ivPic;
		private TextView tvJingpin;
	}
}
