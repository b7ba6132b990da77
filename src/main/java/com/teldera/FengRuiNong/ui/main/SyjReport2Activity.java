/*
 * Second screen of the report form. It takes the report as JSON from the "json" intent extra and
 * rebuilds it into a SyjReportEntity. The user then fills in the reported party's name, phone and
 * address and the product details. The updated entity goes back to JSON and on to
 * SyjReport3Activity under the same extra key. onCreate must parse the entity before addListener
 * runs, because the Next listener writes into reportEntity. Only the name and phone are required.
 */
package com.teldera.FengRuiNong.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.bean.SyjReportEntity;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.utils.PublicUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/*
 * 食药监投诉举报第二步
 *
 */
public class SyjReport2Activity extends BaseActivity {

	private Button btnNext;
	private EditText edAddress, edApprovalNo, edBatchNo, edName, edPhone, edProducer,
		edProductName, edSalesCompany, edSpecModel, edValiditydate;
	private RelativeLayout rlBack;
	/**
	 * Gson maps between SyjReportEntity and JSON in both directions, and the parser turns the
	 * incoming string into a JsonObject first.
	 */
	private Gson gson = new Gson();
	private JsonParser parser = new JsonParser();
	/**
	 * The report collected so far. It holds what earlier screens set plus the fields written here,
	 * and it reaches the next screen only as the serialized JSON extra.
	 */
	private SyjReportEntity reportEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report2);
		Intent intent = getIntent();
		String json = intent.getStringExtra("json");
		// The cast requires the extra's top-level JSON value to be an object.
		JsonObject object = (JsonObject) parser.parse(json);
		this.reportEntity = this.gson.fromJson(object, SyjReportEntity.class);
		this.initView();
		this.addListener();
	}

	public void initView() {
		this.rlBack = this.findViewById(R.id.rl_back);
		this.btnNext = this.findViewById(R.id.btn_next);
		this.edAddress = this.findViewById(R.id.ed_address);
		this.edApprovalNo = this.findViewById(R.id.ed_approvalNo);
		this.edBatchNo = this.findViewById(R.id.ed_batchNo);
		this.edName = this.findViewById(R.id.ed_name);
		this.edPhone = this.findViewById(R.id.ed_phone);
		this.edProducer = this.findViewById(R.id.ed_producer);
		this.edProductName = this.findViewById(R.id.ed_product_name);
		this.edSalesCompany = this.findViewById(R.id.ed_salesCompany);
		this.edSpecModel = this.findViewById(R.id.ed_specModel);
		this.edValiditydate = this.findViewById(R.id.ed_validitydate);
	}

	public void addListener() {
		this.rlBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		this.btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Input is trimmed, so surrounding spaces never reach the entity.
				String partyName = SyjReport2Activity.this.edName.getText().toString().trim();
				//单位/个人名称不允许为空
				if (!PublicUtils.isString(partyName)) {
					ToastUtils.Toast(SyjReport2Activity.this, "请输入单位/个人名称");
					return;
				}
				// If the phone check below fails, the name stays set on the entity, and the next
				// tap overwrites it.
				reportEntity.setPartyName(partyName);
				String telPhone = SyjReport2Activity.this.edPhone.getText().toString().trim();
				//单位/个人电话不允许为空
				if (!PublicUtils.isString(telPhone)) {
					ToastUtils.Toast(SyjReport2Activity.this, "请输入单位/个人电话");
					return;
				}
				reportEntity.setLinkTel(telPhone);
				// The optional fields are copied without checks, so blank inputs are stored as
				// empty strings.
				reportEntity.setPartyAddr(SyjReport2Activity.this.edAddress.getText().toString().trim());
				reportEntity.setApprovalNo(SyjReport2Activity.this.edApprovalNo.getText().toString().trim());
				reportEntity.setBatchNo(SyjReport2Activity.this.edBatchNo.getText().toString().trim());
				reportEntity.setProducer(SyjReport2Activity.this.edProducer.getText().toString().trim());
				reportEntity.setProductName(SyjReport2Activity.this.edProductName.getText().toString().trim());
				reportEntity.setSalesCompany(SyjReport2Activity.this.edSalesCompany.getText().toString().trim());
				reportEntity.setSpecModel(SyjReport2Activity.this.edSpecModel.getText().toString().trim());
				reportEntity.setValidityDate(SyjReport2Activity.this.edValiditydate.getText().toString().trim());
				// The whole entity is serialized again, so step three receives the earlier
				// screens' data as well as this screen's.
				String json = gson.toJson(reportEntity);
				Intent intent = new Intent(SyjReport2Activity.this, SyjReport3Activity.class);
				intent.putExtra("json", json);
				SyjReport2Activity.this.startActivity(intent);
				// Finishing after starting step three removes this screen from the back stack, so
				// Back from step three does not return here.
				SyjReport2Activity.this.finish();
			}
		});

	}
}
