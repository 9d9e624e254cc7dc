/*
 * Lets the user adjust counts of normal and abnormal main, secondary (fu) and side (bian) cabinets
 * for the yard place passed in the Intent, attach up to five camera photos, and post everything as
 * JSON to the addParts endpoint. onCreate runs findView, setListener and then initData, because
 * initData writes into views that must already be found. A photo goes from takePhoto, which
 * launches the camera with request 199 and keeps the target path, to onActivityResult, which saves
 * a reduced copy, appends it to photoPaths and rebuilds the grid. deletePhoto removes a photo
 * after a confirmation dialog. already_tack_photo_num is kept in step with photoPaths for the
 * five-photo limit, and a response code of 200 finishes the activity with setResult.
 */
package com.example.emprun.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.example.emprun.R;
import com.example.emprun.adapter.MyGridViewAdapter;
import com.example.emprun.bean.YardPlaceModel;
import com.example.emprun.empinterface.TakePhoto;
import com.example.emprun.utils.DialogUtils;
import com.example.emprun.utils.FileUtils;
import com.example.emprun.utils.ImageUploadUtils;
import com.example.emprun.utils.TakePhotoUtils;
import com.example.emprun.view.CustomerToast;
import com.example.emprun.view.MyGridView;
import com.example.emprun.volley.HttpUtils;
import com.example.emprun.volley.VolleyJsonInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PartsMakeupActivity extends BaseActivity implements OnClickListener, TakePhoto {

	private TextView tv_equipment_distinct,tv_equipment_name; //片区、院落
	//主柜
	private TextView tv_main_normal_jian, tv_main_normal_num, tv_main_normal_add;
	/**
	 * Each cabinet row has three views: the one ending in jian lowers the count, the one ending in
	 * add raises it, and the middle one shows it, all handled in onClick.
	 */
	private TextView tv_main_imnormal_jian, tv_main_imnormal_num, tv_main_imnormal_add;
	//副柜
	private TextView tv_fu_normal_jian, tv_fu_normal_num, tv_fu_normal_add;
	private TextView tv_fu_imnormal_jian, tv_fu_imnormal_num, tv_fu_imnormal_add;
	//边柜
	private TextView tv_bian_normal_jian, tv_bian_normal_num, tv_bian_normal_add;
	private TextView tv_bian_imnormal_jian, tv_bian_imnormal_num, tv_bian_imnormal_add;
	
	private MyGridView mgv_takepic; //拍照添加的图片展示
	/**
	 * Holds the paths returned by TakePhotoUtils.SaveBitmap, not the raw camera files; the grid
	 * adapter and commit both read this same list object.
	 */
	private ArrayList<String> photoPaths;  //拍照的图片路径的集合
	
	private TextView tv_commit; //提交
	
	/**
	 * Raised after a photo is added and lowered after one is deleted, so it tracks
	 * photoPaths.size(); with 5 photos taken, takePhoto refuses a sixth.
	 */
	private int already_tack_photo_num = 0; //已经拍摄的照片数量
	private int total_photo_num = 5; //总的拍摄照片数量
	private AlertDialog deletePhotoDialog;
	private Window deletePhotoWindow;
	
	/**
	 * Each counter is changed together with its TextView, so the screen and the submitted value
	 * always match.
	 */
	private int mainNormalNum = 0; //主柜正常数量
	private int mainImnormalNum = 0;
	private int fuNormalNum = 0;
	private int fuImnormalNum = 0;
	private int bianNormalNum = 0;
	private int bianImnormalNum = 0;
	
    private String fullPic;
    private String qrcodePic;
	/**
	 * Passed to setResult after a successful commit; inside onActivityResult the parameter of the
	 * same name hides this field.
	 */
	private int resultCode = 0; //返回时需要更新列表数据的标示符
	
	private YardPlaceModel yardPlaceModel; //院落地址对象
	private MyApplication app; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_parts_makeup);
		app = (MyApplication) getApplication();
		
		initTitle("设备信息");
		findView();
		setListener();
		initData();
	}

	private void initData() {
		try {
			Intent intent = getIntent();
			// If the Intent has no extras this throws and the catch swallows it, leaving every
			// counter at 0 and yardPlaceModel null, so a later commit fails while building the
			// body.
			yardPlaceModel = (YardPlaceModel) intent.getExtras().getSerializable("yardplace");

			if(yardPlaceModel != null){
				// A null area or siteName is shown as an empty string rather than the text "null".
				tv_equipment_distinct.setText(yardPlaceModel.area != null ? yardPlaceModel.area : "");
				tv_equipment_name.setText(yardPlaceModel.siteName != null ? yardPlaceModel.siteName : "");
				
				// Setting both the view and the counter lets onClick continue from the received
				// value, e.g. mainCabinetCount 3 shows 3 and one tap on plus gives 4.
				tv_main_normal_num.setText(String.valueOf(yardPlaceModel.mainCabinetCount));
				mainNormalNum = yardPlaceModel.mainCabinetCount;
				tv_fu_normal_num.setText(String.valueOf(yardPlaceModel.viceCabinetCount));
				fuNormalNum = yardPlaceModel.viceCabinetCount;
				tv_bian_normal_num.setText(String.valueOf(yardPlaceModel.sideCabinetCount));
				bianNormalNum = yardPlaceModel.sideCabinetCount;
				tv_main_imnormal_num.setText(String.valueOf(yardPlaceModel.mainCabinetCountError));
				mainImnormalNum = yardPlaceModel.mainCabinetCountError;
				tv_fu_imnormal_num.setText(String.valueOf(yardPlaceModel.viceCabinetCountError));
				fuImnormalNum = yardPlaceModel.viceCabinetCountError;
				tv_bian_imnormal_num.setText(String.valueOf(yardPlaceModel.sideCabinetCountError));
				bianImnormalNum = yardPlaceModel.sideCabinetCountError;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void findView() {
		ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setVisibility(View.VISIBLE);
		iv_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		tv_equipment_distinct = (TextView) findViewById(R.id.tv_equipment_distinct);
		tv_equipment_name = (TextView) findViewById(R.id.tv_equipment_name);
		
		tv_main_normal_jian = (TextView) findViewById(R.id.tv_main_normal_jian);
		tv_main_normal_num = (TextView) findViewById(R.id.tv_main_normal_num);
		tv_main_normal_add = (TextView) findViewById(R.id.tv_main_normal_add);
		
		tv_main_imnormal_jian = (TextView) findViewById(R.id.tv_main_imnormal_jian);
		tv_main_imnormal_num = (TextView) findViewById(R.id.tv_main_imnormal_num);
		tv_main_imnormal_add = (TextView) findViewById(R.id.tv_main_imnormal_add);
		
		tv_fu_normal_jian = (TextView) findViewById(R.id.tv_fu_normal_jian);
		tv_fu_normal_num = (TextView) findViewById(R.id.tv_fu_normal_num);
		tv_fu_normal_add = (TextView) findViewById(R.id.tv_fu_normal_add);
		
		tv_fu_imnormal_jian = (TextView) findViewById(R.id.tv_fu_imnormal_jian);
		tv_fu_imnormal_num = (TextView) findViewById(R.id.tv_fu_imnormal_num);
		tv_fu_imnormal_add = (TextView) findViewById(R.id.tv_fu_imnormal_add);
		
		tv_bian_normal_jian = (TextView) findViewById(R.id.tv_bian_normal_jian);
		tv_bian_normal_num = (TextView) findViewById(R.id.tv_bian_normal_num);
		tv_bian_normal_add = (TextView) findViewById(R.id.tv_bian_normal_add);
		
		tv_bian_imnormal_jian = (TextView) findViewById(R.id.tv_bian_imnormal_jian);
		tv_bian_imnormal_num = (TextView) findViewById(R.id.tv_bian_imnormal_num);
		tv_bian_imnormal_add = (TextView) findViewById(R.id.tv_bian_imnormal_add);
		
		// The counters are still 0 here because initData runs after findView, so these zeros stay
		// only if no model is received.
		tv_main_normal_num.setText(String.valueOf(mainNormalNum));
		tv_main_imnormal_num.setText(String.valueOf(mainImnormalNum));
		tv_fu_normal_num.setText(String.valueOf(fuNormalNum));
		tv_fu_imnormal_num.setText(String.valueOf(fuImnormalNum));
		tv_bian_normal_num.setText(String.valueOf(bianNormalNum));
		tv_bian_imnormal_num.setText(String.valueOf(bianImnormalNum));
		
		//照片展示
		mgv_takepic = (MyGridView) findViewById(R.id.mgv_takepic);
		// Starts empty; the adapter is given the add_camera drawable alongside the list.
		photoPaths = new ArrayList<String>();
		setGridView(photoPaths);
		
		tv_commit = (TextView) findViewById(R.id.tv_commit);
		
		tv_commit.setOnClickListener(this);
	}
	
	private void setGridView(ArrayList<String> photoPaths){
		// A new adapter is built on every change instead of notifying the old one; it wraps the
		// same photoPaths list and receives this activity as its TakePhoto callback.
		MyGridViewAdapter adapter = new MyGridViewAdapter(getApplicationContext(), this, photoPaths, R.mipmap.add_camera);
		mgv_takepic.setAdapter(adapter);
	}

	private void setListener(){
		tv_main_normal_jian.setOnClickListener(this);
		tv_main_normal_add.setOnClickListener(this);
		
		tv_main_imnormal_jian.setOnClickListener(this);
		tv_main_imnormal_add.setOnClickListener(this);
		
		tv_fu_normal_jian.setOnClickListener(this);
		tv_fu_normal_add.setOnClickListener(this);
		
		tv_fu_imnormal_jian.setOnClickListener(this);
		tv_fu_imnormal_add.setOnClickListener(this);
		
		tv_bian_normal_jian.setOnClickListener(this);
		tv_bian_normal_add.setOnClickListener(this);
		
		tv_bian_imnormal_jian.setOnClickListener(this);
		tv_bian_imnormal_add.setOnClickListener(this);
	}
	
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// 199 must match the request code that takePhoto passes to TakePhotoUtils.takePhoto.
		case 199:
			try {
				if (resultCode == RESULT_OK) {
					// photo_path was set by takePhoto before the camera started; a cancelled
					// capture has no RESULT_OK, so nothing is added and the counter stays the
					// same.
					if (FileUtils.isFileExsit(photo_path)) {
						// The captured file is decoded through TakePhotoUtils.getBitmap, and
						// SaveBitmap writes a copy whose returned path is what gets listed and
						// later uploaded.
						Bitmap bitmap = TakePhotoUtils.getBitmap(
								photo_path,
								3);
						String smallPhoto = TakePhotoUtils.SaveBitmap(
								this,
								bitmap,
								photo_path);
						photoPaths.add(smallPhoto);
						setGridView(photoPaths);
						// Counted only after the list grows, so an exception while saving does not
						// use up one of the five slots.
						already_tack_photo_num++;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_commit: //提交请求
			// At least one photo is required; an empty list only shows a toast.
			if (photoPaths != null && photoPaths.size() > 0) {
				commit(photoPaths);
			} else {
				CustomerToast.makeText(getApplicationContext(), "需上传图片才能提交", Gravity.BOTTOM).show();
			}
			break;
		case R.id.tv_main_normal_jian:
			// Decrements stop at zero so no count goes negative; increments have no upper bound.
			if(mainNormalNum != 0){
				mainNormalNum -= 1;
				tv_main_normal_num.setText(String.valueOf(mainNormalNum));
			}
			break;
		case R.id.tv_main_normal_add:
			mainNormalNum += 1;
			tv_main_normal_num.setText(String.valueOf(mainNormalNum));
			break;
		case R.id.tv_main_imnormal_jian:
			if(mainImnormalNum != 0){
				mainImnormalNum -= 1;
				tv_main_imnormal_num.setText(String.valueOf(mainImnormalNum));
			}
			break;
		case R.id.tv_main_imnormal_add:
			mainImnormalNum += 1;
			tv_main_imnormal_num.setText(String.valueOf(mainImnormalNum));
			break;
		case R.id.tv_fu_normal_jian:
			if(fuNormalNum != 0){
				fuNormalNum -=1;
				tv_fu_normal_num.setText(String.valueOf(fuNormalNum));
			}
			break;
		case R.id.tv_fu_normal_add:
			fuNormalNum += 1;
			tv_fu_normal_num.setText(String.valueOf(fuNormalNum));
			break;
		case R.id.tv_fu_imnormal_jian:
			if(fuImnormalNum != 0){
				fuImnormalNum -=1;
				tv_fu_imnormal_num.setText(String.valueOf(fuImnormalNum));
			}
			break;
		case R.id.tv_fu_imnormal_add:
			fuImnormalNum += 1;
			tv_fu_imnormal_num.setText(String.valueOf(fuImnormalNum));
			break;
		case R.id.tv_bian_normal_jian:
			if(bianNormalNum != 0){
				bianNormalNum -=1;
				tv_bian_normal_num.setText(String.valueOf(bianNormalNum));
			}
			break;
		case R.id.tv_bian_normal_add:
			bianNormalNum += 1;
			tv_bian_normal_num.setText(String.valueOf(bianNormalNum));
			break;
		case R.id.tv_bian_imnormal_jian:
			if(bianImnormalNum != 0){
				bianImnormalNum -=1;
				tv_bian_imnormal_num.setText(String.valueOf(bianImnormalNum));
			}
			break;
		case R.id.tv_bian_imnormal_add:
			bianImnormalNum += 1;
			tv_bian_imnormal_num.setText(String.valueOf(bianImnormalNum));
			break;
		default:
			break;
		}
	}
	
	/**添加部件**/
	private void commit(ArrayList<String> photoPaths) {
		// Shown before the body is built; each exit path closes it: the catch below, onSuccess and
		// onError.
		final ProgressDialog dialog = DialogUtils.showProgressDialog(this);
		String url = "http://app.example/a/acquisition/addParts";
		JSONObject jo = new JSONObject();
		try {
			//图片需要转化为字符串
			JSONArray arr = new JSONArray();
			// Each saved photo is decoded again and turned into {"picUrl": base64}, so picList
			// keeps the order of photoPaths.
			for(int i = 0 ; i < photoPaths.size() ; i++){
				Bitmap bmp = ImageUploadUtils.getBitmap(photoPaths.get(i));
				JSONObject obj = new JSONObject();
				obj.put("picUrl", Bitmap2StrByBase64(bmp));
				arr.put(obj);
			}
			jo.put("userId", app.user.id);
			jo.put("id", yardPlaceModel.id);//设备id
			// Normal counts go out as JSON numbers, while the error counts below go out as
			// strings, e.g. mainImnormalNum 2 is sent as "2".
			jo.put("mainCabinetCount", mainNormalNum);//主柜数量
			jo.put("sideCabinetCount", bianNormalNum);//边柜数量
			jo.put("viceCabinetCount", fuNormalNum);//副柜数量
			jo.put("mainCabinetCountError", String.valueOf(mainImnormalNum));//主柜异形数量
			jo.put("viceCabinetCountError", String.valueOf(fuImnormalNum));//副柜异形数量
			jo.put("sideCabinetCountError", String.valueOf(bianImnormalNum));//边柜异形数量
			jo.put("picList", arr);
		} catch (Exception e) {
			e.printStackTrace();
			DialogUtils.closeDialog(dialog);
			CustomerToast.makeText(getApplicationContext(), "提交失败", Gravity.BOTTOM).show();
			return;
		}
		
		HttpUtils.doPostJson(url, "addparts",jo, new VolleyJsonInterface(getApplicationContext(), VolleyJsonInterface.mListener, VolleyJsonInterface.mErrorListtener) {
			
			@Override
			public void onSuccess(JSONObject result) {
				DialogUtils.closeDialog(dialog);
				String resultStr = result.toString();
				JSONObject jo;
				try {
					// optInt returns 0 when "code" is missing, so such a reply takes the else
					// branch and shows msg, which optString turns into an empty string when
					// absent.
					jo = new JSONObject(resultStr);
					int code = jo.optInt("code");
					String msg = jo.optString("msg");//返回错误信息
					
					if (code == 200) {
						CustomerToast.makeText(getApplicationContext(), msg, Gravity.BOTTOM).show();
						Intent intent=new Intent(PartsMakeupActivity.this,YardPlaceActivity.class);
						// The Intent only carries the result back to the caller; finish returns to
						// the previous screen rather than starting YardPlaceActivity.
						setResult(resultCode,intent);
						finish();
					} else {
						CustomerToast.makeText(getApplicationContext(), msg, Gravity.BOTTOM).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onError(VolleyError error) {
				// Only the dialog is closed; no toast is shown and the user stays on this screen
				// with the photos and counts intact to submit again.
				DialogUtils.closeDialog(dialog);
			}
		});
	
	}
	
	//压缩为JPEG后转为base64字符串
		public String Bitmap2StrByBase64(Bitmap bit){
		  ByteArrayOutputStream bos=new ByteArrayOutputStream();
		  // Quality 40 keeps the payload small; Base64.DEFAULT wraps the output with line breaks,
		  // and that wrapped text is what goes into picUrl.
		  bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);
		  byte[] bytes=bos.toByteArray();
		  return Base64.encodeToString(bytes, Base64.DEFAULT);
		}
	
	/**
	 * Path of the most recent camera request; each takePhoto overwrites it, so onActivityResult
	 * always reads the latest capture.
	 */
	private String photo_path;
	@Override
	public void takePhoto(){
		if (already_tack_photo_num < total_photo_num) {
			// The current time in milliseconds is passed as the file name part, so successive
			// photos get different names.
			photo_path = TakePhotoUtils.takePhoto(this, 199, System.currentTimeMillis()+"");
		} else {
			CustomerToast.makeText(getApplicationContext(), "最多拍摄"+total_photo_num+"张照片", Gravity.BOTTOM).show();
		}
	}
	
	@Override
	public void showPhoto(int position) {}
	
	@Override
	public void deletePhoto(int position) {
		showDeletePhotoWindow(position);
	}
	
	private void showDeletePhotoWindow(final int position){
		try {
			// A fresh dialog is built on every call, and both buttons clear the reference after
			// dismissing it.
			deletePhotoDialog = new AlertDialog.Builder(this).create();
			deletePhotoDialog.setCanceledOnTouchOutside(true);
			deletePhotoDialog.show();
			if (deletePhotoWindow == null && deletePhotoDialog != null) {
				Window window = deletePhotoDialog.getWindow();
				window.setContentView(R.layout.dialog_delete_photo);
				TextView tv_ok = (TextView)window.findViewById(R.id.btn_ok);
				TextView tv_cancle = (TextView) window.findViewById(R.id.btn_cancle);
				
				tv_cancle.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						deletePhotoDialog.dismiss();
						deletePhotoDialog = null;
					}
				});
				
				tv_ok.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						//删除原图
						try {
							// The file at the listed path, the reduced copy, is deleted first; if
							// position is out of range, get throws before the counter or list
							// change.
							File file = new File(photoPaths.get(position));
							file.delete();
							
							// Counter and list are changed together so the five-photo limit stays
							// correct after a delete.
							already_tack_photo_num--;
							photoPaths.remove(position);
							setGridView(photoPaths);
						} catch (Exception e) {
						}
						// Runs even when the deletion threw, since the empty catch above swallows
						// the error, so the dialog always closes.
						deletePhotoDialog.dismiss();
						deletePhotoDialog = null;
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
