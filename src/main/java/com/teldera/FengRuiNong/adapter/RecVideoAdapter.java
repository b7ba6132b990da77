/*
 * Fills item_video_select rows from RecVideoEntity items: a cover image, the video name, and a
 * badge whose visibility depends on the winnow field. setEntities turns null into an empty list.
 * upDada swaps the list and asks the list view to redraw. getView reuses recycled views through a
 * ViewHolder kept as the tag, then rebinds every field for the current position.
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
import com.teldera.FengRuiNong.bean.RecVideoEntity;
import com.teldera.FengRuiNong.utils.ImageUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频推荐
 * 
 */
public class RecVideoAdapter extends BaseAdapter {
	/**
	 * The caller's list itself, not a copy; getCount and getView read it directly.
	 */
	private List<RecVideoEntity> entities;
	private LayoutInflater inflater;

	public RecVideoAdapter(Context context, List<RecVideoEntity> entities) {
		// A null list becomes empty here, so the adapter starts with 0 rows instead of failing.
		setEntities(entities);
		inflater = LayoutInflater.from(context);
	}

	public void setEntities(List<RecVideoEntity> entities) {
		if (entities != null) {
			this.entities = entities;
		} else {
			this.entities = new ArrayList<RecVideoEntity>();
		}
	}

	public void upDada(List<RecVideoEntity> entities) {
		this.entities = entities;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public RecVideoEntity getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a new view needs inflating and lookups; a recycled one carries its holder in the
		// tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_video_select, null);
			holder = new ViewHolder();
			holder.tvName = convertView.findViewById(R.id.tv_title);
			holder.ivPic = convertView.findViewById(R.id.iv_video);
			holder.tvJiongpin = convertView.findViewById(R.id.tv_jingpin);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		RecVideoEntity entity = entities.get(position);

		// Loaded through the shared image loader with the optionCircle display options.
		ImageUitl.getImageLoader().displayImage(entity.getImgurl(),
				holder.ivPic, ImageUitl.optionCircle);
		holder.tvName.setText(entity.getVideo_name());

		// Winnow "0" hides the tv_jingpin badge and any other value shows it; setting both
		// branches clears state left over from a recycled row.
		if (entity.getWinnow().equals("0")) {
			holder.tvJiongpin.setVisibility(View.GONE);
		} else {
			holder.tvJiongpin.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	class ViewHolder {
		private TextView tvName;
		private ImageView ivPic;
		private TextView tvJiongpin;
	}
}
