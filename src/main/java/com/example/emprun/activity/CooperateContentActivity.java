/*
 * Edits a list of cooperation entries, each holding district, city, area, address, an equipment
 * count and device locations with optional photos, shown in a ListView through CooperateAdapter.
 * The list comes from the launching Intent when type is "get", otherwise from a Gson copy of the
 * list kept on the application object, or else starts as one blank entry. The adapter reports
 * edits through the Cooperate callbacks, which write straight into cooperateList, the same list
 * object the adapter displays. Saving drops blank device locations, stores the list on the
 * application object and finishes with a result Intent.
 */
package com.example.emprun.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.emprun.R;
import com.example.emprun.adapter.CooperateAdapter;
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
 * 列表内容的界面
 */
public class CooperateContentActivity extends BaseActivity implements View.OnClickListener,Cooperate{

	private ImageView iv_back;
	private ListView lv_cooperate_content;                       //显示合作内容具体内容
	private TextView tv_add_cooperate;                           //添加合作商内容
	private TextView tv_save_cooperate;                          //保存分配小区
	private CooperateAdapter adapter;
	public boolean isDefult = true;
	 /**
	  * 1 when the list starts as the seeded blank entry, 2 when it was loaded; with 2 the location
	  * callback and the photo result first guard against a null location list or null slot.
	  */
	 public  int locationType = 1;                      //位置
	private MyApplication app;
	private ArrayList<CooperateContentModel> cooperateList;
	/**
	 * List passed under "coopear" when type is "get"; a non-empty one becomes the working list
	 * without copying.
	 */
	private ArrayList<CooperateContentModel> cooperateInfoList;
	/**
	 * Rebuilt for each entry during save and then becomes that entry's location list.
	 */
	private ArrayList<SdyProtocolDeviceLocationModel> alist;
	private String status;
	private String protocolForm;
	private String type;
	/**
	 * Passed to the adapter; false when the Intent's status and protocolForm disable adding and
	 * saving.
	 */
	private boolean isEnable = true;

	/**
	 * Never reassigned in the shown code, so setIntent always sends result code 0.
	 */
	private int resultCode = 0;

