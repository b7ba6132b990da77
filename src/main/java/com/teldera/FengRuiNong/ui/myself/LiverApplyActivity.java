/*
 * Collects an applicant's real name, ID number and two photos, and sends them to the server as an
 * upload; on open it first asks the server about any existing application and shows either the
 * entry form or the submitted details. Control runs from onCreate through initView, initData and
 * addListener. onClick validates the form and opens a photo chooser. onActivityResult shrinks the
 * captured or picked image into a fixed file and records its path. The shared handler reacts to
 * both server replies. The fields type, cardFilePath, bookFilePath and id carry state between
 * these steps: type must be set before the chooser opens, and id from the first reply is sent back
 * on commit.
 */
package com.teldera.FengRuiNong.ui.myself;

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
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class LiverApplyActivity extends BaseActivity implements View.OnClickListener{

	private LinearLayout llCommit,llCardAdd,llBookAdd,llCommitInfo;
	private EditText edIdCard,edName;
	private TextView tvidCard,tvName,tvStatus;
	private ImageView ivCardPic,ivBookPic;
	private RelativeLayout rlBack;
	private Button btnCommit,btnCardDel,btnBookDel;
	private ImageView ivCommitCardPic,ivCommitBookPic;
	/**
	 * Supplies the user id sent with both the init request and the commit request.
	 */
	private MyPreference pref = MyPreference.getInstance(this);
	private BufferDialog mBufferDialog;
	//从相机获取图片
	private static int CAMERA_RESULT = 0x0064;
	//从相册获取图片
	private static int LOAD_IMAGE_RESULT = 0x00c8;
	//照片选择框
	private PopupWindow mPopupWindow;
	/**
	 * mGoneView is the anchor the photo chooser popup is dropped below.
	 */
	private View mpopview,mGoneView;
	private Bitmap bmpCard,bmpBook;
	private Gson gson = new Gson();
	private JsonParser parser = new JsonParser();
	/**
	 * An empty string means no photo is attached for that slot; the commit check and the delete
	 * buttons both rely on this.
	 */
	private String cardFilePath = "",bookFilePath = "";
	/**
	 * Slot identifiers stored in type; 1 selects the ID card photo and 2 the certificate photo.
	 */
	private static int PIC_TYPE_CARD = 1,PIC_TYPE_BOOK = 2;
	/**
	 * Stays 0 until an add area is tapped, so it records which slot the next picture result fills.
	 */
	private int type = 0;
	/**
	 * Stays "0" unless the init reply carries an existing application, whose id then replaces it.
	 */
	private String id = "0";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_liver_apply);
		initView();
		initData();
		addListener();
	}

	@Override
	public void initView() {
		// Created here because initData, called right after initView in onCreate, shows it at
		// once.
		mBufferDialog = new BufferDialog(this);
		llCommit = findViewById(R.id.ll_commit);
		llCommitInfo = findViewById(R.id.ll_commit_info);
		llCardAdd = findViewById(R.id.ll_card_add);
		llBookAdd = findViewById(R.id.ll_book_add);
		tvidCard = findViewById(R.id.tv_idcard);
		tvName = findViewById(R.id.tv_name);
		tvStatus = findViewById(R.id.tv_status);
		edIdCard = findViewById(R.id.ed_idcard);
		edName = findViewById(R.id.ed_name);
		ivCommitCardPic = findViewById(R.id.iv_commit_card_pic);
		ivCommitBookPic = findViewById(R.id.iv_commit_book_pic);
		ivCardPic = findViewById(R.id.iv_card_pic);
		ivBookPic = findViewById(R.id.iv_book_pic);
		rlBack = findViewById(R.id.rl_left);
		btnCommit = findViewById(R.id.btn_commit);
		btnCardDel = findViewById(R.id.btn_card_del_img);
		btnBookDel = findViewById(R.id.btn_book_del_img);
		mGoneView = findViewById(R.id.gone_view);
	}

	@Override
	public void initData() {
		// Dismissed in the handler when either the init reply or an error message arrives.
		mBufferDialog.show();
		String param = HttpSend.initUserApply(pref.getUserId());
		// The reply comes back to handler as a Message whose what is HTTP_MEG_INIT_LIVE_APPLY and
		// whose obj is the response text.
		OkHttpUtils.post_Form(Config.USER, "para", param, handler, HttpMsgType.HTTP_MEG_INIT_LIVE_APPLY);
	}


	/**
	 * 提交申请
	 * @param name
	 * @param idCard
	 */
	public void commit(String name,String idCard){
		mBufferDialog.show();
		String param = HttpSend.subUserApply(pref.getUserId(),name,idCard,id);
		// Sends the id taken from the init reply together with the two files from getFiles.
		OkHttpUtils.uploadImg(Config.USER, "para", param, handler, HttpMsgType.HTTP_MEG_COMMIT_LIVE_APPLY,getFiles());
	}

	/**
	 * Always returns two entries, card first and book second; it does not check the paths, so
	 * onClick's validation must run before commit.
	 */
	public List<File> getFiles() {
		List<File> list = new ArrayList<File>();
		DebugLog.d("path=   "+cardFilePath);
		DebugLog.d("path=   "+bookFilePath);
		File cardFile = new File(cardFilePath);
		File bookFile = new File(bookFilePath);
		list.add(cardFile);
		list.add(bookFile);
		return list;
	}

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
		switch(v.getId()){
			case R.id.rl_left:
				finish();
				break;
			case R.id.ll_card_add:
				// Set before the chooser opens so onActivityResult knows which slot the picture
				// belongs to.
				type = PIC_TYPE_CARD;
				showPopupWindon();
				break;
			case R.id.ll_book_add:
				type = PIC_TYPE_BOOK;
				showPopupWindon();
				break;
			case R.id.btn_commit:
				// The commit branch checks name, ID number, card photo and certificate photo in
				// that order and shows a toast for the first one missing; text must pass
				// PublicUtils.isString.
				String name = edName.getText().toString().trim();
				if(PublicUtils.isString(name)){
					String idCard = edIdCard.getText().toString().trim();
					if(PublicUtils.isString(idCard)){
						if(!cardFilePath.equals("")){
							if(!bookFilePath.equals("")){
								commit(name,idCard);
							}else{
								ToastUtils.Toast(this,"请上传资质证书");
							}
						}else{
							ToastUtils.Toast(this,"请上传身份证");
						}
					}else{
						ToastUtils.Toast(this,"请填写身份证号码");
					}
				}else{
					ToastUtils.Toast(this,"请填写真实姓名");
				}
				break;
			case R.id.btn_card_del_img:
				// Clearing the path makes the commit check fail again until a new card photo is
				// chosen; onActivityResult also reuses this branch to undo a failed image.
				cardFilePath = "";
				ivCardPic.setVisibility(View.GONE);
				llCardAdd.setVisibility(View.VISIBLE);
				btnCardDel.setVisibility(View.GONE);
				break;
			case R.id.btn_book_del_img:
				bookFilePath = "";
				ivBookPic.setVisibility(View.GONE);
				llBookAdd.setVisibility(View.VISIBLE);
				btnBookDel.setVisibility(View.GONE);
				break;
		}
	}


	/**
	 * 显示照片选择框
	 */
	private void showPopupWindon(){
		// The popup spans the full width. Its height is screen height minus 50dp plus the status
		// bar height, e.g. 1920 - 150 + 72 = 1842 px at density 3.0 with a 72 px status bar.
		int width = getResources().getDisplayMetrics().widthPixels;
		int height = getResources().getDisplayMetrics().heightPixels;
		mpopview = LayoutInflater.from(this).inflate(R.layout.activity_choose_picture, null);
		mPopupWindow = new PopupWindow(mpopview, width, height-dip2px(50)+getStatusBarHeight());
		mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		mPopupWindow.setBackgroundDrawable(dw);
		// Dims the activity to half alpha while the chooser is open; the dismiss listener below
		// sets it back to 1.
		backgroundAlpha(LiverApplyActivity.this, 0.5f);//0.0-1.0
		// Focusable so the popup takes touches and the back key, while touches outside it do not
		// close it.
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(false);
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(LiverApplyActivity.this,1f);
			}
		});

		mPopupWindow.showAsDropDown(mGoneView);
		Button camer = mpopview.findViewById(R.id.button_take_photo);
		Button choice = mpopview.findViewById(R.id.button_choice_photo);
		Button cancel = mpopview.findViewById(R.id.button_choice_cancel);
		camer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				// The camera writes its full-size picture to temp.jpg, and the camera branch of
				// onActivityResult reads that same path, so both names must match.
				File out = new File(Config.DIRECTORY_PHOTO+"temp.jpg");
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
				startActivityForResult(intent, CAMERA_RESULT);
			}

		});
		choice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				// The picked image comes back as a content Uri in data.getData().
				Intent mIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(mIntent, LOAD_IMAGE_RESULT);
			}
		});
		cancel .setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
			}

		});
	}



	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Camera results need RESULT_OK. The picture is read from temp.jpg, not from data.
		if (requestCode == CAMERA_RESULT && resultCode == RESULT_OK) {
			try {
				if(type == PIC_TYPE_CARD){
					// Loads a reduced bitmap and re-encodes it as JPEG quality 60 into img1.jpg.
					// The path is recorded before writing; if anything fails, the catch block
					// clears it again.
					bmpCard = ImageUitl.getSmallBitmap(Config.DIRECTORY_PHOTO + "temp.jpg");
					File file = new File(Config.DIRECTORY_PHOTO+"img1.jpg");
					FileOutputStream bos = new FileOutputStream(file);
					cardFilePath = PublicUtils.getRealFilePath(this, Uri.fromFile(file));
					try {
						if(!bmpCard.compress(Bitmap.CompressFormat.JPEG, 60, bos))
							throw new IOException("compress failed");
					} finally {
						// Closes the stream even when compress returns false or throws.
						bos.close();
					}
					// Shows the preview and delete button and hides the add area, the reverse of
					// the card delete branch in onClick.
					ivCardPic.setImageBitmap(bmpCard);
					ivCardPic.setVisibility(View.VISIBLE);
					btnCardDel.setVisibility(View.VISIBLE);
					llCardAdd.setVisibility(View.GONE);
				}else if(type == PIC_TYPE_BOOK){
					bmpBook = ImageUitl.getSmallBitmap(Config.DIRECTORY_PHOTO + "temp.jpg");
					// Uses its own file name, img2.jpg, so the certificate image never overwrites
					// the card image.
					File file = new File(Config.DIRECTORY_PHOTO+"img2.jpg");
					FileOutputStream bos = new FileOutputStream(file);
					bookFilePath = PublicUtils.getRealFilePath(this, Uri.fromFile(file));
					try {
						if(!bmpBook.compress(Bitmap.CompressFormat.JPEG, 60, bos))
							throw new IOException("compress failed");
					} finally {
						bos.close();
					}
					ivBookPic.setImageBitmap(bmpBook);
					ivBookPic.setVisibility(View.VISIBLE);
					btnBookDel.setVisibility(View.VISIBLE);
					llBookAdd.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				// Any exception, including one from decoding or opening the file, runs the delete
				// branch for the current slot to reset its path and views. When type is not
				// PIC_TYPE_CARD, the book delete branch is used.
				Log.e("", "error", e);
				onClick(type == PIC_TYPE_CARD ? btnCardDel : btnBookDel);
				ToastUtils.Toast(this,"图片处理失败，请重新选择");
			}
		}
		// The gallery branch does not test resultCode; it only needs data and its Uri to be
		// non-null.
		if (requestCode == LOAD_IMAGE_RESULT && data != null && data.getData()!= null) {
			try {
				if(type == PIC_TYPE_CARD) {
					// Turns the content Uri into a file path, then follows the same
					// shrink-and-compress steps as the camera branch, replacing any earlier card
					// image.
					bmpCard = ImageUitl.getSmallBitmap(PublicUtils.getRealFilePath(this, data.getData()));
					File file = new File(Config.DIRECTORY_PHOTO+"img1.jpg");
					FileOutputStream bos = new FileOutputStream(file);
					cardFilePath = PublicUtils.getRealFilePath(this, Uri.fromFile(file));
					try {
						if(!bmpCard.compress(Bitmap.CompressFormat.JPEG, 60, bos))
							throw new IOException("compress failed");
					} finally {
						bos.close();
					}
					ivCardPic.setImageBitmap(bmpCard);
					ivCardPic.setVisibility(View.VISIBLE);
					btnCardDel.setVisibility(View.VISIBLE);
					llCardAdd.setVisibility(View.GONE);
				}else if(type == PIC_TYPE_BOOK){
					bmpBook = ImageUitl.getSmallBitmap(PublicUtils.getRealFilePath(this, data.getData()));
					File file = new File(Config.DIRECTORY_PHOTO+"img2.jpg");
					FileOutputStream bos = new FileOutputStream(file);
					bookFilePath = PublicUtils.getRealFilePath(this, Uri.fromFile(file));
					try {
						if(!bmpBook.compress(Bitmap.CompressFormat.JPEG, 60, bos))
							throw new IOException("compress failed");
					} finally {
						bos.close();
					}
					ivBookPic.setImageBitmap(bmpBook);
					ivBookPic.setVisibility(View.VISIBLE);
					btnBookDel.setVisibility(View.VISIBLE);
					llBookAdd.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				Log.e("", "error", e);
				onClick(type == PIC_TYPE_CARD ? btnCardDel : btnBookDel);
				ToastUtils.Toast(this,"图片处理失败，请重新选择");
			}
		}
	}

	/**
	 * Sets the window alpha in the range 0.0 to 1.0 and adds FLAG_DIM_BEHIND before applying the
	 * attributes.
	 */
	public void backgroundAlpha(Activity activity, float bgAlpha)
	{
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		activity.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		activity.getWindow().setAttributes(lp);
	}


	/**
	 * Adds 0.5 before truncating so the result rounds to nearest, e.g. 50dp at density 2.75 gives
	 * 137.5 + 0.5, then 138.
	 */
	private int dip2px(float dpValue) {
		final float scale = getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
	/**
	 * Reads the platform's internal status_bar_height resource id by reflection and converts it to
	 * pixels. Any failure leaves 0, and the popup is then just screen height minus 50dp.
	 */
	private int getStatusBarHeight() {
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




	/**
	 * Created with no Looper argument, so it binds to the looper of the thread that builds the
	 * activity. It handles the init reply, the commit reply and the shared error code.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == HttpMsgType.HTTP_MEG_INIT_LIVE_APPLY){
				mBufferDialog.dismiss();
				String data = (String) msg.obj;
				// Reads the "result" field of the JSON reply as a string. "1" shows the empty
				// form; "0" carries a data object describing an existing application.
				JsonObject jsonObject = (JsonObject) parser.parse(data);
				JsonPrimitive element = jsonObject.getAsJsonPrimitive("result");
				String result = gson.fromJson(element, String.class);
				if(result.equals("1")){
					llCommit.setVisibility(View.VISIBLE);
					llCommitInfo.setVisibility(View.GONE);
				}else if(result.equals("0")){
					JsonObject dataJson = jsonObject.getAsJsonObject("data");
					CreateShopInfoEntity info = gson.fromJson(dataJson,CreateShopInfoEntity.class);
					// Kept so that a later commit sends this record's id back to the server.
					id = info.getId();
					// Audit "0" and "2" both show the read-only summary with different status
					// text; audit "1" shows its status and reopens the form so the applicant can
					// submit again.
					if(info.getAudit().equals("0")){
						tvStatus.setText("未审核");
						tvidCard.setText("身份证 : "+ info.getCode());
						tvName.setText("姓    名 : "+info.getRealname());
						llCommit.setVisibility(View.GONE);
						llCommitInfo.setVisibility(View.VISIBLE);
						// authimg holds two image URLs joined by a comma: the text before the
						// first comma is the card image and the rest is the certificate image, so
						// "a.jpg,b.jpg" gives "a.jpg" and "b.jpg".
						ImageUitl.getImageLoader().displayImage(info.getAuthimg().substring(0,info.getAuthimg().indexOf(",")),ivCommitCardPic,ImageUitl.optionPublic);
						DebugLog.d("url="+info.getAuthimg().substring(info.getAuthimg().indexOf(",")+1,info.getAuthimg().length()));
						ImageUitl.getImageLoader().displayImage(info.getAuthimg().substring(info.getAuthimg().indexOf(",")+1,info.getAuthimg().length()),ivCommitBookPic,ImageUitl.optionPublic);
					}else if(info.getAudit().equals("1")){
						tvStatus.setText("审核未通过");
						llCommit.setVisibility(View.VISIBLE);
						llCommitInfo.setVisibility(View.GONE);
					}else if(info.getAudit().equals("2")){
						tvStatus.setText("审核通过");
						tvidCard.setText("身份证 : "+ info.getCode());
						tvName.setText("姓    名 : "+info.getRealname());
						llCommit.setVisibility(View.GONE);
						llCommitInfo.setVisibility(View.VISIBLE);
						ImageUitl.getImageLoader().displayImage(info.getAuthimg().substring(0,info.getAuthimg().indexOf(",")),ivCommitCardPic,ImageUitl.optionPublic);
						DebugLog.d("url="+info.getAuthimg().substring(info.getAuthimg().indexOf(",")+1,info.getAuthimg().length()));
						ImageUitl.getImageLoader().displayImage(info.getAuthimg().substring(info.getAuthimg().indexOf(",")+1,info.getAuthimg().length()),ivCommitBookPic,ImageUitl.optionPublic);
					}
				}
			}else if(msg.what == HttpMsgType.HTTP_MEG_COMMIT_LIVE_APPLY){
				mBufferDialog.dismiss();
				String data = (String) msg.obj;
				JsonObject jsonObject = (JsonObject) parser.parse(data);
				// The commit reply maps onto MsgBean. Result "0" shows a success toast and closes
				// the screen; any other result shows the server's msg.
				MsgBean bean = gson.fromJson(jsonObject,MsgBean.class);
				if(bean.getResult().equals("0")){
					ToastUtils.Toast(LiverApplyActivity.this,"提交成功");
					finish();
				}else{
					ToastUtils.Toast(LiverApplyActivity.this,bean.getMsg());
				}
			}else if(msg.what == HttpMsgType.HTTP_MEG_ERROR){
				mBufferDialog.dismiss();
				// Both requests share this error code, so it dismisses whichever loading dialog is
				// showing; 2000 is passed as the toast duration.
				Toast.makeText(LiverApplyActivity.this,"数据获取失败",2000).show();
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the preview bitmaps once the views that show them are gone.
		if(bmpBook != null)
			bmpBook.recycle();
		if(bmpCard != null)
			bmpCard.recycle();
	}
}
