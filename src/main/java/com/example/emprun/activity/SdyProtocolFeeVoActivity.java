/*
 * An Android screen for editing a protocol's cooperation fee terms: start, end and delivery dates,
 * auto-renewal years, bill type, payment period, management fee and bank details. On creation it
 * fills the form from the application-wide sdyProtocolFeeVo. When the intent's type is "get", it
 * refills the form from that object, or from the intent's "fee" extra if the application holds
 * none, and sets whether the fields can be edited. Saving runs isCheckIn first, which reads and
 * validates the form into the string fields; saveFeeInfos then copies those fields into the shared
 * object and finishes with a result. Back navigation compares the form with the shared object and
 * asks for confirmation when they differ.
 */
package com.example.emprun.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.emprun.R;
import com.example.emprun.adapter.SpinnerTypeAdapter;
import com.example.emprun.bean.SdyProtocolFeeVo;
import com.example.emprun.bean.SpinnerType;
import com.example.emprun.datepicker.DatePicker;
import com.example.emprun.view.CustomerToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SdyProtocolFeeVoActivity extends BaseActivity implements View.OnClickListener {

	private SimpleDateFormat format;
	private DatePicker datePicker;
	private LayoutInflater inflater;
	private PopupWindow popupWindow;

	private ImageView iv_back;
	private TextView tv_save;

	private TextView tv_beginString, tv_endString, tv_deliverString;
	private EditText et_autoYears;
	private Spinner sp_billType, sp_payPeriod;
	private EditText et_manageFee, et_openBank, et_openName, et_bankAccount;

	/**
	 * Passed to setResult when saving; no code here assigns it after this initial 0.
	 */
	private int resultCode = 0;
	/**
	 * The three date fields hold epoch milliseconds as decimal strings, not the shown text.
	 * isCheckIn sets them from the text and saveFeeInfos copies them into the shared object.
	 */
	private String beginString;
	private String endString;
	private String autoYears;
	private String deliverString;
	private String billTypeId;
	private String payPeriodId;
	private String manageFee;
	private String openBank;
	private String openName;
	private String bankAccount;
	/**
	 * The object the form edits. It is either the application's shared instance or a fresh one, so
	 * on save saveFeeInfos writes into it before publishing it.
	 */
	private SdyProtocolFeeVo sdyProtocolFeeVo;
	/**
	 * True when the application held no fee object at load; saveBack then asks for confirmation
	 * before the first save.
	 */
	private boolean isFirst;

	private ArrayList<SpinnerType> billTypeList;
	private ArrayList<SpinnerType> payPeriodList;
	private SpinnerType sp;
	private SpinnerType st;
	private int selectedbillTypePosition;
	private int selectedpayPeriodPosition;
	private MyApplication app;
	/**
	 * The fee deserialized from the intent's "fee" extra. setGetProtocolData shows it only when
	 * the application holds no fee object.
	 */
	private SdyProtocolFeeVo feeModel;
	private String status;
	private String protocolForm;

	@SuppressWarnings("static-access")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_spend_term);
		initTitle("合作费用");
		app = (MyApplication) getApplication();
		// getInstance is static and is reached through the field's type, so the field still being
		// null here does not matter.
		datePicker = datePicker.getInstance(getApplication());
		format = new SimpleDateFormat("yyyy-MM-dd");
		inflater = getLayoutInflater();
		// from is static as well; the result replaces the inflater read on the line above with one
		// built from this activity.
		inflater = inflater.from(this);
		// Views must be bound before the spinner setup below, which sets adapters on them. Both
		// option lists must exist before getApplicationData looks up spinner positions by id.
		findView();
		initBillTypeData();
		initPayPeriod();
		getApplicationData();

		Intent intent = getIntent();
		status = intent.getStringExtra("status");
		protocolForm = intent.getStringExtra("protocolForm");

		String type = intent.getStringExtra("type");
		if ("get".equals(type)) {
			feeModel = (SdyProtocolFeeVo) intent.getExtras().getSerializable("fee");
			// Runs after getApplicationData; the fee passed in the intent is used only when the
			// application holds none.
			setGetProtocolData(type);
		}
	}

	//显示传入的费用数据，并按状态设置是否可编辑
	private void setGetProtocolData(String type) {
		// Fields are editable and save is shown only when protocolForm is "0" and status is "0" or
		// "4". For example, status "4" with protocolForm "0" enables editing; status "1" disables
		// everything and hides save.
		if (("0".equals(status) && "0".equals(protocolForm))
				|| ("4".equals(status) && "0".equals(protocolForm))) {
			isEnable();
			tv_save.setVisibility(View.VISIBLE);
		} else {
			isNotEnable();
			tv_save.setVisibility(View.GONE);
		}

		if ("get".equals(type) && app.sdyProtocolFeeVo == null) {
			sdyProtocolFeeVo = feeModel;
		} else {
			if (app.sdyProtocolFeeVo != null) {
				sdyProtocolFeeVo = app.sdyProtocolFeeVo;
			}
		}

		// A null stored date shows as empty text; otherwise its millisecond string becomes
		// yyyy-MM-dd.
		beginString = sdyProtocolFeeVo.beginString;
		tv_beginString.setText((beginString != null) ? format.format(new Date(Long.valueOf(beginString))) : "");
		endString = sdyProtocolFeeVo.endString;
		tv_endString.setText((endString != null) ? format.format(new Date(Long.valueOf(endString))) : "");
		et_autoYears.setText(sdyProtocolFeeVo.autoYears);
		deliverString = sdyProtocolFeeVo.deliverString;
		tv_deliverString.setText((deliverString != null) ? format.format(new Date(Long.valueOf(deliverString))) : "");
		et_manageFee.setText(sdyProtocolFeeVo.manageFee);
		et_openBank.setText(sdyProtocolFeeVo.openBank);
		et_openName.setText(sdyProtocolFeeVo.openName);
		et_bankAccount.setText(sdyProtocolFeeVo.bankAccount);
		// The ids map to fixed positions matching the order in initBillTypeData: "2" selects
		// position 1. Any other value leaves the spinner unchanged.
		if ("1".equals(sdyProtocolFeeVo.billType)) {
			sp_billType.setSelection(0);
		} else if ("2".equals(sdyProtocolFeeVo.billType)) {
			sp_billType.setSelection(1);
		} else if ("3".equals(sdyProtocolFeeVo.billType)) {
			sp_billType.setSelection(2);
		}
		// Payment period id "1" is position 0 and "2" is position 1, matching initPayPeriod.
		if ("2".equals(sdyProtocolFeeVo.payPeriod)) {
			sp_payPeriod.setSelection(1);
		} else if ("1".equals(sdyProtocolFeeVo.payPeriod)) {
			sp_payPeriod.setSelection(0);
		}
	}

	private void findView() {
		// Any failed lookup or cast is only printed. The fields it did not reach stay null.
		try {
			iv_back = (ImageView) findViewById(R.id.iv_back);
			iv_back.setVisibility(View.VISIBLE);
			iv_back.setOnClickListener(this);
			tv_save = (TextView) findViewById(R.id.tv_save);
			tv_save.setOnClickListener(this);

			tv_beginString = (TextView) findViewById(R.id.tv_beginString);
			tv_beginString.setOnClickListener(this);
			tv_endString = (TextView) findViewById(R.id.tv_endString);
			tv_endString.setOnClickListener(this);
			et_autoYears = (EditText) findViewById(R.id.et_autoYears);
			tv_deliverString = (TextView) findViewById(R.id.tv_deliverString);
			tv_deliverString.setOnClickListener(this);
			sp_billType = (Spinner) findViewById(R.id.sp_billType);
			sp_payPeriod = (Spinner) findViewById(R.id.sp_payPeriod);
			et_manageFee = (EditText) findViewById(R.id.et_manageFee);
			et_openBank = (EditText) findViewById(R.id.et_openBank);
			et_openName = (EditText) findViewById(R.id.et_openName);
			et_bankAccount = (EditText) findViewById(R.id.et_bankAccount);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/*
     * 判断界面数据与已保存的数据是否一致
     */
	private boolean isClickSave() {
		// Returns true when the form matches the stored object. Dates are compared as text: each
		// stored millisecond value is formatted with the same yyyy-MM-dd pattern as the screen.
		// Any exception, such as a null stored date reaching Long.valueOf, ends the check with
		// true.
		try {
			String begin = tv_beginString.getText().toString().trim();
			String end = tv_endString.getText().toString().trim();
			String autoYears = et_autoYears.getText().toString().trim();
			String deliver = tv_deliverString.getText().toString().trim();
			int selectedbillTypePosition = sp_billType.getSelectedItemPosition();
			int selectedpayPeriodPosition = sp_payPeriod.getSelectedItemPosition();
			String manageFee = et_manageFee.getText().toString().trim();
			String openBank = et_openBank.getText().toString().trim();
			String openName = et_openName.getText().toString().trim();
			String bankAccount = et_bankAccount.getText().toString().trim();
			//判断各个控件中数据是否有变化
			SdyProtocolFeeVo feeVo = app.sdyProtocolFeeVo;
			if (feeVo != null) {
				if (!begin.equals(format.format(new Date(Long.valueOf(feeVo.beginString))))) {
					return false;
				}

				if (!end.equals(format.format(new Date(Long.valueOf(feeVo.endString))))) {
					return false;
				}

				if (!autoYears.equals(feeVo.autoYears)) {
					return false;
				}

				if (!deliver.equals(format.format(new Date(Long.valueOf(feeVo.deliverString))))) {
					return false;
				}

				// The selected position indexes the same list the spinner adapter was built from,
				// so its id can be compared directly with the stored id.
				if (billTypeList != null && billTypeList.size() > 0) {
					if (!billTypeList.get(selectedbillTypePosition).id.equals(feeVo.billType)) {
						return false;
					}
				}

				if (payPeriodList != null && payPeriodList.size() > 0) {
					if (!payPeriodList.get(selectedpayPeriodPosition).id.equals(feeVo.payPeriod)) {
						return false;
					}
				}

				if (!manageFee.equals(feeVo.manageFee)) {
					return false;
				}

				if (!openBank.equals(feeVo.openBank)) {
					return false;
				}

				if (!openName.equals(feeVo.openName)) {
					return false;
				}

				if (!bankAccount.equals(feeVo.bankAccount)) {
					return false;
				}
			} else if (!(begin + end + autoYears + deliver + manageFee + openBank + openName + bankAccount).isEmpty()) {
				// Nothing is saved yet, so anything typed is unsaved.
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	private void isEnable() {
		tv_beginString.setEnabled(true);
		tv_endString.setEnabled(true);
		et_autoYears.setEnabled(true);
		tv_deliverString.setEnabled(true);
		sp_billType.setEnabled(true);
		sp_payPeriod.setEnabled(true);
		et_manageFee.setEnabled(true);
		et_openBank.setEnabled(true);
		et_openName.setEnabled(true);
		et_bankAccount.setEnabled(true);
	}

	private void isNotEnable() {
		tv_beginString.setEnabled(false);
		tv_endString.setEnabled(false);
		et_autoYears.setEnabled(false);
		tv_deliverString.setEnabled(false);
		sp_billType.setEnabled(false);
		sp_payPeriod.setEnabled(false);
		et_manageFee.setEnabled(false);
		et_openBank.setEnabled(false);
		et_openName.setEnabled(false);
		et_bankAccount.setEnabled(false);
	}

	private void initBillTypeData() {
		// Builds three bill-type options with ids "1" to "3" in that order. setGetProtocolData and
		// getApplicationData both depend on this order and these ids.
		billTypeList = new ArrayList<SpinnerType>();
		sp = new SpinnerType();

		sp.id = "1";
		sp.name = "增值税专用发票";
		billTypeList.add(sp);
		sp = new SpinnerType();

		sp.id = "2";
		sp.name = "增值税普通发票";
		billTypeList.add(sp);
		sp = new SpinnerType();

		sp.id = "3";
		sp.name = "行政事业收据";
		billTypeList.add(sp);
		SpinnerTypeAdapter adapter = new SpinnerTypeAdapter(
				this, billTypeList);
		sp_billType.setAdapter(adapter);

		// Keeps billTypeId in step with the user's choice. isCheckIn also sets it from the
		// selected position.
		sp_billType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				if (billTypeList != null && billTypeList.size() > 0) {
					SpinnerType spinnerType = billTypeList.get(position);
					billTypeId = spinnerType.id;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	private void initPayPeriod() {
		// Two payment-period options: id "1" at position 0 and id "2" at position 1.
		payPeriodList = new ArrayList<SpinnerType>();
		st = new SpinnerType();
		st.id = "1";
		st.name = "年度";

		payPeriodList.add(0, st);
		st = new SpinnerType();
		st.id = "2";
		st.name = "半年";

		payPeriodList.add(st);
		SpinnerTypeAdapter adapter = new SpinnerTypeAdapter(
				this, payPeriodList);
		sp_payPeriod.setAdapter(adapter);
	}

	/**
	 * Fills the form from the application-wide object when one exists, and sets isFirst false.
	 * Otherwise it starts a new empty object and marks the first save. An exception, such as a
	 * null stored date, stops filling partway and is only printed.
	 */
	private void getApplicationData() {
		if (app.sdyProtocolFeeVo != null) {
			try {
				isFirst = false;
				sdyProtocolFeeVo = app.sdyProtocolFeeVo;

				Date dateBegin = new Date(Long.valueOf(sdyProtocolFeeVo.beginString));
				tv_beginString.setText(format.format(dateBegin));

				Date dateEnd = new Date(Long.valueOf(sdyProtocolFeeVo.endString));
				tv_endString.setText(format.format(dateEnd));

				et_autoYears.setText(sdyProtocolFeeVo.autoYears);

				Date dateDeliver = new Date(Long.valueOf(sdyProtocolFeeVo.deliverString));
				tv_deliverString.setText(format.format(dateDeliver));

				if (billTypeList != null && billTypeList.size() > 0) {
					// Selects the option whose id equals the stored billType. If none matches, the
					// spinner stays at its default.
					for (int i = 0; i < billTypeList.size(); i++) {
						if (sdyProtocolFeeVo.billType.equals(billTypeList.get(i).id)) {
							sp_billType.setSelection(i);
						}
					}
				}
				if (payPeriodList != null && payPeriodList.size() > 0) {
					for (int i = 0; i < payPeriodList.size(); i++) {
						if (sdyProtocolFeeVo.payPeriod.equals(payPeriodList.get(i).id)) {
							sp_payPeriod.setSelection(i);
						}
					}
				}
				et_manageFee.setText(sdyProtocolFeeVo.manageFee);
				et_openBank.setText(sdyProtocolFeeVo.openBank);
				et_openName.setText(sdyProtocolFeeVo.openName);
				et_bankAccount.setText(sdyProtocolFeeVo.bankAccount);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			sdyProtocolFeeVo = new SdyProtocolFeeVo();
			isFirst = true;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 handles only the first press when the back key is held. Returning
		// true stops the default back handling, so the activity closes only through finish here or
		// in the dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (isClickSave()) {
				// The flag tells the application whether the form matched the saved data when the
				// screen closed. Choosing to leave from the dialog keeps it false.
				app.isClickSave = true;
				finish();
			} else {
				app.isClickSave = false;
				new AlertDialog.Builder(this)
						.setMessage("您的信息尚未保存，确认退出？")
						.setPositiveButton("确认",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
														int which) {
										finish();
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
														int which) {

									}
								}).show();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_save:
				// Cleared before saving. Whether the save completes depends on saveBack's checks.
				app.isClickSave = false;
				saveBack();
				break;
			case R.id.iv_back:
				if (isClickSave()) {
					app.isClickSave = true;
					finish();
				} else {
					app.isClickSave = false;
					new AlertDialog.Builder(this).setMessage("您的信息尚未保存，确认退出？")
							.setPositiveButton("确认", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									finish();
								}
							}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					}).show();
				}

				break;
			case R.id.tv_beginString:
				// The numeric argument tells setDatePicker which date field to update: 1 begin, 2
				// end, 3 delivery.
				setDatePicker(inflater, 1, tv_beginString);
				break;
			case R.id.tv_endString:
				setDatePicker(inflater, 2, tv_endString);
				break;
			case R.id.tv_deliverString:
				setDatePicker(inflater, 3, tv_deliverString);
				break;
			default:
				break;
		}
	}

	private void setDatePicker(LayoutInflater inflater, final int type,
							   final TextView textView) {
		// A popup is shown only when the picker returns one that is not already showing. The
		// submit button's handler is attached after showing.
		popupWindow = datePicker.selectDateDialog(this, inflater, textView);
		if (popupWindow != null && !popupWindow.isShowing()) {
			popupWindow.showAtLocation(findViewById(R.id.relative),
					Gravity.CENTER, 0, 0);

			popupWindow.getContentView().findViewById(R.id.submit)
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							try {
								popupWindow.dismiss();
								// The text view shows the picker's formatted date, and the field
								// chosen by type receives its millisecond value. On save,
								// isCheckIn replaces this value by parsing the shown text.
								String formatTime = datePicker.date;
								textView.setText(formatTime);
								Long dateTime = datePicker.dateTime;
								if (type == 1) {
									beginString = String.valueOf(dateTime);
								} else if (type == 2) {
									endString = String.valueOf(dateTime);
								} else if (type == 3) {
									deliverString = String.valueOf(dateTime);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
		}
	}

	private void saveFeeInfos() {
		try {
			// These values come from isCheckIn, which must run first. Calling this alone would
			// store whatever the fields last held.
			sdyProtocolFeeVo.beginString = beginString;
			sdyProtocolFeeVo.endString = endString;
			sdyProtocolFeeVo.autoYears = autoYears;
			sdyProtocolFeeVo.deliverString = deliverString;
			// Positions are read again from the spinners rather than from the ids cached by
			// isCheckIn. Both read the same selection.
			selectedbillTypePosition = sp_billType.getSelectedItemPosition();
			if (billTypeList != null && billTypeList.size() > 0) {
				sdyProtocolFeeVo.billType = billTypeList.get(selectedbillTypePosition).id;
			}
			selectedpayPeriodPosition = sp_payPeriod.getSelectedItemPosition();
			if (payPeriodList != null && payPeriodList.size() > 0) {
				SpinnerType spinnerType = payPeriodList.get(selectedpayPeriodPosition);
				sdyProtocolFeeVo.payPeriod = spinnerType.id;
			}
			sdyProtocolFeeVo.manageFee = manageFee;
			sdyProtocolFeeVo.openBank = openBank;
			sdyProtocolFeeVo.openName = openName;
			sdyProtocolFeeVo.bankAccount = bankAccount;
			// Publishing the object on the application lets the back checks and later loads of
			// this screen see it. setIntent then returns the "1" flag and closes the screen.
			app.sdyProtocolFeeVo = sdyProtocolFeeVo;
			setIntent("1");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void saveBack() {
		// Only the first save, when there was no stored object, asks for confirmation. Later saves
		// validate and store at once.
		if (isFirst) {
			new AlertDialog.Builder(this).setMessage("确认保存？")
					.setPositiveButton("确认", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (isCheckIn()) {
								saveFeeInfos();
							}
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			}).show();
		} else {
			if (isCheckIn()) {
				saveFeeInfos();
			}
		}
	}

	private void setIntent(String s) {
		// The target class only labels the result intent. setResult delivers it to whichever
		// activity started this one for a result, and finish closes the screen.
		Intent intent = new Intent(SdyProtocolFeeVoActivity.this, SdyProtocolInfoActivity.class);
		intent.putExtra("fee", s);
		setResult(resultCode, intent);
		finish();
	}

	private boolean isCheckIn() {
		try {

			// A date still showing the prompt text "请选择" counts as unset. Any other text is parsed
			// as yyyy-MM-dd to local midnight milliseconds, and text that does not parse throws
			// and returns false.
			String begin = tv_beginString.getText().toString().trim();
			if ("请选择".equals(begin)) {
				CustomerToast.makeText(getApplicationContext(), "请选择开始时间", Gravity.BOTTOM).show();
				return false;
			} else {
				beginString = String.valueOf(format.parse(begin).getTime());
			}

			String end = tv_endString.getText().toString().trim();
			if ("请选择".equals(end)) {
				CustomerToast.makeText(getApplicationContext(), "请选择结束时间", Gravity.BOTTOM).show();
				return false;
			} else {
				endString = String.valueOf(format.parse(end).getTime());
			}

			// autoYears is read here but checked only after every field has been captured.
			autoYears = et_autoYears.getText().toString().trim();
			String deliver = tv_deliverString.getText().toString().trim();
			if ("请选择".equals(deliver)) {
				CustomerToast.makeText(getApplicationContext(), "请选择交付时间", Gravity.BOTTOM).show();
				return false;
			} else {
				deliverString = String.valueOf(format.parse(deliver).getTime());
			}
			selectedbillTypePosition = sp_billType.getSelectedItemPosition();
			if (billTypeList != null && billTypeList.size() > 0) {
				billTypeId = billTypeList.get(selectedbillTypePosition).id;
			}
			selectedpayPeriodPosition = sp_payPeriod.getSelectedItemPosition();
			if (payPeriodList != null && payPeriodList.size() > 0) {
				payPeriodId = payPeriodList.get(selectedpayPeriodPosition).id;
			}
			manageFee = et_manageFee.getText().toString().trim();
			openBank = et_openBank.getText().toString().trim();
			openName = et_openName.getText().toString().trim();
			bankAccount = et_bankAccount.getText().toString().trim();

			if (TextUtils.isEmpty(autoYears)) {
				CustomerToast.makeText(getApplicationContext(), "自动续约为空", Gravity.BOTTOM).show();
				return false;
			}
			// Non-numeric input such as "abc" throws NumberFormatException and is caught below, so
			// the check returns false with no toast. Input "0" reaches the lower-bound check and
			// is rejected.
			int years = Integer.parseInt(autoYears);
			if (years < 1) {
				CustomerToast.makeText(getApplicationContext(), "自动续约最少为1", Gravity.BOTTOM).show();
				return false;
			}
			if (TextUtils.isEmpty(manageFee)) {
				CustomerToast.makeText(getApplicationContext(), "综合管理费为空", Gravity.BOTTOM).show();
				return false;
			}
			if (TextUtils.isEmpty(openBank)) {
				CustomerToast.makeText(getApplicationContext(), "开户银行为空", Gravity.BOTTOM).show();
				return false;
			}
			if (TextUtils.isEmpty(openName)) {
				CustomerToast.makeText(getApplicationContext(), "开户名称为空", Gravity.BOTTOM).show();
				return false;
			}
			if (TextUtils.isEmpty(bankAccount)) {
				CustomerToast.makeText(getApplicationContext(), "银行账号为空", Gravity.BOTTOM).show();
				return false;
			}
		} catch (Exception e) {
			// The catch returns false, so a parse failure never lets saveFeeInfos run.
			e.printStackTrace();
			return false;
		}
		return true;
	}
}