	/**
	 * True only when initData seeds the blank entry; saving then asks for confirmation first.
	 */
	private boolean isFirst;
	private String photo_path;//照片路径
	/**
	 * Set by setImagePhoto before the camera starts and read back in onActivityResult to find the
	 * entry, the location index and the view that receive the photo.
	 */
	private int photoPosition;//照片位置
	private int photoId;
	private ImageView itemImageView;//加载图片  //附加

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cooperate_content);
		initTitle("合作内容");
		app= (MyApplication) getApplication();
		// Views are found before the extras are read because the "get" branch enables or disables
		// the buttons; initData runs last since it depends on type.
		findView();
		
		Intent intent = getIntent();
		status = intent.getStringExtra("status");
		protocolForm = intent.getStringExtra("protocolForm");
		type = intent.getStringExtra("type");
		if("get".equals(type)){
			cooperateInfoList=(ArrayList<CooperateContentModel>) intent.getExtras().getSerializable("coopear");
			// Adding and saving stay enabled only for protocolForm "0" with status "0" or "4";
			// status "1" with protocolForm "0" disables both and the adapter gets isEnable false.
			if(("0".equals(status)&&"0".equals(protocolForm))||("4".equals(status)&&"0".equals(protocolForm))){
				tv_add_cooperate.setEnabled(true);
				tv_save_cooperate.setEnabled(true);
				isEnable = true;
			}else{
				tv_add_cooperate.setEnabled(false);
				tv_save_cooperate.setEnabled(false);
				isEnable = false;
			}

		}
		initData();
	}
	
	private void findView(){
		iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setVisibility(View.VISIBLE);
		iv_back.setOnClickListener(this);
		lv_cooperate_content = (ListView) findViewById(R.id.lv_cooperate_content);
		tv_add_cooperate = (TextView) findViewById(R.id.tv_add_cooperate);
		tv_add_cooperate.setOnClickListener(this);
		tv_save_cooperate = (TextView) findViewById(R.id.tv_save_cooperate);
		tv_save_cooperate.setOnClickListener(this);
	}
	
	private void initData(){
		try {
			if("get".equals(type)){
			if(cooperateInfoList!=null&&cooperateInfoList.size()>0){        //如果合作内容有内容
				locationType = 2;
				isDefult =false;
				cooperateList = cooperateInfoList;
			}
			}else{
				// A copy of a list saved earlier in this session takes priority over seeding a new
				// default item; edits reach the saved list only through a save.
				if(app.cooperateList!=null&&app.cooperateList.size()>0){        //如果合作内容有内容
					isFirst =false;
					locationType = 2;
					isDefult =false;
					cooperateList = new Gson().fromJson(new Gson().toJson(app.cooperateList),
							new TypeToken<ArrayList<CooperateContentModel>>() {}.getType());
				}else {
					// The seeded entry has equipmentNum "1" and one location with empty text, so
					// the adapter shows one row with one location field.
					cooperateList = new ArrayList<>();
					isFirst = true;
					isDefult =true;
					locationType = 1;
					CooperateContentModel cooperateContentModel = new CooperateContentModel();
					ArrayList<SdyProtocolDeviceLocationModel> protocolDeviceLocationList = new ArrayList<>();	
					cooperateContentModel.equipmentNum="1";
					SdyProtocolDeviceLocationModel sdyProtocolDeviceLocationModel = new SdyProtocolDeviceLocationModel();
					sdyProtocolDeviceLocationModel.deviceLocation = "";
					protocolDeviceLocationList.add(sdyProtocolDeviceLocationModel);
					cooperateContentModel.protocolDeviceLocationList = protocolDeviceLocationList;
					cooperateList.add(cooperateContentModel);
				}

			}
			// Runs after cooperateList is chosen because the adapter keeps that list reference.
			setAdapter();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	private void setAdapter(){
		try {
			// If the application's area model or user is unset, the exception is caught and
			// printed and the ListView gets no adapter.
			String proName=app.areaVoModel.provinceName;
			ArrayList<SpinnerType> customDistrictList=app.areaVoModel.cityList;
			String agencyId=MyApplication.user.id;
			adapter= new CooperateAdapter(cooperateList, this, this, R.layout.item_cooperate,this,proName,customDistrictList,agencyId,isEnable);
			lv_cooperate_content.setAdapter(adapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishes on the first back press only; super still handles the event.
		if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount()==0)){
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	
	@Override
	public void onClick(View v) {
		ArrayList blist;
		switch (v.getId()) {
		case R.id.tv_add_cooperate:                  //添加合作商
			try {
				// A new entry matches the seeded default: count "1" and one blank location,
				// appended to the adapter's list before the refresh.
				CooperateContentModel model = new CooperateContentModel();
				ArrayList<SdyProtocolDeviceLocationModel>  list=new ArrayList<>();
				model.protocolDeviceLocationList=list;
				model.equipmentNum="1";
				SdyProtocolDeviceLocationModel sdyProtocolDeviceLocationModel = new SdyProtocolDeviceLocationModel();
				sdyProtocolDeviceLocationModel.deviceLocation = "";
				list.add(sdyProtocolDeviceLocationModel);
				cooperateList.add(model);
				isDefult = false;
				adapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			break;
		case R.id.tv_save_cooperate:                   //保存分配小区信息
			try {
				// With a null or empty list nothing is saved and the screen stays open.
				if(cooperateList!=null&&cooperateList.size()>0){

					for(int i=0; i<cooperateList.size();i++){
						// Keeps only locations with non-empty text; e.g. texts "", "A", null leave
						// a list holding just "A", and an entry with a null list ends up with an
						// empty one.
						alist= new ArrayList<>();
						blist= cooperateList.get(i).protocolDeviceLocationList;
						if(blist!=null&&blist.size()>0){
							for(int a=0; a<blist.size();a++){
								String deviceLocation=((SdyProtocolDeviceLocationModel)blist.get(a)).deviceLocation;
								if(!TextUtils.isEmpty(deviceLocation)) {
									alist.add((SdyProtocolDeviceLocationModel)blist.get(a)) ;
								}
								
							}
						}
						cooperateList.get(i).protocolDeviceLocationList=alist;
					}

					System.out.println("==AsyTask==handler==内容=="+new Gson().toJson(cooperateList));
					saveData(cooperateList);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.iv_back:                               //回退
			finish();
			break;
			
		}
	}
	 
	private void saveData(ArrayList<CooperateContentModel> cooperateList){
		saveBack(cooperateList);
	}

	private void saveBack(final ArrayList<CooperateContentModel> cooperateList) {
		if(isFirst){
			// Confirm stores the list and returns; cancel stores nothing and leaves the screen
			// open.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("确认保存？")
					.setPositiveButton("确认", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The list reference is stored, not a copy; a later non-"get" open
							// copies it through Gson.
							app.cooperateList = cooperateList;
							setIntent("1");
						}
					})
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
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
	 * 跳转合作协议表主页
	 * @param status
	 */
	private void setIntent(String status){
		Intent intentBack = new Intent(this, SdyProtocolInfoActivity.class);
		intentBack.putExtra("cooperaContent", status);
		// The "cooperaContent" extra carries the status string passed in, "1" on every shown call.
		setResult(resultCode, intentBack);
		finish();
	}

	/**
	 * 接口回调方法
	 */
	@Override
	public void getEdiText(String sign, int position, String text) {
		try {
			// position indexes cooperateList; an out-of-range index is caught and printed, and the
			// cityPosition and areaPosstion signs change nothing.
			if(cooperateList!=null&&cooperateList.size()!=0){
				if("districtName".equals(sign)){                                  //小区名字
					cooperateList.get(position).dotName=text;
				}else if("cityId".equals(sign)){                                     //城市id
					cooperateList.get(position).cityId=text;
				}else if("cityPosition".equals(sign)){                           //城市position
				}else if("areaId".equals(sign)){                                   //县id
					// Province id comes from the application's area model, not from the callback
					// text.
					cooperateList.get(position).provinceId=app.areaVoModel.provinceId;
					cooperateList.get(position).areaId=text;
				}else if("areaPosstion".equals(sign)){                         //县position
				}else if("addressDetail".equals(sign)){                       //地址
					cooperateList.get(position).dotStreet=text;
				}else if("childViewNum".equals(sign)){                      //点击子view
					// Each call sets the count to the text and appends one blank location;
					// starting from one location, a call with "2" leaves count "2" and two
					// locations.
					cooperateList.get(position).equipmentNum=text;
					SdyProtocolDeviceLocationModel sdyProtocolDeviceLocationModel = new SdyProtocolDeviceLocationModel();
					sdyProtocolDeviceLocationModel.deviceLocation="";
					cooperateList.get(position).protocolDeviceLocationList.add(sdyProtocolDeviceLocationModel);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//删除方法
	@Override
	public void deleteItem(int position) {
		if(cooperateList!=null&&cooperateList.size()>0){
			// Removes by index and refreshes the shared list.
			cooperateList.remove(position);
			isDefult = false;
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 获取位置数据
	 */
	@Override
	public void getChildViewPlace(String state, int position, int childViewPosition, String text) {
		try{
		if(cooperateList!=null&&cooperateList.size()!=0){
			if("childView".equals(state)){
				if(locationType == 2){
					if(cooperateList.get(position).protocolDeviceLocationList!=null){
						// For a null slot a new model is appended at the end, then the text is
						// written at childViewPosition.
						if(cooperateList.get(position).protocolDeviceLocationList.get(childViewPosition)==null){
							SdyProtocolDeviceLocationModel model = new SdyProtocolDeviceLocationModel();
							cooperateList.get(position).protocolDeviceLocationList.add(model);
							cooperateList.get(position).protocolDeviceLocationList.get(childViewPosition).deviceLocation = text;
						}else{
							cooperateList.get(position).protocolDeviceLocationList.get(childViewPosition).deviceLocation = text;
						}

					}else {
						// A new list holds one model, so only childViewPosition 0 can be written;
						// larger values throw and are caught below.
						ArrayList<SdyProtocolDeviceLocationModel> protocolDeviceLocationList = new ArrayList<>();
						cooperateList.get(position).protocolDeviceLocationList = protocolDeviceLocationList;
						SdyProtocolDeviceLocationModel model = new SdyProtocolDeviceLocationModel();
						cooperateList.get(position).protocolDeviceLocationList.add(model);
						cooperateList.get(position).protocolDeviceLocationList.get(childViewPosition).deviceLocation = text;
					}

				}else{
					// With locationType 1 the list and slot are assumed to exist, since seeded and
					// added entries always get a location list.
					cooperateList.get(position).protocolDeviceLocationList.get(childViewPosition).deviceLocation = text;
				}

			}
			if("deleteChildView".equals(state)){
				// The model is found by index, then removed by value, taking out the first element
				// equal to it.
				SdyProtocolDeviceLocationModel model = cooperateList.get(position).protocolDeviceLocationList.get(childViewPosition);
				cooperateList.get(position).protocolDeviceLocationList.remove(model);
			}

		}
	}catch (Exception e){
		e.printStackTrace();
	}
		
	}




	/**
	 * 拍照获取地址
	 * @param itemImageView
	 * @param photoPosition
	 */
	public void setImagePhoto(ImageView itemImageView ,int photoPosition,int photoId){
		// These fields must be set before the camera starts because the result arrives later in
		// onActivityResult.
		this.itemImageView = itemImageView;
		this.photoPosition = photoPosition;
		this.photoId = photoId;
		// Request code 199 must match the case in onActivityResult; the file name is the current
		// time in milliseconds.
		photo_path = TakePhotoUtils.takePhoto(this, 199, System.currentTimeMillis() + "");
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 199:// 拍照设置
				try {
					// Only a successful capture whose file exists is handled; otherwise nothing
					// changes.
					if (resultCode == RESULT_OK && FileUtils.isFileExsit(photo_path)) {
						Bitmap bitmap = TakePhotoUtils.getBitmap(photo_path, 3);
						// A smaller copy is saved, and its path is both displayed and stored on
						// the location.
						String smallPhoto = TakePhotoUtils.SaveBitmap(this, bitmap, photo_path);
						Bitmap bmp = ImageUploadUtils.getBitmap(smallPhoto);
						itemImageView.setImageBitmap(bmp);//加载图片
						itemImageView.setBackgroundDrawable(null);//去除默认背景
						// Same index and null rules as getChildViewPlace, writing
						// deviceLocationPhotos instead of deviceLocation.
						if(locationType == 2){
							if(cooperateList.get(photoPosition).protocolDeviceLocationList!=null){
								if(cooperateList.get(photoPosition).protocolDeviceLocationList.get(photoId)==null){
									SdyProtocolDeviceLocationModel model = new SdyProtocolDeviceLocationModel();
									cooperateList.get(photoPosition).protocolDeviceLocationList.add(model);
								}
								cooperateList.get(photoPosition).protocolDeviceLocationList.get(photoId).deviceLocationPhotos = smallPhoto;
							}else {
								ArrayList<SdyProtocolDeviceLocationModel> protocolDeviceLocationList = new ArrayList<>();
								cooperateList.get(photoPosition).protocolDeviceLocationList = protocolDeviceLocationList;
								SdyProtocolDeviceLocationModel model = new SdyProtocolDeviceLocationModel();
								cooperateList.get(photoPosition).protocolDeviceLocationList.add(model);
								cooperateList.get(photoPosition).protocolDeviceLocationList.get(photoId).deviceLocationPhotos = smallPhoto;
							}
						}else{
							cooperateList.get(photoPosition).protocolDeviceLocationList.get(photoId).deviceLocationPhotos = smallPhoto;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
		}
	}
}
