/*
 * Lets the user edit a list of device placement entries, each with a placement location and left,
 * front and right photos, for one cooperation item. The list comes from a CooperateContentModel
 * extra and is shown through FieldTypeAdaper. The activity passes itself to that adapter and
 * exposes setFieldTypeImg and showDeletePhotoWindow for taking and clearing a photo slot. A photo
 * request stores the entry index and slot in fields, and onActivityResult later reads them to
 * write the saved image path into that entry. Leaving sends the caller a result holding either the
 * entry count (type 1) or the full list (type 2), plus the echoed position.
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
import android.widget.TextView;
import android.widget.Toast;

import com.example.emprun.R;
import com.example.emprun.adapter.FieldTypeAdaper;
import com.example.emprun.bean.CooperateContentModel;
import com.example.emprun.bean.SdyProtocolDeviceLocationModel;
import com.example.emprun.bean.SpinnerType;
import com.example.emprun.utils.FileUtils;
import com.example.emprun.utils.ImageUploadUtils;
import com.example.emprun.utils.TakePhotoUtils;
import com.example.emprun.view.MyListView;

import java.util.ArrayList;

/**
 *@desc 合作内容
 */
public class CooperateContentNewActivity2 extends BaseActivity implements OnClickListener {
    private ImageView iv_back;
    private MyListView lv_fieldtype;
    private FieldTypeAdaper adapter;
    private TextView tv_add, tv_save, tv_total_num;
    /**
     * The list the adapter renders and that is returned on save; it is the incoming list itself
     * when that was non-empty, so edits change that object.
     */
    private ArrayList<SdyProtocolDeviceLocationModel> fieldTypeList;
    private String type;
    /**
     * Index supplied by the caller and echoed back unchanged in the result so the caller knows
     * which item was edited.
     */
    private int position;
    /**
     * When false the screen is read-only: the add/save bar is hidden, the adapter gets the flag,
     * and back finishes with no result.
     */
    private boolean isEnable;
    private View ll_layout;
    /**
     * True when the incoming list was null or empty, so the single blank entry shown was created
     * here rather than received.
     */
    private boolean isFirst;
    private ArrayList<SpinnerType> fieldTypeSpinnerList;
    private ArrayList<SpinnerType> weightBridgeList;
    private boolean isClickSave = false;
    /**
     * Passed to setResult; nothing in this class changes it from 0.
     */
    private int resultCode = 0;
    private ArrayList<SdyProtocolDeviceLocationModel> protocolDeviceLocationList;
    /**
     * photosSign, photoPosition and photo_path carry the pending photo's slot, entry index and
     * file path from setFieldTypeImg to onActivityResult.
     */
    private String photosSign;
    private AlertDialog deletePhotoDialog;
    private int photoPosition;
    private String photo_path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperate_content_new2);
        initTitle("合作内容");
        // findView must run before initData, which sets ll_layout visibility. Both spinner lists
        // and initData must run before setAdapter, which hands them to the adapter.
        findView();
        setListener();
        initFieldType();
        initWeightbridgeAndPowerLine();
        initData();
        setAdapter();
    }

    private void findView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        tv_total_num = (TextView) findViewById(R.id.tv_total_num);
        tv_total_num.setVisibility(View.VISIBLE);
        tv_total_num.setText("示例图片");
        tv_total_num.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CooperateContentNewActivity2.this, WebViewActivity.class);
                intent.putExtra("url", "https://h5.portal.example/show/showImgTwo.html");
                startActivity(intent); }
        });
        lv_fieldtype = (MyListView) findViewById(R.id.lv_fieldtype);
        ll_layout = findViewById(R.id.ll_layout);
        tv_add = (TextView) findViewById(R.id.tv_add);
        tv_save = (TextView) findViewById(R.id.tv_save);
    }

    private void setListener() {
        tv_add.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        iv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                quitDialog();
            }
        });
    }

    private void initData() {
        try {
            Intent intent = getIntent();
            type = intent.getStringExtra("type");
            // Missing extras fall back to position 0 and an editable screen.
            position = intent.getIntExtra("position", 0);
            isEnable = intent.getBooleanExtra("isEnable", true);
            Bundle extras = intent.getExtras();
            CooperateContentModel cooperateContentModel1  = (CooperateContentModel) extras.getSerializable("cooperateContentModel1");
            protocolDeviceLocationList = cooperateContentModel1.protocolDeviceLocationList;
            // Example: an incoming list of 3 entries is shown as is. An empty or null list is
            // replaced by a new list holding one blank entry so the form has a row to fill in.
            if (protocolDeviceLocationList != null && protocolDeviceLocationList.size() > 0) {
                fieldTypeList = protocolDeviceLocationList;
                isFirst = false;
            } else {
                isFirst = true;
                fieldTypeList = new ArrayList<SdyProtocolDeviceLocationModel>();
                SdyProtocolDeviceLocationModel model = new SdyProtocolDeviceLocationModel();
                fieldTypeList.add(model);
            }

            if (isEnable) {
                ll_layout.setVisibility(View.VISIBLE);
            } else {
                ll_layout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the two location choices (indoor "0", outdoor "1") handed to the adapter.
     */
    private void initFieldType() {
        fieldTypeSpinnerList = new ArrayList<SpinnerType>();
        SpinnerType st = new SpinnerType();
        st.id = "0";
        st.name = "室内";
        fieldTypeSpinnerList.add(st);
        SpinnerType st1 = new SpinnerType();
        st1.id = "1";
        st1.name = "室外";
        fieldTypeSpinnerList.add(st1);
    }

    /**
     * Builds the two needed / not needed choices ("0", "1") handed to the adapter.
     */
    private void initWeightbridgeAndPowerLine() {
        weightBridgeList = new ArrayList<SpinnerType>();
        SpinnerType st = new SpinnerType();
        st.id = "0";
        st.name = "需要";
        weightBridgeList.add(st);
        SpinnerType st1 = new SpinnerType();
        st1.id = "1";
        st1.name = "不需要";
        weightBridgeList.add(st1);
    }

    private void setAdapter() {
        try {
            adapter = new FieldTypeAdaper(fieldTypeList, this, R.layout.item_fieldtype, this, fieldTypeSpinnerList, weightBridgeList, isEnable);
            lv_fieldtype.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In editable mode an unsaved screen asks for confirmation; confirming leaves through
     * saveFieldType(1), which returns only a count, not the edited list.
     */
    private void quitDialog() {
        if (isEnable) {
            if (!isClickSave) {
                new AlertDialog.Builder(this).setMessage("您的信息尚未保存，确认退出？").setNegativeButton("取消", null).setPositiveButton("退出", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        saveFieldType(1);
                    }
                }).show();
            }
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so it goes through the same confirmation path as the title back
        // arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            quitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                // Only a passing check marks the screen as saved and returns the full list.
                if (checkIn()) {
                    isClickSave = true;
                    saveFieldType(2);
                }
                break;
            case R.id.tv_add:
                addFieldType();
                break;
            default:
                break;
        }
    }

    /**
     * Walks the entries in order and reports only the first missing item of the first incomplete
     * entry. Example: entry 0 complete, entry 1 without a front photo shows the front-photo toast
     * and returns false. A null or empty list passes.
     */
    private boolean checkIn() {
        if (fieldTypeList != null && fieldTypeList.size() > 0) {
            for (int i = 0; i < fieldTypeList.size(); i++) {
                SdyProtocolDeviceLocationModel model = fieldTypeList.get(i);
                if (TextUtils.isEmpty(model.deviceLocation)) {
                    Toast.makeText(getApplicationContext(), "摆放位置为空", Toast.LENGTH_SHORT).show();
                    return false;
                } else if (TextUtils.isEmpty(model.leftPhotoSpot)) {
                    Toast.makeText(getApplicationContext(), "左侧照未拍照", Toast.LENGTH_SHORT).show();
                    return false;
                } else if (TextUtils.isEmpty(model.frontPhotoSpot)) {
                    Toast.makeText(getApplicationContext(), "正面照未拍照", Toast.LENGTH_SHORT).show();
                    return false;
                } else if (TextUtils.isEmpty(model.rightPhotoSpot)) {
                    Toast.makeText(getApplicationContext(), "右侧照未拍照", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The intent is only used as result data for setResult; it is never started.
     */
    private void saveFieldType(int type) {
        Intent intent = new Intent(CooperateContentNewActivity2.this, CooperateContentNewActivity.class);
        if (type == 1) {
            // Example: the screen opened with no entries and the user added two, then left: the
            // list is cleared and "0" is returned. Opened with 3 entries, leaving returns "3".
            if (isFirst) {
                fieldTypeList.clear();
                intent.putExtra("equipmentNum", "0");
            } else {
                intent.putExtra("equipmentNum", String.valueOf(fieldTypeList.size()));
            }
        } else if (type == 2) {
            // Sends the whole list as a serializable extra.
            intent.putExtra("sdyProtocolDeviceLocationList", fieldTypeList);
        }
        // The type value, 1 or 2, tells the caller which extras to read.
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        setResult(resultCode, intent);
        finish();
    }

    /**
     * Appends a blank entry and refreshes the list so a new row appears.
     */
    private void addFieldType() {
        SdyProtocolDeviceLocationModel model = new SdyProtocolDeviceLocationModel();
        fieldTypeList.add(model);
        adapter.notifyDataSetChanged();
    }

    /**
     * position is the entry index and sign selects the photo slot ("left", "front" or "right");
     * any other sign clears nothing.
     */
    public void showDeletePhotoWindow(final int position, final String sign) {
        try {
            deletePhotoDialog = new AlertDialog.Builder(CooperateContentNewActivity2.this).create();
            deletePhotoDialog.setCanceledOnTouchOutside(true);
            // The custom layout is set on the window after show(), because an AlertDialog builds
            // its own content when first shown.
            deletePhotoDialog.show();
            if (deletePhotoDialog != null) {
                Window window = deletePhotoDialog.getWindow();
                window.setContentView(R.layout.dialog_delete_photo);
                TextView tv_ok = (TextView) window.findViewById(R.id.btn_ok);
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
                        try {
                            if ("left".equals(sign)) {
                                fieldTypeList.get(position).leftPhotoSpot = "";
                            } else if ("front".equals(sign)) {
                                fieldTypeList.get(position).frontPhotoSpot = "";
                            } else if ("right".equals(sign)) {
                                fieldTypeList.get(position).rightPhotoSpot = "";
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
     * Remembers which entry and slot the photo is for, then starts the camera with request code
     * 199, which onActivityResult matches; the current time in milliseconds is passed as the file
     * name part.
     */
    public void setFieldTypeImg(String sign, int position) {
        this.photoPosition = position;
        this.photosSign = sign;
        photo_path = TakePhotoUtils.takePhoto(this, 199, System.currentTimeMillis() + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 199:// 拍照
                // The file-existence check skips cancelled captures and captures that wrote no
                // file.
                if (resultCode == Activity.RESULT_OK && FileUtils.isFileExsit(photo_path)) {
                    // Loads the photo scaled by the factor 3 and saves the smaller copy; that
                    // copy's path, not the original, is stored in the entry.
                    Bitmap bitmap = TakePhotoUtils.getBitmap(photo_path, 3);
                    String smallPhoto = TakePhotoUtils.SaveBitmap(CooperateContentNewActivity2.this, bitmap, photo_path);
                    ImageUploadUtils.getBitmap(smallPhoto);

                    // Same slot mapping as the delete dialog, using the index and sign saved by
                    // setFieldTypeImg.
                    if ("left".equals(photosSign)) {
                        fieldTypeList.get(photoPosition).leftPhotoSpot = smallPhoto;
                    } else if ("front".equals(photosSign)) {
                        fieldTypeList.get(photoPosition).frontPhotoSpot = smallPhoto;
                    } else if ("right".equals(photosSign)) {
                        fieldTypeList.get(photoPosition).rightPhotoSpot = smallPhoto;
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }
}
