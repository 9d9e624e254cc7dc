/*
 * Drives the protocol-drafting hub screen, which links out to one sub-screen per section of a
 * protocol and sends the assembled draft to the server. onCreate reads the mode and ids from the
 * launching Intent. In "get" mode it unpacks a serialized SdyProtocolReturnInfoList and copies its
 * parts into shared MyApplication fields. Each section row opens its sub-screen with request code
 * 100, and onActivityResult shows or hides that section's check mark from the returned extras.
 * Save and commit both build one JSON body in saveAllProtocolInfos from the MyApplication fields,
 * not from this activity's copies, then post it; the back key and back icon both go through
 * saveBack.
 */
package com.example.emprun.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.example.emprun.R;
import com.example.emprun.bean.CooperateContentModel;
import com.example.emprun.bean.SdyProtocolDeviceLocationModel;
import com.example.emprun.bean.SdyProtocolFeeVo;
import com.example.emprun.bean.SdyProtocolOther;
import com.example.emprun.bean.SdyProtocolPartnerInfo;
import com.example.emprun.bean.SdyProtocolReturnInfoList;
import com.example.emprun.utils.DialogUtils;
import com.example.emprun.utils.ImageUploadUtils;
import com.example.emprun.view.CustomerToast;
import com.example.emprun.volley.HttpUtils;
import com.example.emprun.volley.VolleyJsonInterface;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * 协议基本信息界面
 */
