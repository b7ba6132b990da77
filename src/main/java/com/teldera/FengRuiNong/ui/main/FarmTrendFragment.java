/*
 * Shows a list of trend entries fetched from the analysis endpoint, and asks for them only when
 * the page is both laid out and visible. onCreateView inflates the layout on first use and returns
 * the cached rootView afterwards, binding the views again each time. initView sets up the adapter
 * over the beans list before lazyLoad may send a request. Once a response reaches success(), no
 * further request is made. When the body reports success, the parsed list replaces the adapter's
 * data on the UI thread; otherwise the server's message is shown as a toast.
 */
package com.teldera.FengRuiNong.ui.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.FarmTrendAdapter;
import com.teldera.FengRuiNong.beans.FarmTrendBean;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.Loading;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

//农商服务走势
@SuppressLint("HandlerLeak")
public class FarmTrendFragment extends LazyLoadFragment {
	/**
	 * Set by any response that reaches success(), even when the body reports failure. After that,
	 * lazyLoad never sends another request.
	 */
	boolean mHasLoadedOnce;
	/**
	 * True once the views and adapter exist, which keeps lazyLoad from running before
	 * onCreateView.
	 */
	private boolean isPrepared;
	@BindView(R.id.rv_trend)
	RecyclerView rvTrend;
	FarmTrendAdapter adapter;
	private View rootView;
	Unbinder unbinder;
	private Loading mBufferDialog;
	Gson gson = new Gson();
	JsonParser parser = new JsonParser();
	List<FarmTrendBean.DataBean> beans = new ArrayList<FarmTrendBean.DataBean>();

	public static FarmTrendFragment newInstance(int params) {
		return new FarmTrendFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// When the view is created again, the cached rootView is returned with its views bound
		// again, so initView and the first load are not repeated.
		if (rootView != null) {
			unbinder = ButterKnife.bind(this, rootView);
			return rootView;
		}
		rootView = inflater.inflate(R.layout.fragment_farm_trend, null);
		unbinder = ButterKnife.bind(this, rootView);
		initView();
		// isPrepared is set before lazyLoad so that the call below passes its check when the page
		// is already visible.
		isPrepared = true;
		lazyLoad();
		return rootView;
	}

	public void initView() {
		mBufferDialog = new Loading(getActivity());
		rvTrend.setLayoutManager(new LinearLayoutManager(getActivity()));
		adapter = new FarmTrendAdapter(R.layout.item_farm_trend, beans);
		rvTrend.setAdapter(adapter);
	}

	@Override
	protected void lazyLoad() {
		// All three must hold: the views are ready, the page is visible, and no response has
		// arrived yet.
		if (!isPrepared || !isVisible || mHasLoadedOnce) return;
		initData();
	}

	public void initData() {
		String para = HttpSend.getAnalysis();
		OkHttpUtils.post(mBufferDialog, Config.ANALYSIS, "para", para, new OkHttpUtils.HttpCallBack() {
			@Override
			public void success(String json) {
				mHasLoadedOnce = true;
				// Parsing happens on the callback's thread before the activity check. A body that
				// is not a JSON object fails the cast here.
				JsonObject object = (JsonObject) parser.parse(json);
				// The list update and toast are run on the UI thread, unless the fragment has left
				// its activity meanwhile.
				if (getActivity() == null) return;
				getActivity().runOnUiThread(() -> {
					if (MyUtils.isSuccess(object)) {
						FarmTrendBean bean = gson.fromJson(object, FarmTrendBean.class);
						// beans is replaced by the server's list, and that same object is passed
						// to setNewData, so the field and the adapter share one list.
						beans = bean.getData();
						adapter.setNewData(beans);
					} else {
						MsgBean bean1 = gson.fromJson(object, MsgBean.class);
						ToastUtils.Toast(getActivity(), bean1.getMsg());
					}
				});
			}

			@Override
			public void fild() {

			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}
}
