/*
 * Edits a list of device-location entries, one row per SdyProtocolDeviceLocationModel. Each row
 * has a field-type spinner, two spinners built from weightBridgeList, a location text field, three
 * photo slots and a delete control. convert tags every control with its row position and enables
 * or disables all of them according to isEnable. It then installs listeners that read the position
 * back from the tag and write changes into the matching entry of the shared list. Photo taps and
 * long presses go to CooperateContentNewActivity2 with a slot name ("left", "front" or "right"),
 * and delete removes the entry and refreshes the list.
 */
package com.example.emprun.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.emprun.R;
import com.example.emprun.activity.CooperateContentNewActivity2;
import com.example.emprun.bean.SdyProtocolDeviceLocationModel;
import com.example.emprun.bean.SpinnerType;
import com.example.emprun.utils.ViewHolderUtils;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

public class FieldTypeAdaper extends CommonAdapter<SdyProtocolDeviceLocationModel> {
    private Context context;
    /**
     * Receives photo requests through setFieldTypeImg and delete-photo requests through
     * showDeletePhotoWindow, each with the row position.
     */
    private CooperateContentNewActivity2 activity;
    /**
     * The data list passed to the constructor. Listeners write into its entries and remove entries
     * from it by position.
     */
    private ArrayList<SdyProtocolDeviceLocationModel> list;
    /**
     * Options for the field-type spinner. A null or empty list leaves that spinner with no adapter
     * and no listener.
     */
    private ArrayList<SpinnerType> fieldTypeSpinnerList;
    /**
     * One option list serves both the weighbridge spinner and the power-line spinner, for display
     * and for turning a chosen index back into an id.
     */
    private ArrayList<SpinnerType> weightBridgeList;
    /**
     * Loads each photo slot's stored path into its ImageView.
     */
    private BitmapUtils bit;
    /**
     * Set once at construction. When false, every control in every row is disabled, so nothing in
     * the list can be edited.
     */
    private final boolean isEnable;

    public FieldTypeAdaper(ArrayList<SdyProtocolDeviceLocationModel> data, Context context, int layoutId,
                           CooperateContentNewActivity2 activity, ArrayList<SpinnerType> fieldTypeSpinnerList,
                           ArrayList<SpinnerType> weightBridgeList, boolean isEnable) {
        super(data, context, layoutId);
        this.list = data;
        this.fieldTypeSpinnerList = fieldTypeSpinnerList;
        this.weightBridgeList = weightBridgeList;
        this.isEnable = isEnable;
        this.context = context;
        this.activity = activity;
        this.bit = new BitmapUtils(activity);
    }