public class SdyProtocolInfoActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageView iv_back;
	private View rl_basicInfo;// 基本信息
	private View rl_cooperateContent;// 合作内容
	private View rl_cooperateCast;// 合作费用
	private View rl_other;// 其他内容
	private View rl_Additional;
	private TextView tv_isSave;
	private TextView tv_isAggreemCheck;
	private TextView tv_isFeeCheck;
	private TextView tv_isOtherCheck;
	private TextView tv_isAdditional;
	private TextView tv_deviceType;
	private TextView tv_agreemenType;
	private TextView tv_agreemenShip;
	private TextView tv_commit;
	private TextView tv_save;

	/**
	 * Shared holder for the draft's section data and the isClickSave flag; saveAllProtocolInfos
	 * reads every section from here.
	 */
	private MyApplication app;

	private int resultCode = 0;

	/**
	 * status, protocolForm, type and protocolId are copied from Intent extras in onCreate and then
	 * only read; type is compared only against "get" and "set".
	 */
	private String status;

	private ArrayList<SdyProtocolPartnerInfo> sdyProtocolPartnerInfoList;
	private ArrayList<CooperateContentModel> sdyProtocolDotVoList;
	private SdyProtocolFeeVo sdyProtocolFeeVo;
	private SdyProtocolOther sdyProtocolOther;

	/**
	 * Set only in "get" mode; its sections are also copied into the fields below and into app.
	 */
	private SdyProtocolReturnInfoList allInfos;

	private String protocolForm;
	private String type;
	private String protocolId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agreement_manage);
		app = (MyApplication) getApplication();
		initTitle("协议拟稿");
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Any of these extras may be absent and so null; every later comparison uses
		// "literal".equals(value), so null simply matches no branch.
		status = intent.getStringExtra("status");
		protocolForm = intent.getStringExtra("protocolForm");
		type = intent.getStringExtra("type");
		protocolId = intent.getStringExtra("protocolId");

		if ("get".equals(type)) {
			allInfos = (SdyProtocolReturnInfoList) bundle
					.getSerializable("allInfos");
			
			sdyProtocolPartnerInfoList = allInfos.sdyProtocolPartnerInfoList;
			// Only non-empty lists overwrite the app fields, so an empty loaded list leaves
			// whatever app already held.
			if (sdyProtocolPartnerInfoList != null
					&& sdyProtocolPartnerInfoList.size() > 0) {
				app.SdyProtocolList = sdyProtocolPartnerInfoList;
			}

			sdyProtocolDotVoList = allInfos.sdyProtocolDotVoList;
			if (sdyProtocolDotVoList != null && sdyProtocolDotVoList.size() > 0) {
				app.cooperateList = sdyProtocolDotVoList;
			}

			// Unlike the lists, the fee and other objects are copied into app without a check, so
			// a null here replaces the app value with null.
			sdyProtocolFeeVo = allInfos.sdyProtocolFeeVo;
			app.sdyProtocolFeeVo = sdyProtocolFeeVo;

			sdyProtocolOther = allInfos.sdyProtocolOther;
			app.sdyProtocolOther = sdyProtocolOther;
		}

		findView();
	}

	/**
	 * Binds the views, sets labels and visibility from protocolForm, type and status, and
	 * registers this activity as the click listener for the rows and buttons.
	 */
	private void findView() {
		iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setVisibility(View.VISIBLE);
		iv_back.setOnClickListener(this);

		tv_deviceType = (TextView) findViewById(R.id.tv_deviceType);
		tv_agreemenType = (TextView) findViewById(R.id.tv_agreemenType);
		tv_agreemenShip = (TextView) findViewById(R.id.tv_agreemenShip);
		// "0" shows the standard label and "1" the non-standard one; any other value leaves the
		// text from the layout.
		if (!TextUtils.isEmpty(protocolForm)) {
			if ("0".equals(protocolForm)) {
				tv_agreemenShip.setText("标准");
			} else if ("1".equals(protocolForm)) {
				tv_agreemenShip.setText("非标");
			}
		}
		rl_basicInfo = findViewById(R.id.rl_basicInfo);
		rl_basicInfo.setOnClickListener(this);
		tv_isSave = (TextView) findViewById(R.id.tv_isSave);
		rl_cooperateContent = findViewById(R.id.rl_cooperateContent);
		rl_cooperateContent.setOnClickListener(this);
		tv_isAggreemCheck = (TextView) findViewById(R.id.tv_isAggreemCheck);
		rl_cooperateCast = findViewById(R.id.rl_cooperateCast);
		rl_cooperateCast.setOnClickListener(this);
		tv_isFeeCheck = (TextView) findViewById(R.id.tv_isFeeCheck);
		rl_other = findViewById(R.id.rl_other);
		rl_other.setOnClickListener(this);
		tv_isOtherCheck = (TextView) findViewById(R.id.tv_isOtherCheck);

		rl_Additional = findViewById(R.id.rl_Additional);
		rl_Additional.setOnClickListener(this);
		tv_isAdditional = (TextView) findViewById(R.id.tv_isAdditional);
		// The additional-clause row appears only for form "1"; for "0" it becomes INVISIBLE, which
		// keeps its space, and other values keep the layout default.
		if (!TextUtils.isEmpty(protocolForm)) {
			if ("1".equals(protocolForm)) {
				rl_Additional.setVisibility(View.VISIBLE);
			} else if ("0".equals(protocolForm)) {
				rl_Additional.setVisibility(View.INVISIBLE);
			}
		}

		tv_save = (TextView) findViewById(R.id.tv_save);
		tv_save.setOnClickListener(this);
		tv_commit = (TextView) findViewById(R.id.tv_commit);
		tv_commit.setOnClickListener(this);

		// Loaded data already fills the four main sections, so their marks start visible; the
		// additional-clause mark is not touched here.
		if ("get".equals(type)) {
			tv_isSave.setVisibility(View.VISIBLE);
			tv_isAggreemCheck.setVisibility(View.VISIBLE);
			tv_isFeeCheck.setVisibility(View.VISIBLE);
			tv_isOtherCheck.setVisibility(View.VISIBLE);
		}

		// Save and commit appear only when protocolForm is "0" and status is "0" or "4"; for
		// example, status "4" with form "1" hides both buttons.
		if (("0".equals(status) && "0".equals(protocolForm))
				|| ("4".equals(status) && "0".equals(protocolForm))) {
			tv_save.setVisibility(View.VISIBLE);
			tv_commit.setVisibility(View.VISIBLE);
		} else {
			tv_save.setVisibility(View.GONE);
			tv_commit.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100) {
			if (data != null) {
				String isSave = data.getStringExtra("isSave");
				String isContentSave = data.getStringExtra("cooperaContent");
				String isSaveFee = data.getStringExtra("fee");
				String isSaveOther = data.getStringExtra("other");
				if (!TextUtils.isEmpty(isSave)) {
					if ("1".equals(isSave)) {
						tv_isSave.setVisibility(View.VISIBLE);
					} else if ("2".equals(isSave)) {
						tv_isSave.setVisibility(View.INVISIBLE);
					}
				}
				if (!TextUtils.isEmpty(isContentSave)) {
					if ("1".equals(isContentSave)) {
						tv_isAggreemCheck.setVisibility(View.VISIBLE);
					} else if ("2".equals(isContentSave)) {
						tv_isAggreemCheck.setVisibility(View.INVISIBLE);
					}
				}

				if (!TextUtils.isEmpty(isSaveFee)) {
					if ("1".equals(isSaveFee)) {
						tv_isFeeCheck.setVisibility(View.VISIBLE);
					} else if ("2".equals(isSaveFee)) {
						tv_isFeeCheck.setVisibility(View.INVISIBLE);
					}
				}

				if (!TextUtils.isEmpty(isSaveOther)) {
					if ("1".equals(isSaveOther)) {
						tv_isOtherCheck.setVisibility(View.VISIBLE);
					} else if ("2".equals(isSaveOther)) {
						tv_isOtherCheck.setVisibility(View.INVISIBLE);
					}
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press is handled (repeat count 0), so holding the key does not stack
		// dialogs; returning true stops the default finish.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			saveBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_save:
			// Save and commit share one builder and differ only in the commit type sent.
			saveAllProtocolInfos("1", type, protocolId);
			break;
		case R.id.tv_commit:
			saveAllProtocolInfos("2", type, protocolId);
			break;
		case R.id.rl_basicInfo:
			Intent intent = new Intent(this, BasicInfoActivity.class);
			intent.putExtra("status", status);
			intent.putExtra("protocolForm", protocolForm);
			// In "get" mode the list and the type extra are added only when the list is non-empty,
			// so an empty list starts the screen with neither; in "set" mode only type is added.
			if ("get".equals(type)) {
				if (sdyProtocolPartnerInfoList != null
						&& sdyProtocolPartnerInfoList.size() > 0) {
					Bundle bundle = new Bundle();
					bundle.putSerializable("baseInfo", sdyProtocolPartnerInfoList);
					intent.putExtras(bundle);
					intent.putExtra("type", type);
				}
			} else if ("set".equals(type)) {
				intent.putExtra("type", type);
			}
			startActivityForResult(intent, 100);
			break;
		case R.id.rl_cooperateContent:
			Intent intent2 = new Intent(this, CooperateContentNewActivity.class);
			intent2.putExtra("status", status);
			intent2.putExtra("protocolForm", protocolForm);
			if ("get".equals(type)) {
				if (sdyProtocolDotVoList != null
						&& sdyProtocolDotVoList.size() > 0) {
					Bundle bundle = new Bundle();
					bundle.putSerializable("coopear",
							sdyProtocolDotVoList);
					intent2.putExtras(bundle);
					intent2.putExtra("type", type);
				}
			} else if ("set".equals(type)) {
				intent2.putExtra("type", type);
			}
			startActivityForResult(intent2, 100);
			break;
		case R.id.rl_cooperateCast:
			Intent intent3 = new Intent(this, SdyProtocolFeeVoActivity.class);
			intent3.putExtra("status", status);
			intent3.putExtra("protocolForm", protocolForm);
			// Unlike the list sections, the fee and other screens get their object in "get" mode
			// even when it is null.
			if ("get".equals(type)) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("fee", sdyProtocolFeeVo);
				intent3.putExtras(bundle);
				intent3.putExtra("type", type);
			} else if ("set".equals(type)) {
				intent3.putExtra("type", type);
			}
			startActivityForResult(intent3, 100);
			break;
		case R.id.rl_other:
			Intent intent4 = new Intent(this, SdyProtocolOtherActivity.class);
			intent4.putExtra("status", status);
			intent4.putExtra("protocolForm", protocolForm);
			if ("get".equals(type)) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("other", sdyProtocolOther);
				intent4.putExtras(bundle);
				intent4.putExtra("type", type);
			} else if ("set".equals(type)) {
				intent4.putExtra("type", type);
			}
			startActivityForResult(intent4, 100);
			break;
		case R.id.rl_Additional:
			Intent intent5 = new Intent(this, AdditionalClauseActivity.class);
			// This screen gets no status, form or type, and it is started without a result, so
			// onActivityResult never updates tv_isAdditional; outside "get" mode it gets no clause
			// either.
			if ("get".equals(type)) {
				intent5.putExtra("additionalClause",
						sdyProtocolOther.additionalClause);
			}
			startActivity(intent5);
			break;
		case R.id.iv_back:
			saveBack();
			break;

		default:
			break;
		}
	}

	/**
	 * Closes the screen with RESULT_OK and an empty Intent, either at once when app.isClickSave is
	 * true or after the user confirms the unsaved-changes dialog. Cancel only dismisses the
	 * dialog.
	 */
	private void saveBack() {
		if (app.isClickSave) {
			Intent intent = new Intent();
			setResult(RESULT_OK, intent);
			finish();
		} else {
			new AlertDialog.Builder(this)
					.setMessage("信息还未保存，确定退出？")
					.setPositiveButton("确认",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent();
									setResult(RESULT_OK, intent);
									finish();
								}

					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {

								}
							}).show();
		}
	}

	/**
	 * Builds the whole request from the app fields, so the body holds whatever the sub-screens
	 * currently hold. The type parameter shadows the field, but both callers pass the field. id is
	 * sent only in "get" mode, so a "set" draft goes out without one.
	 */
	private void saveAllProtocolInfos(String commitType, String type,
			String id) {
		JSONObject jo = new JSONObject();
		try {
			jo.put("userId", MyApplication.user.id);
			jo.put("type", commitType);// 1是保存，2是提交
			// 基本信息
			JSONObject obj1 = new JSONObject();
			if ("get".equals(type)) {
				obj1.put("id", id);
			}
			// These three values are fixed, whatever protocolForm this screen was opened with.
			obj1.put("deviceType", "1");
			obj1.put("protocolType", "1");
			obj1.put("protocolForm", "0");
			jo.put("sdyProtocolInfo", obj1);

			// 基本信息----协议相关列表
			JSONArray protocolListArr = new JSONArray();
			// A null or empty list still produces the key with an empty array, so the server
			// always receives all sections.
			if (app.SdyProtocolList != null && app.SdyProtocolList.size() > 0) {
				for (int i = 0; i < app.SdyProtocolList.size(); i++) {
					SdyProtocolPartnerInfo sdyProtocolPartnerInfo = app.SdyProtocolList
							.get(i);
					JSONObject obj2 = new JSONObject();
					obj2.put("partnerName",
							sdyProtocolPartnerInfo.partnerName);
					obj2.put("partnerAddress",
							sdyProtocolPartnerInfo.partnerAddress);
					obj2.put("partnerType",
							sdyProtocolPartnerInfo.partnerType);
					obj2.put("contacts",
							sdyProtocolPartnerInfo.contacts);
					obj2.put("customerTelephone",
							sdyProtocolPartnerInfo.customerTelephone);
					obj2.put("mobilePhone",
							sdyProtocolPartnerInfo.mobilePhone);
					protocolListArr.put(obj2);
				}

			}
			jo.put("sdyProtocolPartnerList", protocolListArr);

			// 合作内容
			JSONArray protocolPartnerListArr = new JSONArray();
			if (app.cooperateList != null && app.cooperateList.size() > 0) {
				for (int i = 0; i < app.cooperateList.size(); i++) {
					CooperateContentModel cooperateContentModel = app.cooperateList
							.get(i);
					JSONObject obj3 = new JSONObject();
					obj3.put("dotName", cooperateContentModel.dotName);
					obj3.put("provinceId", cooperateContentModel.provinceId);
					obj3.put("cityId", cooperateContentModel.cityId);
					obj3.put("areaId", cooperateContentModel.areaId);
					obj3.put("equipmentNum", cooperateContentModel.equipmentNum);
					obj3.put("dotStreet", cooperateContentModel.dotStreet);
					obj3.put("dotType", cooperateContentModel.dotType);
					// A photo string containing "http" is sent as it stands. Any other string is
					// loaded through ImageUploadUtils.getBitmap and sent inline as Base64 JPEG.
					// The same rule applies to the plan photo and to the three photos of each
					// device location.
					if (cooperateContentModel.frontGatePhotos.contains("http")) {
						obj3.put("frontGatePhotos",
								cooperateContentModel.frontGatePhotos);
					} else {
						Bitmap bmp = ImageUploadUtils
								.getBitmap(cooperateContentModel.frontGatePhotos);
						obj3.put("frontGatePhotos", Bitmap2StrByBase64(bmp));
					}

					if (cooperateContentModel.planPhotos.contains("http")) {
						obj3.put("planPhotos", cooperateContentModel.planPhotos);
					} else {
						Bitmap bmp = ImageUploadUtils
								.getBitmap(cooperateContentModel.planPhotos);
						obj3.put("planPhotos", Bitmap2StrByBase64(bmp));
					}

					JSONArray sdyProtocolDeviceLocationArr = new JSONArray();
					ArrayList<SdyProtocolDeviceLocationModel> sdyProtocolDeviceLocationList = cooperateContentModel.protocolDeviceLocationList;
					// Each device location of the site becomes one object holding its flags and
					// its three photos, which follow the same URL-or-inline rule.
					for (int j = 0; j < sdyProtocolDeviceLocationList.size(); j++) {
						SdyProtocolDeviceLocationModel sdyProtocolDeviceLocationModel = sdyProtocolDeviceLocationList
								.get(j);
						JSONObject obj4 = new JSONObject();
						obj4.put("deviceLocation",
								sdyProtocolDeviceLocationModel.deviceLocation);
						obj4.put("fieldType",
								sdyProtocolDeviceLocationModel.fieldType);
						obj4.put("isWeightbridge",
								sdyProtocolDeviceLocationModel.isWeightbridge);
						obj4.put("isPowerLine",
								sdyProtocolDeviceLocationModel.isPowerLine);

						if (sdyProtocolDeviceLocationModel.leftPhotoSpot.contains("http")) {
							obj4.put("leftPhotoSpot", sdyProtocolDeviceLocationModel.leftPhotoSpot);
						} else {
							Bitmap leftPhotoSpot = ImageUploadUtils
									.getBitmap(sdyProtocolDeviceLocationModel.leftPhotoSpot);
							obj4.put("leftPhotoSpot", Bitmap2StrByBase64(leftPhotoSpot));
						}

						if (sdyProtocolDeviceLocationModel.frontPhotoSpot.contains("http")) {
							obj4.put("frontPhotoSpot", sdyProtocolDeviceLocationModel.frontPhotoSpot);
						} else {
							Bitmap frontPhotoSpot = ImageUploadUtils
									.getBitmap(sdyProtocolDeviceLocationModel.frontPhotoSpot);
							obj4.put("frontPhotoSpot", Bitmap2StrByBase64(frontPhotoSpot));
						}

						if (sdyProtocolDeviceLocationModel.rightPhotoSpot.contains("http")) {
							obj4.put("rightPhotoSpot", sdyProtocolDeviceLocationModel.rightPhotoSpot);
						} else {
							Bitmap rightPhotoSpot = ImageUploadUtils
									.getBitmap(sdyProtocolDeviceLocationModel.rightPhotoSpot);
							obj4.put("rightPhotoSpot", Bitmap2StrByBase64(rightPhotoSpot));
						}

						sdyProtocolDeviceLocationArr.put(obj4);
					}
					obj3.put("sdyProtocolDeviceLocationList",
							sdyProtocolDeviceLocationArr);

					protocolPartnerListArr.put(obj3);
				}
			}
			jo.put("sdyProtocolDotVoList", protocolPartnerListArr);

			// 合作费用
			JSONObject jo2 = new JSONObject();
			// The fee and other sections are copied field by field from app, with values taken as
			// they are.
			jo2.put("beginString",
					app.sdyProtocolFeeVo.beginString);
			jo2.put("endString", app.sdyProtocolFeeVo.endString);
			jo2.put("autoYears", app.sdyProtocolFeeVo.autoYears);
			jo2.put("deliverString",
					app.sdyProtocolFeeVo.deliverString);
			jo2.put("billType", app.sdyProtocolFeeVo.billType);
			jo2.put("payPeriod",
					app.sdyProtocolFeeVo.payPeriod);
			jo2.put("manageFee", app.sdyProtocolFeeVo.manageFee);
			jo2.put("openBank", app.sdyProtocolFeeVo.openBank);
			jo2.put("openName",
					app.sdyProtocolFeeVo.openName);
			jo2.put("bankAccount",
					app.sdyProtocolFeeVo.bankAccount);
			jo.put("sdyProtocolFeeVo", jo2);

			// 其他
			JSONObject jo3 = new JSONObject();
			jo3.put("solve", app.sdyProtocolOther.solve);
			jo3.put("signOrder", app.sdyProtocolOther.signOrder);
			jo3.put("nailProtocolNum",
					app.sdyProtocolOther.nailProtocolNum);
			jo3.put("bProtocolNum",
					app.sdyProtocolOther.bProtocolNum);
			jo.put("sdyProtocolOther", jo3);

		} catch (Exception e) {
			// An exception while building is printed, and the request is still sent with the keys
			// added up to that point.
			e.printStackTrace();
		}
		System.out.println("==AsyTask==hadnker==jo==" + jo.toString());

		String url = "https://api.example/a/protocol/save";
		// The progress dialog is closed in both callbacks, so it goes away whether the request
		// succeeds or fails.
		final ProgressDialog dialog = DialogUtils
				.showProgressDialog(SdyProtocolInfoActivity.this);
		HttpUtils.doPostJson(url, "save", jo, new VolleyJsonInterface(
				getApplicationContext(), VolleyJsonInterface.mListener,
				VolleyJsonInterface.mErrorListtener) {
			@Override
			public void onSuccess(JSONObject result) {
				DialogUtils.closeDialog(dialog);
				try {
					String resultStr = result.toString();
					// The reply is re-parsed from its string form; code 200 shows msg, returns
					// RESULT_OK and closes the screen, while any other code shows msg and keeps
					// the screen open.
					JSONObject jo = new JSONObject(resultStr);
					int code = jo.optInt("code");
					String msg = jo.optString("msg");
					if (code == 200) {
						// 返回协议信息
						CustomerToast
								.makeText(SdyProtocolInfoActivity.this.getApplicationContext(), msg, Gravity.BOTTOM)
								.show();
						Intent intent = new Intent();
						SdyProtocolInfoActivity.this.setResult(RESULT_OK, intent);
						SdyProtocolInfoActivity.this.finish();
					} else {
						CustomerToast
								.makeText(SdyProtocolInfoActivity.this.getApplicationContext(), msg, Gravity.BOTTOM)
								.show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onError(VolleyError error) {
				// On a network error only the dialog closes; no message is shown here, and the
				// screen stays open.
				DialogUtils.closeDialog(dialog);
			}
		});

	}

	/**
	 * 将Bitmap压缩为JPEG后转成Base64字符串
	 */
	public String Bitmap2StrByBase64(Bitmap bit) {
		// Base64.DEFAULT wraps output lines, so the string carries newlines, and larger bitmaps
		// give longer strings even at quality 40.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);// 压缩质量40
		byte[] bytes = bos.toByteArray();
		return Base64.encodeToString(bytes, Base64.DEFAULT);
	}

	/**
	 * Expects text such as "header,payload" and decodes only the piece after the first comma. A
	 * string with no comma, or a payload that is not valid Base64, is caught and yields null;
	 * bytes that BitmapFactory cannot decode also give null.
	 */
	public Bitmap stringToBitmap(String string) {
		// 将字符串转换成Bitmap类型
		Bitmap bitmap = null;
		try {
			String[] strings = string.split(",");
			byte[] bitmapArray = Base64.decode(strings[1], Base64.DEFAULT);
			bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
					bitmapArray.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

}
