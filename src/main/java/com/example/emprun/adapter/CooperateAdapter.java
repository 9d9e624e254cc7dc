/*
 * Binds each CooperateContentModel row to an editable form: district name, fixed province, city
 * and area spinners, street address, device count, and a set of placement entries, each with text,
 * an indoor/outdoor kind and a photo. Edits flow out in two ways: some are written straight into
 * the shared list, and many are also reported to the Cooperate callback with the row position.
 * Photo taps go to the activity's setImagePhoto. Choosing a city calls getCity, whose HTTP reply
 * fills that row's area spinner. Row views are recycled, so each bind re-tags widgets, swaps
 * watchers and rebuilds the extra placements.
 */
package com.example.emprun.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.emprun.R;
import com.example.emprun.activity.CooperateContentActivity;
import com.example.emprun.bean.CooperateContentModel;
import com.example.emprun.bean.SdyProtocolDeviceLocationModel;
import com.example.emprun.bean.SpinnerType;
import com.example.emprun.empinterface.Cooperate;
import com.example.emprun.utils.ImageUploadUtils;
import com.example.emprun.utils.ViewHolderUtils;
import com.example.emprun.view.CustomerToast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

import org.json.JSONObject;

public class CooperateAdapter extends CommonAdapter<CooperateContentModel> {
    /**
     * Same list handed to the superclass; handlers look entries up by row position at event time
     * and change them in place.
     */
    public ArrayList<CooperateContentModel> list;
    /**
     * Receives field edits as a name string ("districtName", "cityId", "addressDetail", "areaId",
     * "childViewNum") plus the row position, placement edits through getChildViewPlace, and row
     * deletion.
     */
    private Cooperate cooperate;
    /**
     * Shared by every row's city spinner; when null or empty, the city spinner gets no adapter and
     * no listener.
     */
    private ArrayList<SpinnerType> cityList;
    private LayoutInflater inflate;
    /**
     * Loads location photos into image views from the string in deviceLocationPhotos.
     */
    private BitmapUtils bit;
    private Context context;
    /**
     * Handles photo taps through setImagePhoto(view, row, placement index).
     */
    private CooperateContentActivity activity;
    private String provinceName;
    /**
     * When false, every input in every row, including added placements, is disabled, so the form
     * is read-only.
     */
    private boolean isEnable;
    /**
     * Sent as the userId query parameter by getCity.
     */
    private String id;

    public CooperateAdapter(ArrayList<CooperateContentModel> list, Context context, CooperateContentActivity activity, int layoutId,Cooperate cooperate,String provinceName,ArrayList<SpinnerType> cityList,String id,boolean isEnable) {
        super(list, context, layoutId);
        this.context = context;
        this.activity = activity;
        this.list = list;
        this.cooperate = cooperate;
        this.provinceName = provinceName;
        this.cityList = cityList;
        this.id = id;
        this.isEnable = isEnable;
        inflate = LayoutInflater.from(context);
        bit = new BitmapUtils(activity);
    }

