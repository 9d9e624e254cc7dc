/*
 * Shows a change-execution form. On create it requests option lists from the server, then lets the
 * user pick one value from each of five lists, type a SIM number and fill an IP field. The fetched
 * options live in mExecuteEquipAboutInfoEntity, and the user's picks collect in mEntity, where
 * each of the five pick lists holds only the latest choice. The next button checks the fields in a
 * fixed order. When all are filled, it sends mEntity, deviceId and applyId to the following
 * screen. The activity registers with EventBus and closes itself when a matching finish event
 * arrives.
 */
package com.example.emprun.property.change.execute_operation;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.eltetia.lib.server2.ServerException;
import cn.eltetia.lib.server2.subscribers.ResponseListener;

import com.example.emprun.R;
import com.example.emprun.adapter.TextWatcherAdapter;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.bean.DictsMapTypeModel;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.utils.MyDialogUtils;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class SummitExecuteAllAddActivity extends ClientBaseActivity {


    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_scannum)
    TextView tvScannum;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.ll_right)
    LinearLayout llRight;
    @InjectView(R.id.tv_total_num)
    TextView tvTotalNum;
    @InjectView(R.id.title)
    RelativeLayout title;
    @InjectView(R.id.tv_summitexecute_alladd_equpversion)
    TextView tvSummitexecuteAlladdEqupversion;
    @InjectView(R.id.tv_summitexecute_alladd_nettype)
    TextView tvSummitexecuteAlladdNettype;
    @InjectView(R.id.tv_summitexecute_alladd_routetype)
    TextView tvSummitexecuteAlladdRoutetype;
    @InjectView(R.id.tv_summitexecute_alladd_routebrand)
    TextView tvSummitexecuteAlladdRoutebrand;
    @InjectView(R.id.tv_summitexecute_alladd_simtype)
    TextView tvSummitexecuteAlladdSimtype;
    @InjectView(R.id.tv_summitexecute_alladd_simcode)
    EditText tvSummitexecuteAlladdSimcode;
    @InjectView(R.id.tv_summitexecute_alladd_ip)
    TextView tvSummitexecuteAlladdIp;
    @InjectView(R.id.tv_summitexecute_alladd_next)
    TextView tvSummitexecuteAlladdNext;

    /**
     * Holds the server-provided option lists. It stays null until loadData's success callback
     * runs, and while it is null onViewClicked ignores the selectors.
     */
    private ExecuteEquipAboutInfoEntity mExecuteEquipAboutInfoEntity ;

    /**
     * Collects the user's choices and is passed whole to the next screen. Its lists are created in
     * onCreate.
     */
    private ExecuteEquipAboutInfoEntity mEntity = new ExecuteEquipAboutInfoEntity();

    /**
     * Both ids come from the starting intent and are only passed on to the next screen.
     */
    private String deviceId;

    private String applyId;

    /**
     * Scratch text for the SIM field watcher. It ends up holding the shortened text that gets
     * written back.
     */
    private String beforText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summitexecute_alladd);
        // Must follow setContentView, because injection looks up the views in the inflated layout.
        // tvTitle can only be used after this call.
        ButterKnife.inject(this);
        tvTitle.setText("变更执行");
        // The lists are created here so the picker callbacks, which clear a list and add to it,
        // always find one ready.
        mEntity.installDebuggingList = new ArrayList<>();
        mEntity.equipmentVersionList = new ArrayList<>();
        mEntity.simTypeList = new ArrayList<>();
        mEntity.networkTypeList = new ArrayList<>();
        mEntity.routePlanList = new ArrayList<>();
        mEntity.routeTypeList = new ArrayList<>();
        // getStringExtra returns null when the extra is missing, and such nulls are passed on
        // unchanged.
        deviceId = getIntent().getStringExtra("deviceId");
        applyId = getIntent().getStringExtra("applyId");
        // greenrobot EventBus rejects registering the same subscriber twice, so the check guards
        // against a repeated register call for this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The selectors do nothing until this request's success callback stores its result.
        loadData();

        tvSummitexecuteAlladdSimcode.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Empty text is accepted, so the user can clear the field.
                if (!TextUtils.isEmpty(s.toString())) {
                    // Any non-empty text that does not start with "1" loses its first character
                    // and is written back. Example: typing "23" gives "3". setText fires this
                    // watcher again, "3" also fails and becomes "", and the empty text stops the
                    // loop, with a toast at each step.
                    if (!s.toString().startsWith("1")) {
                        ToastUtil.show(context, "必须以数字1开头");
                        if (s.toString().length() == 0) {
                            beforText = "";
                        } else {
                            beforText = s.toString().substring(1, s.toString().length());
                        }
                        // Writing the text back re-enters this watcher, so the removal repeats
                        // until the text is empty or starts with "1".
                        tvSummitexecuteAlladdSimcode.setText(beforText);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                beforText = s.toString();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus no longer holds a reference to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests the option lists. onStart shows the progress dialog, onComplete hides it, and a
     * failure shows the server's message as a toast.
     */
    private void loadData() {
        HttpServiceImp.getIntance()
                .findExecutionAdd(SummitExecuteAllAddActivity.this, new ResponseListener<ExecuteEquipAboutInfoEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        startProgressDialog();
                    }

                    @Override
                    public void onFailure(ServerException e) {
                        super.onFailure(e);
                        ToastUtil.show(context, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        stopProgressDialog();
                    }

                    @Override
                    public void onSuccess(ExecuteEquipAboutInfoEntity o) {
                        super.onSuccess(o);
                        // Only the reference is stored, and no form text changes. The user opens
                        // each picker to see the options.
                        mExecuteEquipAboutInfoEntity = o ;
                    }

                });
    }

    @OnClick({R.id.iv_back, R.id.tv_summitexecute_alladd_equpversion, R.id.tv_summitexecute_alladd_nettype, R.id.tv_summitexecute_alladd_routetype, R.id.tv_summitexecute_alladd_routebrand, R.id.tv_summitexecute_alladd_simtype, R.id.tv_summitexecute_alladd_simcode, R.id.tv_summitexecute_alladd_next})
    public void onViewClicked(View view) {
        // Until the options have loaded, only back and next respond. Taps on the other listened
        // views, including the SIM field, return here.
        if (mExecuteEquipAboutInfoEntity == null && view.getId() != R.id.iv_back && view.getId() != R.id.tv_summitexecute_alladd_next) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_summitexecute_alladd_equpversion://设备版本
                // Copies each server item's value and label into the dialog model in the same
                // order, so the position the dialog reports indexes the same server list.
                ArrayList<DictsMapTypeModel> brandList = new ArrayList<>();
                for (ExecuteEquipAboutInfoEntity.InstallDebuggingListBean mbean : mExecuteEquipAboutInfoEntity.getEquipmentVersionList()) {
                    DictsMapTypeModel mo = new DictsMapTypeModel();
                    mo.value = mbean.getValue();
                    mo.label = mbean.getLabel();
                    brandList.add(mo);
                }
                MyDialogUtils.showCompeteProductsBrand(context, brandList, new MyDialogUtils.OnItemChoosedNewListener() {
                    @Override
                    public void onItemChoosed(DictsMapTypeModel item) {

                    }

                    // The choice is read by position, and the item callback above is left empty.
                    @Override
                    public void onItemChoosedPosition(int position) {
                        // Clearing first keeps only one chosen entry. For example, picking index 2
                        // and then index 0 leaves only item 0 in the list.
                        mEntity.equipmentVersionList.clear();
                        mEntity.equipmentVersionList.add(mExecuteEquipAboutInfoEntity.getEquipmentVersionList().get(position));
                        // This displayed label is what the next button later checks for emptiness.
                        tvSummitexecuteAlladdEqupversion.setText(mExecuteEquipAboutInfoEntity.getEquipmentVersionList().get(position).getLabel());

                    }
                });
                break;
            case R.id.tv_summitexecute_alladd_nettype://网络型号
                ArrayList<DictsMapTypeModel> nettype = new ArrayList<>();
                for (ExecuteEquipAboutInfoEntity.InstallDebuggingListBean mbean : mExecuteEquipAboutInfoEntity.getNetworkTypeList()) {
                    DictsMapTypeModel mo = new DictsMapTypeModel();
                    mo.value = mbean.getValue();
                    mo.label = mbean.getLabel();
                    nettype.add(mo);
                }
                MyDialogUtils.showCompeteProductsBrand(context, nettype, new MyDialogUtils.OnItemChoosedNewListener() {
                    @Override
                    public void onItemChoosed(DictsMapTypeModel item) {

                    }

                    @Override
                    public void onItemChoosedPosition(int position) {
                        // Same single-entry rule as the equipment version: the previous network
                        // type choice is replaced.
                        mEntity.networkTypeList.clear();
                        mEntity.networkTypeList.add(mExecuteEquipAboutInfoEntity.getNetworkTypeList().get(position));
                        tvSummitexecuteAlladdNettype.setText(mExecuteEquipAboutInfoEntity.getNetworkTypeList().get(position).getLabel());

                    }
                });
                break;
            case R.id.tv_summitexecute_alladd_routetype://路由类型
                ArrayList<DictsMapTypeModel> routetype = new ArrayList<>();
                for (ExecuteEquipAboutInfoEntity.InstallDebuggingListBean mbean : mExecuteEquipAboutInfoEntity.getRouteTypeList()) {
                    DictsMapTypeModel mo = new DictsMapTypeModel();
                    mo.value = mbean.getValue();
                    mo.label = mbean.getLabel();
                    routetype.add(mo);
                }
                MyDialogUtils.showCompeteProductsBrand(context, routetype, new MyDialogUtils.OnItemChoosedNewListener() {
                    @Override
                    public void onItemChoosed(DictsMapTypeModel item) {

                    }

                    @Override
                    public void onItemChoosedPosition(int position) {
                        // Same clear-then-add pattern, applied to the route type list.
                        mEntity.routeTypeList.clear();
                        mEntity.routeTypeList.add(mExecuteEquipAboutInfoEntity.getRouteTypeList().get(position));
                        tvSummitexecuteAlladdRoutetype.setText(mExecuteEquipAboutInfoEntity.getRouteTypeList().get(position).getLabel());

                    }
                });
                break;
            case R.id.tv_summitexecute_alladd_routebrand://路由品牌
                ArrayList<DictsMapTypeModel> routebrand = new ArrayList<>();
                // The brand picker takes its options from the route plan list and stores the pick
                // in routePlanList.
                for (ExecuteEquipAboutInfoEntity.InstallDebuggingListBean mbean : mExecuteEquipAboutInfoEntity.getRoutePlanList()) {
                    DictsMapTypeModel mo = new DictsMapTypeModel();
                    mo.value = mbean.getValue();
                    mo.label = mbean.getLabel();
                    routebrand.add(mo);
                }
                MyDialogUtils.showCompeteProductsBrand(context, routebrand, new MyDialogUtils.OnItemChoosedNewListener() {
                    @Override
                    public void onItemChoosed(DictsMapTypeModel item) {

                    }

                    @Override
                    public void onItemChoosedPosition(int position) {
                        mEntity.routePlanList.clear();
                        mEntity.routePlanList.add(mExecuteEquipAboutInfoEntity.getRoutePlanList().get(position));
                        tvSummitexecuteAlladdRoutebrand.setText(mExecuteEquipAboutInfoEntity.getRoutePlanList().get(position).getLabel());

                    }
                });
                break;
            case R.id.tv_summitexecute_alladd_simtype://SIM类型
                ArrayList<DictsMapTypeModel> simtype = new ArrayList<>();
                for (ExecuteEquipAboutInfoEntity.InstallDebuggingListBean mbean : mExecuteEquipAboutInfoEntity.getSimTypeList()) {
                    DictsMapTypeModel mo = new DictsMapTypeModel();
                    mo.value = mbean.getValue();
                    mo.label = mbean.getLabel();
                    simtype.add(mo);
                }
                MyDialogUtils.showCompeteProductsBrand(context, simtype, new MyDialogUtils.OnItemChoosedNewListener() {
                    @Override
                    public void onItemChoosed(DictsMapTypeModel item) {

                    }

                    @Override
                    public void onItemChoosedPosition(int position) {
                        mEntity.simTypeList.clear();
                        // Last of the five pickers. The chosen SIM type's label fills the field
                        // that the next button checks.
                        mEntity.simTypeList.add(mExecuteEquipAboutInfoEntity.getSimTypeList().get(position));
                        tvSummitexecuteAlladdSimtype.setText(mExecuteEquipAboutInfoEntity.getSimTypeList().get(position).getLabel());

                    }
                });
                break;
            case R.id.tv_summitexecute_alladd_next://下一步
                // The fields are checked in this order, so only the first missing one is reported.
                if (TextUtils.isEmpty(tvSummitexecuteAlladdEqupversion.getText().toString())) {
                    ToastUtil.show(context, "请选择设备版本");
                } else if (TextUtils.isEmpty(tvSummitexecuteAlladdNettype.getText().toString())) {
                    ToastUtil.show(context, "请选择网络型号");
                } else if (TextUtils.isEmpty(tvSummitexecuteAlladdRoutetype.getText().toString())) {
                    ToastUtil.show(context, "选择路由类型");
                } else if (TextUtils.isEmpty(tvSummitexecuteAlladdRoutebrand.getText().toString())) {
                    ToastUtil.show(context, "选择路由品牌");
                } else if (TextUtils.isEmpty(tvSummitexecuteAlladdSimtype.getText().toString())) {
                    ToastUtil.show(context, "选择SIM卡类型");
                } else if (TextUtils.isEmpty(tvSummitexecuteAlladdSimcode.getText().toString())) {
                    ToastUtil.show(context, "请填写sim卡号");
                } else if (TextUtils.isEmpty(tvSummitexecuteAlladdIp.getText().toString().trim())) {
                    ToastUtil.show(context, "请填写ip");
                } else {
                    // This branch is reached only when all seven fields are non-empty.
                    Intent it = new Intent(context, SummitExecuteAllAdd2Activity.class);
                    // Both texts are trimmed before storing. The SIM code check above runs on the
                    // untrimmed text.
                    mEntity.simNo = tvSummitexecuteAlladdSimcode.getText().toString().trim();
                    mEntity.ipAddr = tvSummitexecuteAlladdIp.getText().toString().trim();
                    // The install-debugging list is copied from the server data as is, not picked
                    // by the user.
                    mEntity.installDebuggingList = mExecuteEquipAboutInfoEntity.installDebuggingList;
                    // mEntity compiles as an extra, so its type is Serializable or Parcelable. The
                    // next screen reads it under the key "bean".
                    it.putExtra("bean", mEntity);
                    it.putExtra("deviceId", deviceId);
                    it.putExtra("applyId", applyId);
                    // This activity stays open underneath the next screen and closes only when the
                    // event handled below arrives.
                    startActivity(it);
                }
                break;
        }
    }

    /**
     * By greenrobot EventBus naming convention, this method receives each posted MyEvent on the
     * main thread. Only the ADDALLEXECUTEFINISH message closes the screen, and any other message
     * is ignored.
     */
    public void onEventMainThread(MyEvent event) {
        if (event.message.equals(MyEvent.ADDALLEXECUTEFINISH)) {
            finish();
        }
    }
}
