/*
 * Binds each CooperateContentModel in a shared list to one editable form row: name, province,
 * city, area, address, dot type, equipment count, a storefront photo and a floor-plan photo. Each
 * view is tagged with its row position, and every listener reads that tag when it fires, so a
 * recycled view acts on the row it shows now. Edits flow back through the Cooperate callback,
 * through direct writes to the list's models, or through calls on the hosting activity for photos
 * and the device-info screen. Picking a city triggers getCity, which downloads that city's areas
 * and fills the row's area spinner; a per-spinner token drops replies that arrive after a newer
 * request or after the spinner has moved to another row.
 */
package com.example.emprun.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.emprun.R;
import com.example.emprun.activity.CooperateContentNewActivity;
import com.example.emprun.activity.CooperateContentNewActivity2;
import com.example.emprun.bean.CooperateContentModel;
import com.example.emprun.bean.SpinnerType;
import com.example.emprun.empinterface.Cooperate;
import com.example.emprun.utils.ViewHolderUtils;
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

/**
 * List adapter over CooperateContentModel rows; CommonAdapter supplies the holder and calls
 * convert once per bound row.
 */
public class CoopearteAdapter2 extends CommonAdapter<CooperateContentModel> {

    /**
     * The same list the base adapter shows; listeners index it by the position read from a view's
     * tag, and several of them write fields of its models directly.
     */
    public ArrayList<CooperateContentModel> list;
    private LayoutInflater inflate;
    private Context context;

    /**
     * Shown unchanged in every row; the adapter offers no province choice.
     */
    private String provinceName;
    /**
     * Choices for every row's city spinner; when null or empty, the spinner gets no adapter and no
     * listener, so no areas are ever loaded.
     */
    private ArrayList<SpinnerType> cityList;
    private ArrayList<SpinnerType> dotTypeList;
    /**
     * Sent as the userId query parameter when areas are requested.
     */
    private String id;
    /**
     * Receives field edits as key, row position and value, and row deletions.
     */
    private Cooperate cooperate;

    /**
     * Loads the two photo fields, which are strings, into their ImageViews.
     */
    private BitmapUtils bit;

    private CooperateContentNewActivity activity;

    /**
     * When false, the row's inputs, delete button and photo views are disabled; the flag is also
     * forwarded to the device-info screen.
     */
    private boolean isEnable;
    /**
     * Forwarded unchanged to the device-info screen.
     */
    private String type;

    public CoopearteAdapter2(ArrayList<CooperateContentModel> list, Context context, CooperateContentNewActivity activity, int layoutId, Cooperate cooperate, String provinceName, ArrayList<SpinnerType> cityList, String id, ArrayList<SpinnerType> dotTypeList, boolean isEnable, String type) {
        super(list, context, layoutId);
        this.context = context;
        this.activity = activity;
        this.list = list;
        this.cooperate = cooperate;
        this.provinceName = provinceName;
        this.cityList = cityList;
        this.id = id;
        this.dotTypeList = dotTypeList;
        this.isEnable = isEnable;
        this.type = type;
        inflate = LayoutInflater.from(context);

        bit = new BitmapUtils(activity);
    }

