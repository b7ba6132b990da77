/*
 * Shows and edits a user's land-contract asset record. On start it requests the stored record,
 * then fills the form and option buttons from the reply; on submit it validates the choices and
 * posts every field back. Network replies come back through the handler, keyed by message type,
 * and each reply type dismisses the shared loading dialog. The seven option TextViews in tViews
 * keep their selected state as a Boolean tag, and a parallel values list gives the code each one
 * sends. Three date fields share one wheel-picker popup, and clickFlag records which field
 * receives the chosen date.
 */
package com.teldera.FengRuiNong.ui.myself;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.ExtAssetsEntity;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.teldera.FengRuiNong.view.vidget.NumericWheelAdapter;
import com.teldera.FengRuiNong.view.vidget.OnWheelScrollListener;
import com.teldera.FengRuiNong.view.vidget.WheelView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Calendar;

@SuppressLint("HandlerLeak")
public class AssetsActivity extends BaseActivity implements OnClickListener
{
	private RelativeLayout rlBack;
	private TextView tvCommit;
	private Gson gson = new Gson();
	private JsonParser parser = new JsonParser();
	private MyPreference pref = MyPreference.getInstance(this);
	private BufferDialog mBufferDialog;
	private EditText edHetongbianhao, edFazhengbianhao, edLindimianji,
			edQuanliren, edShenfenzheng, edShiyongren, edShuzhong,
			edTudikuaishu, edTudimianji, edChengbaoren;
	/**
	 * Indexes 0 and 1 hold the contracting-method options, which act as a single choice. Indexes 2
	 * to 6 hold the land-use options, which toggle independently. Each view's tag is its Boolean
	 * selected state.
	 */
	private ArrayList<TextView> tViews = new ArrayList<TextView>();
	/**
	 * Parallel to tViews: values.get(i) is the code sent when tViews.get(i) is selected, so both
	 * lists must be filled in the same order. The codes restart at 1 for each group.
	 */
	private ArrayList<String> values = new ArrayList<String>();
    private TextView tvQixian;
	private TextView tvFazhengriqi;
	private TextView tvZhongzhiriqi;
	private LayoutInflater inflater = null;
	// 时间窗
	private WheelView year;
	private WheelView month;
	private WheelView day;
	/**
	 * Set in showPopwindow and cleared to null when the popup is dismissed.
	 */
	private PopupWindow menuWindow;
	/** 区分时间窗用 */
	public int clickFlag = 0;

	/** 承包期限 */
	public static final int FLAG_CHENGBAOQIXIAN = 1;
	/** 发证日期 */
	public static final int FLAG_FAZHENGRIQI = 2;
	/** 终止日期 */
	public static final int FLAG_ZHONGZHIRIQI = 3;

