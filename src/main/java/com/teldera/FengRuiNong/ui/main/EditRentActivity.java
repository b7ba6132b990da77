/*
 * Lets a user publish a rent listing: it loads the rent categories from the server, collects
 * title, description, phone, contact, a rent direction and an optional picture, then posts them
 * with the latitude and longitude handed in by the starting intent. Both network calls report back
 * through the single handler, which tells them apart by message code. The category reply fills
 * types and entities, which the wheel popup and the submit step then read by the same index. A
 * picture comes from either the camera or the gallery via a popup, and its path in filePath
 * decides whether submit is a plain form post or an image upload.
 */
package com.teldera.FengRuiNong.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.bean.RentTypeBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.teldera.FengRuiNong.view.wheel.OnWheelChangedListener;
import com.teldera.FengRuiNong.view.wheel.WheelView;
import com.teldera.FengRuiNong.view.wheel.adapters.ArrayWheelAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;

@SuppressLint({ "InflateParams", "HandlerLeak", "ShowToast" })
public class EditRentActivity extends BaseActivity implements OnClickListener {
	private RelativeLayout rlBack;
	private MyPreference pref = MyPreference.getInstance(this);
	private TextView tvSubmit,tvType;
	private EditText edTitle, edDescribe, edPhone, edContact;
	private RadioGroup rGroup;// 单选组
	private RadioButton rbChengzu;// 承租
	private RadioButton rbChuzu;// 出租
	private Gson gson = new Gson();
	private JsonParser parser = new JsonParser();

