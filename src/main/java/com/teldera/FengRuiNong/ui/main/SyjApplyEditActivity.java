/*
 * Collects an information-request application, checks it field by field and posts it to the server
 * as one form request. onCreate binds the views, creates a single ApplyEntity with client type "0"
 * and routes every click to onClick. Four pickers each open a popup that writes a display label
 * into a TextView and a value into that same applyEntity. When the commit button is tapped,
 * onClick stops at the first blank required field with a toast; otherwise it copies the typed
 * values into the entity and calls initData. initData posts the serialized entity, and the Handler
 * parses the reply, then closes the activity or just hides the progress dialog.
 */
package com.teldera.FengRuiNong.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.ApplyEntity;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.config.Config;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.DebugLog;
import com.teldera.FengRuiNong.utils.OkHttpUtils;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.view.BufferDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

@SuppressLint({"ClickableViewAccessibility", "HandlerLeak"})
public class SyjApplyEditActivity extends BaseActivity implements View.OnClickListener {
    // The popup currently on screen. Each show method replaces it, and the dismiss and button
    // listeners read this field when they run rather than a captured local, so they act on
    // whichever popup was created last.
    private PopupWindow mPopupWindow;
    // Content view inflated for the current popup; its btn_1 to btn_n children are looked up from
    // it after the popup is shown.
    private View mpopview;
    // Gson and JsonParser are created once in the constructor and used only by the handler to turn
    // the reply string into a MsgBean.
    private Gson gson;
    private JsonParser parser;
    // Labels filled by the pickers. onClick checks these label texts for blankness, while the
    // matching values are written to applyEntity by the popup buttons.
    private TextView tvVclientType, tvVpaperType, tvVreceivingWay, tvVsubmitWay;

    private Button btnCommit;
    private RelativeLayout rlBack;
    // llUser and llGroup are swapped visible and gone by the client-type picker; the other layouts
    // are click targets routed to onClick.
    private LinearLayout llGroup, llUser, llCardType, llVreceivingWay, llSubmitWay, llVclientType;
    // Anchor view under which every popup is dropped via showAsDropDown.
    private View mGoneView;
    // Shown by initData and dismissed by the handler on either a reply or an error message.
    private BufferDialog mBufferDialog;
    /**
     * 申请人信息
     */
    private EditText edVclientName, edVclientCompany,
            edVpaperId, edVlegalPerson,
            edVlegalPersonCode, edVlinkman,
            edvtelNumber, edVfaxNumber,
            edVpostalAddress, edVpostalCode,
            edVemail, edVaskforContent,
            edVaskforPurpose, edVrepresentative;

    // The one request object for the activity's lifetime. Pickers and onClick both write to it,
    // and setters only overwrite values, so fields set during an earlier attempt stay in it.
    private ApplyEntity applyEntity;

    public SyjApplyEditActivity() {
        gson = new Gson();
        parser = new JsonParser();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView, because findViewById returns null without it.
        // initView must run before addListener, because the listeners are attached to the fields
        // initView assigns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply);
        initView();
        addListener();
    }