    /**
     * Because the holder may be reused from another row, listeners that outlive this call read the
     * row index from view tags set below, while click handlers re-registered on each bind capture
     * the final position parameter.
     */
    @Override
    public void convert(final ViewHolderUtils holder, final CooperateContentModel cooperateContentModel, final int position) {
        // Any exception stops binding the rest of the row and is only printed.
        try {
            final TextView iv_delete = (TextView) holder.getView(R.id.iv_delete);
            final EditText et_DistrictName = (EditText) holder.getView(R.id.et_DistrictName);// 行政区名
            TextView tv_province = (TextView) holder.getView(R.id.tv_province);//行政区省
            final Spinner sp_city = (Spinner) holder.getView(R.id.sp_city);//行政区市
            final Spinner sp_area = (Spinner) holder.getView(R.id.sp_area);//行政区县
            final EditText et_AddressDetail = (EditText) holder.getView(R.id.et_AddressDetail);//详细地址
            final TextView plus = (TextView) holder.getView(R.id.tv_plus);
            final TextView tv_num = (TextView) holder.getView(R.id.tv_num);//设备个数
            final TextView reduces = (TextView) holder.getView(R.id.tv_reduces);
            final EditText et_place_first = (EditText) holder.getView(R.id.et_place_first);//放置位置内容
            final RadioGroup rg_fieldType = (RadioGroup) holder.getView(R.id.rg_fieldType);
            final RadioButton rb_outroom = (RadioButton) holder.getView(R.id.rb_outroom);
            final RadioButton rb_inroom = (RadioButton) holder.getView(R.id.rb_inroom);
            final ImageView iv_location = (ImageView) holder.getView(R.id.iv_location);//位置照片
            final LinearLayout ll_putplace = (LinearLayout) holder.getView(R.id.ll_putplace);

            if (isEnable){
                iv_delete.setEnabled(true);
                et_DistrictName.setEnabled(true);
                sp_city.setEnabled(true);
                sp_area.setEnabled(true);
                plus.setEnabled(true);
                reduces.setEnabled(true);
                et_AddressDetail.setEnabled(true);
                et_place_first.setEnabled(true);
                rb_outroom.setEnabled(true);
                rb_inroom.setEnabled(true);
                iv_location.setEnabled(true);
            }else {
                iv_delete.setEnabled(false);
                et_DistrictName.setEnabled(false);
                sp_city.setEnabled(false);
                sp_area.setEnabled(false);
                plus.setEnabled(false);
                reduces.setEnabled(false);
                et_AddressDetail.setEnabled(false);
                et_place_first.setEnabled(false);
                rb_outroom.setEnabled(false);
                rb_inroom.setEnabled(false);
                iv_location.setEnabled(false);
            }
            // Each watcher and listener reads these tags when it fires, so a recycled view reports
            // the row it shows now. sp_city also carries its area spinner under R.id.area, and the
            // plus and minus buttons carry the container of extra placements.
            et_DistrictName.setTag(position);
            et_AddressDetail.setTag(position);
            sp_city.setTag(position);
            sp_city.setTag(R.id.area,sp_area);
            sp_area.setTag(position);
            plus.setTag(ll_putplace);
            reduces.setTag(ll_putplace);
            et_place_first.setTag(position);
            rg_fieldType.setTag(position);
            iv_location.setTag(position);

            // The container holds placements from index 1 onward; it is emptied because a recycled
            // holder still has another row's children, and it is rebuilt further down.
            ll_putplace.removeAllViews();

            //行政区名称
            TextWatcherAdapter oldDistrictWatcher = (TextWatcherAdapter) et_DistrictName.getTag(R.id.et_DistrictName);
            // The previous bind's watcher is stored under the R.id.et_DistrictName tag key;
            // without removing it, watchers would pile up on the reused EditText and each would
            // call cooperate on every change.
            if (oldDistrictWatcher != null) {
                et_DistrictName.removeTextChangedListener(oldDistrictWatcher);
            }
            // Set before the new watcher is attached, so loading the model's value is not reported
            // as an edit.
            et_DistrictName.setText(cooperateContentModel.dotName);
            TextWatcherAdapter districtWatcher = new TextWatcherAdapter() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    try {
                        // Empty text is ignored, so clearing the field keeps the last non-empty
                        // dotName in the model and sends nothing to cooperate.
                        if (!TextUtils.isEmpty(s.toString())) {
                            int position = (int) et_DistrictName.getTag();
                            cooperate.getEdiText("districtName", position, s.toString());
                            CooperateContentModel model = list.get(position);
                            model.dotName = s.toString();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // Stored so the next bind of this view can remove it.
            et_DistrictName.setTag(R.id.et_DistrictName, districtWatcher);
            et_DistrictName.addTextChangedListener(districtWatcher);
            // This second setText runs with the watcher attached, so a non-empty dotName is
            // reported to cooperate as "districtName" and written back to the model; empty text is
            // dropped by the watcher's check.
            if (!TextUtils.isEmpty(cooperateContentModel.dotName)) {
                et_DistrictName.setText(cooperateContentModel.dotName);
            } else {
                et_DistrictName.setText("");
            }

            //省
            tv_province.setText(provinceName);
            //市级
            if (cityList != null && cityList.size() > 0) {
                // A new adapter is set on each bind. The loop picks the entry whose id equals the
                // row's cityId (ids "a","b","c" with cityId "b" select index 1); it does not stop
                // at a match, so with duplicate ids the last one wins.
                sp_city.setAdapter(new SpinnerTypeAdapter(context, cityList));
                if (!TextUtils.isEmpty(cooperateContentModel.cityId)) {
                    for (int i = 0; i < cityList.size(); i++) {
                        if (cooperateContentModel.cityId.equals(cityList.get(i).id)) {
                            sp_city.setSelection(i);
                        }
                    }
                }
                // A Spinner reports its selection after layout, so this also runs for the restored
                // city and is what loads the area list when a row is bound.
                sp_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int cityPosition, long id) {
                        try {
                            int position = (int) sp_city.getTag();
                            Spinner sp_area = (Spinner) sp_city.getTag(R.id.area);
                            SpinnerType spinnerType = cityList.get(cityPosition);
                            String cityId = spinnerType.id;
                            // The city id goes only to cooperate; the model's cityId is not
                            // written here.
                            cooperate.getEdiText("cityId",position,cityId);
                            String areaId = list.get(position).areaId;
                            // The row's saved areaId is passed along so the area spinner can
                            // reselect it once the reply arrives.
                            getCity(cityId,position,sp_area,areaId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
            //详细地址
            TextWatcherAdapter oldAddressWatcher = (TextWatcherAdapter) et_AddressDetail.getTag(R.id.et_AddressDetail);
            // Same watcher swap as for the district name, keyed under R.id.et_AddressDetail.
            if (oldAddressWatcher != null) {
                et_AddressDetail.removeTextChangedListener(oldAddressWatcher);
            }
            et_AddressDetail.setText(cooperateContentModel.dotStreet != null ? cooperateContentModel.dotStreet : "");
            TextWatcherAdapter addressWatcher = new TextWatcherAdapter() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    try {
                        // Empty text is ignored here too, so dotStreet keeps its last non-empty
                        // value.
                        if (!TextUtils.isEmpty(s.toString())) {
                            int position = (int) et_AddressDetail.getTag();
                            cooperate.getEdiText("addressDetail",position,s.toString());
                            CooperateContentModel model = list.get(position);
                            model.dotStreet = s.toString();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            et_AddressDetail.setTag(R.id.et_AddressDetail, addressWatcher);
            et_AddressDetail.addTextChangedListener(addressWatcher);
            // With the watcher attached, a non-empty dotStreet is reported to cooperate as
            // "addressDetail".
            if (!TextUtils.isEmpty(cooperateContentModel.dotStreet)) {
                et_AddressDetail.setText((cooperateContentModel.dotStreet));
            } else {
                et_AddressDetail.setText("");
            }

            //设备个数
            tv_num.setText(cooperateContentModel.equipmentNum != null ? cooperateContentModel.equipmentNum : "1");

            //摆放位置初始化
            final ArrayList<SdyProtocolDeviceLocationModel> firstLocationList = cooperateContentModel.protocolDeviceLocationList;
            // The first placement uses the row's fixed views (et_place_first, rg_fieldType,
            // iv_location); only entries from index 1 are built into the container. With a null or
            // empty placement list this block is skipped.
            if (firstLocationList != null && firstLocationList.size() > 0) {
                final SdyProtocolDeviceLocationModel locationModel = firstLocationList.get(0);
                TextWatcherAdapter oldPlaceWatcher = (TextWatcherAdapter) et_place_first.getTag(R.id.et_place_first);
                if (oldPlaceWatcher != null) {
                    et_place_first.removeTextChangedListener(oldPlaceWatcher);
                }
                // Filled before the new watcher is attached, so this load is not reported.
                et_place_first.setText(locationModel.deviceLocation != null ? locationModel.deviceLocation : "");

                TextWatcherAdapter placeWatcher = new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        try {
                            if (!TextUtils.isEmpty(s.toString())) {
                                int position = (int) et_place_first.getTag();
                                // Reported as placement 0 of the row; the model's deviceLocation
                                // is not written here, and empty text is not reported.
                                cooperate.getChildViewPlace("childView", position, 0, s.toString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                et_place_first.setTag(R.id.et_place_first, placeWatcher);
                et_place_first.addTextChangedListener(placeWatcher);
                if (!TextUtils.isEmpty(locationModel.deviceLocation)) {
                    et_place_first.setText(locationModel.deviceLocation);
                } else {
                    et_place_first.setText("");
                }

                //监听
                rg_fieldType.setOnCheckedChangeListener(null);
                rg_fieldType.clearCheck();
                //判断放置类型
                if ("0".equals(locationModel.fieldType)) {
                    rb_inroom.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_edittext));
                    rb_outroom.setBackgroundDrawable(null);
                } else if ("1".equals(locationModel.fieldType)) {
                    rb_inroom.setBackgroundDrawable(null);
                    rb_outroom.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_edittext));
                }

                // Writes the kind of placement 0 of the row read from the group's tag: outdoor
                // "1", indoor "0".
                rg_fieldType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        int position = (int) rg_fieldType.getTag();
                        switch (checkedId) {
                            case R.id.rb_outroom:
                                list.get(position).protocolDeviceLocationList.get(0).fieldType = "1";
                                rb_inroom.setBackgroundDrawable(null);
                                rb_outroom.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_edittext));
                                break;
                            case R.id.rb_inroom:
                                list.get(position).protocolDeviceLocationList.get(0).fieldType = "0";
                                rb_inroom.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_edittext));
                                rb_outroom.setBackgroundDrawable(null);
                                break;
                        }
                    }
                });

                bit.display(iv_location, locationModel.deviceLocationPhotos);
                iv_location.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row comes from the tag; the placement index is always 0 for this
                        // fixed image.
                        int position = (int) v.getTag();
                        activity.setImagePhoto((ImageView) v, position, 0);
                    }
                });
                //判断当前位置照片是否为空
                if (!TextUtils.isEmpty(locationModel.deviceLocationPhotos)) {
                    bit.display(iv_location, locationModel.deviceLocationPhotos);
                    iv_location.setBackgroundDrawable(null);
                } else {
                    iv_location.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.add_camera));
                }
            }

            // Rebuilds the extra placements: each entry from index 1 gets an inflated
            // item_put_place view with its label, text, kind and photo. The size==1 branch and the
            // placeNum!=0 check both skip index 0, which the fixed views show.
            final ArrayList<SdyProtocolDeviceLocationModel> protocolDeviceLocationList1 = cooperateContentModel.protocolDeviceLocationList;
            if (protocolDeviceLocationList1 != null && protocolDeviceLocationList1.size() > 0) {
                for (int i = 0; i < protocolDeviceLocationList1.size(); i++) {
                    if (protocolDeviceLocationList1.size() == 1) {
                        //当只有第一个时，不做任何操作
                    } else {
                        SdyProtocolDeviceLocationModel locationModel = protocolDeviceLocationList1.get(i);
                        // Captured by this placement's handlers as its index in
                        // protocolDeviceLocationList.
                        final int placeNum = i;
                        if (placeNum != 0) {
                            View view = addChildView();
                            ll_putplace.addView(view);
                            TextView putPlaceId = (TextView) view.findViewById(R.id.tv_child_putPlace);
                            EditText putPlaceContent = (EditText) view.findViewById(R.id.et_child_putPlace);
                            final TextView tv_outroom = (TextView) view.findViewById(R.id.tv_outroom);
                            final TextView tv_inroom = (TextView) view.findViewById(R.id.tv_inroom);
                            ImageView iv_locationItem = (ImageView) view.findViewById(R.id.iv_location);
                            if (isEnable){
                                putPlaceContent.setEnabled(true);
                                tv_outroom.setEnabled(true);
                                tv_inroom.setEnabled(true);
                                iv_locationItem.setEnabled(true);
                            }else {
                                putPlaceContent.setEnabled(false);
                                tv_outroom.setEnabled(false);
                                tv_inroom.setEnabled(false);
                                iv_locationItem.setEnabled(false);
                            }

                            // The label counts from 1, so index 1 shows "摆放位置2".
                            putPlaceId.setText("摆放位置" + String.valueOf(placeNum + 1));
                            // Filled before its watcher is attached, so this load is not reported.
                            putPlaceContent.setText(locationModel.deviceLocation != null ? locationModel.deviceLocation : "");
                            //判断放置类型
                            if (!TextUtils.isEmpty(locationModel.fieldType)) {
                                if ("0".equals(locationModel.fieldType)) {
                                    tv_inroom.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_edittext));
                                    tv_outroom.setBackgroundDrawable(null);
                                } else if ("1".equals(locationModel.fieldType)) {
                                    tv_inroom.setBackgroundDrawable(null);
                                    tv_outroom.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_edittext));
                                }
                            }
                            if (!TextUtils.isEmpty(locationModel.deviceLocationPhotos)) {
                                bit.display(iv_locationItem, locationModel.deviceLocationPhotos);
                                iv_locationItem.setBackgroundDrawable(null);
                            } else {
                                iv_locationItem.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.add_camera));
                            }
                            // Unlike the first placement, every change is reported, including
                            // empty text.
                            putPlaceContent.addTextChangedListener(new TextWatcherAdapter() {
                                @Override
                                public void afterTextChanged(Editable s) {
                                    super.afterTextChanged(s);
                                    cooperate.getChildViewPlace("childView", position, placeNum, s.toString());
                                }
                            });
                            // Writes "1" straight into the model entry at placeNum and moves the
                            // highlight to outdoor.
                            tv_outroom.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tv_outroom.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_edittext));
                                    tv_inroom.setBackgroundDrawable(null);
                                    list.get(position).protocolDeviceLocationList.get(placeNum).fieldType = "1";
                                }
                            });
                            // Writes "0" straight into the model entry at placeNum and moves the
                            // highlight to indoor.
                            tv_inroom.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tv_outroom.setBackgroundDrawable(null);
                                    tv_inroom.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_edittext));
                                    list.get(position).protocolDeviceLocationList.get(placeNum).fieldType = "0";
                                }
                            });
                            iv_locationItem.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    activity.setImagePhoto((ImageView) v, position, placeNum);
                                }
                            });
                        }
                    }
                }
            }

            //位置加
            plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        LinearLayout ll_putplace = (LinearLayout) v.getTag();
                        // A null or non-numeric equipmentNum makes parseInt throw; the catch
                        // prints it and the tap changes nothing.
                        int placeNum = Integer.parseInt(list.get(position).equipmentNum);
                        if (placeNum < 20) {
                            tv_num.setText(String.valueOf(placeNum + 1));
                            cooperate.getEdiText("childViewNum", position, String.valueOf(placeNum + 1));
                            View view = addChildView();
                            ll_putplace.addView(view);
                            TextView putPlaceId = (TextView) view.findViewById(R.id.tv_child_putPlace);
                            EditText putPlaceContent = (EditText) view.findViewById(R.id.et_child_putPlace);
                            final TextView viewoutById = (TextView) view.findViewById(R.id.tv_outroom);
                            final TextView viewinById = (TextView) view.findViewById(R.id.tv_inroom);
                            final ImageView iv_locationImage = (ImageView) view.findViewById(R.id.iv_location);
                            putPlaceId.setText("摆放位置" + String.valueOf(placeNum + 1));
                            //放置位置
                            putPlaceContent.addTextChangedListener(new TextWatcherAdapter() {
                                @Override
                                public void afterTextChanged(Editable s) {
                                    super.afterTextChanged(s);
                                    if (!TextUtils.isEmpty(s.toString())) {
                                        cooperate.getChildViewPlace("childView", position, placeNum, s.toString());
                                    } else {
                                        cooperate.getChildViewPlace("childView", position, placeNum, "");
                                    }
                                }
                            });
                            // Expects the placement list to already hold an entry at index
                            // placeNum, the count before this tap.
                            if (protocolDeviceLocationList1 != null && protocolDeviceLocationList1.size() > 0) {
                                if (!TextUtils.isEmpty(protocolDeviceLocationList1.get(placeNum).deviceLocation)) {
                                    putPlaceContent.setText(protocolDeviceLocationList1.get(placeNum).deviceLocation);
                                } else {
                                    putPlaceContent.setText("");
                                }
                            }
                            viewoutById.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    viewoutById.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_edittext));
                                    viewinById.setBackgroundDrawable(null);
                                    list.get(position).protocolDeviceLocationList.get(placeNum).fieldType = "1";
                                }
                            });
                            viewinById.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    viewoutById.setBackgroundDrawable(null);
                                    viewinById.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_edittext));
                                    list.get(position).protocolDeviceLocationList.get(placeNum).fieldType = "0";
                                }
                            });


                            if (protocolDeviceLocationList1 != null && protocolDeviceLocationList1.size() > 0) {
                                if (!TextUtils.isEmpty(protocolDeviceLocationList1.get(placeNum).fieldType)) {
                                    if ("0".equals(protocolDeviceLocationList1.get(placeNum).fieldType)) {
                                        viewoutById.setBackgroundDrawable(null);
                                        viewinById.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_edittext));
                                    } else if ("1".equals(protocolDeviceLocationList1.get(placeNum).fieldType)) {
                                        viewoutById.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_edittext));
                                        viewinById.setBackgroundDrawable(null);
                                    }
                                }
                            }

                            iv_locationImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    activity.setImagePhoto((ImageView) v, position, placeNum);
                                }
                            });

                            //加载图片
                            if (protocolDeviceLocationList1 != null && protocolDeviceLocationList1.size() > 0) {
                                if (!TextUtils.isEmpty(protocolDeviceLocationList1.get(placeNum).deviceLocationPhotos)) {
                                    // The photo is decoded through ImageUploadUtils into a Bitmap
                                    // rather than loaded through bit.
                                    Bitmap bmp = ImageUploadUtils.getBitmap((protocolDeviceLocationList1.get(placeNum).deviceLocationPhotos));
                                    iv_locationImage.setImageBitmap(bmp);
                                }
                            }
                        } else {
                            // Shown once the count has reached 20.
                            CustomerToast.makeText(context, "最多20个", Gravity.BOTTOM).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            //位置减
            reduces.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        LinearLayout ll_putplace = (LinearLayout) v.getTag();
                        int placeNum = Integer.parseInt(list.get(position).equipmentNum);
                        if (placeNum > 1) {
                            tv_num.setText(String.valueOf(placeNum - 1));
                            list.get(position).equipmentNum = String.valueOf(placeNum - 1);
                            int childCount = ll_putplace.getChildCount();
                            if (childCount > 0) {
                                ll_putplace.removeViewAt(ll_putplace.getChildCount() - 1);
                                // The index passed is the child count after removal: with 2
                                // children before the tap, 1 is reported.
                                cooperate.getChildViewPlace("deleteChildView", position, ll_putplace.getChildCount(), "");
                            }
                        } else {
                            CustomerToast.makeText(context, "当前只有一个摆放位置", Gravity.BOTTOM).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing the row is left to the callback; the adapter does not change the
                    // list here.
                    cooperate.deleteItem(position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the area list for a city in the background and fills the row's area spinner from the
     * reply. A failed request, a code other than 200 or an empty list leaves the spinner as it
     * was.
     */
    private void getCity(String cityId, final int position, final Spinner sp_area, final String areaId){
        // The city id is sent as the provinceId parameter and the adapter's id as userId.
        String url = "http://oemp.example/a//protocol/getCity?userId=" + id + "&provinceId=" + cityId;
        HttpUtils http = new HttpUtils();
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // Drops stale replies: if row 3 sent the request but the spinner was reused
                    // for row 7 before the reply came, the tag reads 7 and nothing is changed.
                    if (!Integer.valueOf(position).equals(sp_area.getTag())) {
                        return;
                    }
                    String areaStr = responseInfo.result;
                    JSONObject jo = new JSONObject(areaStr);
                    int code = jo.optInt("code");
                    jo.optString("msg");
                    String dataStr = jo.optString("data");
                    if (code == 200){
                        // The data field is itself JSON; its list field holds the array that Gson
                        // turns into SpinnerType items.
                        JSONObject job = new JSONObject(dataStr);
                        String areaList = job.optString("list");
                        Gson gson = new Gson();
                        final ArrayList<SpinnerType> areaSpinnerList = gson.fromJson(areaList, new TypeToken<ArrayList<SpinnerType>>(){}.getType());
                        if (areaSpinnerList != null && areaSpinnerList.size() > 0){
                            sp_area.setAdapter(new SpinnerTypeAdapter(context,areaSpinnerList));
                            // Same matching as the city spinner: the last area whose id equals
                            // areaId is selected.
                            if (!TextUtils.isEmpty(areaId)){
                                for (int i = 0; i < areaSpinnerList.size(); i++){
                                    if (areaId.equals(areaSpinnerList.get(i).id)){
                                        sp_area.setSelection(i);
                                    }
                                }
                            }
                            // The chosen area goes only to cooperate; the model's areaId is not
                            // written here.
                            sp_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int areaPosition, long id) {
                                    // A chosen area is reported as areaId for the row read from
                                    // the spinner's tag, so it follows the row shown now.
                                    if (areaSpinnerList !=null && areaSpinnerList.size() >0){
                                        String areaId = areaSpinnerList.get(areaPosition).id;
                                        cooperate.getEdiText("areaId",(int) parent.getTag(),areaId);
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A network failure is ignored, so the area spinner keeps its earlier content.
            @Override
            public void onFailure(HttpException e, String s) {

            }
        });

    }

    //添加摆放位置子布局
    private View addChildView() {
        // Inflated with a null parent, so the layout's root layout attributes are not applied; the
        // caller adds the view to the placement container.
        View view = inflate.from(context).inflate(R.layout.item_put_place, null);
        return view;
    }
}
