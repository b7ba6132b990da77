/*
 * Shows live chat messages, each row holding a round avatar, the sender name followed by " : ",
 * and the message text. Messages come from a list held by reference: upDada replaces it, logs its
 * size and redraws, while setEntities swaps it without a redraw and turns null into an empty list.
 */
package com.teldera.FengRuiNong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.LiveMsgBean;
import com.teldera.FengRuiNong.utils.DebugLog;
import com.teldera.FengRuiNong.utils.ImageUitl;
import com.teldera.FengRuiNong.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播消息列表适配器
 */
public class LiveMessageAdapter extends BaseAdapter {
	private List<LiveMsgBean> entities;
	private LayoutInflater inflater;

	public LiveMessageAdapter(Context context, List<LiveMsgBean> entities) {
		this.setEntities(entities);
		inflater = LayoutInflater.from(context);
	}

	public void setEntities(List<LiveMsgBean> entities) {
		if (entities != null) {
			this.entities = entities;
		} else {
			this.entities = new ArrayList<LiveMsgBean>();
		}
	}

	public void upDada(List<LiveMsgBean> entities) {
		this.entities = entities;
		DebugLog.d("messagesize1="+this.entities.size());
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public LiveMsgBean getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			// A row is inflated once and its three views are cached in the tag for recycled rows.
			convertView = inflater.inflate(R.layout.item_live_message, null);
			holder = new ViewHolder();
			holder.tvMsg = convertView.findViewById(R.id.tv_message);
			holder.tvName = convertView.findViewById(R.id.tv_name);
			holder.ivHead = convertView
					.findViewById(R.id.iv_head);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		LiveMsgBean item = entities.get(position);
		DebugLog.d("message="+item);
		// The displayed text drops the first five characters and the last one of getMsg: a
		// 10-character message shows the characters at indexes 5 to 8. A message shorter than six
		// characters makes substring throw StringIndexOutOfBoundsException.
		holder.tvMsg.setText(item.getMsg().substring(5, item.getMsg().length()-1));
		holder.tvName.setText(item.getName() + " : ");
		// headimg is loaded on every bind with the shared loader's optionRound settings, which
		// retargets recycled avatars.
		ImageUitl.getImageLoader().displayImage(item.getHeadimg(), holder.ivHead,
				ImageUitl.optionRound);
		return convertView;
	}

	class ViewHolder {
		private RoundImageView ivHead;
		private TextView tvName;
		private TextView tvMsg;
	}
}