    public void initView() {
        applyEntity = new ApplyEntity();
        // With "0" as the default, the citizen branch of the commit checks applies until the
        // client-type picker selects "1".
        applyEntity.setVclientType("0");
        mBufferDialog = new BufferDialog(this);
        mGoneView = findViewById(R.id.gone_view);
        btnCommit = findViewById(R.id.btn_next);
        rlBack = findViewById(R.id.rl_back);
        llGroup = findViewById(R.id.ll_type_group);
        llUser = findViewById(R.id.ll_type_user);
        llCardType = findViewById(R.id.ll_card_type);
        llVreceivingWay = findViewById(R.id.ll_vreceivingWay);
        llSubmitWay = findViewById(R.id.ll_vsubmitWay);
        llVclientType = findViewById(R.id.ll_vclientType);

        edVaskforContent = findViewById(R.id.ed_vaskforContent);
        edVaskforPurpose = findViewById(R.id.ed_vaskforPurpose);
        edVclientCompany = findViewById(R.id.ed_vclientCompany);
        edVclientName = findViewById(R.id.ed_vclientName);
        edVemail = findViewById(R.id.ed_vemail);
        edVfaxNumber = findViewById(R.id.ed_vfaxNumber);
        edVlegalPerson = findViewById(R.id.ed_vlegalPerson);
        edVlegalPersonCode = findViewById(R.id.ed_vlegalPersonCode);
        edVlinkman = findViewById(R.id.ed_vlinkman);
        edVpaperId = findViewById(R.id.ed_vpaperId);
        edVpostalAddress = findViewById(R.id.ed_vpostalAddress);
        edVpostalCode = findViewById(R.id.ed_vpostalCode);
        edVrepresentative = findViewById(R.id.ed_vrepresentative);
        edvtelNumber = findViewById(R.id.ed_vtelNumber);
        tvVclientType = findViewById(R.id.tv_vclientType);
        tvVpaperType = findViewById(R.id.tv_vpaperType);
        tvVreceivingWay = findViewById(R.id.tv_vreceivingWay);
        tvVsubmitWay = findViewById(R.id.tv_vsubmitWay);

    }


    // Serializes the entity with HttpSend.putOpenApply and sends it as the form field "para" to
    // Config.FDA. The reply arrives asynchronously on handler tagged HTTP_MEG_GET_SYJ_APPLY, which
    // is where the dialog shown here is dismissed.
    public void initData(ApplyEntity applyEntity) {
        mBufferDialog.show();
        String json = HttpSend.putOpenApply(applyEntity);
        DebugLog.d("json=" + json);
        OkHttpUtils.post_Form(Config.FDA, "para", json, handler, HttpMsgType.HTTP_MEG_GET_SYJ_APPLY);
    }

