/*
 * Shows a delivery point's signing summary fetched from the server, lets the user photograph a
 * signing slip, an on-site placement photo and an optional extra photo, and submits them with a
 * remark as a sign-off. onCreate binds the views, reads id, taskId and taskDefKey from the
 * launching intent, then requests the summary, which also supplies the procInsId the submit needs.
 * Each photo tap records its slot in photoType before starting the camera, and onActivityResult
 * uses that slot to store a Base64 JPEG string. Submitting is gated by checkIn and ends through
 * setIntent, which hands a status extra back to the caller and finishes.
 */
package com.example.emprun.activity.equipinstall;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.example.emprun.R;
import com.example.emprun.activity.BaseActivity;
import com.example.emprun.activity.MyApplication;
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

import org.json.JSONObject;

public class EquipmentSignListActivity extends BaseActivity implements View.OnClickListener{
	private MyApplication app;
	private TextView tv_smallDistrictName;//小区名
	private TextView tv_smallDistrictAddress;//小区地址
	private TextView tv_sendNum;//配送数量
	private ImageView tv_signPhotos;//签收单图片
	private ImageView iv_scenePhotos;//现场摆放照片
	private ImageView iv_otherPhotos;//其他照片
	private EditText et_remark;//备注
	private TextView tv_sure_sign;//确认签收按钮

	/**
	 * Identifiers read from the launching intent in initData; they form both the summary query and
	 * the submit body.
	 */
	private String id;
	private String taskId;
	private String taskDefKey;
	/**
	 * Set only by a successful summary response; otherwise it stays null and is left out of the
	 * submit body, because JSONObject.put drops a key whose value is null.
	 */
	private String procInsId;
	/**
	 * Path returned by the last takePhoto call; a second tap before the camera returns overwrites
	 * it.
	 */
	private String photo_path;
	private String remark;
	/**
	 * Base64 JPEG strings, one per photo slot; signPhotos and scenePhotos must be non-empty before
	 * submit, while otherPhotos may stay null.
	 */
	private String signPhotos;
	private String scenePhotos;
	private String otherPhotos;
	
