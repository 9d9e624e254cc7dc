/*
 * Drives the first step of a device-installation form. It loads the install detail for the task
 * named in the launching intent. The user enters or scans a device code and checks it against the
 * server, opens three device ports over HTTP, and picks a normal or abnormal status with up to
 * nine reason toggles. Click handlers and async callbacks share state through fields: the last
 * successful validation, the port flags, and si, which collects the task ids, the final location
 * and field type, and the reasons. Tapping next runs checkIn and, if it passes, sends si
 * serialized to EquipmentInstallActivity2; back returns to the web list with status "0".
 */
package com.example.emprun.activity.equipinstall;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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

import com.example.emprun.R;
import com.example.emprun.activity.BaseActivity;
import com.example.emprun.activity.ScanActivity;
import com.example.emprun.activity.WebViewActivity;
import com.example.emprun.bean.AbnormalReason;
import com.example.emprun.bean.SaveInstall;
import com.example.emprun.utils.DialogUtils;
import com.example.emprun.view.CustomerToast;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 设备安装
 */
public class EquipmentInstallActivity extends BaseActivity implements View.OnClickListener,View.OnLayoutChangeListener{
	/**
	 * Tapping it calls getCodeScan, which opens ScanActivity for a result under request code 190.
	 */
	private ImageView iv_scan1;//假扫码
	private EditText et_scanId;
	private TextView tv_check;
	private TextView tv_openGetPocketMouth;//口袋口
	private TextView tv_openSendMouth;//打料口
	private TextView tv_openGetMouth;//取件口
	private RadioGroup rg_equipStatus;
	private RadioButton rb_normal,rb_imnormal;
	private View ll_imnormal;
	/**
	 * Stays -1 until a radio button is chosen, then 0 for normal or 1 for abnormal; checkIn
	 * rejects -1, and setTextBack forces 0 after every validation reply.
	 */
	private int installDebugStatus=-1;
	private ToggleButton tv_1,tv_2,tv_3,tv_4,tv_5,tv_6,tv_7,tv_8,tv_9;
	/**
	 * Reasons 1 to 8 start null and reason 9 starts empty; TextUtils.isEmpty treats both alike, so
	 * checkIn sees "no reason" either way until a toggle is checked.
	 */
	private String heckFailReason1,heckFailReason2,heckFailReason3,heckFailReason4,heckFailReason5,
	heckFailReason6,heckFailReason7,heckFailReason8;
	/**
	 * Each reason holds its toggle's trimmed text while checked and "" once unchecked; checkIn
	 * copies all nine into si.reasonList.
	 */
	private String heckFailReason9="";
	private EditText et_Remarks;
	private TextView tv_next;

	private String deviceNum;
	private String remark;

	/**
	 * Endpoint chosen by openEquip for the port request; the local url variables in
	 * getInstallDetail and validateInstall shadow this field.
	 */
	private String url;//开口的接口
	/**
	 * Static and reassigned in each onCreate, so it refers to the handler of the most recently
	 * created instance; a message with what 1 finishes that instance.
	 */
	public static Handler handler;
	private SaveInstall si;
	/**
	 * The three port flags are set true as soon as a port button is tapped, whatever the server
	 * replies; only openGetMouth is tested by checkIn, and setTextBack clears all three.
	 */
	private boolean openGetPocketMouth=false;//取口袋-打料口 false为关
	private boolean openSendMouth=false;//打料口-取件口
	private boolean openGetMouth=false;//取件口
	/**
	 * True only after a 200 reply from validateInstall; a non-200 reply sets it false, while a
	 * network failure leaves it unchanged.
	 */
	private boolean isChecked=false;//设备编码是否校验过
	/**
	 * checkIn requires the current field text to equal this, so editing the code after validation
	 * forces a new check.
	 */
	private String checkedNum;//最近一次校验的设备编码

	private String id;
	private String taskId;
	private String taskDefKey;
	private String procInsId;

