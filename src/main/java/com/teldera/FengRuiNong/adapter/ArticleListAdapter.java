/*
 * Shows ArticleEntity items as rows of a title and an image, loading the item's imgurl through the
 * shared ImageUitl loader with optionPublic. The list is held by reference: setEntities swaps it
 * without a redraw and turns null into an empty list, while upDada swaps it and asks the ListView
 * to redraw.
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
import com.teldera.FengRuiNong.bean.ArticleEntity;
import com.teldera.FengRuiNong.utils.ImageUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章列表适配器
 */
public class ArticleListAdapter extends BaseAdapter {
	private List<ArticleEntity> entities;
	private LayoutInflater inflater;

	public ArticleListAdapter(Context context, List<ArticleEntity> entities) {
		this.setEntities(entities);
		inflater = LayoutInflater.from(context);
	}

	public void setEntities(List<ArticleEntity> entities) {
		if (entities != null) {
			this.entities = entities;
		} else {
			this.entities = new ArrayList<ArticleEntity>();
		}
	}

	public void upDada(List<ArticleEntity> entities) {
		this.entities = entities;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public ArticleEntity getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay with an article across upDada calls.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated without a parent, and its views are cached in a ViewHolder tag
		// that recycled rows read back.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_cate_list, null);
			holder = new ViewHolder();
			holder.tvName = convertView
					.findViewById(R.id.tv_item_cate_list_title);
			holder.ivPic = convertView
					.findViewById(R.id.iv_item_cate_image);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();

		}
		ArticleEntity item = entities.get(position);
		// The image is requested on each bind so that a recycled row's ImageView is pointed at the
		// new URL.
		ImageUitl.getImageLoader().displayImage(item.getImgurl(), holder.ivPic,
				ImageUitl.optionPublic);
		holder.tvName.setText(item.getTitle());
		return convertView;
	}

	class ViewHolder {
		private TextView tvName;
		private ImageView ivPic;
	}
}
