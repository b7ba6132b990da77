/*
 * Runs a health-qualification application screen that collects a real name, an ID number and two
 * photos (an ID card and a certificate), uploads them, and shows the status of an earlier
 * application. On creation it queries the status, and the handler switches between the entry form
 * and a read-only summary depending on the reply. Tapping an add area stores the target slot in
 * type and opens a camera/gallery popup. onActivityResult shrinks the chosen image, writes it to a
 * fixed file and records its path. commit then sends both paths together with the id taken from
 * the status reply.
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
import java.util.ArrayList;
import java.util.List;

public class HealthApplyActivity extends BaseActivity implements View.OnClickListener{
	//popupwindow
	private PopupWindow mPopupWindow;
	/**
	 * Invisible anchor view; the picture popup is dropped down from beneath it.
	 */
	private View mGoneView;
	private View mpopview;

	/**
	 * llCommit is the entry form and llCommitInfo is the read-only summary; each status-reply
	 * branch shows one and hides the other.
	 */
	private LinearLayout llCommit;
	private LinearLayout llCommitInfo;
	private LinearLayout llCardAdd;
	private LinearLayout llBookAdd;

	private ImageView ivCardPic;
	private ImageView ivBookPic;

	private EditText edIdCard;
	private EditText edName;

	private TextView tvidCard;
	private TextView tvName;
	private TextView tvStatus;

	private Button btnCommit;
	private Button btnCardDel;
	private Button btnBookDel;

	/**
	 * Kept in fields so that onDestroy can recycle the last decoded bitmaps.
	 */
	private Bitmap bmpCard;
	private Bitmap bmpBook;

	private ImageView ivCommitCardPic;
	private ImageView ivCommitBookPic;

	private RelativeLayout rlBack;

	private MyPreference pref = MyPreference.getInstance(this);
	private Gson gson = new Gson();
	private JsonParser parser = new JsonParser();
	private BufferDialog mBufferDialog;

	/**
	 * The first two are request codes that tell onActivityResult which source replied; the
	 * PIC_TYPE values are stored in type.
	 */
	private static int CAMERA_RESULT = 100;
	private static int LOAD_IMAGE_RESULT = 200;
	private static int PIC_TYPE_CARD = 1;
	private static int PIC_TYPE_BOOK = 2;

	/**
	 * An empty string means no image is chosen for that slot; the submit checks test for exactly
	 * this value.
	 */
	private String cardFilePath = "";
	private String bookFilePath = "";

	/**
	 * Stays 0 until an add area is tapped; a result arriving while it is 0 matches neither branch
	 * and changes nothing.
	 */
	private int type = 0;

	/**
	 * Replaced by the record id whenever the status reply carries data, so a resubmission after
	 * rejection sends that id instead of "0".
	 */
	private String id = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health_apply);
		initView();
		initData();
		addListener();
	}

	@Override
	public void initView() {
		mBufferDialog = new BufferDialog(this);

		llCommit = this.findViewById(R.id.ll_commit);
		llCommitInfo = this.findViewById(R.id.ll_commit_info);
		llCardAdd = this.findViewById(R.id.ll_card_add);
		llBookAdd = this.findViewById(R.id.ll_book_add);

		tvidCard = this.findViewById(R.id.tv_idcard);
		tvName = this.findViewById(R.id.tv_name);
		tvStatus = this.findViewById(R.id.tv_status);

		edIdCard = this.findViewById(R.id.ed_idcard);
		edName = this.findViewById(R.id.ed_name);

		ivCommitCardPic = this.findViewById(R.id.iv_commit_card_pic);
		ivCommitBookPic = this.findViewById(R.id.iv_commit_book_pic);

		ivCardPic = this.findViewById(R.id.iv_card_pic);
		ivBookPic = this.findViewById(R.id.iv_book_pic);

		rlBack = this.findViewById(R.id.rl_left);

		btnCommit = this.findViewById(R.id.btn_commit);

		btnCardDel = this.findViewById(R.id.btn_card_del_img);
		btnBookDel = this.findViewById(R.id.btn_book_del_img);

		mGoneView = this.findViewById(R.id.gone_view);
	}

	@Override
	public void initData() {
		// The loading dialog is dismissed by the handler on the init reply, the commit reply or
		// the error message.
		mBufferDialog.show();
		String para = HttpSend.initHealthApply(pref.getUserId());
		OkHttpUtils.post_Form(Config.USER, "para", para, handler, HttpMsgType.HTTP_MEG_INTI_HEALTH_APPLY);
	}

	public void commit(String realname,String code) {
		mBufferDialog.show();
		String param = HttpSend.subHealthApply(pref.getUserId(),realname,code,id);
		// The files go out in getFiles order, card first and book second.
		OkHttpUtils.uploadImg(Config.USER,"para",param,handler,HttpMsgType.HTTP_MEG_COMMIT_HEALTH_APPLY,getFiles());
	}

	/**
	 * Always returns two File objects, even when a path is empty; onClick checks both paths before
	 * calling commit.
	 */
	public List<File> getFiles(){
		List<File> filesList = new ArrayList<File>();
		DebugLog.d("path=   " + cardFilePath);
		DebugLog.d("path=   " + bookFilePath);
		File file01 = new File(cardFilePath);
		File file02 = new File(bookFilePath);
		filesList.add(file01);
		filesList.add(file02);
		return filesList;
	}

	/**
	 * Replies from OkHttpUtils arrive here keyed by message.what, and views are updated only from
	 * this callback.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			if (message.what == HttpMsgType.HTTP_MEG_INTI_HEALTH_APPLY) {
				mBufferDialog.dismiss();
				String json = (String) message.obj;
				// The reply must be a JSON object whose "result" is "1" (no application yet, so
				// show the form) or "0" (an application exists under "data").
				JsonObject jsonObject = (JsonObject) parser.parse(json);
				JsonPrimitive jsonPrimitive = jsonObject.getAsJsonPrimitive("result");
				String result = gson.fromJson(jsonPrimitive, String.class);
				if (result.equals("1")) {
					llCommit.setVisibility(View.VISIBLE);
					llCommitInfo.setVisibility(View.GONE);
				} else if (result.equals("0")) {
					JsonObject jsobj = jsonObject.getAsJsonObject("data");
					CreateShopInfoEntity cafe = gson.fromJson(jsobj, CreateShopInfoEntity.class);
					id = cafe.getId();
					// audit "0" (pending) and "2" (approved) both show the read-only summary; only
					// the status text differs.
					if (cafe.getAudit().equals("0")) {
						tvStatus.setText("未审核");
						tvidCard.setText("身份证 : " + cafe.getCode());
						tvName.setText("姓    名 : " + cafe.getRealname());
						llCommit.setVisibility(View.GONE);
						llCommitInfo.setVisibility(View.VISIBLE);
						// authimg holds two image URLs separated by a comma: the card image comes
						// before the first comma and the book image after it, e.g. "a.jpg,b.jpg"
						// gives "a.jpg" and "b.jpg".
						ImageUitl.getImageLoader().displayImage(cafe.getAuthimg().substring(0, cafe.getAuthimg().indexOf(",")),ivCommitCardPic,ImageUitl.optionPublic);
						DebugLog.d("url=" + cafe.getAuthimg().substring(cafe.getAuthimg().indexOf(",") + 1, cafe.getAuthimg().length()));
						ImageUitl.getImageLoader().displayImage(cafe.getAuthimg().substring(cafe.getAuthimg().indexOf(",") + 1, cafe.getAuthimg().length()),ivCommitBookPic,ImageUitl.optionPublic);
					} else if (cafe.getAudit().equals("1")) {
						tvStatus.setText("审核未通过");
						llCommit.setVisibility(View.VISIBLE);
						llCommitInfo.setVisibility(View.GONE);
					} else if (cafe.getAudit().equals("2")) {
						tvStatus.setText("审核通过");
						tvidCard.setText("身份证 : " + cafe.getCode());
						tvName.setText("姓    名 : " + cafe.getRealname());
						llCommit.setVisibility(View.GONE);
						llCommitInfo.setVisibility(View.VISIBLE);
						ImageUitl.getImageLoader().displayImage(cafe.getAuthimg().substring(0, cafe.getAuthimg().indexOf(",")),ivCommitCardPic,ImageUitl.optionPublic);
						DebugLog.d("url=" + cafe.getAuthimg().substring(cafe.getAuthimg().indexOf(",") + 1, cafe.getAuthimg().length()));
						ImageUitl.getImageLoader().displayImage(cafe.getAuthimg().substring(cafe.getAuthimg().indexOf(",") + 1, cafe.getAuthimg().length()),ivCommitBookPic,ImageUitl.optionPublic);
					}
				}

			}else if(message.what == HttpMsgType.HTTP_MEG_COMMIT_HEALTH_APPLY){
				mBufferDialog.dismiss();
				String json = (String) message.obj;
				JsonObject jsonObject = (JsonObject) parser.parse(json);
				MsgBean msgBean = gson.fromJson(jsonObject,MsgBean.class);
				// A result of "0" means the submission was accepted and the screen closes; any
				// other value shows the server's msg and keeps the form.
				if(msgBean.getResult().equals("0")){
					ToastUtils.Toast(HealthApplyActivity.this,"提交成功");
					finish();
				}else {
					ToastUtils.Toast(HealthApplyActivity.this,msgBean.getMsg());
				}
			}else if (message.what == HttpMsgType.HTTP_MEG_ERROR) {
				// On a network error the dialog is also closed, so the user is not left with a
				// spinner.
				mBufferDialog.dismiss();
				Toast.makeText(HealthApplyActivity.this, "数据获取失败", 2000).show();
			}
		}
	};

	@Override
	public void addListener() {
		rlBack.setOnClickListener(this);
		llCardAdd.setOnClickListener(this);
		llBookAdd.setOnClickListener(this);
		btnCommit.setOnClickListener(this);
		btnCardDel.setOnClickListener(this);
		btnBookDel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String realname;
		String code;
		switch (v.getId()) {
			// Clearing the path makes the submit check block until a new certificate image is
			// chosen; the saved file on disk is left in place.
			case R.id.btn_book_del_img:
				bookFilePath = "";
				ivBookPic.setVisibility(View.GONE);
				llBookAdd.setVisibility(View.VISIBLE);
				btnBookDel.setVisibility(View.GONE);
				break;
			case R.id.btn_card_del_img:
				cardFilePath = "";
				ivCardPic.setVisibility(View.GONE);
				llCardAdd.setVisibility(View.VISIBLE);
				btnCardDel.setVisibility(View.GONE);
				break;
			// Checks run in a fixed order (name, ID number, card image, certificate image), and
			// the first failure shows a message and returns without sending.
			case R.id.btn_commit:
				realname = edName.getText().toString().trim();
				if(!PublicUtils.isString(realname)){
					ToastUtils.Toast(HealthApplyActivity.this,"请填写真实姓名");
					return;
				}
				code = edIdCard.getText().toString().trim();
				if(!PublicUtils.isString(code)){
					ToastUtils.Toast(HealthApplyActivity.this,"请填写身份证号码");
					return;
				}
				if(cardFilePath.equals("")){
					ToastUtils.Toast(HealthApplyActivity.this,"请上传身份证");
					return;
				}
				if(bookFilePath.equals("")){
					ToastUtils.Toast(HealthApplyActivity.this,"请上传资质证书");
					return;
				}
				commit(realname,code);
				break;
			case R.id.ll_book_add:
				// Records which slot the next picture result should fill before the popup opens.
				type = PIC_TYPE_BOOK;
				showPopupWindon();
				break;
			case R.id.ll_card_add:
				type = PIC_TYPE_CARD;
				showPopupWindon();
				break;
			case R.id.rl_left:
				finish();
				break;
		}
	}

	/**
	 * 显示下面的PopuWindow
	 */
	@SuppressWarnings("deprecation")
	private void showPopupWindon() {
		// The popup height is the screen height minus 50dp plus the status bar height, e.g. 1920 −
		// 150 + 72 = 1842 px at density 3 with a 72 px status bar.
		int width = getResources().getDisplayMetrics().widthPixels;
		int height = getResources().getDisplayMetrics().heightPixels;

		mpopview = LayoutInflater.from(this).inflate(R.layout.activity_choose_picture, null);
		mPopupWindow = new PopupWindow(mpopview, width, height - dip2px(50) + getStatusBarHeight());
		mPopupWindow.setAnimationStyle(R.style.PopupAnimation);

		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		mPopupWindow.setBackgroundDrawable(dw);
		// Dims the activity window to half alpha; the dismiss listener restores 1f, so every way
		// of closing the popup undoes the dimming.
		backgroundAlpha(this, 0.5f);

		// Being focusable lets the popup take key events such as Back, which dismisses it.
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(false);
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				backgroundAlpha(HealthApplyActivity.this, 1f);
			}
		});

		// popWindow的显示父控件
		mPopupWindow.showAsDropDown(mGoneView);

		Button bt_takePhoto = mpopview.findViewById(R.id.button_take_photo);
		Button bt_choicePhoto = mpopview.findViewById(R.id.button_choice_photo);
		Button bt_cancel = mpopview.findViewById(R.id.button_choice_cancel);

		bt_takePhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				// The camera app writes the full photo to temp.jpg, and the camera branch of
				// onActivityResult reads it back from that path.
				File file = new File(Config.DIRECTORY_PHOTO + "temp.jpg");
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
				startActivityForResult(intent, CAMERA_RESULT);
			}
		});

		bt_choicePhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, LOAD_IMAGE_RESULT);
			}
		});

		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
			}
		});

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The camera result is used only on RESULT_OK, because a cancelled capture leaves temp.jpg
		// stale or missing.
		if (requestCode == CAMERA_RESULT && resultCode == RESULT_OK) {
			try {
				if(type == PIC_TYPE_CARD){
					// The downscaled bitmap is re-encoded as JPEG quality 60 into img1.jpg
					// (img2.jpg for the certificate), and that file, not the original, is what
					// gets uploaded.
					bmpCard = ImageUitl.getSmallBitmap(Config.DIRECTORY_PHOTO + "temp.jpg");
					File save = new File(Config.DIRECTORY_PHOTO + "img1.jpg");
					FileOutputStream out = new FileOutputStream(save);
					cardFilePath = PublicUtils.getRealFilePath(this, Uri.fromFile(save));
					bmpCard.compress(Bitmap.CompressFormat.JPEG, 60, out);
					out.close();
					ivCardPic.setImageBitmap(bmpCard);
					ivCardPic.setVisibility(View.VISIBLE);
					btnCardDel.setVisibility(View.VISIBLE);
					llCardAdd.setVisibility(View.GONE);
				}else if(type == PIC_TYPE_BOOK){
					bmpBook = ImageUitl.getSmallBitmap(Config.DIRECTORY_PHOTO + "temp.jpg");
					File save = new File(Config.DIRECTORY_PHOTO + "img2.jpg");
					FileOutputStream out = new FileOutputStream(save);
					bookFilePath = PublicUtils.getRealFilePath(this,Uri.fromFile(save));
					bmpBook.compress(Bitmap.CompressFormat.JPEG, 60, out);
					out.close();
					ivBookPic.setImageBitmap(bmpBook);
					ivBookPic.setVisibility(View.VISIBLE);
					btnBookDel.setVisibility(View.VISIBLE);
					llBookAdd.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				Log.e("", "error", e);
			}
		}
		// The gallery branch does not check resultCode; it relies on data and its Uri being
		// present, which a cancelled pick does not provide.
		if (requestCode == LOAD_IMAGE_RESULT ) {
			if(data != null && data.getData() != null){
				try {
					if(type == PIC_TYPE_CARD){
						bmpCard = ImageUitl.getSmallBitmap(PublicUtils.getRealFilePath(this, data.getData()));
						// A null bitmap means the picked image could not be decoded; the method
						// returns and the slot keeps its previous state.
						if (bmpCard == null) return;
						File save = new File(Config.DIRECTORY_PHOTO + "img1.jpg");
						FileOutputStream out = new FileOutputStream(save);
						cardFilePath = PublicUtils.getRealFilePath(this, Uri.fromFile(save));
						bmpCard.compress(Bitmap.CompressFormat.JPEG, 60, out);
						out.close();
						ivCardPic.setImageBitmap(bmpCard);
						ivCardPic.setVisibility(View.VISIBLE);
						btnCardDel.setVisibility(View.VISIBLE);
						llCardAdd.setVisibility(View.GONE);
					}else if(type == PIC_TYPE_BOOK){
						bmpBook = ImageUitl.getSmallBitmap(PublicUtils.getRealFilePath(this,data.getData()));
						if (bmpBook == null) return;
						File save = new File(Config.DIRECTORY_PHOTO + "img2.jpg");
						FileOutputStream out = new FileOutputStream(save);
						bookFilePath = PublicUtils.getRealFilePath(this,Uri.fromFile(save));
						bmpBook.compress(Bitmap.CompressFormat.JPEG, 60, out);
						out.close();
						ivBookPic.setImageBitmap(bmpBook);
						ivBookPic.setVisibility(View.VISIBLE);
						btnBookDel.setVisibility(View.VISIBLE);
						llBookAdd.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					Log.e("", "error", e);
				}
			}
		}
	}

	/**
	 * Sets the alpha of the whole activity window and adds FLAG_DIM_BEHIND; values run from 0
	 * (transparent) to 1 (opaque).
	 */
	public void backgroundAlpha(Activity context, float bgAlpha) {
		WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		context.getWindow().setAttributes(lp);
	}

	/**
	 * Converts dp to pixels with rounding, e.g. 50dp at density 2.75 gives 137.5 + 0.5 = 138.
	 */
	private int dip2px(float dpValue) {
		final float scale = getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 获取状态栏高度
	 */
	private int getStatusBarHeight() {
		// Reads the platform's internal status_bar_height dimen through reflection; any failure
		// returns 0, which only makes the popup shorter by the status bar height.
		int result = 0;
		try {
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object dimens = c.newInstance();
			Field field = c.getField("status_bar_height");
			int heightId = Integer.parseInt(field.get(dimens).toString());
			result = getResources().getDimensionPixelSize(heightId);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the pixel memory of the last decoded images, since the ImageViews that showed them
		// are going away with the activity.
		if (bmpBook != null) bmpBook.recycle();
		if (bmpCard != null) bmpCard.recycle();
	}

}