    public void addListener() {
        llVclientType.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        llCardType.setOnClickListener(this);
        llSubmitWay.setOnClickListener(this);
        llVreceivingWay.setOnClickListener(this);
        rlBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the tapped view; only the ids registered in addListener reach
        // here.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_vclientType:
                //申请人类型
                showPopupWindonClentType();
                break;
            case R.id.btn_next:
                //申请人信息非空验证
                if (applyEntity.getVclientType().equals("0")) {
                    //姓名
                    String vclientName = edVclientName.getText().toString().trim();
                    if (!PublicUtils.isString(vclientName)) {
                        ToastUtils.Toast(this, "请填写姓名");
                        return;
                    } else {
                        applyEntity.setVclientName(vclientName);
                    }

                    //工作单位
                    String vclientCompany = edVclientCompany.getText().toString().trim();
                    // The work unit is optional and stored without a check, so it may be an empty
                    // string.
                    applyEntity.setVclientCompany(vclientCompany);
                    //证件类型
                    String vpaperType = tvVpaperType.getText().toString().trim();
                    // Only the label is checked here. The paper type value was already stored in
                    // applyEntity by the card-type picker, so nothing is set in this step.
                    if (!PublicUtils.isString(vpaperType)) {
                        ToastUtils.Toast(this, "请填选择证件类型");
                        return;
                    }

                    //证件号码
                    String vpaperId = edVpaperId.getText().toString().trim();
                    if (!PublicUtils.isString(vpaperId)) {
                        ToastUtils.Toast(this, "请填写证件号码");
                        return;
                    } else {
                        applyEntity.setVpaperId(vpaperId);
                    }

                } else {
                    //法人名称
                    String mVlegalPerson = edVlegalPerson.getText().toString().trim();
                    if (!PublicUtils.isString(mVlegalPerson)) {
                        ToastUtils.Toast(this, "请填写法人名称");
                        return;
                    } else {
                        applyEntity.setVlegalPerson(mVlegalPerson);
                    }
                    //法人代码
                    String mVlegalPersonCode = edVlegalPersonCode.getText().toString().trim();
                    if (!PublicUtils.isString(mVlegalPersonCode)) {
                        ToastUtils.Toast(this, "请填写法人代码");
                        return;
                    } else {
                        applyEntity.setVlegalPersonCode(mVlegalPersonCode);
                    }
                    //法人代表
                    String mVrepresentative = edVrepresentative.getText().toString().trim();
                    if (!PublicUtils.isString(mVrepresentative)) {
                        ToastUtils.Toast(this, "请填写法人代表");
                        return;
                    } else {
                        applyEntity.setVrepresentative(mVrepresentative);
                    }
                    //企业联系人
                    String mVlinkman = edVlinkman.getText().toString().trim();
                    if (!PublicUtils.isString(mVlinkman)) {
                        ToastUtils.Toast(this, "请填写企业联系人");
                        return;
                    } else {
                        applyEntity.setVlinkman(mVlinkman);
                    }

                }

                //联系电话
                String vtelNumber = edvtelNumber.getText().toString().trim();
                // From here on the checks are shared by both client types and run in on-screen
                // order.
                if (!PublicUtils.isString(vtelNumber)) {
                    ToastUtils.Toast(this, "请填写联系电话");
                    return;
                } else {
                    applyEntity.setVtelNumber(vtelNumber);
                }

                //传真号码
                String vfaxNumber = edVfaxNumber.getText().toString().trim();
                // The fax number is optional and stored as typed, possibly empty.
                applyEntity.setVfaxNumber(vfaxNumber);

                //联系地址
                String vpostalAddress = edVpostalAddress.getText().toString().trim();
                if (!PublicUtils.isString(vpostalAddress)) {
                    ToastUtils.Toast(this, "请填写联系地址");
                    return;
                } else {
                    applyEntity.setVpostalAddress(vpostalAddress);
                }

                //邮政编码
                String vpostalCode = edVpostalCode.getText().toString().trim();
                if (!PublicUtils.isString(vpostalCode)) {
                    ToastUtils.Toast(this, "请填写邮政编码");
                    return;
                } else {
                    applyEntity.setVpostalCode(vpostalCode);
                }

                //邮箱
                String vemail = edVemail.getText().toString().trim();
                if (!PublicUtils.isString(vemail)) {
                    ToastUtils.Toast(this, "请填写邮箱");
                    return;
                } else {
                    applyEntity.setVemail(vemail);
                }

                //请求内容描述
                String vaskforContent = edVaskforContent.getText().toString().trim();
                if (!PublicUtils.isString(vaskforContent)) {
                    ToastUtils.Toast(this, "请填写请求内容描述");
                    return;
                } else {
                    applyEntity.setVaskforContent(vaskforContent);
                }

                //请求内容用途
                String vaskforPurpose = edVaskforPurpose.getText().toString().trim();
                if (!PublicUtils.isString(vaskforPurpose)) {
                    ToastUtils.Toast(this, "请填写请求内容用途");
                    return;
                } else {
                    applyEntity.setVaskforPurpose(vaskforPurpose);
                }

                //提供方式
                String vsubmitWay = tvVsubmitWay.getText().toString().trim();
                // As with the paper type, the submit-way and receiving-way pickers already stored
                // their codes in applyEntity, so only the displayed labels are checked.
                if (!PublicUtils.isString(vsubmitWay)) {
                    ToastUtils.Toast(this, "请选择提供方式");
                    return;
                }

                //获取方式
                String vreceivingWay = tvVreceivingWay.getText().toString().trim();
                if (!PublicUtils.isString(vreceivingWay)) {
                    ToastUtils.Toast(this, "请选择获取方式");
                    return;
                }

                // Reached only after every required check has passed, so a request is sent at most
                // once per tap.
                initData(applyEntity);
                break;
            case R.id.ll_card_type:
                //证件类型
                showPopupWindonCardType();

                break;
            case R.id.ll_vreceivingWay:
                //获取方式
                showPopupWindonVreceivingWay();

                break;
            case R.id.ll_vsubmitWay:
                showPopupWindonvsubmitWay();
                break;
            default:
                break;
        }
    }

    // The no-argument Handler binds to the looper of the thread that creates the activity, so
    // handleMessage runs on the UI thread and may touch views and finish the activity.
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HttpMsgType.HTTP_MEG_GET_SYJ_APPLY) {
                mBufferDialog.dismiss();
                String result = (String) msg.obj;
                // The cast assumes the reply body is a top-level JSON object; MsgBean is then read
                // from it with Gson.
                JsonObject jobj = (JsonObject) parser.parse(result);
                MsgBean applyMessage = gson.fromJson(jobj, MsgBean.class);
                // A result of "0" shows the success toast. Any other result is shown as raw toast
                // text. Both paths close the form.
                if (applyMessage.getResult().equals("0")) {
                    ToastUtils.Toast(SyjApplyEditActivity.this, "发布成功");
                    finish();
                } else {
                    ToastUtils.Toast(SyjApplyEditActivity.this, applyMessage.getResult());
                    finish();
                }
            } else if (msg.what == HttpMsgType.HTTP_MEG_ERROR) {
                mBufferDialog.dismiss();
            }
        }
    };


    // Shows the citizen or legal-person choice. The four show methods share one pattern: inflate a
    // layout, build a focusable full-width popup, dim the window, undim it on dismiss, close it on
    // touches to its content, drop it below mGoneView, then wire its buttons.
    private void showPopupWindonClentType() {
        mpopview = LayoutInflater.from(this).inflate(R.layout.view_user_type, null);
        mPopupWindow = new PopupWindow(mpopview, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // A background drawable combined with setOutsideTouchable lets a touch outside the popup
        // dismiss it, which then fires the listener that restores full alpha.
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        mPopupWindow.setBackgroundDrawable(dw);
        // Dims the whole activity window to half opacity while the popup is up; the matching
        // restore to 1f happens in onDismiss below.
        backgroundAlpha(this, 0.5f);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        /**
         * 监听popwindow的消失事件
         */
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(SyjApplyEditActivity.this, 1f);
            }
        });

        /**
         * 设置popwindow内容区域的触摸事件
         */
        mPopupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A parent view's touch listener is called only when no child consumed the event,
                // so taps on the buttons still reach their click listeners. Touches on the empty
                // area close the popup and are consumed by returning true.
                mPopupWindow.dismiss();// 点击消失
                return true;
            }
        });

        mPopupWindow.showAsDropDown(mGoneView);


        // The buttons are looked up after showing, which is still before the user can tap them.
        Button btnUser = mpopview.findViewById(R.id.btn_1);
        Button btnGroup = mpopview.findViewById(R.id.btn_2);


        btnUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                tvVclientType.setText("公民");
                // The citizen code "0" makes onClick validate the name and paper fields, and the
                // user section is shown in place of the group section.
                applyEntity.setVclientType("0");
                llUser.setVisibility(View.VISIBLE);
                llGroup.setVisibility(View.GONE);
            }
        });

        btnGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                tvVclientType.setText("法人");
                // The legal-person code "1" switches validation to the legal-person fields and
                // shows the group section instead.
                applyEntity.setVclientType("1");
                llUser.setVisibility(View.GONE);
                llGroup.setVisibility(View.VISIBLE);
            }
        });

    }


    // Same popup pattern as the client-type picker. Paper stores code "1" and electronic stores
    // code "2" as the submit way.
    private void showPopupWindonvsubmitWay() {
        mpopview = LayoutInflater.from(this).inflate(R.layout.view_vsubmitway, null);
        mPopupWindow = new PopupWindow(mpopview, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        mPopupWindow.setBackgroundDrawable(dw);
        backgroundAlpha(this, 0.5f);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        /**
         * 监听popwindow的消失事件
         */
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(SyjApplyEditActivity.this, 1f);
            }
        });

        /**
         * 设置popwindow内容区域的触摸事件
         */
        mPopupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mPopupWindow.dismiss();// 点击消失
                return true;
            }
        });

        mPopupWindow.showAsDropDown(mGoneView);


        Button btnPaper = mpopview.findViewById(R.id.btn_1);
        Button btnElectron = mpopview.findViewById(R.id.btn_2);


        btnPaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                tvVsubmitWay.setText("纸面");
                applyEntity.setVsubmitWay("1");
            }
        });

        btnElectron.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                tvVsubmitWay.setText("电子");
                applyEntity.setVsubmitWay("2");
            }
        });

    }

    // Same popup pattern. Unlike the other pickers, the stored paper type is the label text itself
    // rather than a numeric code.
    private void showPopupWindonCardType() {
        mpopview = LayoutInflater.from(this).inflate(R.layout.view_card_type, null);
        mPopupWindow = new PopupWindow(mpopview, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        mPopupWindow.setBackgroundDrawable(dw);
        backgroundAlpha(this, 0.5f);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        /**
         * 监听popwindow的消失事件
         */
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(SyjApplyEditActivity.this, 1f);
            }
        });

        /**
         * 设置popwindow内容区域的触摸事件
         */
        mPopupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mPopupWindow.dismiss();// 点击消失
                return true;
            }
        });

        mPopupWindow.showAsDropDown(mGoneView);


        Button btnCard = mpopview.findViewById(R.id.btn_1);
        Button btnSoldier = mpopview.findViewById(R.id.btn_2);


        btnCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                tvVpaperType.setText("身份证");
                applyEntity.setVpaperType("身份证");

            }
        });

        btnSoldier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                tvVpaperType.setText("军官证");
                applyEntity.setVpaperType("军官证");

            }
        });

    }


    // Same popup pattern with four buttons. They store receiving-way codes "1" to "4" in button
    // order and show the matching label.
    private void showPopupWindonVreceivingWay() {
        mpopview = LayoutInflater.from(this).inflate(R.layout.view_vreceivingway, null);
        mPopupWindow = new PopupWindow(mpopview, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        mPopupWindow.setBackgroundDrawable(dw);
        backgroundAlpha(this, 0.5f);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        /**
         * 监听popwindow的消失事件
         */
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(SyjApplyEditActivity.this, 1f);
            }
        });

        /**
         * 设置popwindow内容区域的触摸事件
         */
        mPopupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mPopupWindow.dismiss();// 点击消失
                return true;
            }
        });

        mPopupWindow.showAsDropDown(mGoneView);


        Button btnEmain = mpopview.findViewById(R.id.btn_1);
        Button btnEmail = mpopview.findViewById(R.id.btn_2);
        Button btnfax = mpopview.findViewById(R.id.btn_3);
        Button btnDy = mpopview.findViewById(R.id.btn_4);

        btnEmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                tvVreceivingWay.setText("邮件");
                applyEntity.setVreceivingWay("1");

            }
        });

        btnEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                tvVreceivingWay.setText("电子邮件");
                applyEntity.setVreceivingWay("2");

            }
        });

        btnfax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                tvVreceivingWay.setText("传真");
                applyEntity.setVreceivingWay("3");

            }
        });
        btnDy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                tvVreceivingWay.setText("现场自行阅读/领取/抄录");
                applyEntity.setVreceivingWay("4");
            }
        });
    }

    //设置屏幕背景透明效果
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Reads the window's current attributes, changes only alpha, and writes them back with
        // setAttributes so the change takes effect. It is called with 0.5f on every show and 1f on
        // every dismiss, and FLAG_DIM_BEHIND is added on each call without being cleared.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
