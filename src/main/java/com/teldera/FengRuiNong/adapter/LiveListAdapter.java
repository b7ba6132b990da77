/*
 * Lists ChannelListBean channels as rows with a title, a start time, a background image and a play
 * button. Pressing play starts LookLiveActivity with the channel serialized to JSON by the
 * adapter's single Gson instance. The list is held by reference; setEntities turns null into an
 * empty list, and upDada swaps the list and redraws.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.LiveListBean.DataBean.ChannelListBean;
import com.teldera.FengRuiNong.ui.school.LookLiveActivity;
import com.teldera.FengRuiNong.utils.ImageUitl;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播列表适配器
 */
public class LiveListAdapter extends BaseAdapter {
	private List<ChannelListBean> entities;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * One Gson instance is kept for all rows and clicks instead of being built on each click.
	 */
	private Gson gson=new Gson();
	public LiveListAdapter(Context context, List<ChannelListBean> entities) {
		this.setEntities(entities);
		inflater = LayoutInflater.from(context);
		this.context=context;
	}

	public void setEntities(List<ChannelListBean> entities) {
		if (entities != null) {
			this.entities = entities;
		} else {
			this.entities = new ArrayList<ChannelListBean>();
		}
	}

	public void upDada(List<ChannelListBean> entities) {
		this.entities = entities;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public ChannelListBean getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions and carry no link to a channel.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_live_list, null);
			holder = new ViewHolder();
			holder.tvName = convertView.findViewById(R.id.tv_title);
			holder.tvTime = convertView.findViewById(R.id.tv_time);
			holder.ivPic = convertView.findViewById(R.id.iv_bg);
			holder.btnStart = convertView.findViewById(R.id.btn_play);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final ChannelListBean item = entities.get(position);
		// The listener is reattached on each bind because the final item it captures belongs to
		// this position; a recycled button would otherwise open the previous channel.
		holder.btnStart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent =new Intent(context, LookLiveActivity.class);
				// The whole entity travels as one JSON string under "data", so fields added to
				// ChannelListBean reach the activity without new extras.
				intent.putExtra("data", gson.toJson(item));
				context.startActivity(intent);
			}
		});
		holder.tvName.setText(item.getChat_name());
		// The create_time string is shown unchanged after the fixed label.
		holder.tvTime.setText("开始时间 : " + item.getCreate_time());
		// The image loader is called on every bind, so a recycled ImageView is retargeted to this
		// channel's imgurl.
		ImageUitl.getImageLoader().displayImage(item.getImgurl(), holder.ivPic,
				ImageUitl.optionPublic);
		return convertView;
	}

	class ViewHolder {
		private TextView tvName;
		private TextView tvTime;
		private ImageView ivPic;
		private Button btnStart;
	}
}