	private String dotName;//配送点名
	private String dotStreet;//配送点地址
	private int equipmentNum;//配送数量
	private int photoType = 0;//0：不拍照，1：签收单拍照，2：现场摆放照，3：其他照片
	/**
	 * Passed to setResult; nothing in this class changes it from 0.
	 */
	private int resultCode = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_equipment_sign_list);
		app = (MyApplication) getApplication();
		initTitle("设备签收");
		// Order matters: the views must exist before the response callback writes to them, and
		// initData must run before getSdyCylinderSign builds its query from id, taskId and
		// taskDefKey.
		findView();
		initData();
		setListener();
		getSdyCylinderSign();
	}
	private void findView() {
		ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setVisibility(View.VISIBLE);
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setIntent("0");
			}
		});
		tv_smallDistrictName = (TextView) findViewById(R.id.tv_smallDistrictName);
		tv_smallDistrictAddress = (TextView) findViewById(R.id.tv_smallDistrictAddress);
		tv_sendNum = (TextView) findViewById(R.id.tv_sendNum);
		tv_signPhotos = (ImageView) findViewById(R.id.tv_signPhotos);
		iv_scenePhotos = (ImageView) findViewById(R.id.iv_scenePhotos);
		iv_otherPhotos = (ImageView) findViewById(R.id.iv_otherPhotos);
		et_remark = (EditText) findViewById(R.id.et_remark);
		tv_sure_sign = (TextView) findViewById(R.id.tv_sure_sign);
	}
	/**
	 * Returns a status to the caller ("0" for back, "1" after a successful save) together with a
	 * page address, then finishes.
	 */
	private void setIntent(String status) {
		Intent intent = new Intent(EquipmentSignListActivity.this,WebViewActivity.class);
		intent.putExtra("status", status);
		intent.putExtra("url", "https://h5.app.example/SmallCylinder/view/signList.html");
		setResult(resultCode,intent);
		finish();
	}
	private void initData(){
		try {
			id = getIntent().getStringExtra("id");
			taskId = getIntent().getStringExtra("taskId");
			taskDefKey = getIntent().getStringExtra("taskDefKey");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 获取设备签收统计信息
	 */
	private void getSdyCylinderSign() {
		// The parameters are appended without encoding, so a null extra becomes the literal text
		// null in the query.
		String url = "http://api.app.example/a/cylinderSign/getSdyCylinderSign?id="
				+ id + "&taskId=" + taskId + "&taskDefKey=" + taskDefKey;
		final HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.GET, url,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String resultStr = responseInfo.result;
						try {
							JSONObject jo = new JSONObject(resultStr);
							int code = jo.optInt("code");
							String msg = jo.optString("msg");
							String dataStr = jo.optString("data");
							if (code == 200) {
								// The response nests JSON inside strings: data is parsed into an
								// object, then its SdyCylinderSign field is parsed again. If a
								// level is missing, optString gives an empty string, the parse
								// throws, and the failure toast is shown.
								JSONObject jo2 = new JSONObject(dataStr);
								String sdyCylinderSignStr = jo2.optString("SdyCylinderSign");
								JSONObject signJson = new JSONObject(sdyCylinderSignStr);
								procInsId = signJson.optString("procInsId");
								dotName = signJson.optString("dotName");
								dotStreet = signJson.optString("dotStreet");
								// optInt yields 0 when equipmentNum is absent or not numeric, so
								// the count then shows 0.
								equipmentNum = signJson.optInt("equipmentNum");
								
								tv_smallDistrictName.setText(dotName != null ? dotName: "");
								tv_smallDistrictAddress.setText(dotStreet != null ? dotStreet: "");
								tv_sendNum.setText(String.valueOf(equipmentNum));
							} else {
								// Refusals from the server show the server's own msg rather than
								// the generic failure text.
								CustomerToast.makeText(
										getApplicationContext(), msg,
										Gravity.BOTTOM).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
							CustomerToast.makeText(getApplicationContext(), "获取签收信息失败",
									Gravity.BOTTOM).show();
						}
					}

					@Override
					public void onFailure(HttpException error, String message) {
						CustomerToast.makeText(getApplicationContext(), "获取签收信息失败",
								Gravity.BOTTOM).show();
					}
		});
	}
	private void setListener() {
		tv_signPhotos.setOnClickListener(this);
		iv_scenePhotos.setOnClickListener(this);
		iv_otherPhotos.setOnClickListener(this);
		tv_sure_sign.setOnClickListener(this);
	}
	// 监听Android系统的返回键(模拟手机返回键)
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Checking the repeat count makes a held key call setIntent only once; the event is still
	    // passed to super afterwards.
	    if (keyCode == KeyEvent.KEYCODE_BACK
	              && event.getRepeatCount() == 0) {
	    	setIntent("0");
	    }
	    return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onClick(View v) {
		// The three photo views share one flow: photoType records which slot the next camera
		// result belongs to.
		switch(v.getId()){
		case R.id.iv_scenePhotos://现场摆放照
			photoType = 2;
			takePhoto();
			break;
		case R.id.iv_otherPhotos://其他照片
			photoType = 3;
			takePhoto();
			break;
		case R.id.tv_signPhotos://签收单图片
			photoType = 1;
			takePhoto();
			break;
		case R.id.tv_sure_sign://确认签收
			if (checkIn()) {
				signSave();
			}
			break;
		}
		
	}
	/**
	 * 确认签收前，验证是否有签收单和现场摆放照
	 */
	private boolean checkIn() {
		boolean result = false;
		// Also captures the trimmed remark that signSave sends, so checkIn must run before
		// signSave.
		remark = et_remark.getText().toString().trim();
		// Only the first missing required photo is reported, and the signing slip is checked
		// before the placement photo.
		if (TextUtils.isEmpty(signPhotos)) {
			CustomerToast.makeText(getApplicationContext(), "签收单拍照",
					Gravity.BOTTOM).show();
		}else if (TextUtils.isEmpty(scenePhotos)) {
			CustomerToast.makeText(getApplicationContext(), "现场摆放照拍照",
					Gravity.BOTTOM).show();
		}else {
			result = true;
		}
		
		return result;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Bitmap bitmap;
		Bitmap bmp;
		switch (requestCode) {
		// 199 is the request code that takePhoto passes, so only its camera results are handled
		// here.
		case 199://拍照请求
			try {
				if (resultCode == RESULT_OK) {
					if (FileUtils.isFileExsit(photo_path)) {
						// The bitmap loaded with factor 3 is the one the view shows; the copy
						// written by SaveBitmap is reloaded, and that copy is what gets encoded
						// for upload.
						bitmap = TakePhotoUtils.getBitmap(photo_path, 3);
						String smallPhoto = TakePhotoUtils.SaveBitmap(
								EquipmentSignListActivity.this, bitmap, photo_path);
						bmp = ImageUploadUtils.getBitmap(smallPhoto);
						
						if (photoType == 1) {
							tv_signPhotos.setImageBitmap(bitmap);
							tv_signPhotos.setBackgroundDrawable(null);
							signPhotos = Bitmap2StrByBase64(bmp);
						} else if (photoType == 2) {
							iv_scenePhotos.setImageBitmap(bitmap);
							iv_scenePhotos.setBackgroundDrawable(null);
							scenePhotos = Bitmap2StrByBase64(bmp);
						} else if (photoType == 3) {
							iv_otherPhotos.setImageBitmap(bitmap);
							iv_otherPhotos.setBackgroundDrawable(null);
							otherPhotos = Bitmap2StrByBase64(bmp);
						}
					}
				}
			} catch (Exception e) {
				// Failures are only logged; a slot keeps its earlier string if encoding did not
				// complete.
				e.printStackTrace();
			}
			break;

		}
	}
	private void takePhoto() {
		// The current time in milliseconds is passed as the file name argument, so captures taken
		// in different milliseconds get different names.
		photo_path = TakePhotoUtils.takePhoto(this,
				199, System.currentTimeMillis() + "");
	}
	/**
	 * Bitmap转String
	 */
	public String Bitmap2StrByBase64(Bitmap bitmap) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// JPEG quality 40 trades detail for request size; Base64.DEFAULT inserts a line break
		// every 76 characters, and these breaks end up inside the JSON strings.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos);
		return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
	}
	private void signSave() {
		final ProgressDialog dialog = DialogUtils
				.showProgressDialog(EquipmentSignListActivity.this);
		final String url = "http://api.app.example/a/cylinderSign/signSave";
		final JSONObject jo = new JSONObject();
		// The fields repeat the summary query and add the collected photos and remark; null
		// values, such as an untaken otherPhotos, are left out of the body.
		try {
			jo.put("id", id);
			jo.put("userId", MyApplication.user.id);
			jo.put("taskId", taskId);
			jo.put("taskDefKey", taskDefKey);
			jo.put("procInsId", procInsId);
			jo.put("remark", remark);
			jo.put("signPhotos", signPhotos);
			jo.put("scenePhotos", scenePhotos);
			jo.put("otherPhotos", otherPhotos);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		com.example.emprun.volley.HttpUtils.doPostJson(url, "signSave", jo,new VolleyJsonInterface(getApplicationContext(),
				VolleyJsonInterface.mListener, VolleyJsonInterface.mErrorListtener) {
			@Override
			public void onError(VolleyError result) {
				// The dialog is closed on both outcomes, so it does not stay up after the request
				// ends.
				DialogUtils.closeDialog(dialog);
			}
			@Override
			public void onSuccess(JSONObject result) {
				DialogUtils.closeDialog(dialog);
				String resultStr = result.toString();
				try {
					JSONObject jo = new JSONObject(resultStr);
					int code = jo.optInt("code");
					String msg = jo.optString("msg");
					// Only code 200 finishes the screen with status "1"; any other code shows msg
					// and keeps the entered photos for another try.
					if (code == 200) {
						CustomerToast.makeText(EquipmentSignListActivity.this.getApplicationContext(), msg, Gravity.BOTTOM).show();
						EquipmentSignListActivity.this.setIntent("1");
					} else {
						CustomerToast.makeText(EquipmentSignListActivity.this.getApplicationContext(), msg, Gravity.BOTTOM).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
}
