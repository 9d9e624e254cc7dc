/*
 * Drives one installation-acceptance screen. It reads task identifiers from the launching Intent
 * and fetches the check detail, which fills in the outlet, street, shipped device code and
 * location. It then collects a scanned device code, up to three photos, a pass or fail result with
 * fail reasons, and a remark, and posts them as one JSON body. onCreate must run findView,
 * initData, setListener and getSdycylinderSign in that order, because the request URL uses the
 * identifiers initData sets and the response writes into views findView binds. Photos return
 * through onActivityResult, where field i, set by the tapped photo view, picks which slot receives
 * the Base64 JPEG. Leaving the screen, whether by going back or after a successful save, opens the
 * web list screen through setIntent with status "0" or "1".
 */
package com.example.emprun.activity.equipinstall;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.android.volley.VolleyError;
import com.example.emprun.R;
import com.example.emprun.activity.BaseActivity;
import com.example.emprun.activity.MyApplication;
import com.example.emprun.activity.ScanActivity;
import com.example.emprun.activity.WebViewActivity;
import com.example.emprun.utils.DialogUtils;
import com.example.emprun.utils.FileUtils;
import com.example.emprun.utils.ImageUploadUtils;
import com.example.emprun.utils.TakePhotoUtils;
import com.example.emprun.view.CustomerToast;
import com.example.emprun.volley.VolleyJsonInterface;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is itself the click listener for the scan icon, the three photo views and the
 * confirm button, all dispatched in onClick.
 */
public class EquipmentSaveCheckActivity extends BaseActivity implements View.OnClickListener{
	private TextView tv_dotName;//网点名称
	private TextView tv_dotStreet;//所属街道
	private TextView tv_deviceNum;//出货设备编码
	private TextView tv_location;//详细地址
	private EditText et_deviceNum;//扫描设备编码
	private ImageView iv_scan;//手动扫描
	private ImageView iv_checkPhotos;//验收单拍照
	private ImageView iv_scenePhotos;//现场安装拍照
	private ImageView iv_otherPhotos;//其他拍照
	private RadioGroup rg_checkResult;//验收结果
	private RadioButton rb_checkResult_ye;
	private RadioButton rb_rb_checkResult_nor;
	private ToggleButton tv_1;//异常原因
	private ToggleButton tv_2;//异常原因
	private ToggleButton tv_3;//异常原因
	private ToggleButton tv_4;//异常原因
	private ToggleButton tv_5;//异常原因
	private ToggleButton tv_6;//异常原因
	private ToggleButton tv_7;//异常原因
	private ToggleButton tv_8;//异常原因
	private ToggleButton tv_9;//异常原因
	private EditText et_remark;//备注
	private TextView tv_sure;//确定

	