	private View activityRootView;
	private int screenHeight;
	/**
	 * One third of the screen height, e.g. 1920 px gives 640; onLayoutChange treats a bottom shift
	 * larger than this as the soft keyboard appearing or hiding.
	 */
	private int keyHeight;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_equipment_install);
		initTitle("设备安装");

		// Views must be bound before setListener and before any callback touches them.
		findView();
		initData();
		setListener();
		getInstallDetail();
		handler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(msg.what==1){
					finish();
				}
			}
		};
	}

	@SuppressWarnings("deprecation")
	private void findView() {
		ImageView iv_back=(ImageView)findViewById(R.id.iv_back);
		iv_back.setVisibility(View.VISIBLE);
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setIntent("0");
			}
		});
		activityRootView = findViewById(R.id.root_layout);
		// getHeight on Display is deprecated, which is why the method suppresses deprecation
		// warnings.
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		keyHeight = screenHeight/3;
		iv_scan1 = (ImageView)findViewById(R.id.iv_scan1);
		et_scanId = (EditText)findViewById(R.id.et_scanId);
		tv_check = (TextView)findViewById(R.id.tv_check);
		tv_openGetPocketMouth = (TextView)findViewById(R.id.tv_openGetPocketMouth);
		tv_openSendMouth = (TextView)findViewById(R.id.tv_openSendMouth);
		tv_openGetMouth = (TextView)findViewById(R.id.tv_openGetMouth);
		rg_equipStatus = (RadioGroup)findViewById(R.id.rg_equipStatus);
		rb_normal = (RadioButton)findViewById(R.id.rb_normal);
		rb_imnormal = (RadioButton)findViewById(R.id.rb_imnormal);
		ll_imnormal = findViewById(R.id.ll_imnormal);
		// The reason panel starts hidden and is shown only while the abnormal radio button is
		// checked.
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
		et_Remarks = (EditText)findViewById(R.id.et_Remarks);
		tv_next = (TextView)findViewById(R.id.tv_next);
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Registered on resume so that hiding the keyboard can trigger validation; see
		// onLayoutChange.
		activityRootView.addOnLayoutChangeListener(this);
	}

	/**
	 * Missing extras come back as null and are stored in si as null; encodeParam later sends them
	 * as the text "null".
	 */
	private void initData() {
		try{
			si=new SaveInstall();
			AbnormalReason reasonList=new AbnormalReason();
			// si.reasonList must exist before checkIn writes the nine reasons into it.
			si.reasonList=reasonList;

			id=getIntent().getStringExtra("id");
			taskId=getIntent().getStringExtra("taskId");
			taskDefKey=getIntent().getStringExtra("taskDefKey");
			procInsId=getIntent().getStringExtra("procInsId");
			si.id=id;
			si.taskId=taskId;
			si.taskDefKey=taskDefKey;
			si.procInsId=procInsId;
		}catch(Exception e){
			e.printStackTrace();
		}
	}


	private void getInstallDetail(){
		// A failed request shows a message and leaves the final location and field type unset on si.
		String url="http://backend.example/a/cylinderInstall/getInstallDetail?id="+encodeParam(id)+"&taskId="+encodeParam(taskId)+
				"&taskDefKey="+encodeParam(taskDefKey)+"&procInsId="+encodeParam(procInsId);
		HttpUtils http=new HttpUtils();
		http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException e, String s) {
				Toast.makeText(getApplicationContext(), "获取安装详情失败", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result=responseInfo.result;
				try{
					JSONObject jo=new JSONObject(result);
					// optInt gives 0 when "code" is missing, so such a reply takes the else branch
					// and shows msg, possibly empty.
					int code=jo.optInt("code");
					String msg=jo.optString("msg");
					String dataStr=jo.optString("data");
					if(code==200){
						try{
							// sdyCylinderInstall is read as text and parsed again. If it is absent
							// or not an object, the exception is printed, a message is shown and
							// the final location and field type stay unset.
							String sdyCylinderInstall=new JSONObject(dataStr).optString("sdyCylinderInstall");
							JSONObject installJo=new JSONObject(sdyCylinderInstall);
							String finalDeviceLocation=installJo.optString("deviceLocation");
							String finalFieldType=installJo.optString("fieldType");
							si.finalDeviceLocation=finalDeviceLocation;
							si.finalFieldType=finalFieldType;
						}catch(Exception e){
							e.printStackTrace();
							Toast.makeText(getApplicationContext(), "获取安装详情失败", Toast.LENGTH_SHORT).show();
						}
					}else{
						// A duration of 0 is Toast.LENGTH_SHORT.
						Toast.makeText(getApplicationContext(), msg, 0).show();
					}
				}catch(Exception e){
					e.printStackTrace();
					Toast.makeText(getApplicationContext(), "获取安装详情失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	private void setListener() {
		tv_check.setOnClickListener(this);
		iv_scan1.setOnClickListener(this);
		tv_openGetPocketMouth.setOnClickListener(this);
		tv_openSendMouth.setOnClickListener(this);
		tv_openGetMouth.setOnClickListener(this);
		tv_next.setOnClickListener(this);
		// Choosing normal hides the panel and clears every reason; choosing abnormal only shows
		// the panel and keeps any earlier toggles.
		rg_equipStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch(checkedId){
				case R.id.rb_normal:
					installDebugStatus=0;
					ll_imnormal.setVisibility(View.GONE);
					setNotCheck();	
					break;
				case R.id.rb_imnormal:
					installDebugStatus=1;
					ll_imnormal.setVisibility(View.VISIBLE);
					break;
				}
			}
		});
		// All nine toggle listeners follow one pattern: checked stores the trimmed label and turns
		// the text white, unchecked stores "" and turns it black.
		tv_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					heckFailReason1=tv_1.getText().toString().trim();
					tv_1.setTextColor(getResources().getColor(R.color.white));
				}else{
					heckFailReason1="";
					tv_1.setTextColor(getResources().getColor(R.color.black));
				}			
			}
		});
		tv_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					heckFailReason2=tv_2.getText().toString().trim();
					tv_2.setTextColor(getResources().getColor(R.color.white));
				}else{
					heckFailReason2="";
					tv_2.setTextColor(getResources().getColor(R.color.black));
				}
			}
		});
		tv_3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					heckFailReason3=tv_3.getText().toString().trim();
					tv_3.setTextColor(getResources().getColor(R.color.white));
				}else{
					heckFailReason3="";
					tv_3.setTextColor(getResources().getColor(R.color.black));
				}	
			}
		});
		tv_4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					heckFailReason4=tv_4.getText().toString().trim();
					tv_4.setTextColor(getResources().getColor(R.color.white));	
				}else{
					heckFailReason4="";
					tv_4.setTextColor(getResources().getColor(R.color.black));
				}	
			}
		});
		tv_5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					heckFailReason5=tv_5.getText().toString().trim();
					tv_5.setTextColor(getResources().getColor(R.color.white));	
				}else{
					heckFailReason5="";
					tv_5.setTextColor(getResources().getColor(R.color.black));
				}		
			}
		});
		tv_6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					heckFailReason6=tv_6.getText().toString().trim();
					tv_6.setTextColor(getResources().getColor(R.color.white));	
				}else{
					heckFailReason6="";
					tv_6.setTextColor(getResources().getColor(R.color.black));
				}	
			}
		});
		tv_7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					heckFailReason7=tv_7.getText().toString().trim();
					tv_7.setTextColor(getResources().getColor(R.color.white));	
				}else{
					heckFailReason7="";
					tv_7.setTextColor(getResources().getColor(R.color.black));
				}	
			}
		});
		tv_8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					heckFailReason8=tv_8.getText().toString().trim();
					tv_8.setTextColor(getResources().getColor(R.color.white));	
				}else{
					heckFailReason8="";
					tv_8.setTextColor(getResources().getColor(R.color.black));
				}		
			}
		});
		tv_9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					heckFailReason9=tv_9.getText().toString().trim();
					tv_9.setTextColor(getResources().getColor(R.color.white));
				}else{
					heckFailReason9="";
					tv_9.setTextColor(getResources().getColor(R.color.black));
				}
			}
		});
	}

	/**
	 * Unchecking each toggle fires its listener, which already sets the reason to "" and the text
	 * black; the assignments below also clear toggles that were already unchecked and whose reason
	 * may still be null.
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

		heckFailReason1="";
		heckFailReason2="";
		heckFailReason3="";
		heckFailReason4="";
		heckFailReason5="";
		heckFailReason6="";
		heckFailReason7="";
		heckFailReason8="";
		heckFailReason9="";
	}

	/**
	 * Shared entry for validation, called from the check button, a scan result and the keyboard
	 * hiding; the trimmed field text is also kept in deviceNum.
	 */
	private void doEnterDepoy() {
		deviceNum=et_scanId.getText().toString().trim();
		if(!TextUtils.isEmpty(deviceNum)){
			validateInstall(deviceNum);
		}else{
			Toast.makeText(getApplicationContext(), "扫码为空", 0).show();
		}
	}

	/**
	 * The callback reads the deviceNum parameter, so checkedNum records the code that was actually
	 * sent even if the field changes before the reply.
	 */
	private void validateInstall(String deviceNum){
		String url="http://backend.example/a/cylinderInstall/validateInstall?deviceId="+encodeParam(deviceNum);
		HttpUtils http=new HttpUtils();
		http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException e, String s) {
				// Failure and success both reset the port flags and status first, so after any
				// validation attempt the ports must be opened again.
				setTextBack();
			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result=responseInfo.result;
				setTextBack();
				try{
					JSONObject jo=new JSONObject(result);
					int code=jo.optInt("code");
					String msg=jo.optString("msg");
					if(code==200){
						CustomerToast.makeText(getApplicationContext(), msg, Gravity.BOTTOM).show();
						isChecked=true;
						checkedNum=deviceNum;
					}else{
						CustomerToast.makeText(getApplicationContext(), msg, Gravity.BOTTOM).show();
						isChecked=false;
					}
				}catch(Exception e){
					// An unparsable reply leaves isChecked and checkedNum as they were, though
					// setTextBack has already run.
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Returns the three port buttons to their unopened look and clears their flags, then selects
	 * normal.
	 */
	private void setTextBack(){
		openGetPocketMouth=false;
		openSendMouth=false;
		openGetMouth=false;
		tv_openGetPocketMouth.setTextColor(getResources().getColor(R.color.black));
		tv_openGetPocketMouth.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
		tv_openSendMouth.setTextColor(getResources().getColor(R.color.black));
		tv_openSendMouth.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
		tv_openGetMouth.setTextColor(getResources().getColor(R.color.black));
		tv_openGetMouth.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_edittext));
		// Checking rb_normal fires the radio listener only when the selection changes; that path
		// hides the panel and clears the reasons.
		rb_normal.setChecked(true);
		// Set directly because the radio listener does not fire when normal was already checked.
		installDebugStatus=0;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first key-down of a back press opens the list, so a held key does not start it
		// repeatedly.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			setIntent("0");
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Overloads Activity.setIntent by its String parameter; it does not replace the launching
	 * intent but opens the web list page and finishes this screen.
	 */
	private void setIntent(String status){
		Intent intent=new Intent(this, WebViewActivity.class); 
		intent.putExtra("status", status);
		intent.putExtra("url", "https://h5.example/SmallCylinder/view/installList.html");
		startActivity(intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.tv_next://下一步
			if(checkIn()){
				// checkIn has just refreshed deviceNum and remark from the fields, and
				// installDebugStatus is 0 or 1 here because -1 fails the check.
				si.deviceNum=deviceNum;
				si.remark=remark;
				si.installDebugStatus=String.valueOf(installDebugStatus);
				Intent intent=new Intent(this, EquipmentInstallActivity2.class);
				Bundle bundle=new Bundle();
				bundle.putSerializable("saveInstall", si);
				intent.putExtras(bundle);
				startActivity(intent);
			}
			break;
		case R.id.iv_scan1://假扫码
			getCodeScan();
			break;
		case R.id.tv_check://设备编码校验
			doEnterDepoy();
			break;
		// Each port button marks its flag and look as opened before the request is sent and does
		// not revert them if it fails.
		case R.id.tv_openGetPocketMouth://取口袋口-打料口
			openGetPocketMouth=true;
			tv_openGetPocketMouth.setTextColor(getResources().getColor(R.color.white));
			tv_openGetPocketMouth.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_button));
			openEquip(1);
			break;
		case R.id.tv_openSendMouth://打料口-取件口
			openSendMouth=true;
			tv_openSendMouth.setTextColor(getResources().getColor(R.color.white));
			tv_openSendMouth.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_button));
			openEquip(2);
			break;
		case R.id.tv_openGetMouth://取件口
			openGetMouth=true;
			tv_openGetMouth.setTextColor(getResources().getColor(R.color.white));
			tv_openGetMouth.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_button));
			openEquip(3);
			break;
		}
	}

	/**
	 * type 1, 2 or 3 picks the endpoint; these are the only values passed here, so url is always
	 * set before the request.
	 */
	private void openEquip(int type){
		deviceNum=et_scanId.getText().toString().trim();
		// An empty code shows a message and sends nothing, but the tapped button has already been
		// marked as opened.
		if(TextUtils.isEmpty(deviceNum)){
			CustomerToast.makeText(getApplicationContext(), "扫码为空", Gravity.BOTTOM).show();
		}else{
			if(type==1){
				url="http://backend.example/a/device/openSendBagBox?deviceId="+encodeParam(deviceNum);//取口袋-打料口
			}else if(type==2){
				url="http://backend.example/a/device/openEntry?deviceId="+encodeParam(deviceNum);//打料口-取件口
			}else if(type==3){
				url="http://backend.example/a/device/openExport?deviceId="+encodeParam(deviceNum);//取件口
			}
			// The progress dialog is closed in both callbacks, before the reply is parsed, so a
			// parse error cannot leave it open.
			final ProgressDialog dialog=DialogUtils.showProgressDialog(this);
			HttpUtils http=new HttpUtils();
			http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
				@Override
				public void onFailure(HttpException e, String s) {
					DialogUtils.closeDialog(dialog);
				}
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					DialogUtils.closeDialog(dialog);
					String result=responseInfo.result;
					try{
						JSONObject jo=new JSONObject(result);
						int code=jo.optInt("code");
						String msg=jo.optString("msg");
						// Success and failure show the server's msg the same way; neither changes
						// the port flags.
						if(code==200){
							CustomerToast.makeText(getApplicationContext(), msg, Gravity.BOTTOM).show();
						}else{
							CustomerToast.makeText(getApplicationContext(), msg, Gravity.BOTTOM).show();
						}
					}catch(Exception e){
						e.printStackTrace();
					}						
				}
			});
		}
	}

	/**
	 * String.valueOf turns null into "null" before encoding; e.g. "A 1/2" becomes "A+1%2F2"; UTF-8
	 * is always supported, so the fallback returns the raw text.
	 */
	private static String encodeParam(String value){
		String text=String.valueOf(value);
		try{
			return URLEncoder.encode(text, "UTF-8");
		}catch(UnsupportedEncodingException e){
			return text;
		}
	}

	/**
	 * Reasons are copied into si before validation, so they are stored even when the check fails
	 * and a message is shown.
	 */
	private boolean checkIn() {
		boolean valid=false;//默认为false
		deviceNum=et_scanId.getText().toString().trim();
		remark=et_Remarks.getText().toString().trim();

		si.reasonList.heckFailReason1=heckFailReason1;
		si.reasonList.heckFailReason2=heckFailReason2;
		si.reasonList.heckFailReason3=heckFailReason3;
		si.reasonList.heckFailReason4=heckFailReason4;
		si.reasonList.heckFailReason5=heckFailReason5;
		si.reasonList.heckFailReason6=heckFailReason6;
		si.reasonList.heckFailReason7=heckFailReason7;
		si.reasonList.heckFailReason8=heckFailReason8;
		si.reasonList.heckFailReason9=heckFailReason9;

		// Checks run in this order and stop at the first failure: empty code, code not validated
		// or changed since validation, no status, abnormal with no reason, pickup port not opened.
		if(TextUtils.isEmpty(deviceNum)){
			CustomerToast.makeText(getApplicationContext(), "设备编码为空", Gravity.BOTTOM).show();
		}else if(!isChecked||!deviceNum.equals(checkedNum)){
			CustomerToast.makeText(getApplicationContext(), "设备编码校验失败", Gravity.BOTTOM).show();
		}else if(installDebugStatus==-1){
			CustomerToast.makeText(getApplicationContext(), "请选择设备状态", Gravity.BOTTOM).show();
		}else if(installDebugStatus==1){
			if(TextUtils.isEmpty(heckFailReason1)&&TextUtils.isEmpty(heckFailReason2)&&TextUtils.isEmpty(heckFailReason3)
					&&TextUtils.isEmpty(heckFailReason4)&&TextUtils.isEmpty(heckFailReason5)&&TextUtils.isEmpty(heckFailReason6)
					&&TextUtils.isEmpty(heckFailReason7)&&TextUtils.isEmpty(heckFailReason8)&&TextUtils.isEmpty(heckFailReason9)){
				CustomerToast.makeText(getApplicationContext(), "请选择异常原因", Gravity.BOTTOM).show();
			}else{
				// Both status branches clear the two other port flags and test only openGetMouth
				// before passing.
				openGetPocketMouth=false;
				openSendMouth=false;
				if(!openGetMouth){
					CustomerToast.makeText(getApplicationContext(), "请打开取件口", Gravity.BOTTOM).show();
				}else{
					valid=true;
				}
			}
		}else{
			openGetPocketMouth=false;
			openSendMouth=false;
			if(!openGetMouth){
				CustomerToast.makeText(getApplicationContext(), "请打开取件口", Gravity.BOTTOM).show();
			}else{
				valid=true;
			}
		}
		return valid;
	}


	/**
	 * Request code 190 and the capture extra "1" are both matched in onActivityResult.
	 */
	private void getCodeScan() {
		//启动扫描界面
		Intent intent = new Intent(EquipmentInstallActivity.this,ScanActivity.class);
		intent.putExtra("capture", "1");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivityForResult(intent, 190);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(handler!=null){
			// Removes pending messages from the static handler so none arrive after this screen is
			// destroyed.
			handler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 190:
			if(data!=null){
				String result = data.getStringExtra("result");
				String capture = data.getStringExtra("capture");
				// A null or empty result is treated like a cancelled scan.
				if(result==null||!(result.length()>0)){
					Toast.makeText(getApplicationContext(), "没有扫描到单号！", Toast.LENGTH_SHORT).show();//没扫到的话就提示重新扫描
					return;
				}
				if(capture.equals("1")){
					if(result.contains("/")){
						String resultStr=result.substring(result.lastIndexOf("/")+1, result.length());
						et_scanId.setText(resultStr);
						doEnterDepoy();
					}else{
						et_scanId.setText(result);
						doEnterDepoy();
					}
				}
			}else{
				Toast.makeText(getApplicationContext(), "没有扫描到单号！", Toast.LENGTH_SHORT).show();//没扫到的话就提示重新扫描
			}
			break;
		default:
			break;
		}
	}
	/**
	 * 软键盘消失，相当于扫描完成
	 */
	@Override
	public void onLayoutChange(View v, int left, int top, int right,
			int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		// The root's bottom rising by more than keyHeight means the keyboard opened and is
		// ignored; e.g. with keyHeight 640, a bottom moving from 1100 to 1800 is a 700 px drop of
		// the keyboard and validates when the code field has focus.
		if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
			// 软键盘弹起，不处理
		} else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
			// Zero bottoms, as on the first layout, are excluded above so a first layout cannot
			// trigger validation.
			if(et_scanId.hasFocus()){
				doEnterDepoy();
			}
		}
	}

}
