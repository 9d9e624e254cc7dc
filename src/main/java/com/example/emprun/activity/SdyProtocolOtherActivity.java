/*
 * Edits the other-terms part of a protocol: a sign-order choice from a two-entry spinner and two
 * integer copy counts, kept on the shared application object as app.sdyProtocolOther. onCreate
 * fills the spinner first, then loads any model already saved on the application, then, when the
 * intent type is "get", overlays the model passed in the "other" extra and enables or locks the
 * inputs by status and protocolForm. Saving validates the counts, writes them into the model with
 * solve fixed at "2", stores it on the application and finishes with a result whose "other" extra
 * is "1". Leaving by back key or back icon compares the inputs with the saved model, asks for
 * confirmation when they differ, and records the outcome in app.isClickSave.
 */
package com.example.emprun.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.emprun.R;
import com.example.emprun.adapter.SpinnerTypeAdapter;
import com.example.emprun.bean.SdyProtocolOther;
import com.example.emprun.bean.SpinnerType;
import com.example.emprun.view.CustomerToast;

import java.util.ArrayList;

public class SdyProtocolOtherActivity extends BaseActivity implements
		View.OnClickListener {
	private MyApplication app;
	private Spinner sp_signOrder;
	private TextView tv_solve, tv_save;
	private EditText et_nailProtocolNum, et_bProtocolNum;
	/*
	 * signOrder 签约方式 字典代码表：0-我方先签1-物业先签 solve 解决方式 字典代码表：1-甲方法院2-乙方法院
	 * nailProtocolNum 甲方执行书份数 bProtocolNum 乙方执行书份数
	 */
	private ArrayList<SpinnerType> signOrderList, solveList;
	/**
	 * Filled from the inputs by isCheckIn; saveOtherInfos parses the two counts, so it needs a
	 * successful isCheckIn first.
	 */
	private String signOrderId, solveId, nailProtocolNum, bProtocolNum;
	private SpinnerType sp, st;
	private ImageView iv_back;
	/**
	 * sdyProtocolOther is the model this screen edits and stores on the application; otherModel is
	 * the one read from the intent's "other" extra.
	 */
	private SdyProtocolOther sdyProtocolOther, otherModel;
	/**
	 * Passed to setResult and never changed from 0 in this class.
	 */
	private int resultCode = 0;
	/**
	 * True when the application held no saved model at start; saveBack then asks for confirmation
	 * before saving.
	 */
	private boolean isFirst;
	/**
	 * Read from the intent; they decide in setGetProtocolData whether the inputs stay editable.
	 */
	private String status, protocolForm;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_protocol_other);
		initTitle("其他约定");
		try {
			app = (MyApplication) getApplication();
			findView();
			// The spinner gets its adapter before getApplicationData and setGetProtocolData, since
			// both select an entry by its index in signOrderList.
			initSignOrderData();
			getApplicationData();
			Intent intent = getIntent();
			status = intent.getStringExtra("status");
			protocolForm = intent.getStringExtra("protocolForm");
			String type = intent.getStringExtra("type");
			if("get".equals(type)){
				otherModel = (SdyProtocolOther) intent.getExtras().getSerializable(
						"other");
				// This runs after getApplicationData, so the counts from the intent replace those
				// loaded from the application.
				setGetProtocolData(type);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Edits the application's model when one exists, else otherModel, but the counts shown are
	 * always otherModel's; the spinner follows the edited model's signOrder, e.g. a saved "1"
	 * selects position 1.
	 */
	private void setGetProtocolData(String type) {
		if("get".equals(type)){
			if(app.sdyProtocolOther!=null){
				sdyProtocolOther=app.sdyProtocolOther;
			}else{
				sdyProtocolOther=otherModel;
			}
			et_nailProtocolNum.setText(otherModel.nailProtocolNum+"");
			et_bProtocolNum.setText(otherModel.bProtocolNum+"");
	
			if(signOrderList!=null && signOrderList.size()>0){
				for(int i=0;i<signOrderList.size();i++){
					if(sdyProtocolOther.signOrder.equals(signOrderList.get(i).id)){
						sp_signOrder.setSelection(i);
					}
				}
			}
		
		}
		
		// Only status "0" or "4" with protocolForm "0" keeps the inputs editable; any other pair,
		// null included, disables the spinner and both counts and hides the save button.
		if (("0".equals(status) && "0".equals(protocolForm))||("4".equals(status)&&"0".equals(protocolForm))) {
			isEnable();
		} else {
			isNotEnable();
		}
	}

	private void findView() {
		iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setVisibility(View.VISIBLE);
		iv_back.setOnClickListener(this);
		sp_signOrder = (Spinner) findViewById(R.id.sp_signOrder);
		tv_solve = (TextView) findViewById(R.id.tv_solve);
		et_nailProtocolNum = (EditText) findViewById(R.id.et_nailProtocolNum);
		et_bProtocolNum = (EditText) findViewById(R.id.et_bProtocolNum);
		tv_save = (TextView) findViewById(R.id.tv_save);
		tv_save.setOnClickListener(this);
	}

	/**
	 * Compares the current inputs with app.sdyProtocolOther and returns false at the first
	 * difference. With nothing saved yet it returns false once a count is typed. It returns true
	 * when the comparison throws.
	 */
	private boolean isClickSave() {// 是否点过保存 按过返回true
		try {
			int sPosition = sp_signOrder.getSelectedItemPosition();
			String nailProtocol = et_nailProtocolNum.getText().toString()
					.trim();
			String b_protocol = et_bProtocolNum.getText().toString().trim();
			SdyProtocolOther spo = app.sdyProtocolOther;
			if (spo != null) {
				if(signOrderList!=null && signOrderList.size()>0){
					// The selected position indexes signOrderList, which holds the spinner's
					// entries in the same order.
					if (!signOrderList.get(sPosition).id.equals(spo.signOrder)) {
						return false;
					}
				}
				// The text is compared with the int rendered as a string, so "02" against a saved
				// 2 counts as a change.
				if (!nailProtocol.equals(String
						.valueOf(spo.nailProtocolNum))) {
					return false;
				}
				if (!b_protocol.equals(String.valueOf(spo.bProtocolNum))) {
					return false;
				}
			} else if (!(nailProtocol + b_protocol).isEmpty()) {
				// Nothing is saved yet, so a typed count is unsaved.
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	private void isNotEnable() {
		sp_signOrder.setEnabled(false);
		et_nailProtocolNum.setEnabled(false);
		et_bProtocolNum.setEnabled(false);
		tv_save.setVisibility(View.GONE);
	}

	private void isEnable() {
		sp_signOrder.setEnabled(true);
		et_nailProtocolNum.setEnabled(true);
		et_bProtocolNum.setEnabled(true);
		tv_save.setVisibility(View.VISIBLE);
	}

	private void initSolveDate() {
		solveList = new ArrayList<SpinnerType>();
		st = new SpinnerType();
		st.id = "1";
		st.name = "甲方法院";
		solveList.add(st);
		st = new SpinnerType();
		st.id = "2";
		st.name = "乙方法院";
		solveList.add(st);
		SpinnerTypeAdapter adapter = new SpinnerTypeAdapter(this, solveList);
	}

	private void initSignOrderData() {
		signOrderList = new ArrayList<SpinnerType>();
		sp = new SpinnerType();
		sp.id = "0";
		sp.name = "我方先签";
		signOrderList.add(sp);
		sp = new SpinnerType();
		sp.id = "1";
		sp.name = "物业先签";
		signOrderList.add(sp);
		SpinnerTypeAdapter adapter = new SpinnerTypeAdapter(this, signOrderList);
		sp_signOrder.setAdapter(adapter);
	}

	/**
	 * Restores a model saved earlier on the application into the inputs, each count shown as its
	 * int text (3 becomes "3"); without one it starts a fresh model and sets isFirst.
	 */
	private void getApplicationData() {
		if (app.sdyProtocolOther != null) {  
			isFirst = false;
			sdyProtocolOther = app.sdyProtocolOther;
			if(signOrderList!=null && signOrderList.size()>0){
				for(int i=0;i<signOrderList.size();i++){
					if(sdyProtocolOther.signOrder.equals(signOrderList.get(i).id)){
						sp_signOrder.setSelection(i);
					}
				}
			}
		
			et_nailProtocolNum.setText(sdyProtocolOther.nailProtocolNum + "");
			et_bProtocolNum.setText(sdyProtocolOther.bProtocolNum + "");
		} else {
			sdyProtocolOther = new SdyProtocolOther();
			isFirst = true;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {// 点击返回键的响应事件
		// Only the first event of a held back key is handled; returning true stops the default
		// back handling, so the activity closes only here or from the dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (isClickSave()) {
				app.isClickSave = true;
				finish();
			} else {
				app.isClickSave = false;
				new AlertDialog.Builder(this)
						.setMessage("您的信息尚未保存，确认退出？")
						.setPositiveButton("确认",
								new DialogInterface.OnClickListener()// 退出按钮

								{
									public void onClick(DialogInterface dialog,
											int i) {
										finish();
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener()
								{
									public void onClick(DialogInterface dialog,
											int i) {
									}
								}).show();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_save:
			// The flag is cleared before saving because saveBack may finish the activity.
			app.isClickSave = false;
			saveBack();
			break;
		case R.id.iv_back:
			// Same exit path as the back key: finish at once when nothing changed, otherwise
			// confirm.
			if (isClickSave()) {
				app.isClickSave = true;
				finish();
			} else {
				app.isClickSave = false;
				new AlertDialog.Builder(this)
						.setMessage("您的信息尚未保存，确认退出？")
						.setPositiveButton("确认",
								new DialogInterface.OnClickListener()// 退出按钮

								{
									public void onClick(DialogInterface dialog,
											int i) {
										finish();
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener()
								{
									public void onClick(DialogInterface dialog,
											int i) {
									}
								}).show();
			}

			break;
		}
	}

	/**
	 * Precondition: isCheckIn returned true, so both count strings parse; if signOrderList were
	 * empty, signOrderId would keep its earlier value.
	 */
	private void saveOtherInfos() {
		int p1 = sp_signOrder.getSelectedItemPosition();
		if(signOrderList!=null && signOrderList.size()>0){
			signOrderId = signOrderList.get(p1).id;
		}
		sdyProtocolOther.signOrder = signOrderId;
		// The resolution code is fixed at "2"; no input on this screen sets it.
		sdyProtocolOther.solve = "2";
		sdyProtocolOther.nailProtocolNum = Integer.parseInt(nailProtocolNum);
		sdyProtocolOther.bProtocolNum = Integer.parseInt(bProtocolNum);
		// The stored model is what isClickSave and later opens of this screen compare against.
		app.sdyProtocolOther = sdyProtocolOther;
		setIntent("1");
	}

	private void saveBack() {
		// Only the first save of a model asks for confirmation; validation then runs inside the
		// confirm button.
		if (isFirst) {
			new AlertDialog.Builder(this)
					.setMessage("确认保存？")
					.setPositiveButton("确认",
							new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog,
										int i) {
									if (isCheckIn()) {
										saveOtherInfos();
									}
								}
							})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog,
										int i) {
								}
							}).show();
		} else {
			if (isCheckIn()) {
				saveOtherInfos();
			}
		}
	}

	/**
	 * Takes a String, so it overloads Activity.setIntent; it hands the caller an "other" extra of
	 * str ("1" from saveOtherInfos) and finishes.
	 */
	private void setIntent(String str) {
		Intent i = new Intent(SdyProtocolOtherActivity.this,
				SdyProtocolInfoActivity.class);
		i.putExtra("other", str);
		setResult(resultCode, i);
		finish();
	}

	/**
	 * Reads the inputs into the fields and shows a toast for the first empty count. Counts that
	 * are not valid integers are rejected as well.
	 */
	public boolean isCheckIn() {
		int p1 = sp_signOrder.getSelectedItemPosition();
		if(signOrderList!=null && signOrderList.size()>0){
			signOrderId = signOrderList.get(p1).id;
		}
		
		// Kept in fields so saveOtherInfos can parse them without rereading the inputs.
		nailProtocolNum = et_nailProtocolNum.getText().toString().trim();
		bProtocolNum = et_bProtocolNum.getText().toString().trim();
		if (TextUtils.isEmpty(nailProtocolNum)) {
			CustomerToast.makeText(getApplicationContext(), "甲方执份为空",
					Gravity.BOTTOM).show();
			return false;
		}
		if (TextUtils.isEmpty(bProtocolNum)) {
			CustomerToast.makeText(getApplicationContext(), "乙方执份为空",
					Gravity.BOTTOM).show();
			return false;
		}
		// Example: "3" passes, while "3a" or a number beyond int range shows the invalid-count
		// toast.
		try {
			Integer.parseInt(nailProtocolNum);
			Integer.parseInt(bProtocolNum);
		} catch (NumberFormatException e) {
			CustomerToast.makeText(getApplicationContext(), "执份数量无效",
					Gravity.BOTTOM).show();
			return false;
		}
		return true;
	}

}
