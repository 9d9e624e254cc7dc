/*
 * Lets the user view, add, edit, photograph and remove a list of cooperation-content entries, then
 * store the list in the application object and return a result. onCreate reads the intent extras
 * "status", "protocolForm" and "type", and decides whether editing is allowed. initData then
 * builds cooperateList, and setAdapter binds it to a CoopearteAdapter2 together with the area
 * data, the user id, the dot-type options and the edit flag. Edits come back by list position
 * through the Cooperate methods (deleteItem, getEdiText) and the public photo methods, and each of
 * them writes into cooperateList. Camera results arrive under request code 199, after
 * setImagePhoto has stored which photo and which entry they are for; equipment data arrives under
 * request code 100. Saving validates every entry with checkIn, assigns the list to
 * app.cooperateList, sets a result and finishes.
 */
package com.example.emprun.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.emprun.R;
import com.example.emprun.adapter.CoopearteAdapter2;
import com.example.emprun.bean.CooperateContentModel;
import com.example.emprun.bean.SdyProtocolDeviceLocationModel;
import com.example.emprun.bean.SpinnerType;
import com.example.emprun.empinterface.Cooperate;
import com.example.emprun.utils.FileUtils;
import com.example.emprun.utils.ImageUploadUtils;
import com.example.emprun.utils.TakePhotoUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 合作内容
 */