	/**
	 * id, taskId, taskDefKey and procInsId come from the launching Intent. They are concatenated
	 * into the detail query and echoed in the save body, so a missing extra appears in the URL as
	 * the text "null".
	 */
	private String id;
	private String deviceNum;
	/**
	 * Only the radio-group listener sets this: "0" for the ye button and "1" for the nor button.
	 * It stays null until one is picked, and checkIn rejects null.
	 */
	private String checkResult;
	/**
	 * The three photo fields hold Base64 JPEG text filled in onActivityResult and are null until a
	 * photo is taken. checkIn requires the first two; otherPhotos is optional.
	 */
	private String checkPhotos;
	private String scenePhotos;
	private String otherPhotos;
	/**
	 * Each reason field holds its ToggleButton's trimmed label while checked and "" while
	 * unchecked. Fields 1 to 8 start as null and field 9 starts as "", and checkIn and saveCheck
	 * treat null and "" alike as not selected.
	 */
	private String heckFailReason1;
	private String heckFailReason2;
	private String heckFailReason3;
	private String heckFailReason4;
	private String heckFailReason5;
	private String heckFailReason6;
	private String heckFailReason7;
	private String heckFailReason8;
	private String heckFailReason9 = "";
	private String remark;	
	private MyApplication app;
	private String taskId;
	private String taskDefKey;
	private String procInsId;
	private String dotName;
	private String dotStreet;
	private String finalDeviceLocation;
	/**
	 * The device code reported by the server, compared on confirm with the scanned deviceNum.
	 */
	private String deviceNum1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_equipment_save_check);
		// Kept so that saveCheck can read the logged-in user's id.
		app = (MyApplication) getApplication();
		//初始化标题
		initTitle("设备验收");
		//初始化组件
		findView();
		initData();
		setListener();
		// Runs after initData because the request URL is built from the identifiers initData
		// reads.
		getSdycylinderSign();
	}
	private void findView() {
		ImageView iv_back = (ImageView) this.findViewById(R.id.iv_back);
		iv_back.setVisibility(View.VISIBLE);
		// The title-bar back arrow leaves with status "0", the same as the hardware back key.
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setIntent("0");
			}
		});
		tv_dotName = (TextView) findViewById(R.id.tv_dotName);
		tv_dotStreet = (TextView) findViewById(R.id.tv_dotStreet);
		tv_deviceNum = (TextView) findViewById(R.id.tv_deviceNum);
		tv_location = (TextView) findViewById(R.id.tv_location);
		et_deviceNum = (EditText) findViewById(R.id.et_deviceNum);
		iv_scan = (ImageView) findViewById(R.id.iv_scan);
		iv_checkPhotos = (ImageView) findViewById(R.id.iv_checkPhotos);
		iv_scenePhotos = (ImageView) findViewById(R.id.iv_scenePhotos);
		iv_otherPhotos = (ImageView) findViewById(R.id.iv_otherPhotos);
		rg_checkResult = (RadioGroup) findViewById(R.id.rg_checkResult);
		rb_checkResult_ye = (RadioButton) findViewById(R.id.rb_checkResult_ye);
		rb_rb_checkResult_nor = (RadioButton) findViewById(R.id.rb_rb_checkResult_nor);
		ll_imnormal = findViewById(R.id.ll_imnormal);
		// The fail-reason panel stays hidden until the nor result is chosen.
		ll_imnormal.setVisibility(View.GONE);
		tv_1 = (ToggleButton) findViewById(R.id.tv_1);
		tv_2 = (ToggleButton) findViewById(R.id.tv_2);
		tv_3 = (ToggleButton) findViewById(R.id.tv_3);
		tv_4 = (ToggleButton) findViewById(R.id.tv_4);
		tv_5 = (ToggleButton) findViewById(R.id.tv_5);
		tv_6 = (ToggleButton) findViewById(R.id.tv_6);
		tv_7 = (ToggleButton) findViewById(R.id.tv_7);
		tv_8 = (ToggleButton) findViewById(R.id.tv_8);
		tv_9 = (ToggleButton) findViewById(R.id.tv_9);
		et_remark = (EditText) findViewById(R.id.et_remark);
		tv_sure = (TextView) findViewById(R.id.tv_sure);
	}
	/**
	 * Opens the web list screen with the given status flag, then finishes so this screen does not
	 * stay on the back stack. Inside this method the String parameter hides the int field i.
	 */
	private void setIntent(String i) {
		Intent intent6 = new Intent(EquipmentSaveCheckActivity.this, WebViewActivity.class);
		intent6.putExtra("status", i);
		intent6.putExtra("url", "https://h5.app.example/SmallCylinder/view/checkNavList.html");
		startActivity(intent6);
		finish();
	}

	private void getSdycylinderSign() {
		// The values are appended without URL encoding.
		String url = "http://api.app.example/a/cylinderInstallCheck/getCheckDetail?id="+id+"&taskId="+taskId+"&taskDefKey="+taskDefKey+"&procInsId="+procInsId;
		HttpUtils http = new HttpUtils();
		http.send(
				HttpRequest.HttpMethod.GET, url,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String result = responseInfo.result;
						try {
							JSONObject jo = new JSONObject(result);
							// optInt returns 0 and optString returns "" when a key is absent, so a
							// reply without a code falls to the failure branch and shows an empty
							// message.
							int code = jo.optInt("code");
							String msg = jo.optString("msg");
							String dataStr = jo.optString("data");
							if(code == 200){//成功
								// "data" and its inner "sdyCylinderInstallCheck" are each read as
								// strings and parsed again. A parse error is only printed, which
								// leaves the four labels blank.
								JSONObject jsonObject = new JSONObject(dataStr);
								String sdyCylinderInstall = jsonObject.optString("sdyCylinderInstallCheck");
								JSONObject jo2 = new JSONObject(sdyCylinderInstall);
								dotName = jo2.optString("dotName");
								dotStreet = jo2.optString("dotStreet");
								finalDeviceLocation = jo2.optString("finalDeviceLocation");
								// If this request fails, deviceNum1 stays null, and on confirm
								// deviceNum.equals(null) is false, so the mismatch dialog is
								// shown.
								deviceNum1 = jo2.optString("deviceNum");
								tv_dotName.setText(dotName);
								tv_dotStreet.setText(dotStreet);
								tv_deviceNum.setText(deviceNum1);
								tv_location.setText(finalDeviceLocation);
							}else {//失败
								CustomerToast.makeText(getApplicationContext(), msg, Gravity.BOTTOM).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(HttpException e,
										  String s) {
						// A network failure only shows a toast, and the labels stay empty.
						CustomerToast.makeText(getApplicationContext(), "获取验收详情失败，请检查网络", Gravity.BOTTOM).show();
					}
				});
	}
	
	private void initData() {
		try {
			// getStringExtra returns null for any absent extra rather than throwing, so each
			// identifier may be null.
			id = getIntent().getStringExtra("id");
			taskId = getIntent().getStringExtra("taskId");
			taskDefKey = getIntent().getStringExtra("taskDefKey");
			procInsId = getIntent().getStringExtra("procInsId");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setListener() {
		iv_scan.setOnClickListener(this);
		iv_checkPhotos.setOnClickListener(this);
		iv_scenePhotos.setOnClickListener(this);
		iv_otherPhotos.setOnClickListener(this);
		tv_sure.setOnClickListener(this);
		rg_checkResult.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Choosing pass hides the reason panel and clears every reason, so reasons picked
				// before switching are not sent. Choosing fail only shows the panel and keeps the
				// current toggles.
				switch (checkedId) {
				case R.id.rb_checkResult_ye:
					checkResult = "0";
					ll_imnormal.setVisibility(View.GONE);
					setNotCheck();
					break;
				case R.id.rb_rb_checkResult_nor:
					checkResult = "1";
					ll_imnormal.setVisibility(View.VISIBLE);
					break;

				default:
					break;
				}
			}
		});
		// Each of the nine toggles follows the same pattern. Checking one copies its label into
		// the matching reason field and turns its text white; unchecking clears the field to ""
		// and turns the text black.
		tv_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					heckFailReason1 = tv_1.getText().toString().trim();
					tv_1.setTextColor(getResources().getColor(R.color.white));
				}else{
					heckFailReason1 = "";
					tv_1.setTextColor(getResources().getColor(R.color.black));
				}
			}
		});
		tv_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					heckFailReason2 = tv_2.getText().toString().trim();
					tv_2.setTextColor(getResources().getColor(R.color.white));
				}else{
					heckFailReason2 = "";
					tv_2.setTextColor(getResources().getColor(R.color.black));
				}
			}
		});
		tv_3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					heckFailReason3 = tv_3.getText().toString().trim();
					tv_3.setTextColor(getResources().getColor(R.color.white));
				}else{
					heckFailReason3 = "";
					tv_3.setTextColor(getResources().getColor(R.color.black));
				}
			}
		});
		tv_4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					heckFailReason4 = tv_4.getText().toString().trim();
					tv_4.setTextColor(getResources().getColor(R.color.white));
				}else{
					heckFailReason4 = "";
					tv_4.setTextColor(getResources().getColor(R.color.black));
				}
			}
		});
		tv_5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					heckFailReason5 = tv_5.getText().toString().trim();
					tv_5.setTextColor(getResources().getColor(R.color.white));
				}else{
					heckFailReason5 = "";
					tv_5.setTextColor(getResources().getColor(R.color.black));
				}
			}
		});
		tv_6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					heckFailReason6 = tv_6.getText().toString().trim();
					tv_6.setTextColor(getResources().getColor(R.color.white));
				}else{
					heckFailReason6 = "";
					tv_6.setTextColor(getResources().getColor(R.color.black));
				}
			}
		});
		tv_7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					heckFailReason7 = tv_7.getText().toString().trim();
					tv_7.setTextColor(getResources().getColor(R.color.white));
				}else{
					heckFailReason7 = "";
					tv_7.setTextColor(getResources().getColor(R.color.black));
				}
			}
		});
		tv_8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					heckFailReason8 = tv_8.getText().toString().trim();
					tv_8.setTextColor(getResources().getColor(R.color.white));
				}else{
					heckFailReason8 = "";
					tv_8.setTextColor(getResources().getColor(R.color.black));
				}
			}
		});
		tv_9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					heckFailReason9 = tv_9.getText().toString().trim();
					tv_9.setTextColor(getResources().getColor(R.color.white));
				}else{
					heckFailReason9 = "";
					tv_9.setTextColor(getResources().getColor(R.color.black));
				}
			}
		});

	}

	/**
	 * setChecked(false) fires the listener only for toggles that were checked, and that listener
	 * already clears the field. The explicit assignments below also reset fields whose toggles
	 * were already off.
	 */
	private void setNotCheck(){
			tv_1.setChecked(false);
			tv_2.setChecked(false);
			tv_3.setChecked(false);
			tv_4.setChecked(false);
			tv_5.setChecked(false);
			tv_6.setChecked(false);
			tv_7.setChecked(false);
			tv_8.setChecked(false);
			tv_9.setChecked(false);
		    heckFailReason1 = "";
			heckFailReason2 = "";
			heckFailReason3 = "";
			heckFailReason4 = "";
			heckFailReason5 = "";
			heckFailReason6 = "";
			heckFailReason7 = "";
			heckFailReason8 = "";
		    heckFailReason9 = "";
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press, with repeat count 0, navigates to the list with status "0", and
		// the event is still passed to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			setIntent("0");
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_scan:
			getCodeScan();
			break;
		// Each photo view records its slot in i, 1, 2 or 3, before launching the camera, so that
		// onActivityResult knows where the result goes.
		case R.id.iv_checkPhotos:
			i = 1;
			takePhoto();
			break;
		case R.id.iv_scenePhotos:
			i = 2;
			takePhoto();
			break;
		case R.id.iv_otherPhotos:
			i = 3;
			takePhoto();
			break;
		case R.id.tv_sure:
			// checkIn also copies the trimmed device code and remark into fields, so deviceNum is
			// non-null when it is compared here.
			if (checkIn()) {
				// For example, a scanned "A1" against a server code of "A2" opens the dialog.
				// Cancel does nothing, and confirm dismisses the dialog and saves.
				if(!deviceNum.equals(deviceNum1)){
					new AlertDialog.Builder(EquipmentSaveCheckActivity.this)
							.setMessage("设备编码不一致，是否继续？")
							.setNegativeButton("取消", null)
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									saveCheck();
								}
							}).show();
				}else{
					saveCheck();
				}

			}
			break;
		}

	}

	private void saveCheck() {
		
		// Both the success and error callbacks close this progress dialog.
		final ProgressDialog dialog = DialogUtils.showProgressDialog(EquipmentSaveCheckActivity.this);
		String url = "https://api.app.example/a/cylinderInstallCheck/saveCheck";
		JSONObject jo = new JSONObject();
		try {
			jo.put("id", id);
			jo.put("userId", app.user.id);
			// The check status is always sent as "2", whatever the chosen result.
			jo.put("checkStatus", "2");//验收状态
			jo.put("deviceNum", deviceNum);
			jo.put("checkResult", checkResult);
			// Only non-empty reasons are added, in toggle order 1 to 9. For example, with toggles
			// 2 and 5 checked the array holds two entries: label 2, then label 5.
			JSONArray arr = new JSONArray();
			if(heckFailReason1 != null && !TextUtils.isEmpty(heckFailReason1)){
				arr.put(heckFailReason1);
			}
			if(heckFailReason2 != null && !TextUtils.isEmpty(heckFailReason2)){
				arr.put(heckFailReason2);
			}
			if(heckFailReason3 != null && !TextUtils.isEmpty(heckFailReason3)){
				arr.put(heckFailReason3);
			}
			if(heckFailReason4 != null && !TextUtils.isEmpty(heckFailReason4)){
				arr.put(heckFailReason4);
			}
			if(heckFailReason5 != null && !TextUtils.isEmpty(heckFailReason5)){
				arr.put(heckFailReason5);
			}
			if(heckFailReason6 != null && !TextUtils.isEmpty(heckFailReason6)){
				arr.put(heckFailReason6);
			}
			if(heckFailReason7 != null && !TextUtils.isEmpty(heckFailReason7)){
				arr.put(heckFailReason7);
			}
			if(heckFailReason8 != null && !TextUtils.isEmpty(heckFailReason8)){
				arr.put(heckFailReason8);
			}
			if(heckFailReason9 != null && !TextUtils.isEmpty(heckFailReason9)){
				arr.put(heckFailReason9);
			}
			jo.put("reasonList", arr);
			jo.put("remark", remark);
			// org.json's put with a null value removes the key, so a photo slot that was never
			// filled is left out of the body rather than sent as null.
			jo.put("checkPhotos", checkPhotos);
			jo.put("scenePhotos", scenePhotos);
			jo.put("otherPhotos", otherPhotos);
			jo.put("taskId", taskId);
			jo.put("taskDefKey", taskDefKey);
			jo.put("procInsId", procInsId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Posts the body with the request tag "savecheck". The anonymous VolleyJsonInterface
		// receives either onSuccess or onError.
		com.example.emprun.volley.HttpUtils.doPostJson(url, "savecheck", jo, new VolleyJsonInterface(getApplicationContext(),
				VolleyJsonInterface.mListener, VolleyJsonInterface.mErrorListtener) {

			@Override
			public void onSuccess(JSONObject result) {
				DialogUtils.closeDialog(dialog);
				String resultStr = result.toString();
				try {
					JSONObject jo = new JSONObject(resultStr);
					int code = jo.optInt("code");
					String msg = jo.optString("msg");
					// On code 200 the server message is shown and the screen moves to the list
					// with status "1". Any other code only shows the message and stays on the
					// form.
					if (code == 200) {
						CustomerToast.makeText(getApplicationContext(), msg, Gravity.BOTTOM).show();
						setIntent("1");
					}else{
						CustomerToast.makeText(getApplicationContext(), msg, Gravity.BOTTOM).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(VolleyError error) {
				// An error only closes the dialog; no message is shown from this method.
				DialogUtils.closeDialog(dialog);
			}
		});
	}

	private void takePhoto(){
		// Stores the path TakePhotoUtils returns so that onActivityResult can read the captured
		// file. The current time in milliseconds is passed as the name argument.
		photo_path = TakePhotoUtils.takePhoto(EquipmentSaveCheckActivity.this, TACK_PHOTO, System.currentTimeMillis() + "");
	}

	
	/**
	 * The checks run in a fixed order, and the first one that fails shows its toast and returns
	 * false: device code, result, acceptance-form photo, on-site photo, then reasons.
	 */
	private boolean checkIn() {
		deviceNum = et_deviceNum.getText().toString().trim();
		remark = et_remark.getText().toString().trim();
		if(TextUtils.isEmpty(deviceNum)){
			CustomerToast.makeText(getApplicationContext(), "扫描设备编码为空", Gravity.BOTTOM).show();
			return false;
		}else if(TextUtils.isEmpty(checkResult)){
			CustomerToast.makeText(getApplicationContext(), "请选择验收结果", Gravity.BOTTOM).show();
			return false;
		}else if(TextUtils.isEmpty(checkPhotos)){
			CustomerToast.makeText(getApplicationContext(), "验收单拍照", Gravity.BOTTOM).show();
			return false;
		}else if(TextUtils.isEmpty(scenePhotos)){
			CustomerToast.makeText(getApplicationContext(), "现场摆放拍照", Gravity.BOTTOM).show();
			return false;
		}else if("1".equals(checkResult) &&
				TextUtils.isEmpty(heckFailReason1) &&
				TextUtils.isEmpty(heckFailReason2) &&
				TextUtils.isEmpty(heckFailReason3) &&
				TextUtils.isEmpty(heckFailReason4) &&
				TextUtils.isEmpty(heckFailReason5) &&
				TextUtils.isEmpty(heckFailReason6) &&
				TextUtils.isEmpty(heckFailReason7) &&
				TextUtils.isEmpty(heckFailReason8) &&
				TextUtils.isEmpty(heckFailReason9) ){
			CustomerToast.makeText(getApplicationContext(), "请选择异常原因", Gravity.BOTTOM).show();
			return false;
		}
		return true;
	}

	/**
	 * Request code for the camera, matched in onActivityResult.
	 */
	private final static int TACK_PHOTO = 199;//  相机
	private String photo_path;
	/**
	 * Stays 0 until a photo view is tapped. A camera result with i still 0 matches no branch and
	 * is ignored.
	 */
	private int i = 0;
	private View ll_imnormal;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Scanner result, requested by getCodeScan with code 190.
		case 190:// 扫描跳转Activity的请求码
			if (data != null) {
				String result = data.getStringExtra("result");
				String capture = data.getStringExtra("capture");
				if (result != null && result.length() > 0) {
					// 输出资源编号
					if (capture.equals("1")) {
						// Keeps the text after the last slash. For example, "x/y/ABC123" becomes
						// "ABC123". The field is written only when capture is "1".
						if (result.contains("/")) {
							String resultStr = result.substring(result.lastIndexOf("/") + 1, result.length());
							et_deviceNum.setText(resultStr);
						} else {
							et_deviceNum.setText(result);
						}
					}
				} else {
					Toast.makeText(getApplicationContext(), "没有扫描到单号！", Toast.LENGTH_SHORT)
							.show();
				}

			} else {
				Toast.makeText(getApplicationContext(), "没有扫描到单号！", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case TACK_PHOTO:
			try {
				// A cancelled capture leaves any earlier photo and its Base64 value unchanged.
				if (resultCode == RESULT_OK) {
					// 将该文件显示到界面上
					if (FileUtils.isFileExsit(photo_path)) {
						// The preview shows bitmap, while the uploaded text is encoded from the
						// file that SaveBitmap returns and ImageUploadUtils reads back.
						Bitmap bitmap = TakePhotoUtils.getBitmap(photo_path,3);
						String smallPhoto = TakePhotoUtils.SaveBitmap(this, bitmap, photo_path);
						Bitmap bmp = ImageUploadUtils.getBitmap(smallPhoto);
						if (i == 1) {
							iv_checkPhotos.setImageBitmap(bitmap);
							iv_checkPhotos.setBackgroundDrawable(null);
							checkPhotos = Bitmap2StrByBase64(bmp);
						}else if (i == 2) {
							iv_scenePhotos.setImageBitmap(bitmap);
							iv_scenePhotos.setBackgroundDrawable(null);
							scenePhotos = Bitmap2StrByBase64(bmp);
						}else if (i == 3) {
							iv_otherPhotos.setImageBitmap(bitmap);
							iv_otherPhotos.setBackgroundDrawable(null);
							otherPhotos = Bitmap2StrByBase64(bmp);
						}
					} else {
						// Returns when the captured file does not exist, leaving the slot empty.
						return;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}
	/**
	 * 手动扫描
	 */
	private void getCodeScan() {
		// Passes capture "1", which onActivityResult requires before it writes the scanned code.
		// Request code 190 matches the scan branch there.
		Intent intent1 = new Intent(EquipmentSaveCheckActivity.this, ScanActivity.class);
		intent1.putExtra("capture", "1");
		intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivityForResult(intent1, 190);
	}


	/**
	* 将bitmap转为base64 String
	* */
	public String Bitmap2StrByBase64(Bitmap bit){
		ByteArrayOutputStream bos=new ByteArrayOutputStream();
		// Compresses to JPEG at quality 40. Base64.DEFAULT wraps the output with line breaks, and
		// that text is sent as is.
		bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);//压缩质量40
		byte[] bytes=bos.toByteArray();
		return Base64.encodeToString(bytes, Base64.DEFAULT);
	}
	
}