	/**
	 * Runs on the main thread that created the activity, so replies are handled only after
	 * onCreate has returned and the option tags have been initialised. msg.obj carries the raw
	 * JSON reply text.
	 */
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			if (msg.what == HttpMsgType.HTTP_MEG_COMMIT_ASSETS)
			{
				mBufferDialog.dismiss();
				String str = (String) msg.obj;
				JsonObject jsObj = (JsonObject) parser.parse(str);
				MsgBean m = gson.fromJson(jsObj, MsgBean.class);
				// Result "0" means success and closes the form. Any other result keeps the form
				// open and shows the server's message.
				if (m.getResult().equals("0"))
				{
					ToastUtils.Toast(AssetsActivity.this, "提交成功");
					finish();
				} else
				{
					ToastUtils.Toast(AssetsActivity.this, m.getMsg());
				}
			} else if (msg.what == HttpMsgType.HTTP_MEG_GET_EXTINFO)
			{
				mBufferDialog.dismiss();
				String str = (String) msg.obj;
				JsonObject jsObj = (JsonObject) parser.parse(str);
				JsonPrimitive jsP = jsObj.getAsJsonPrimitive("result");
				String result = gson.fromJson(jsP, String.class);
				// "0" fills the form from the data object, and "2" shows the server's message. Any
				// other result leaves the form unfilled, with only the dialog dismissed.
				if (result.equals("0"))
				{
					JsonObject jO = jsObj.getAsJsonObject("data");
					ExtAssetsEntity entity = gson.fromJson(jO,
							ExtAssetsEntity.class);
					// A null field in the reply leaves the matching view empty, because TextView
					// treats null text as empty.
					edHetongbianhao.setText(entity.getContract_no());
					tvQixian.setText(entity.getContract_period());
					edChengbaoren.setText(entity.getContract_user());
					edShenfenzheng.setText(entity.getIdentity_card());
					edTudimianji.setText(entity.getAcreage());
					edFazhengbianhao.setText(entity.getForest_no());
					edTudikuaishu.setText(entity.getBlock_num());
					tvFazhengriqi.setText(entity.getPutdate());
					edFazhengbianhao.setText(entity.getForest_no());
					tvZhongzhiriqi.setText(entity.getTermidate());
					edShiyongren.setText(entity.getUse_person());
					edLindimianji.setText(entity.getForest_acreage());
					edQuanliren.setText(entity.getRight_person());
					edShuzhong.setText(entity.getTree_species());

					// getAssets yields one flag per option view in tViews order, and initBtn marks
					// each view selected or not from it.
					ArrayList<Boolean> btnaris = PublicUtils
							.getAssets(entity);
					initBtn(btnaris);
				} else if (result.equals("2"))
				{
					MsgBean m = gson.fromJson(jsObj, MsgBean.class);
					ToastUtils.Toast(AssetsActivity.this, m.getMsg());
				}
			} else if (msg.what == HttpMsgType.HTTP_MEG_ERROR)
			{
				// On a transport error only the dialog is closed, so the form stays as it was and
				// no message is shown.
				mBufferDialog.dismiss();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_assets);
		initView();
		// initView must run first, because initData shows mBufferDialog and addListener walks
		// tViews, both of which initView creates.
		initData();
		addListener();
	}

	@Override
	protected void initView()
	{
		super.initView();
		inflater = (LayoutInflater) AssetsActivity.this
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mBufferDialog = new BufferDialog(AssetsActivity.this);
		// 返回
		rlBack = findViewById(R.id.rl_left);
		tvCommit = findViewById(R.id.tv_send);

		// Each option is added together with its code so the two lists stay aligned by index. The
		// add order fixes the index ranges used by the click and submit loops.
		TextView t1 = findViewById(R.id.tv_chengbao_nongcun);
		tViews.add(t1);
		values.add("1");
		TextView t2 = findViewById(R.id.tv_chengbao_paimai);
		tViews.add(t2);
		values.add("2");
		TextView t3 = findViewById(R.id.tv_yongtu_gengdi);
		tViews.add(t3);
		values.add("1");
		TextView t4 = findViewById(R.id.tv_yongtu_yuanlin);
		tViews.add(t4);
		values.add("2");
		TextView t5 = findViewById(R.id.tv_yongtu_lindi);
		tViews.add(t5);
		values.add("3");
		TextView t6 = findViewById(R.id.tv_yongtu_caodi);
		tViews.add(t6);
		values.add("4");
		TextView t7 = findViewById(R.id.tv_yongtu_other);
		tViews.add(t7);
		values.add("5");
		tvQixian = findViewById(R.id.tv_qixian);
		edChengbaoren = findViewById(R.id.ed_chengbaoren);
		edFazhengbianhao = findViewById(R.id.ed_fazhengbianhao);
		tvFazhengriqi = findViewById(R.id.tv_fazhengriqi);
		edHetongbianhao = findViewById(R.id.ed_hetong_code);
		edLindimianji = findViewById(R.id.ed_lindimianji);
		edQuanliren = findViewById(R.id.ed_quanliren);
		edShenfenzheng = findViewById(R.id.ed_shenfenzheng);
		edShiyongren = findViewById(R.id.ed_shiyongren);
		edShuzhong = findViewById(R.id.ed_shuzhong);
		edTudikuaishu = findViewById(R.id.ed_kuaishu);
		edTudimianji = findViewById(R.id.ed_tudi_mianji);
		tvZhongzhiriqi = findViewById(R.id.tv_zhongzhiriqi);
	}

	@Override
	protected void initData()
	{
		super.initData();
		mBufferDialog.show();
		// Asks the user endpoint for the stored record, passing the fixed argument "5". The reply
		// arrives as HTTP_MEG_GET_EXTINFO.
		String paraStr = HttpSend.initUserExtInfo(pref.getUserId(), "5");
		OkHttpUtils.post_Form(Config.USER, "para", paraStr, handler,
				HttpMsgType.HTTP_MEG_GET_EXTINFO);
	}

	/**
	 * Sends the two comma-joined option code strings plus the trimmed text of every form field, in
	 * the order commitAssets takes them. The reply is handled as HTTP_MEG_COMMIT_ASSETS, which
	 * dismisses the dialog shown here.
	 */
	public void commit(String chengBaoFangshi, String tuDiYongtu)
	{
		mBufferDialog.show();
		String paraStr = HttpSend.commitAssets(pref.getUserId(),
				chengBaoFangshi, tuDiYongtu, edHetongbianhao.getText().toString().trim(),
				tvQixian.getText().toString().trim(), edChengbaoren.getText()
						.toString().trim(), edShenfenzheng.getText().toString()
						.trim(), edTudimianji.getText().toString().trim(),
				edTudikuaishu.getText().toString().trim(), tvFazhengriqi.getText().toString().trim(),
				edFazhengbianhao.getText().toString()
						.trim(), tvZhongzhiriqi.getText().toString().trim(), edShiyongren.getText()
						.toString().trim(), edQuanliren.getText()
						.toString().trim(), edLindimianji.getText().toString().trim(), edShuzhong.getText().toString()
						.trim());
		OkHttpUtils.post_Form(Config.USER, "para", paraStr, handler,
				HttpMsgType.HTTP_MEG_COMMIT_ASSETS);
	}
	/**
	 * Shows the given picker view full width along the bottom of the screen. Focusability plus a
	 * background drawable let the popup be dismissed by touching outside it or by pressing Back.
	 */
	private void showPopwindow(View view) {
        // 实例化一个PopupWindow
        menuWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        menuWindow.setFocusable(true);
        menuWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹窗位置
        menuWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // 设置弹窗消失时的监听
        menuWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dropping the reference marks that no picker is open. A new one is built on the
                // next date-field click.
                menuWindow = null;
            }
        });
    }
    /** 时间滑轮滚动监听 */
	OnWheelScrollListener scrollListener = new OnWheelScrollListener()
	{
		@Override
		public void onScrollingStarted(WheelView wheel)
		{
		}

		// 当滚动停止之后
		@Override
		public void onScrollingFinished(WheelView wheel)
		{
			// Wheel indexes are offsets from the adapter start values, so year index 74 is 2024
			// and month index 1 is February. The day wheel is rebuilt so its length matches the
			// selected month.
			int n_year = year.getCurrentItem() + 1950;
			int n_month = month.getCurrentItem() + 1;
			initDay(n_year, n_month);
		}
	};

	@Override
	protected void addListener()
	{
		super.addListener();
		// Every option starts unselected. The click and submit handlers cast these tags to
		// Boolean, so the tags must be set before any click.
		for (int i = 0; i < tViews.size(); i++)
		{
			tViews.get(i).setOnClickListener(this);
			tViews.get(i).setTag(false);
		}
		rlBack.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		tvCommit.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				boolean bflag = false;
				// 承包方式
				String chengBaoFangshi = "";
				// Builds a comma-separated list of the selected codes. onClick allows only one of
				// the first two options at a time, so this normally yields "1" or "2".
				for (int i = 0; i < 2; i++)
				{
					boolean f = (Boolean) tViews.get(i).getTag();
					if (f)
					{
						if (chengBaoFangshi.equals(""))
						{
							chengBaoFangshi = chengBaoFangshi + values.get(i);
							bflag = true;
						} else
						{
							chengBaoFangshi = chengBaoFangshi + ","
									+ values.get(i);
							bflag = true;
						}
					}
				}
				// 判断承包方式
				if (!bflag)
				{
					ToastUtils.Toast(AssetsActivity.this, "请选择养承包方式");
					return;
				}
				// 土地用途
				bflag = false;
				String tuDiYongtu = "";
				// Example: with the second and fourth land-use options selected (indexes 3 and 5),
				// tuDiYongtu becomes "2,4".
				for (int i = 2; i < 7; i++)
				{
					boolean f = (Boolean) tViews.get(i).getTag();
					if (f)
					{
						if (tuDiYongtu.equals(""))
						{
							tuDiYongtu = tuDiYongtu + values.get(i);
							bflag = true;
						} else
						{
							tuDiYongtu = tuDiYongtu + "," + values.get(i);
							bflag = true;
						}
					}
				}
				// 判断土地用途
				if (!bflag)
				{
					ToastUtils.Toast(AssetsActivity.this, "请选择土地用途");
					return;
				}
				// 判断合同编号
				if (!PublicUtils.isString(edHetongbianhao.getText().toString()
						.trim()))
				{
					ToastUtils.Toast(AssetsActivity.this, "请填写合同编号");
					return;
				}
				// 判断身份证
				if (!PublicUtils.isString(edShenfenzheng.getText().toString()
						.trim()))
				{
					ToastUtils.Toast(AssetsActivity.this, "请填写身份证号码");
					return;
				}
				commit(chengBaoFangshi, tuDiYongtu);

			}
		});
		// 承包期限
		tvQixian.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            	clickFlag = FLAG_CHENGBAOQIXIAN;
            	showPopwindow(getDataPick());
            }
        });
		// 发证日期
		tvFazhengriqi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            	clickFlag = FLAG_FAZHENGRIQI;
            	showPopwindow(getDataPick());
            }
        });
		//终止日期
		tvZhongzhiriqi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            	clickFlag = FLAG_ZHONGZHIRIQI;
            	showPopwindow(getDataPick());
            }
        });
	}

	@Override
	public void onClick(View v)
	{
		// Single-choice group: clicking either of the first two options clears both, then selects
		// the clicked one. Clicking an already selected option therefore leaves it selected.
		for (int i = 0; i < 2; i++)
		{
			if (v.getId() == tViews.get(i).getId())
			{
				for (int j = 0; j < 2; j++)
				{
					tViews.get(j).setBackgroundResource(R.drawable.service_unselect);
					tViews.get(j).setTextColor(Color.parseColor("#333333"));
					tViews.get(j).setTag(false);
				}
				tViews.get(i).setBackgroundResource(R.drawable.service_select);
				tViews.get(i).setTextColor(Color.parseColor("#ffffff"));
				tViews.get(i).setTag(true);
				return;
			}
		}
		// 土地用途判断
		for (int i = 2; i < 7; i++)
		{
			// Multi-choice group: each click flips only the clicked option's selected state,
			// colour and tag.
			if (v.getId() == tViews.get(i).getId())
			{
				boolean f = (Boolean) tViews.get(i).getTag();
				if (!f)
				{
					tViews.get(i).setBackgroundResource(
							R.drawable.service_select);
					tViews.get(i).setTextColor(Color.parseColor("#ffffff"));
					tViews.get(i).setTag(true);
				} else
				{
					tViews.get(i).setBackgroundResource(
							R.drawable.service_unselect);
					tViews.get(i).setTextColor(Color.parseColor("#333333"));
					tViews.get(i).setTag(false);
				}
				return;
			}
		}
	}

	/**
	 * Needs at least as many entries as tViews, in the same order. It overwrites both the look and
	 * the tag of every option, replacing any earlier selection.
	 */
	public void initBtn(ArrayList<Boolean> btaris)
	{
		for (int i = 0; i < tViews.size(); i++)
		{
			boolean ff = btaris.get(i);
			if (ff)
			{
				tViews.get(i).setBackgroundResource(R.drawable.service_select);
				tViews.get(i).setTextColor(Color.parseColor("#ffffff"));
				tViews.get(i).setTag(true);
			} else
			{
				tViews.get(i).setBackgroundResource(
						R.drawable.service_unselect);
				tViews.get(i).setTextColor(Color.parseColor("#333333"));
				tViews.get(i).setTag(false);
			}
		}
	}

	private View getDataPick() {
        // Builds a fresh picker each time, starting at today's date.
        Calendar c = Calendar.getInstance();
        int norYear = c.get(Calendar.YEAR);
        int curYear = norYear;
        int curMonth = c.get(Calendar.MONTH) + 1;// 通过Calendar算出的月数要+1
        int curDate = c.get(Calendar.DATE);
        View view = inflater.inflate(R.layout.datapick, null);
        year = view.findViewById(R.id.year);
        // The year wheel runs from 1950 to twenty years after the current year, so a year's index
        // is the year minus 1950.
        year.setAdapter(new NumericWheelAdapter(1950, norYear + 20));
        year.setLabel("年");
        year.setCyclic(true);// 是否可循环滑动
        year.setCurrentItem(2018);
        year.addScrollingListener(scrollListener);
        // 添加"月"监听
        month = view.findViewById(R.id.month);
        month.setAdapter(new NumericWheelAdapter(1, 12));
        month.setLabel("月");
        month.setCyclic(true);
        month.addScrollingListener(scrollListener);

        // "日"
        day = view.findViewById(R.id.day);
        // The day wheel is sized for the current month before its index is set, so today's day is
        // always in range.
        initDay(curYear, curMonth);
        day.setLabel("日");
        day.setCyclic(true);
        // 初始化时间
        year.setCurrentItem(curYear - 1950);
        month.setCurrentItem(curMonth - 1);
        day.setCurrentItem(curDate - 1);

        Button bt = view.findViewById(R.id.set);
        bt.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Builds an unpadded date such as 2024-3-5 and writes it to the field chosen by
                // clickFlag. Any other flag value just closes the picker.
                String holidayStr = (year.getCurrentItem() + 1950)
                        + "-" + (month.getCurrentItem() + 1) + "-"
                        + (day.getCurrentItem() + 1);
                menuWindow.dismiss();
                if (clickFlag == FLAG_CHENGBAOQIXIAN)
                	tvQixian.setText(holidayStr);
                else if (clickFlag == FLAG_FAZHENGRIQI)
                	tvFazhengriqi.setText(holidayStr);
                else if (clickFlag == FLAG_ZHONGZHIRIQI)
                	tvZhongzhiriqi.setText(holidayStr);
            }
        });
        Button cal = view.findViewById(R.id.cancel);
        cal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                menuWindow.dismiss();
            }
        });
        return view;

    }
    /**
     * 根据年份和月份设置月份中的日期 获取天数
     *
     * @param year
     * @param month
     */
    private void initDay(int year, int month) {
        // The "%02d" format pads only the wheel labels. The stored date text is built from the
        // index and stays unpadded.
        day.setAdapter(new NumericWheelAdapter(1, getDay(year, month), "%02d"));
    }

    /**
     * 获取天数
     *
     * @param year
     * @param month
     * @return
     */
    private int getDay(int year, int month) {
        // Every branch of the month switch reassigns this, so the initial value is never returned.
        int day = 30;
        boolean flag = false;
        // February gets 29 days whenever the year is divisible by 4: 2024 gives 29 and 2023 gives
        // 28. Months outside 1 to 12 fall to the default of 30.
        switch (year % 4) {
            case 0:
                flag = true;
                break;
            default:
                flag = false;
                break;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = flag ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }
}