    @Override
    public void convert(final ViewHolderUtils holder, final SdyProtocolDeviceLocationModel sdyProtocolDeviceLocationModel, final int position) {
        try {
            final TextView iv_delete = holder.getView(R.id.iv_delete);
            final Spinner sp_fieldType = holder.getView(R.id.sp_fieldType);
            final EditText et_deviceLocation = holder.getView(R.id.et_deviceLocation);
            final Spinner sp_isWeightbridge = holder.getView(R.id.sp_isWeightbridge);
            final Spinner sp_isPowerLine = holder.getView(R.id.sp_isPowerLine);
            final ImageView iv_leftPhotoSpot = holder.getView(R.id.iv_leftPhotoSpot);
            final ImageView iv_frontPhotoSpot = holder.getView(R.id.iv_frontPhotoSpot);
            final ImageView iv_rightPhotoSpot = holder.getView(R.id.iv_rightPhotoSpot);
            //记录各控件所在的位置并设置使能
            iv_delete.setTag(position);
            // Listeners read the position from these tags when they fire instead of capturing it.
            // A control reused for another row therefore writes to the row it currently shows,
            // because each bind retags it.
            sp_fieldType.setTag(position);
            sp_isWeightbridge.setTag(position);
            sp_isPowerLine.setTag(position);
            et_deviceLocation.setTag(position);
            iv_leftPhotoSpot.setTag(position);
            iv_frontPhotoSpot.setTag(position);
            iv_rightPhotoSpot.setTag(position);
            if (isEnable) {
                iv_delete.setEnabled(true);
                sp_fieldType.setEnabled(true);
                et_deviceLocation.setEnabled(true);
                sp_isWeightbridge.setEnabled(true);
                sp_isPowerLine.setEnabled(true);
                iv_leftPhotoSpot.setEnabled(true);
                iv_frontPhotoSpot.setEnabled(true);
                iv_rightPhotoSpot.setEnabled(true);
            } else {
                iv_delete.setEnabled(false);
                sp_fieldType.setEnabled(false);
                et_deviceLocation.setEnabled(false);
                sp_isWeightbridge.setEnabled(false);
                sp_isPowerLine.setEnabled(false);
                iv_leftPhotoSpot.setEnabled(false);
                iv_frontPhotoSpot.setEnabled(false);
                iv_rightPhotoSpot.setEnabled(false);
            }

            //初始化Spinner
            //1.场地类型
            if (fieldTypeSpinnerList != null && fieldTypeSpinnerList.size() > 0) {
                // A new SpinnerTypeAdapter is set on every bind. The selection follows the item's
                // fieldType by matching SpinnerType.id. With an empty fieldType or no match,
                // setSelection is not called.
                sp_fieldType.setAdapter(new SpinnerTypeAdapter(context, fieldTypeSpinnerList));
                if (!TextUtils.isEmpty(sdyProtocolDeviceLocationModel.fieldType)) {
                    // The loop does not stop at the first match, so with duplicate ids the last
                    // match sets the selection.
                    for (int i = 0; i < fieldTypeSpinnerList.size(); i++) {
                        if (sdyProtocolDeviceLocationModel.fieldType.equals(fieldTypeSpinnerList.get(i).id)) {
                            sp_fieldType.setSelection(i);
                        }
                    }
                }
                // A Spinner normally reports its current selection after layout, so this listener
                // can write the shown entry's id into the item even without a user choice.
                sp_fieldType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int fieldPosition, long id) {
                        int position = (int) sp_fieldType.getTag();
                        String fieldType = fieldTypeSpinnerList.get(fieldPosition).id;
                        // Writes into the shared list at the tagged position rather than into the
                        // captured item.
                        list.get(position).fieldType = fieldType;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
            }
            //2.是否是磅房
            if (weightBridgeList != null && weightBridgeList.size() > 0) {
                // Shown only when weightBridgeList has entries. The item's isWeightbridge selects
                // the option with the same id, and the last match wins.
                sp_isWeightbridge.setAdapter(new SpinnerTypeAdapter(context, weightBridgeList));
                if (!TextUtils.isEmpty(sdyProtocolDeviceLocationModel.isWeightbridge)) {
                    for (int i = 0; i < weightBridgeList.size(); i++) {
                        if (sdyProtocolDeviceLocationModel.isWeightbridge.equals(weightBridgeList.get(i).id)) {
                            sp_isWeightbridge.setSelection(i);
                        }
                    }
                }
                sp_isWeightbridge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int weightBridgePosition, long id) {
                        int position = (int) sp_isWeightbridge.getTag();
                        String weightBridge = weightBridgeList.get(weightBridgePosition).id;
                        list.get(position).isWeightbridge = weightBridge;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
            }
            //3.是否含有电力安全标识
            if (weightBridgeList != null && weightBridgeList.size() > 0) {
                // Reuses weightBridgeList for its options and for mapping the chosen index back to
                // an id stored in isPowerLine.
                sp_isPowerLine.setAdapter(new SpinnerTypeAdapter(context, weightBridgeList));
                if (!TextUtils.isEmpty(sdyProtocolDeviceLocationModel.isPowerLine)) {
                    for (int i = 0; i < weightBridgeList.size(); i++) {
                        if (sdyProtocolDeviceLocationModel.isPowerLine.equals(weightBridgeList.get(i).id)) {
                            sp_isPowerLine.setSelection(i);
                        }
                    }
                }
                sp_isPowerLine.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int powerLinePosition, long id) {
                        int position = (int) sp_isPowerLine.getTag();
                        String powerLine = weightBridgeList.get(powerLinePosition).id;
                        list.get(position).isPowerLine = powerLine;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
            }
            //左图片
            bit.display(iv_leftPhotoSpot, sdyProtocolDeviceLocationModel.leftPhotoSpot);
            // A tap on the slot, whether it holds a photo or not, asks the activity to supply the
            // left photo for the tagged row.
            iv_leftPhotoSpot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    activity.setFieldTypeImg("left", position);
                }
            });
            // A stored path clears the camera background and enables long-press deletion. An empty
            // path restores the camera drawable and removes the long-press listener, so a recycled
            // view does not offer deletion for a row without a photo.
            if (!TextUtils.isEmpty(sdyProtocolDeviceLocationModel.leftPhotoSpot)) {
                bit.display(iv_leftPhotoSpot, sdyProtocolDeviceLocationModel.leftPhotoSpot);
                iv_leftPhotoSpot.setBackgroundDrawable(null);
                iv_leftPhotoSpot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int position = (int) v.getTag();
                        activity.showDeletePhotoWindow(position, "left");
                        // Returning true consumes the long press, so the tap listener does not
                        // also fire for the same gesture.
                        return true;
                    }
                });
            } else {
                iv_leftPhotoSpot.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.camera));
                iv_leftPhotoSpot.setOnLongClickListener(null);
            }
            //前图片
            bit.display(iv_frontPhotoSpot, sdyProtocolDeviceLocationModel.frontPhotoSpot);
            // Same as the left slot, with the slot name "front".
            iv_frontPhotoSpot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    activity.setFieldTypeImg("front", position);
                }
            });
            // The stored path decides between showing the photo with long-press deletion and
            // showing the camera placeholder with no long-press action.
            if (!TextUtils.isEmpty(sdyProtocolDeviceLocationModel.frontPhotoSpot)) {
                bit.display(iv_frontPhotoSpot, sdyProtocolDeviceLocationModel.frontPhotoSpot);
                iv_frontPhotoSpot.setBackgroundDrawable(null);
                iv_frontPhotoSpot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int position = (int) v.getTag();
                        activity.showDeletePhotoWindow(position, "front");
                        return true;
                    }
                });
            } else {
                iv_frontPhotoSpot.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.camera));
                iv_frontPhotoSpot.setOnLongClickListener(null);
            }
            //右图片
            bit.display(iv_rightPhotoSpot, sdyProtocolDeviceLocationModel.rightPhotoSpot);
            // Same as the left slot, with the slot name "right".
            iv_rightPhotoSpot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    activity.setFieldTypeImg("right", position);
                }
            });
            // The stored path decides between showing the photo with long-press deletion and
            // showing the camera placeholder with no long-press action.
            if (!TextUtils.isEmpty(sdyProtocolDeviceLocationModel.rightPhotoSpot)) {
                bit.display(iv_rightPhotoSpot, sdyProtocolDeviceLocationModel.rightPhotoSpot);
                iv_rightPhotoSpot.setBackgroundDrawable(null);
                iv_rightPhotoSpot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int position = (int) v.getTag();
                        activity.showDeletePhotoWindow(position, "right");
                        return true;
                    }
                });
            } else {
                iv_rightPhotoSpot.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.camera));
                iv_rightPhotoSpot.setOnLongClickListener(null);
            }

            // Removes the entry at the tagged position, which shifts later entries down by one.
            // The refresh rebinds and retags every row. Example: with three entries, deleting
            // position 1 makes the old position 2 the new position 1.
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    if (list != null && list.size() > 0) {
                        list.remove(position);
                        notifyDataSetChanged();
                    }
                }
            });
            //场地位置
            Object oldWatcher = et_deviceLocation.getTag(R.id.et_deviceLocation);
            // The previous bind's watcher is kept under the keyed tag R.id.et_deviceLocation,
            // separate from the position tag. Removing it first stops a recycled EditText from
            // writing into its former row and keeps watchers from piling up on one field.
            if (oldWatcher instanceof TextWatcher) {
                et_deviceLocation.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // Empty text is skipped, so clearing the field leaves the last non-empty location in
            // the entry.
            TextWatcher locationWatcher = new TextWatcherAdapter() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    if (!TextUtils.isEmpty(s.toString())) {
                        int position = (int) et_deviceLocation.getTag();
                        list.get(position).deviceLocation = s.toString();
                    }
                }
            };
            et_deviceLocation.addTextChangedListener(locationWatcher);
            // Stored so that the next bind of this view can find the watcher and remove it.
            et_deviceLocation.setTag(R.id.et_deviceLocation, locationWatcher);
            // setText runs after the new watcher is attached, so a stored location fires
            // afterTextChanged and writes the same value back. The empty case writes nothing
            // because empty text is skipped.
            if (!TextUtils.isEmpty(sdyProtocolDeviceLocationModel.deviceLocation)) {
                et_deviceLocation.setText(sdyProtocolDeviceLocationModel.deviceLocation);
            } else {
                et_deviceLocation.setText("");
            }
        } catch (Exception e) {
            // A failure anywhere in binding is printed, and the row keeps whatever had been set
            // before it.
            e.printStackTrace();
        }

    }


}
