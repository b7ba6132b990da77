/*
 * Shows one streamer's profile (name, follow and like counts, avatar) and the list of their
 * recorded videos, and lets the user follow or unfollow them. initData posts the user id and the
 * streamer id taken from the Intent. The handler fills the views, stores the profile in e, and
 * appends the videos to entities, which the adapter displays. follow posts to the same endpoint,
 * and its response flips e's follow state and count locally instead of reloading. Tapping a video
 * opens playback with that item's recording URL.
 */
package com.teldera.FengRuiNong.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.LiveVideoAdapter;
import com.teldera.FengRuiNong.bean.LiveFileListEntity;
import com.teldera.FengRuiNong.bean.LiveInfoEntity;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.myself.LivePlayActivity;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.ImageUitl;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.teldera.FengRuiNong.view.MyListView;
import com.teldera.FengRuiNong.view.RoundImageView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class LiverIndexActivity extends BaseActivity {
	private RelativeLayout rlBack;
	private LinearLayout llFans, llFlow;
	private TextView tvName, tvNum;
	private View flow;
	private RoundImageView ivHead;
	private MyListView lView;
	/**
	 * Taken from the Intent extra "id". It is sent with every profile and follow request and
	 * forwarded to the fans list.
	 */
	private String id;
	/**
	 * Null until the profile response arrives. The follow handler checks it so that a follow reply
	 * arriving first changes nothing.
	 */
	private LiveInfoEntity e;
	private LiveVideoAdapter adapter;
	public final String IS_FRIEND = "1";
	public final String NO_FRIEND = "0";
	private Gson gson = new Gson();
	private JsonParser parser = new JsonParser();
	private ArrayList<LiveFileListEntity> entities = new ArrayList<LiveFileListEntity>();
	private BufferDialog mBufferDialog;
	private MyPreference pref = MyPreference.getInstance(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		id = getIntent().getStringExtra("id");
		setContentView(R.layout.activity_liver_index);
		initView();
		initData();
		addListener();
	}

	@Override
	protected void initView() {
		// Calls the base class first, then binds this screen's views and creates the adapter over
		// the shared entities list.
		super.initView();
		mBufferDialog = new BufferDialog(this);
		flow = findViewById(R.id.view_flow);
		tvName = findViewById(R.id.tv_name);
		tvNum = findViewById(R.id.tv_count);
		llFlow = findViewById(R.id.ll_flow);
		llFans = findViewById(R.id.ll_fans);
		ivHead = findViewById(R.id.iv_head);
		rlBack = findViewById(R.id.rl_left);
		lView = findViewById(R.id.lv_video);
		adapter = new LiveVideoAdapter(this, entities);
		lView.setAdapter(adapter);
		lView.setFocusable(false);

		// Runs while entities is still empty, so the height is computed from the adapter's current
		// item count at this moment.
		setListViewHeightBasedOnChildren(lView);

	}

	@Override
	public void initData() {
		mBufferDialog.show();
		String para = HttpSend.getLiveUserInfo(pref.getUserId(), id);
		OkHttpUtils.post_Form(Config.PERSION, "para", para, handler,
				HttpMsgType.HTTP_MEG_LIVER_DATA);
	}

	/**
	 * Sends the same request whether the user is following or not. The response handler picks the
	 * direction from e's current isattention. This call shows no buffer dialog.
	 */
	public void follow() {
		String para = HttpSend.follow(pref.getUserId(), id);
		OkHttpUtils.post_Form(Config.PERSION, "para", para, handler,
				HttpMsgType.HTTP_MEG_FOLLOW);
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == HttpMsgType.HTTP_MEG_LIVER_DATA) {
				mBufferDialog.dismiss();
				String info = (String) msg.obj;
				JsonObject json = (JsonObject) parser.parse(info);
				// A result of "0" is treated as success; any other value leaves the views
				// unchanged.
				JsonPrimitive pResult = json.getAsJsonPrimitive("result");
				String isSuccess = gson.fromJson(pResult, String.class);
				if (isSuccess.equals("0")) {
					e = gson.fromJson(json.getAsJsonObject("data"),
							LiveInfoEntity.class);
					tvName.setText(e.getRealname());
					tvNum.setText("关注数:" + e.getAttention_num() + "   点赞数:"
							+ e.getSupport_num());
					ImageUitl.getImageLoader().displayImage(e.getImgurl(),
							ivHead, ImageUitl.optionRound);
					// Videos sit under data.video_info.file_list and are appended without
					// clearing, so a second profile load would duplicate them.
					JsonArray array = json.getAsJsonObject("data")
							.getAsJsonObject("video_info")
							.getAsJsonArray("file_list");
					for (int i = 0; i < array.size(); i++) {
						LiveFileListEntity ent = gson.fromJson(array.get(i),
								LiveFileListEntity.class);
						entities.add(ent);
					}
					// Any nonzero isattention shows the expert_flows image; zero shows
					// expert_flow.
					flow.setBackgroundResource(e.getIsattention() != 0 ? R.mipmap.expert_flows
							: R.mipmap.expert_flow);
					adapter.upDada(entities);
				}
			} else if (msg.what == HttpMsgType.HTTP_MEG_FOLLOW) {
				String info = (String) msg.obj;
				JsonObject json = (JsonObject) parser.parse(info);
				JsonPrimitive pResult = json.getAsJsonPrimitive("result");
				String isSuccess = gson.fromJson(pResult, String.class);
				if (isSuccess.equals("0") && e != null) {
					// Example: with isattention 0 and attention_num 12, the user now follows,
					// isattention becomes 1, and the label shows 13. A later successful follow
					// reply reverses this back to 0 and 12.
					if (e.getIsattention() == 0) {
						ToastUtils.Toast(LiverIndexActivity.this, "关注成功");
						e.setIsattention(1);
						e.setAttention_num(e.getAttention_num() + 1);
						tvNum.setText("关注数:" + e.getAttention_num()
								+ "   点赞数:" + e.getSupport_num());
						flow.setBackgroundResource(R.mipmap.expert_flows);
					} else {
						ToastUtils.Toast(LiverIndexActivity.this, "取消关注成功");
						e.setIsattention(0);
						e.setAttention_num(e.getAttention_num() - 1);
						tvNum.setText("关注数:" + e.getAttention_num()
								+ "   点赞数:" + e.getSupport_num());
						flow.setBackgroundResource(R.mipmap.expert_flow);
					}
				}
			} else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
				// This error type is shared by the profile and follow requests, so it also arrives
				// when only a follow call failed.
				mBufferDialog.dismiss();
				ToastUtils.Toast(LiverIndexActivity.this, "网络错误");
			}
		};
	};

	@Override
	public void addListener() {
		rlBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LiverIndexActivity.this.finish();
			}
		});
		// Opens the fans list for this streamer id, tagged with type "liver".
		llFans.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent inten = new Intent(LiverIndexActivity.this,
						FansListActivity.class);
				inten.putExtra("id", id);
				inten.putExtra("type", "liver");
				startActivity(inten);
			}
		});
		llFlow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				follow();
			}
		});
		lView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(LiverIndexActivity.this,
						LivePlayActivity.class);
				intent.putExtra("url", entities.get(position).getRecord_file_url());
				startActivity(intent);
			}
		});
	}

	/**
	 * Forces the list to be tall enough for all its rows, so a list nested in a scrolling parent
	 * shows every item without its own scrolling.
	 */
	public void setListViewHeightBasedOnChildren(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		// Passing null as convertView makes the adapter build a fresh row view for each position
		// just for measuring.
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			// A measure spec of 0 is UNSPECIFIED with size 0, so each row reports its natural
			// height.
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Adds one divider between each pair of rows. For example, three rows of 100 px with a 2
		// px divider give 300 + 2 * 2 = 304 px. With zero items the divider term is negative.
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}
}