	// Category beans in server order; entry i matches types[i], so the wheel position stored in
	// typeIndex can be used directly on this list. It stays null until a category reply arrives
	// with at least one item.
	private ArrayList<RentTypeBean.DataBean> entities;
	// Coordinates from the starting intent, passed unchanged into the submit payload; they are
	// null if the extras are absent.
	private String lat,lng;
	private String [] types;
	private LinearLayout llAdd, llType;
	private Button btnDel, btnAdd;
	private View mGoneView;
	private BufferDialog mBufferDialog;
	// Request codes that onActivityResult uses to tell a camera result from a gallery pick.
	private static int CAMERA_RESULT=100;
	private static int LOAD_IMAGE_RESULT=200;
	// Local path of the chosen picture; an empty string means no picture, which makes submit use
	// the form post instead of the upload.
	private String filePath = "";
	private PopupWindow mPopupWindow;
	private View mpopview;
	private ImageView ivPic;
	private LayoutInflater inflater = null;
	private PopupWindow menuWindow;
	private WheelView wv;
	// Index into entities picked on the wheel; it stays 0 until the user confirms a choice, so the
	// first category is sent by default.
	private int typeIndex = 0;
	// Rent direction sent to the server: "-1" means nothing chosen yet and blocks submit, "1" is
	// set by rbChengzu and "0" by rbChuzu.
	private String rentType="-1";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_rent);
		lat=getIntent().getStringExtra("lat");
		lng=getIntent().getStringExtra("lng");
		// Views must be found before initData shows the buffer dialog and before addListener
		// attaches listeners to them.
		initView();
		initData();
		addListener();
	}

	@Override
	public void initView() {
		mBufferDialog = new BufferDialog(this);
		rlBack = findViewById(R.id.rl_left);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		llType = findViewById(R.id.ll_type);
		wv = findViewById(R.id.wv_type);
		btnDel = findViewById(R.id.btn_del_img);
		btnAdd = findViewById(R.id.btn_add);
		llAdd = findViewById(R.id.ll_add);
		mGoneView = findViewById(R.id.gone_view);
		ivPic = findViewById(R.id.iv_pic);
		edContact = findViewById(R.id.ed_contact);
		edDescribe = findViewById(R.id.ed_describe);
		edPhone = findViewById(R.id.ed_phone);
		edTitle = findViewById(R.id.ed_title);
		rGroup = findViewById(R.id.rg_type);
		rbChengzu = findViewById(R.id.rb_chengzu);
		rbChuzu = findViewById(R.id.rb_chuzu);
		tvType=findViewById(R.id.tv_type);
		tvSubmit=findViewById(R.id.tv_send);
	}

	@Override
	public void initData() {
		// The dialog stays up until the handler receives either the category reply or the error
		// code.
		mBufferDialog.show();
		String data=HttpSend.getRentCategory();
		OkHttpUtils.post_Form(Config.RENT, "para",data, handler, HttpMsgType.HTTP_MEG_RENT_TYPE);
	}
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == HttpMsgType.HTTP_MEG_RENT_TYPE) {
				mBufferDialog.dismiss();
				String result = (String) msg.obj;
				JsonObject json=(JsonObject) parser.parse(result);
				JsonArray array=json.getAsJsonArray("data");
				// Builds types and entities together in one pass so their indexes line up; with a
				// missing or empty data array both keep their old values (null on first load), and
				// the type picker then refuses to open.
				if (array!=null&&array.size()>0) {
					types=new String[array.size()];
					entities=new ArrayList<RentTypeBean.DataBean>();
					for (int i=0;i<array.size();i++) {
						RentTypeBean.DataBean entity=gson.fromJson(array.get(i), RentTypeBean.DataBean.class);
						types[i]=entity.getCategory_name();
						entities.add(entity);
					}
				}else{
					Toast.makeText(EditRentActivity.this, "类别获取失败", 2000).show();
				}
			}else if (msg.what == HttpMsgType.HTTP_MEG_RENT_SUBMIT) {
				mBufferDialog.dismiss();
				String result = (String) msg.obj;
				JsonObject json=(JsonObject) parser.parse(result);
				MsgBean entity=gson.fromJson(json, MsgBean.class);
				// Result "0" is success and closes the screen; "2" shows the server's message and
				// keeps the form for editing; any other code just leaves the form open with the
				// dialog closed.
				if (entity.getResult().equals("0")) {
					ToastUtils.Toast(EditRentActivity.this, "发布成功");
					finish();
				} else if (entity.getResult().equals("2")) {
					ToastUtils.Toast(EditRentActivity.this, entity.getMsg());
				}

			}else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
				mBufferDialog.dismiss();
				Toast.makeText(EditRentActivity.this, "数据获取失败", 2000).show();
			}
		};
	};
	public void setData(){
		tvType.setText(types[0]);
	}
	@Override
	public void addListener() {
		rlBack.setOnClickListener(this);
		llAdd.setOnClickListener(this);
		btnDel.setOnClickListener(this);
		llType.setOnClickListener(this);
		btnAdd.setOnClickListener(this);
		tvSubmit.setOnClickListener(this);
		// Records the rent direction as the radio selection changes; submit checks it against
		// "-1".
		rGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (rbChengzu.getId() == checkedId) {
					rentType="1";
				}
				if (rbChuzu.getId() == checkedId) {
					rentType="0";
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_left:
			finish();
			break;
		case R.id.ll_type:
			// types is null until categories have loaded, so the picker opens only after they
			// arrive.
			if (types == null) {
				ToastUtils.Toast(this, "类别获取失败");
				break;
			}
			showPopwindow(getWheel());
			break;
		case R.id.ll_add:
			showPopupWindon();
			break;
		case R.id.btn_add:
			showPopupWindon();
			break;
		case R.id.btn_del_img:
			filePath="";
			ivPic.setVisibility(View.GONE);
			llAdd.setVisibility(View.VISIBLE);
			btnDel.setVisibility(View.GONE);
			break;
		// Checks the fields in display order and stops at the first failure with one toast; the
		// category list must be loaded too, because the category id is read from entities at
		// typeIndex.
		case R.id.tv_send:
			String title=edTitle.getText().toString();
			if (!PublicUtils.isString(title)) {
				ToastUtils.Toast(this, "请输入正确的标题");
				break;
			}
			String describe=edDescribe.getText().toString();
			if (!PublicUtils.isString(describe)) {
				ToastUtils.Toast(this, "请输入正确的内容");
				break;
			}
			String phone=edPhone.getText().toString();
			if (!PublicUtils.isString(phone)) {
				ToastUtils.Toast(this, "请输入正确的电话号码");
				break;
			}
			String contact=edContact.getText().toString();
			if (!PublicUtils.isString(contact)) {
				ToastUtils.Toast(this, "请输入正确的联系人");
				break;
			}
			if (rentType.equals("-1")) {
				ToastUtils.Toast(this, "请选择类型");
				break;
			}
			if (entities == null) {
				ToastUtils.Toast(this, "类别获取失败");
				break;
			}
			mBufferDialog.show();
			String  data=HttpSend.editRent(pref.getUserId(), title, describe, contact, phone, lng, lat, entities.get(typeIndex).getId(), rentType);
			// An empty path sends the fields only; otherwise the same payload goes with the
			// picture file to the same endpoint.
			if (filePath.equals("")) {
				OkHttpUtils.post_Form(Config.RENT, "para",data, handler, HttpMsgType.HTTP_MEG_RENT_SUBMIT);
			} else {
				OkHttpUtils.uploadImg(Config.RENT, filePath,"para", data, handler, HttpMsgType.HTTP_MEG_RENT_SUBMIT);
			}
			break;
		default:
			break;
		}
	}

	// Shows the given view full width at the bottom of the screen; menuWindow is cleared on
	// dismiss, and the wheel's buttons dismiss the popup through this field.
	public void showPopwindow(View v) {
		menuWindow = new PopupWindow(v, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		menuWindow.setFocusable(true);
		menuWindow.setBackgroundDrawable(new BitmapDrawable());
		menuWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
		menuWindow.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				menuWindow = null;

			}
		});
	}

	// Inflates a fresh wheel on each opening and points wv at it, so the Set button reads the
	// position from the wheel currently shown; the chosen index goes to typeIndex and its category
	// name to tvType.
	public View getWheel() {
		View v = inflater.inflate(R.layout.type_view, null);
		wv = v.findViewById(R.id.wv_type);
		wv.setViewAdapter(new ArrayWheelAdapter<String>(this, types));
		// Three rows are visible at once.
		wv.setVisibleItems(3);
		wv.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				
			}
		});
		Button btnSet = v.findViewById(R.id.set);
		btnSet.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				typeIndex=wv.getCurrentItem();
				tvType.setText(entities.get(typeIndex).getCategory_name());
				menuWindow.dismiss();
			}
		});
		Button btnCancel = v.findViewById(R.id.cancel);
		btnCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				menuWindow.dismiss();
			}
		});
		return v;
	}

	// Opens the picture-source chooser under mGoneView, sized to the screen width and to the
	// screen height less 50dp plus the status bar; e.g. at 1920 px tall, density 3 and a 72 px
	// status bar the height is 1920 - 150 + 72 = 1842. The activity window is dimmed to half while
	// it is shown and restored on dismiss.
	private void showPopupWindon() {
		int width = getResources().getDisplayMetrics().widthPixels;
		int height = getResources().getDisplayMetrics().heightPixels;
		mpopview = LayoutInflater.from(this).inflate(
				R.layout.activity_choose_picture, null);
		mPopupWindow = new PopupWindow(mpopview, width,
				height - dip2px(50)+getStatusBarHeight());
		mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		mPopupWindow.setBackgroundDrawable(dw);
		backgroundAlpha(EditRentActivity.this, 0.5f);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(false);
		mPopupWindow.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(EditRentActivity.this, 1f);
			}
		});
		mPopupWindow.showAsDropDown(mGoneView);
		MakeSure(mpopview);
	}
	// Wires the chooser's three buttons; each closes the popup first, then camera and gallery
	// start their activity with their own request code.
	private void MakeSure(View mView) {
		Button button_take_photo = mView
				.findViewById(R.id.button_take_photo);
		Button button_choice_photo = mView
				.findViewById(R.id.button_choice_photo);
		Button button_choice_cancel = mView
				.findViewById(R.id.button_choice_cancel);
		button_take_photo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				// The camera writes to a fixed temp.jpg in the photo directory; onActivityResult
				// reads back the same path, so both places must build it the same way.
				File outputImage = new File(Config.DIRECTORY_PHOTO+"temp.jpg");
				Intent intent_camera = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				Uri imageUri = Uri.fromFile(outputImage);
				intent_camera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
				startActivityForResult(intent_camera, CAMERA_RESULT);
			}
		});
		button_choice_photo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				Intent intent_photo = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent_photo, LOAD_IMAGE_RESULT);

			}
		});
		button_choice_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// A camera result counts only with RESULT_OK; the picture is then shown, the delete button
		// revealed and the add area hidden, the same swap that btn_del_img undoes.
		if (requestCode == CAMERA_RESULT && resultCode == RESULT_OK) {
			File outputImage = new File(Config.DIRECTORY_PHOTO+"temp.jpg");
			filePath = PublicUtils.getRealFilePath(EditRentActivity.this,
					Uri.fromFile(outputImage));
			Bitmap bitmap = BitmapFactory.decodeFile(PublicUtils
					.getRealFilePath(EditRentActivity.this,
							Uri.fromFile(outputImage)));
			ivPic.setImageBitmap(bitmap);
			ivPic.setVisibility(View.VISIBLE);
			btnDel.setVisibility(View.VISIBLE);
			llAdd.setVisibility(View.GONE);
		}
		// The gallery branch relies on returned data rather than the result code; a pick that
		// returns no data changes nothing.
		if (requestCode == LOAD_IMAGE_RESULT && (intent != null)
				&& (intent.getData() != null)) {
			filePath = PublicUtils.getRealFilePath(EditRentActivity.this,
					intent.getData());
			Bitmap bitmap = BitmapFactory.decodeFile(PublicUtils
					.getRealFilePath(EditRentActivity.this, intent.getData()));
			ivPic.setImageBitmap(bitmap);
			ivPic.setVisibility(View.VISIBLE);
			btnDel.setVisibility(View.VISIBLE);
			llAdd.setVisibility(View.GONE);
		}
	}

	// Sets the whole window's alpha, 0.5 to dim behind the popup and 1 to restore; FLAG_DIM_BEHIND
	// is added on every call.
	public void backgroundAlpha(Activity context, float bgAlpha) {
		WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		lp.alpha = bgAlpha;// 0.0-1.0
		context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		context.getWindow().setAttributes(lp);
	}
	// Rounds to the nearest pixel: 50 dp at density 2.75 gives 137.5 + 0.5 = 138.
	private int dip2px(float dpValue) {
		final float scale = this.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
	// Reads the status bar height resource id by reflection on the internal dimen class; any
	// failure is logged and yields 0, so the chooser popup is then just the screen height less
	// 50dp.
	private int getStatusBarHeight() {
		int result = 0;
		try {
			Class dimenClass = Class.forName("com.android.internal.R$dimen");
			Object dimens = dimenClass.newInstance();
			int heightId = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimens).toString());
			result = getResources().getDimensionPixelSize(heightId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