    /**
     * Runs on every bind of a row, including rebinds of recycled views, so every listener and tag
     * set here replaces the one left by an earlier row. The whole body is inside one catch that
     * only prints the stack trace, so an exception part-way leaves the row partly bound.
     */
    @Override
    public void convert(ViewHolderUtils holder, CooperateContentModel cooperateContentModel, int position) {
        try {
            TextView iv_delete = holder.getView(R.id.iv_delete);//删除
            EditText et_DistrictName = holder.getView(R.id.et_DistrictName);//网点名称
            TextView tv_province = holder.getView(R.id.tv_province);//省份
            Spinner sp_city = holder.getView(R.id.sp_city);//城市
            final Spinner sp_area = holder.getView(R.id.sp_area);//区域
            EditText et_AddressDetail = holder.getView(R.id.et_AddressDetail);//详细地址
            Spinner sp_dotType = holder.getView(R.id.sp_dotType);//点类型
            TextView tv_num = holder.getView(R.id.tv_num);//设备数量
            ImageView iv_front_gate_img = holder.getView(R.id.iv_front_gate_img);//门店照片
            ImageView iv_plane_img = holder.getView(R.id.iv_plane_img);//平面图照片
            TextView tv_relevant_info = holder.getView(R.id.tv_relevant_info);//设备信息

            // The province, equipment-count and device-info views are not switched here; the info
            // link stays clickable in read-only mode.
            if(isEnable){
                iv_delete.setEnabled(true);
                et_DistrictName.setEnabled(true);
                sp_city.setEnabled(true);
                sp_area.setEnabled(true);
                et_AddressDetail.setEnabled(true);
                sp_dotType.setEnabled(true);
                iv_front_gate_img.setEnabled(true);
                iv_plane_img.setEnabled(true);
            }else{
                iv_delete.setEnabled(false);
                et_DistrictName.setEnabled(false);
                sp_city.setEnabled(false);
                sp_area.setEnabled(false);
                et_AddressDetail.setEnabled(false);
                sp_dotType.setEnabled(false);
                iv_front_gate_img.setEnabled(false);
                iv_plane_img.setEnabled(false);
            }


            // Position tags are read back inside each listener, not captured from this call,
            // because the listener may fire after the view has been rebound to another row.
            iv_delete.setTag(position);
            et_DistrictName.setTag(position);
            et_AddressDetail.setTag(position);
            sp_dotType.setTag(position);
            sp_city.setTag(position);
            // Keyed tag so the city listener can reach the area spinner of the same row without
            // holding a reference captured at bind time.
            sp_city.setTag(R.id.area, sp_area);
            sp_area.setTag(position);
            iv_front_gate_img.setTag(position);

            iv_plane_img.setTag(position);

            tv_relevant_info.setTag(position);
            tv_relevant_info.setText(Html.fromHtml("<u>相关设备信息</u>"));
            // Opens the device-info screen with the row's model serialized under
            // "cooperateContentModel1", plus its position, type and isEnable, started for a result
            // with request code 100.
            tv_relevant_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();

                    CooperateContentModel cooperateContentModel1 = list.get(position);

                    Intent intent = new Intent(context, CooperateContentNewActivity2.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cooperateContentModel1", cooperateContentModel1);
                    intent.putExtra("type",type);
                    intent.putExtra("position", position);
                    intent.putExtra("isEnable",isEnable);
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, 100);
                }
            });

            // Display runs before the empty check as well as inside it, so a row without a photo
            // still makes a display call with the empty value.
            bit.display(iv_front_gate_img, cooperateContentModel.frontGatePhotos);
            iv_front_gate_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();

                    activity.setImagePhoto("front", position);
                }
            });


            // With a photo, the camera background is cleared and a long press offers deletion;
            // without one, the long-press listener is removed so a recycled view cannot offer to
            // delete a photo this row lacks.
            if (!TextUtils.isEmpty(cooperateContentModel.frontGatePhotos)) {

                bit.display(iv_front_gate_img, cooperateContentModel.frontGatePhotos);

                iv_front_gate_img.setBackgroundDrawable(null);

                iv_front_gate_img.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int position = (int) v.getTag();

                        activity.showDeletePhotoWindow(position, "front");

                        return true;
                    }
                });
            } else {
                // Removed explicitly because a recycled view may still carry the listener from a
                // row that had a photo.
                iv_front_gate_img.setOnLongClickListener(null);
                iv_front_gate_img.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.camera));
            }


            // Same scheme as the storefront photo, using the "plane" key for both taking and
            // deleting.
            bit.display(iv_plane_img, cooperateContentModel.planPhotos);
            iv_plane_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();

                    activity.setImagePhoto("plane", position);
                }
            });


            if (!TextUtils.isEmpty(cooperateContentModel.planPhotos)) {

                bit.display(iv_plane_img, cooperateContentModel.planPhotos);

                iv_plane_img.setBackgroundDrawable(null);

                iv_plane_img.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int position = (int) v.getTag();

                        activity.showDeletePhotoWindow(position, "plane");

                        return true;
                    }
                });
            } else {
                iv_plane_img.setOnLongClickListener(null);
                iv_plane_img.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.camera));
            }

            tv_province.setText(provinceName);

            //设置市
            if (cityList != null && cityList.size() > 0) {

                // A fresh adapter on every bind; Android reports the spinner's selection once it
                // is laid out, so the listener below also fires for the initial or restored city
                // and starts an area load for that row.
                sp_city.setAdapter(new SpinnerTypeAdapter(context, cityList));
                //默认值
                if (!TextUtils.isEmpty(cooperateContentModel.cityId)) {
                    // The loop has no break, so if two cities share an id the last match wins;
                    // with cityId "12" at index 3, the spinner selects 3. With no match, or an
                    // empty cityId, the first city stays selected.
                    for (int i = 0; i < cityList.size(); i++) {
                        if (cooperateContentModel.cityId.equals(cityList.get(i).id)) {
                            sp_city.setSelection(i);
                        }
                    }
                }
                // Reports the chosen city, then reloads areas for it while passing the row's
                // stored areaId so that area can be preselected once the reply arrives.
                sp_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int cityPosition, long id) {
                        try {
                            int position = (int) sp_city.getTag();

                            Spinner sp_area = (Spinner) sp_city.getTag(R.id.area);

                            SpinnerType spinnerType = cityList.get(cityPosition);

                            String cityId = spinnerType.id;

                            // The city goes through the callback, not straight into the model,
                            // while the area id is then read straight from list.
                            cooperate.getEdiText("cityId", position, cityId);

                            String areaId = list.get(position).areaId;

                            getCity(cityId, position,sp_area, areaId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }

            //设置网点类型
            if (dotTypeList != null && dotTypeList.size() > 0) {

                // Same pattern as the city spinner, without any network step.
                sp_dotType.setAdapter(new SpinnerTypeAdapter(context, dotTypeList));

                if (!TextUtils.isEmpty(cooperateContentModel.dotType)) {
                    for (int i = 0; i < dotTypeList.size(); i++) {
                        if (cooperateContentModel.dotType.equals(dotTypeList.get(i).id)) {
                            sp_dotType.setSelection(i);
                        }
                    }
                }
                sp_dotType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int dotTypePosition, long id) {
                        int position = (int) sp_dotType.getTag();

                        String dotType = dotTypeList.get(dotTypePosition).id;

                        // Written into the model only; unlike the city, area and text fields, the
                        // dot type is not reported through Cooperate.
                        list.get(position).dotType = dotType;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }

            // A null count shows as empty text instead of the string "null".
            tv_num.setText(cooperateContentModel.equipmentNum != null ? cooperateContentModel.equipmentNum : "");

            // Deletion is delegated entirely to Cooperate by the position read from the tag when
            // clicked.
            iv_delete.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 int position = (int) v.getTag();
                                                 cooperate.deleteItem(position);
                                             }
                                         }
            );

            // The previous watcher is kept in a keyed tag so it can be removed; otherwise a
            // recycled EditText would gather one extra watcher per bind.
            TextWatcherAdapter oldDistrictWatcher = (TextWatcherAdapter) et_DistrictName.getTag(R.id.et_DistrictName);
            if (oldDistrictWatcher != null) {
                et_DistrictName.removeTextChangedListener(oldDistrictWatcher);
            }
            TextWatcherAdapter districtWatcher = new TextWatcherAdapter() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);

                    try {


                        // Empty text is never written, so clearing the field leaves the previous
                        // name in the model and in Cooperate.
                        if (!TextUtils.isEmpty(s.toString())) {
                            int position = (int) et_DistrictName.getTag();

                            // The name is both reported under "districtName" and copied into
                            // dotName, keeping the callback and the shared list in step.
                            cooperate.getEdiText("districtName", position, s.toString());

                            CooperateContentModel model = list.get(position);

                            model.dotName = s.toString();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // The watcher is attached before setText below, so loading a non-empty stored name
            // fires it and echoes the same value back to Cooperate.
            et_DistrictName.setTag(R.id.et_DistrictName, districtWatcher);
            et_DistrictName.addTextChangedListener(districtWatcher);

            if (!TextUtils.isEmpty(cooperateContentModel.dotName)) {
                et_DistrictName.setText(cooperateContentModel.dotName);
            } else {
                et_DistrictName.setText("");
            }

            // Same remove-then-add scheme as the name field, keyed by the address field's own id.
            TextWatcherAdapter oldAddressWatcher = (TextWatcherAdapter) et_AddressDetail.getTag(R.id.et_AddressDetail);
            if (oldAddressWatcher != null) {
                et_AddressDetail.removeTextChangedListener(oldAddressWatcher);
            }
            TextWatcherAdapter addressWatcher = new TextWatcherAdapter() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    try {

                        if (!TextUtils.isEmpty(s.toString())) {
                            int position = (int) et_AddressDetail.getTag();

                            // Reported under "addressDetail" and copied into dotStreet, mirroring
                            // the name field.
                            cooperate.getEdiText("addressDetail", position, s.toString());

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
            // Like the name, a non-empty stored address is echoed through the watcher attached
            // just above.
            if (!TextUtils.isEmpty(cooperateContentModel.dotStreet)) {
                et_AddressDetail.setText(cooperateContentModel.dotStreet);
            } else {
                et_AddressDetail.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //获取区域
    private void getCity(String cityId, int position, Spinner sp_area, String areaId) {
        // cityId is sent as the provinceId parameter; both values are concatenated into the query
        // without encoding.
        String url = "http://api.example/a//protocol/getCity?userId=" + id + "&provinceId=" + cityId;

        HttpUtils http = new HttpUtils();

        // A new token is stored on the area spinner for each request, so only the latest request
        // for that spinner can apply its reply.
        final Object token = new Object();
        sp_area.setTag(R.id.area, token);

        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // A reply is dropped if a newer request replaced the token, or if the
                    // spinner's position tag no longer equals this request's row. For example, a
                    // request made for row 2 is ignored once the view is rebound to row 5.
                    if (sp_area.getTag(R.id.area) != token || !Integer.valueOf(position).equals(sp_area.getTag())) {
                        return;
                    }

                    String areaStr = responseInfo.result;

                    JSONObject jo = new JSONObject(areaStr);
                    // optInt yields 0 for a missing code, which, like any code other than 200,
                    // falls through the switch and leaves the area spinner as it was.
                    int code = jo.optInt("code");
                    String msg = jo.optString("msg");
                    String dataStr = jo.optString("data");
                    switch (code) {
                        case 200:
                            JSONObject dataJo = new JSONObject(dataStr);
                            String areaList = dataJo.optString("list");

                            Gson gson = new Gson();
                            // The "list" string from the data object is parsed into spinner items;
                            // a null or empty result leaves the spinner untouched.
                            ArrayList<SpinnerType> areaSpinnerList = gson.fromJson(areaList, new TypeToken<ArrayList<SpinnerType>>() {
                            }.getType());

                            if (areaSpinnerList != null && areaSpinnerList.size() > 0) {

                                sp_area.setAdapter(new SpinnerTypeAdapter(context, areaSpinnerList));
                                // As with cities, the last item matching the stored areaId is
                                // selected; with no match the first area stays selected and is
                                // then reported by the listener below.
                                if (!TextUtils.isEmpty(areaId)) {
                                    for (int i = 0; i < areaSpinnerList.size(); i++) {
                                        if (areaId.equals(areaSpinnerList.get(i).id)) {
                                            sp_area.setSelection(i);
                                        }
                                    }
                                }
                                // Replaced on each successful load, so the listener always indexes
                                // the area list that the spinner is showing.
                                sp_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int areaPosition, long id) {
                                        if (areaSpinnerList != null && areaSpinnerList.size() > 0) {
                                            String areaId = areaSpinnerList.get(areaPosition).id;

                                            // The position is read from the spinner's tag, so it
                                            // follows the row the spinner is bound to now.
                                            int rowPosition = (int) parent.getTag();
                                            cooperate.getEdiText("areaId", rowPosition, areaId);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {
                                    }
                                });
                            }
                            break;

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request changes nothing, and the area spinner keeps whatever it showed
            // before.
            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

}
