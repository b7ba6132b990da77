/*
 * Runs the shop-opening application screen: on start it asks the shop endpoint for the user's
 * application status, and the handler shows either the blank form or the submitted details with an
 * audit label. The user attaches an ID-card photo from the camera or the gallery through a popup.
 * onActivityResult shrinks the photo, re-encodes it to img.jpg and stores its path in filePath.
 * Submitting uploads that file with the name, ID number and the server-supplied id. filePath, id
 * and bmp are shared by the click, result and network callbacks, and submission is only reachable
 * once filePath is non-empty.
 */
package com.teldera.FengRuiNong.ui.myself;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.CreateShopInfoEntity;
import com.teldera.FengRuiNong.bean.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DebugLog;
import com.teldera.FengRuiNong.utils.ImageUitl;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

@SuppressLint({ "HandlerLeak", "ShowToast" })

//创建店铺
public class CreateShopActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout llCommit;
	private LinearLayout llCommitInfo;
	private LinearLayout llAdd;
	private ImageView ivCommitPic;
	private TextView tvidCard;
	private TextView tvName;
	private TextView tvStatus;
	private EditText edIdCard;
	private EditText edName;
	private RelativeLayout rlBack;
	private BufferDialog mBufferDialog;
	private Button btnCommit;
	// Built during field initialisation, before onCreate runs; every request reads the user id
	// from it.
	private MyPreference pref = MyPreference.getInstance(this);
	private Gson gson = new Gson();
	private JsonParser parser = new JsonParser();
	private Bitmap bmp;
	// Request codes sent with startActivityForResult and matched again in onActivityResult to tell
	// the camera result from the gallery result.
	private static int CAMERA_RESULT = 100;
	// 相册为200
	private static int LOAD_IMAGE_RESULT = 200;
	// An empty string means no photo is attached; the submit check and the delete button both rely
	// on this value.
	private String filePath = "";
	private ImageView ivPic;
	private Button btnDel;
	// Stays "0" until a status response with result "0" replaces it with the server's record id,
	// which subApply then sends back.
	private String id = "0";
	private PopupWindow mPopupWindow;
	private View mpopview;
	// Invisible anchor view that the chooser popup drops down from.
	private View mGoneView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_shop);
		initView();
		initData();
		addListener();
	}

	@Override
	public void initView() {
		mBufferDialog = new BufferDialog(this);
		llCommit = findViewById(R.id.ll_commit);
		llCommitInfo = findViewById(R.id.ll_commit_info);
		llAdd = findViewById(R.id.ll_add);
		tvidCard = findViewById(R.id.tv_idcard);
		tvName = findViewById(R.id.tv_name);
		tvStatus = findViewById(R.id.tv_status);
		edIdCard = findViewById(R.id.ed_idcard);
		edName = findViewById(R.id.ed_name);
		ivCommitPic = findViewById(R.id.iv_commit_pic);
		ivPic = findViewById(R.id.iv_pic);
		rlBack = findViewById(R.id.rl_left);
		btnCommit = findViewById(R.id.btn_commit);
		btnDel = findViewById(R.id.btn_del_img);
		mGoneView = findViewById(R.id.gone_view);
	}

	@Override
	public void initData() {
		// 申请状态查询接口
		mBufferDialog.show();
		// The reply arrives in handler as HTTP_MEG_GET_SHOP_COMMIT_INFO and decides which layout
		// is visible.
		String mString = HttpSend.initApply(pref.getUserId());
		OkHttpUtils.post_Form(Config.SHOP, "para", mString, handler,
				HttpMsgType.HTTP_MEG_GET_SHOP_COMMIT_INFO);
	}

	// 申请开店
	public void commit(String realName, String code) {
		// 申请开店接口
		mBufferDialog.show();
		// Sends this.id, so a resubmission after a rejection carries the id from the earlier
		// status reply.
		String mString = HttpSend.subApply(pref.getUserId(), realName, code,
				this.id);
		DebugLog.d("filePath=" + filePath);
		// Multipart upload of the compressed photo at filePath, with the JSON parameters in the
		// "para" field.
		OkHttpUtils.uploadImg(Config.SHOP, filePath, "para", mString, handler,
				HttpMsgType.HTTP_MEG_GET_SHOP_COMMIT);

	}

	@Override
	public void addListener() {
		rlBack.setOnClickListener(this);
		llAdd.setOnClickListener(this);
		btnCommit.setOnClickListener(this);
		btnDel.setOnClickListener(this);
	}

	// Dispatches on msg.what; each branch dismisses the buffer dialog that initData or commit
	// showed before posting.
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// 申请开店
			if (msg.what == HttpMsgType.HTTP_MEG_GET_SHOP_COMMIT) {
				mBufferDialog.dismiss();
				String json = (String) msg.obj;
				JsonObject ob = (JsonObject) parser.parse(json);
				MsgBean mb = gson.fromJson(ob, MsgBean.class);
				// "0" means the application was accepted; any other result keeps the screen open
				// and shows the server's message.
				if (mb.getResult().equals("0")) {
					ToastUtils.Toast(CreateShopActivity.this, "提交成功");
					finish();
				} else {
					ToastUtils.Toast(CreateShopActivity.this, mb.getMsg());
				}
			}
			// 申请状态
			else if (msg.what == HttpMsgType.HTTP_MEG_GET_SHOP_COMMIT_INFO) {
				mBufferDialog.dismiss();
				String json = (String) msg.obj;
				JsonObject ob = (JsonObject) parser.parse(json);
				JsonPrimitive pri = ob.getAsJsonPrimitive("result");
				String result = gson.fromJson(pri, String.class);
				// 显示申请表单
				if (result.equals("1")) {
					llCommit.setVisibility(View.VISIBLE);
					llCommitInfo.setVisibility(View.GONE);
				}
				// 申请状态请求成功
				else if (result.equals("0")) {
					JsonObject dataJson = ob.getAsJsonObject("data");
					CreateShopInfoEntity cs = gson.fromJson(dataJson,
							CreateShopInfoEntity.class);
					// Any audit value other than "0", "1" or "2" changes neither layout; only id
					// is updated.
					id = cs.getId();
					// 未审核
					if (cs.getAudit().equals("0")) {
						tvStatus.setText("未审核");
						llCommit.setVisibility(View.GONE);
						llCommitInfo.setVisibility(View.VISIBLE);
						ImageUitl.getImageLoader().displayImage(
								cs.getAuthimg(), ivCommitPic,
								ImageUitl.optionPublic);
						tvidCard.setText("身份证 : " + cs.getCode());
						tvName.setText("姓    名 : " + cs.getRealname());
					}
					// 审核被退回
					else if (cs.getAudit().equals("1")) {
						tvStatus.setText("审核未通过");
						llCommit.setVisibility(View.VISIBLE);
						llCommitInfo.setVisibility(View.GONE);
					}
					// 审核通过
					else if (cs.getAudit().equals("2")) {
						tvStatus.setText("审核通过");
						llCommit.setVisibility(View.GONE);
						llCommitInfo.setVisibility(View.VISIBLE);
						ImageUitl.getImageLoader().displayImage(
								cs.getAuthimg(), ivCommitPic,
								ImageUitl.optionPublic);
						tvidCard.setText("身份证 : " + cs.getCode());
						tvName.setText("姓    名 : " + cs.getRealname());
					}
				}
			}
			// 异常
			else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
				mBufferDialog.dismiss();
				Toast.makeText(CreateShopActivity.this, "数据获取失败", 2000).show();
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_left:
			finish();
			break;
		case R.id.ll_add:
			showPopupWindon();
			break;
		case R.id.btn_commit:
			String realName = edName.getText().toString().trim();
			String code = edIdCard.getText().toString().trim();
			// Checks run in order: name, then ID number, then photo; the first one missing
			// produces the only toast.
			if (!PublicUtils.isString(realName)) {
				ToastUtils.Toast(this, "请填写真实姓名");
			} else if (!PublicUtils.isString(code)) {
				ToastUtils.Toast(this, "请填写身份证号码");
			} else if (filePath.equals("")) {
				ToastUtils.Toast(this, "请上传身份证");
			} else {
				commit(realName, code);
			}
			break;
		case R.id.btn_del_img:
			// Clearing filePath makes the submit check fail until a new photo is chosen.
			filePath = "";
			ivPic.setVisibility(View.GONE);
			llAdd.setVisibility(View.VISIBLE);
			btnDel.setVisibility(View.GONE);
			break;
		}
	}

	/** 弹出PopupWindow */

	private void showPopupWindon() {
		// 获取设备屏幕宽度高度
		int devicewidth = getResources().getDisplayMetrics().widthPixels;
		int deviceHight = getResources().getDisplayMetrics().heightPixels;
		mpopview = LayoutInflater.from(this).inflate(
				R.layout.activity_choose_picture, null);
		// Popup height is the screen height minus 50dp plus the status bar; e.g. density 3 gives
		// 150px, so 1920 - 150 + 72 = 1842px.
		mPopupWindow = new PopupWindow(mpopview, devicewidth, deviceHight
				- dip2px(50) + getStatusBarHeight());
		mPopupWindow.setAnimationStyle(R.style.PopupAnimation); // 设置弹窗进入和退出的动画效果
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		mPopupWindow.setBackgroundDrawable(dw);
		// 设置透明度
		this.backgroundAlpha(CreateShopActivity.this, 0.5f);
		mPopupWindow.setFocusable(true);// 获得焦点
		// With focus and outside touches off, the popup is closed only by its own buttons or Back.
		mPopupWindow.setOutsideTouchable(false);// 点击弹窗以外的界面不能操作
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				// 取消透明度
				backgroundAlpha(CreateShopActivity.this, 1f);
			}
		});
		mPopupWindow.showAsDropDown(mGoneView);

		Button takePhotoButton = mpopview
				.findViewById(R.id.button_take_photo);
		Button choicePhotoButton = mpopview
				.findViewById(R.id.button_choice_photo);
		Button cancelButton = mpopview
				.findViewById(R.id.button_choice_cancel);
		takePhotoButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();

				// The camera writes the full image to temp.jpg; the CAMERA_RESULT branch reads the
				// same path, so both must name the same file.
				File file1 = new File(Config.DIRECTORY_PHOTO + "temp.jpg");
				Intent intent = new Intent(
						android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(file1));
				startActivityForResult(intent, CAMERA_RESULT);
			}
		});

		choicePhotoButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				Intent intent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, LOAD_IMAGE_RESULT);

			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
			}
		});

	}

	// 选择完图片的回调
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 拍照
		if (requestCode == CAMERA_RESULT && resultCode == Activity.RESULT_OK) {
			try {
				// Downscaled bitmap re-encoded as JPEG at quality 60 into img.jpg; the gallery
				// branch overwrites the same file.
				bmp = ImageUitl.getSmallBitmap(Config.DIRECTORY_PHOTO
						+ "temp.jpg");
				File f1 = new File(Config.DIRECTORY_PHOTO + "img.jpg");
				FileOutputStream fout = new FileOutputStream(f1);
				try {
					bmp.compress(Bitmap.CompressFormat.JPEG, 60, fout);
				} finally {
					fout.close();
				}
				filePath = PublicUtils.getRealFilePath(this,
						Uri.fromFile(f1));
				ivPic.setImageBitmap(bmp);
				ivPic.setVisibility(View.VISIBLE);
				btnDel.setVisibility(View.VISIBLE);
				llAdd.setVisibility(View.GONE);
			} catch (Exception e) {
				filePath = "";
				ivPic.setVisibility(View.GONE);
				llAdd.setVisibility(View.VISIBLE);
				btnDel.setVisibility(View.GONE);
				Log.e("", "error", e);
			}

		}
		// 相册
		if (requestCode == LOAD_IMAGE_RESULT && data != null
				&& data.getData() != null) {
			try {
				// Local variable shadowing the field; the field is set only after img.jpg has been
				// written.
				String filePath = PublicUtils.getRealFilePath(this,
						data.getData());
				bmp = ImageUitl.getSmallBitmap(filePath);
				File f1 = new File(Config.DIRECTORY_PHOTO + "img.jpg");
				FileOutputStream fout = new FileOutputStream(f1);
				try {
					bmp.compress(Bitmap.CompressFormat.JPEG, 60, fout);
				} finally {
					fout.close();
				}
				this.filePath = PublicUtils.getRealFilePath(this,
						Uri.fromFile(f1));
				ivPic.setImageBitmap(bmp);
				ivPic.setVisibility(View.VISIBLE);
				btnDel.setVisibility(View.VISIBLE);
				llAdd.setVisibility(View.GONE);
			} catch (Exception e) {
				this.filePath = "";
				ivPic.setVisibility(View.GONE);
				llAdd.setVisibility(View.VISIBLE);
				btnDel.setVisibility(View.GONE);
				Log.e("", "error", e);
			}

		}
	}
		
		
	/**
	 * 更改屏幕透明度
	 * @param activity
	 * @param bgAlpha
	 */
	public void backgroundAlpha(Activity activity, float bgAlpha) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		// 0.5 dims the activity behind the popup and 1 restores it; FLAG_DIM_BEHIND is added on
		// every call.
		lp.alpha = bgAlpha;
		activity.getWindow().addFlags(
		WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		activity.getWindow().setAttributes(lp);
	}
		
	private int dip2px(float dpValue) {
		final float scale = getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel: 50dp at density 2.75 gives 137.5 + 0.5 = 138px.
		return (int) (dpValue * scale + 0.5f);
	}
		
	private int getStatusBarHeight() {
		int statusBarHeight = 0;
		try {
			// Reads the platform's internal status_bar_height resource id by reflection; if any
			// step throws, 0 is returned and the popup height leaves out the status bar.
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object dimens = c.newInstance();
			Field field = c.getField("status_bar_height");
			int heightId = Integer.parseInt(field.get(dimens).toString());
			statusBarHeight = getResources().getDimensionPixelSize(heightId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusBarHeight;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the last preview bitmap, which ivPic still shows until the activity is destroyed.
		if (bmp != null) {
			bmp.recycle();
		}
	}
}