public class CooperateContentNewActivity extends BaseActivity implements
		OnClickListener, Cooperate {

	private ImageView iv_back;
	private TextView tv_total_num;
	private ListView lv_cooperate_content;// 合作内容列表

	private View ll_bottom;
	private TextView tv_add_cooperate;// 添加合作内容
	private TextView tv_save_cooperate;// 保存合作内容
	private CoopearteAdapter2 adapter;
	/**
	 * A copy of app.cooperateList when one is saved, so edits change that application-wide list
	 * only when they are saved.
	 */
	private ArrayList<CooperateContentModel> cooperateList;
	/**
	 * List passed under the "coopear" extra in "get" mode; initData uses it as the data only when
	 * the application list is empty.
	 */
	private ArrayList<CooperateContentModel> cooperateInfoList;
	/**
	 * Fixed options for the dot type, with ids "0" to "3", built by initDotType and handed to the
	 * adapter.
	 */
	private ArrayList<SpinnerType> dotTypeList;

	/**
	 * "get" means an existing list is being shown; any other value, null included, starts
	 * new-entry mode.
	 */
	private String type;// 传递类型
	private String status;
	private String protocolForm;

	private AlertDialog deletePhotoDialog;

	/**
	 * Starts true, so every mode other than "get" is editable; the adapter receives this flag.
	 */
	private boolean isEnable = true;
	/**
	 * photo_path, photoPosition and photoSign are set by setImagePhoto before the camera opens and
	 * are read back in onActivityResult.
	 */
	private String photo_path;
	private int photoPosition;
	private String photoSign;
	/**
	 * True only when new-entry mode starts with an empty application list; saveBack then asks for
	 * confirmation before storing.
	 */
	private boolean isFirst;

	private MyApplication app;
	/**
	 * Passed to setResult; nothing in this class changes it from 0.
	 */
	private int resultCode = 0;

	private ArrayList<SdyProtocolDeviceLocationModel> alist;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cooperate_content);
		initTitle("合作内容");
		app = (MyApplication) getApplication();
		findView();
		initDotType();
		Intent intent = getIntent();
		status = intent.getStringExtra("status");
		protocolForm = intent.getStringExtra("protocolForm");
		type = intent.getStringExtra("type");
		// Outside "get" mode the bottom bar keeps its layout state and isEnable stays true.
		if ("get".equals(type)) {
			Bundle bundle = intent.getExtras();
			cooperateInfoList = (ArrayList<CooperateContentModel>) bundle.getSerializable("coopear");
			// && binds tighter than ||, so editing needs protocolForm "0" with status "0" or "4";
			// for example, status "4" with form "1" hides the bar and disables both buttons.
			if ("0".equals(status) && "0".equals(protocolForm) || "4".equals(status) && "0".equals(protocolForm)) {
				ll_bottom.setVisibility(View.VISIBLE);
				tv_add_cooperate.setEnabled(true);
				tv_save_cooperate.setEnabled(true);
				isEnable = true;
			}else {
				ll_bottom.setVisibility(View.GONE);
				tv_add_cooperate.setEnabled(false);
				tv_save_cooperate.setEnabled(false);
				isEnable = false;
			}
		}
		// Runs after isEnable is decided, because setAdapter passes that flag to the adapter.
		initData();
	}

	/** 初始化控件 */
	private void findView() {
		iv_back = (ImageView) findViewById(R.id.iv_back);
		// The header's count text is reused as a link that opens a sample-image page in
		// WebViewActivity.
		iv_back.setVisibility(View.VISIBLE);
		iv_back.setOnClickListener(this);
		tv_total_num = (TextView) findViewById(R.id.tv_total_num);
		tv_total_num.setVisibility(View.VISIBLE);
		tv_total_num.setText("示例图片");
		tv_total_num.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// 填报示例
				Intent intent = new Intent(CooperateContentNewActivity.this,WebViewActivity.class);
				intent.putExtra("url", "https://h5.example/show/showImgOne.html");
				startActivity(intent);
			}
		});
		lv_cooperate_content = (ListView) findViewById(R.id.lv_cooperate_content);

		ll_bottom = findViewById(R.id.ll_bottom);
		tv_add_cooperate = (TextView) findViewById(R.id.tv_add_cooperate);
		tv_add_cooperate.setOnClickListener(this);
		tv_save_cooperate = (TextView) findViewById(R.id.tv_save_cooperate);
		tv_save_cooperate.setOnClickListener(this);
	}

	private void initDotType() {
		dotTypeList = new ArrayList<SpinnerType>();
		SpinnerType st1 = new SpinnerType();
		st1.id = "0";
		st1.name = "小区";
		dotTypeList.add(st1);
		SpinnerType st2 = new SpinnerType();
		st2.id = "1";
		st2.name = "写字楼";
		dotTypeList.add(st2);
		SpinnerType st3 = new SpinnerType();
		st3.id = "2";
		st3.name = "工业园区";
		dotTypeList.add(st3);
		SpinnerType st4 = new SpinnerType();
		st4.id = "3";
		st4.name = "其他";
		dotTypeList.add(st4);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		try {
			if ("get".equals(type)) {
				// In "get" mode, a copy of a non-empty app.cooperateList takes priority over the
				// list passed in the intent, so edits reach the app list only through a save. If
				// the passed list is null or empty, cooperateList stays null no matter what the app
				// holds.
				if (cooperateInfoList != null && cooperateInfoList.size() > 0) {
					// Serializing to JSON and back builds new model objects, so field edits on the
					// copy leave the application's entries untouched.
					if (app.cooperateList != null && app.cooperateList.size() > 0) {
						cooperateList = new Gson().fromJson(new Gson().toJson(app.cooperateList),
								new TypeToken<ArrayList<CooperateContentModel>>() {}.getType());
					} else {
						cooperateList = cooperateInfoList;
					}
				}
			}else {
				// A non-empty application list means an earlier save happened, so isFirst is false
				// and a later save needs no confirmation.
				if (app.cooperateList != null && app.cooperateList.size() > 0) {
					isFirst = false;
					cooperateList = new Gson().fromJson(new Gson().toJson(app.cooperateList),
							new TypeToken<ArrayList<CooperateContentModel>>() {}.getType());
				}else {
					// Otherwise the list starts with one blank entry, whose device location list
					// is empty rather than null, so the adapter has a row to show.
					cooperateList = new ArrayList<CooperateContentModel>();
					isFirst = true;
					ArrayList<SdyProtocolDeviceLocationModel> protocolDeviceLocationList = new ArrayList<SdyProtocolDeviceLocationModel>();
					CooperateContentModel modelN = new CooperateContentModel();
					modelN.protocolDeviceLocationList = protocolDeviceLocationList;
					cooperateList.add(modelN);
				}
			}
			// In "get" mode with an empty passed list, cooperateList is still null here and the
			// adapter is built on null.
			setAdapter();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置适配器
	 */
	private void setAdapter() {
		try {
				// Needs app.areaVoModel and app.user to be set; if either is null, the exception
				// is caught and printed and no adapter is created.
				String provinceName = app.areaVoModel.provinceName;
				ArrayList<SpinnerType> listCity = app.areaVoModel.cityList;
				
				String id = app.user.id;
				adapter = new CoopearteAdapter2(cooperateList,
						CooperateContentNewActivity.this, CooperateContentNewActivity.this,
						R.layout.item_cooperate_new, this, provinceName, listCity, id, dotTypeList, isEnable,type);
				lv_cooperate_content.setAdapter(adapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**** 判断是否进行了保存操作 */
	private boolean isClickSave() {
		try {
			ArrayList<CooperateContentModel> listApp = app.cooperateList;
			if (listApp != null && listApp.size() > 0) {
				for (int i = 0; i < listApp.size(); i++) {
					CooperateContentModel modelApp = listApp.get(i);
					if (cooperateList != null && cooperateList.size() > 0) {
						for (int j = 0; j < cooperateList.size(); j++) {
							CooperateContentModel modelCur = cooperateList.get(j);
							if (modelCur.dotName.equals(modelApp.dotName)
									&& modelCur.dotStreet.equals(modelApp.dotStreet) 
									&& modelCur.cityId.equals(modelApp.cityId) 
									&& modelCur.areaId.equals(modelApp.areaId)
									&& modelCur.dotType.equals(modelApp.dotType)) {
								
							} else {
								return false;
							}

						}
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			// app.isClickSave chooses between finishing at once and asking the user to confirm
			// leaving unsaved data.
			if (app.isClickSave) {
				finish();
			} else {
				new AlertDialog.Builder(this)
						.setMessage("您的信息尚未保存，确认退出？")
						.setNegativeButton("取消", null)
						.setPositiveButton("退出",
								new android.content.DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										finish();
									}
								}).show();
			}
			// The first back press is consumed in both branches, so the default back handling does
			// not also finish; repeated key events go on to super.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:// 返回
			// Same exit path as the back key.
			if (app.isClickSave) {
				finish();
			} else {
				new AlertDialog.Builder(this)
						.setMessage("您的信息尚未保存，确认退出？")
						.setNegativeButton("取消", null)
						.setPositiveButton("退出",
								new android.content.DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										finish();
									}
								}).show();
			}
			break;
		case R.id.tv_add_cooperate:// 添加合作内容
			try {
				CooperateContentModel modelN = new CooperateContentModel();
				ArrayList<SdyProtocolDeviceLocationModel> protocolDeviceLocationList = new ArrayList<SdyProtocolDeviceLocationModel>();
				modelN.protocolDeviceLocationList = protocolDeviceLocationList;
				// In "get" mode the list can be null, so a new list is created and a new adapter
				// is bound to it before the row is added.
				if (cooperateList == null) {
					cooperateList = new ArrayList<CooperateContentModel>();
					setAdapter();
				}
				cooperateList.add(modelN);
				adapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.tv_save_cooperate:// 保存
			try {
				// With an empty list the save button does nothing and shows no message.
				if (cooperateList != null && cooperateList.size() > 0) {

					if (checkIn()) {
						app.isClickSave = false;
						Gson gson = new Gson();
						String json = gson.toJson(cooperateList);
						System.out.println("==AsyTask==handler==内容==" + json);
						saveData(cooperateList);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Checks the entries in order and stops at the first missing field, showing one toast for it.
	 * The fields are tested as dotName, dotStreet, frontGatePhotos, then planPhotos. For example,
	 * if entry 0 is complete and entry 1 lacks a plan photo, only the plan-photo toast appears and
	 * the method returns false. A null or empty list returns true.
	 */
	private boolean checkIn() {
		if (cooperateList != null && cooperateList.size() > 0) {
			for (int i = 0; i < cooperateList.size(); i++) {
				CooperateContentModel cooperModel = cooperateList.get(i);
				if (TextUtils.isEmpty(cooperModel.dotName)) {
					Toast.makeText(getApplicationContext(), "小区名称为空",
							Toast.LENGTH_SHORT).show();
					return false;
				} else if (TextUtils.isEmpty(cooperModel.dotStreet)) {
					Toast.makeText(getApplicationContext(), "详细地址为空",
							Toast.LENGTH_SHORT).show();
					return false;
				} else if (TextUtils.isEmpty(cooperModel.frontGatePhotos)) {
					Toast.makeText(getApplicationContext(), "小区正门照未拍照",
							Toast.LENGTH_SHORT).show();
					return false;
				} else if (TextUtils.isEmpty(cooperModel.planPhotos)) {
					Toast.makeText(getApplicationContext(), "小区平面图照未拍照",
							Toast.LENGTH_SHORT).show();
					return false;
				}
			}
		}
		return true;
	}

	/***
	 * 保存的数据
	 */
	private void saveData(final ArrayList<CooperateContentModel> cooperateList) {
		// The list is stored in the app by saveBack, only once the save goes ahead.
		saveBack(cooperateList);
	}

	private void saveBack(final ArrayList<CooperateContentModel> cooperateList) {
		// On the first save the user must confirm; "取消" does nothing, so the activity stays open
		// with its edits.
		if (isFirst) {
			new AlertDialog.Builder(CooperateContentNewActivity.this).setMessage("确认保存？").setPositiveButton("确认", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Assigns this list object itself, so the application now holds the same list
					// the activity edited.
					app.cooperateList = cooperateList;
					setIntent("1");
				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			}).show();
		}else {
			app.cooperateList = cooperateList;
			setIntent("1");
		}
	}
	
	/**
	 * Returns "1" under the "cooperaContent" extra; setResult delivers the intent to the caller
	 * whatever component it names.
	 */
	private void setIntent(String cooperaContent){
		Intent intent = new Intent(CooperateContentNewActivity.this, SdyProtocolInfoActivity.class);
		intent.putExtra("cooperaContent", cooperaContent);
		setResult(resultCode, intent);
		finish();
	}

	/** 创建dialog */
	public void showDeletePhotoWindow(final int position, final String sign) {
		try {
			deletePhotoDialog = new AlertDialog.Builder(
					CooperateContentNewActivity.this).create();
			deletePhotoDialog.setCanceledOnTouchOutside(true);
			deletePhotoDialog.show();
			if (deletePhotoDialog != null) {
				Window window = deletePhotoDialog.getWindow();
				// The custom layout is set on the window after show(), and its two buttons are
				// then looked up in that window.
				window.setContentView(R.layout.dialog_delete_photo);

				TextView tv_ok = (TextView) window.findViewById(R.id.btn_ok);
				TextView tv_cancle = (TextView) window.findViewById(R.id.btn_cancle);
				tv_cancle.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						deletePhotoDialog.dismiss();
						// Cleared after dismissal, so each call builds a fresh dialog.
						deletePhotoDialog = null;
					}
				});
				tv_ok.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							if ("front".equals(sign)) {
								cooperateList.get(position).frontGatePhotos = "";
							} else if ("plane".equals(sign)) {
								cooperateList.get(position).planPhotos = "";
							}
							adapter.notifyDataSetChanged();
						} catch (Exception e) {
						}
						deletePhotoDialog.dismiss();
						deletePhotoDialog = null;
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the target entry and photo kind, then starts the camera under request code 199 with a
	 * timestamp as the file name. The returned path is kept so the result handler can check that
	 * the file exists.
	 */
	public void setImagePhoto(String sign, int position) {
		photoSign = sign;
		photoPosition = position;
		photo_path = TakePhotoUtils.takePhoto(this,
				199, "" + System.currentTimeMillis());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 199:// 拍照
			try {
				// Applied only on RESULT_OK with an existing file; a cancelled capture leaves the
				// entry unchanged.
				if (resultCode == Activity.RESULT_OK
						&& FileUtils.isFileExsit(photo_path)) {
					Bitmap bm = TakePhotoUtils.getBitmap(photo_path, 3);
					// The entry stores the path returned by SaveBitmap, not the raw camera path.
					String path = TakePhotoUtils.SaveBitmap(CooperateContentNewActivity.this, bm, photo_path);
					ImageUploadUtils.getBitmap(path);
					if ("front".equals(photoSign)) {
						cooperateList.get(photoPosition).frontGatePhotos = path;
					} else if ("plane".equals(photoSign)) {
						cooperateList.get(photoPosition).planPhotos = path;
					}

					adapter.notifyDataSetChanged();
				} 
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 100:
			if (data == null) {
				break;
			}
			// This local type shadows the field type. Missing extras default to 0, so a missing
			// position edits entry 0.
			int type = data.getIntExtra("type", 0);
			int position = data.getIntExtra("position",0);
			// Type 1 sets the equipment number string directly. Type 2 replaces the device
			// location list and sets equipmentNum to its size, for example "3" for three
			// locations. A null or empty list changes nothing.
			if (type == 1) {
				String equipmentNum = data.getStringExtra("equipmentNum");
				cooperateList.get(position).equipmentNum = equipmentNum;
			}else if (type == 2) {
				ArrayList<SdyProtocolDeviceLocationModel> sdyProtocolDeviceLocationList = (ArrayList<SdyProtocolDeviceLocationModel>) data.getSerializableExtra("sdyProtocolDeviceLocationList");
				if (sdyProtocolDeviceLocationList != null && sdyProtocolDeviceLocationList.size() > 0) {
					cooperateList.get(position).protocolDeviceLocationList = sdyProtocolDeviceLocationList;
					cooperateList.get(position).equipmentNum = sdyProtocolDeviceLocationList.size() + "";
				}
			}
			adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	@Override
	public void deleteItem(int position) {
		if (cooperateList != null && cooperateList.size() > 0) {
			// Later entries shift down by one index after the removal.
			cooperateList.remove(position);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void getChildViewPlace(String position, int inPosition, int id, String flag) {

	}

	/**
	 * place selects which field of the entry at position receives content; unknown keys change
	 * nothing.
	 */
	@Override
	public void getEdiText(String place, int position, String content) {
		try {
			if (cooperateList == null || cooperateList.size() == 0) {
				return;
			}
			if ("districtName".equals(place)) {
				cooperateList.get(position).dotName = content;
			} else if("cityId".equals(place)){
				cooperateList.get(position).cityId = content;
			}else if ("areaId".equals(place)) {
				// Choosing an area also copies the province id from app.areaVoModel, so the entry
				// carries province and area together.
				cooperateList.get(position).provinceId = app.areaVoModel.provinceId;
				cooperateList.get(position).areaId = content;
			}else if ("addressDetail".equals(place)) {
				cooperateList.get(position).dotStreet = content;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
