/*
 * Shows and submits the cost part of an equipment-change request that arrives as a serialized
 * entity. onCreate reads that entity and, for the reduce_wait and add_wait entries, refills the
 * company-cost form from it. It derives the labour fee from the cabinet count and asks the server
 * for the user's remaining yearly budget. Edits to the cost fields and a change of settlement mode
 * recompute a running total through totleSum. The next button validates the company form, copies
 * the values into the entity's reason, checks the total against the budget and posts the entity to
 * the server. On success it broadcasts an event and closes.
 */
package com.example.emprun.property.change.parts_add;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.eltetia.lib.server2.ServerException;
import cn.eltetia.lib.server2.subscribers.ResponseListener;

import com.alibaba.fastjson.JSONObject;
import com.example.emprun.R;
import com.example.emprun.activity.MyApplication;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.bean.DictsMapTypeModel;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.property.change.entity.EquipChangeReasonEntity;
import com.example.emprun.utils.MyDialogUtils;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * A single TextWatcher instance serves the four cost EditTexts, so any edit in one of them
 * recomputes the whole total.
 */
public class PartsAddCostActivity extends ClientBaseActivity implements TextWatcher {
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
    @InjectView(R.id.rb_apply_cost_persion)
    RadioButton rbApplyCostPersion;
    @InjectView(R.id.rg_apply_cost)
    RadioGroup rgApplyCost;
    @InjectView(R.id.rl_apply_cost_settlement_mode)
    RelativeLayout rlApplyCostSettlementMode;
    @InjectView(R.id.ll_apply_cost_company)
    LinearLayout llApplyCostCompany;
    @InjectView(R.id.apply_cost_next)
    TextView applyCostNext;
    @InjectView(R.id.rb_apply_cost_company)
    RadioButton rbApplyCostCompany;
    @InjectView(R.id.et_freightCost)
    EditText etFreightCost;
    @InjectView(R.id.et_floorFee)
    EditText etFloorFee;
    @InjectView(R.id.et_ElectricityFees)
    EditText etElectricityFees;
    @InjectView(R.id.tv_ManFee)
    TextView tvManFee;
    @InjectView(R.id.tv_AccountType)
    TextView tvAccountType;
    @InjectView(R.id.et_PropertyAccount)
    EditText tvPropertyAccount;
    @InjectView(R.id.tv_changecost_totle)
    TextView tvChangecostTotle;
    @InjectView(R.id.tv_tv_PropertyAccountFee)
    TextView tvTvPropertyAccountFee;
    @InjectView(R.id.tv_Surplus)
    TextView tvSurplus;
    /**
     * Either "persion" or "company"; it starts as "persion", so a screen where the company radio
     * is never touched submits costType "1" with no cost validation.
     */
    private String selectTab = "persion";
    /**
     * Only written by totleSum; it is rebuilt from zero on each call, so no value carries over
     * between recomputations.
     */
    private int totle;
    /**
     * Settlement code chosen in the dialog or restored from the entity. "1" adds the property
     * amount to the total, "2" subtracts it, and null or any other value leaves it out.
     */
    private String settle;
    private EquipChangeReasonEntity equipChangeReasonEntity;
    /**
     * Dereferenced without a null check just below, so every caller must put a "from" extra in the
     * intent.
     */
    private String from;
    /**
     * Remaining yearly budget from the server; it stays 0 until that response parses, and with 0
     * any positive company total is refused at submit.
     */
    private int remainder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipchange_apply_changecost);
        ButterKnife.inject(this);
        tvTitle.setText("变更费用");
        // Shared entity that this screen both reads from and writes into before submitting it; the
        // "bean" extra must be present, since its reason and minorCabinets are used unguarded.
        equipChangeReasonEntity = (EquipChangeReasonEntity) getIntent().getSerializableExtra("bean");
        rgApplyCost.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Each branch acts only on a real change of tab, so checking the radio that is
                // already selected does nothing.
                if (checkedId == R.id.rb_apply_cost_persion) {
                    if (!selectTab.equals("persion")) {
                        selectTab = "persion";
                        llApplyCostCompany.setVisibility(View.GONE);
                    }
                } else if (checkedId == R.id.rb_apply_cost_company) {
                    if (!selectTab.equals("company")) {
                        selectTab = "company";
                        llApplyCostCompany.setVisibility(View.VISIBLE);
                        // The labour fee is 20 per minor cabinet, for example 3 cabinets give
                        // "60"; with none, the field keeps whatever text it had.
                        if(equipChangeReasonEntity.minorCabinets.size()>0){
                            tvManFee.setText(equipChangeReasonEntity.minorCabinets.size()*20+"");
                        }
                    }
                }
            }
        });
        from = getIntent().getStringExtra("from");
        if (from.equals("reduce_wait") || from.equals("add_wait")) {
            // Only a saved request with cost type "2" (company) is restored; any other saved type
            // leaves the form at its defaults.
            if (equipChangeReasonEntity.reason.costType.equals("2")) {
                // The checked-change listener above is already registered, so this call runs it
                // too, which switches the tab, shows the company panel and may fill the labour fee
                // before the saved humanCost overwrites it.
                rbApplyCostCompany.setChecked(true);
                selectTab = "company";
                llApplyCostCompany.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(equipChangeReasonEntity.reason.transportCost)) {
                    etFreightCost.setText(equipChangeReasonEntity.reason.transportCost);
                }
                if (!TextUtils.isEmpty(equipChangeReasonEntity.reason.floorCost)) {
                    etFloorFee.setText(equipChangeReasonEntity.reason.floorCost);
                }
                if (!TextUtils.isEmpty(equipChangeReasonEntity.reason.electricCost)) {
                    etElectricityFees.setText(equipChangeReasonEntity.reason.electricCost);
                }
                if (!TextUtils.isEmpty(equipChangeReasonEntity.reason.humanCost)) {
                    tvManFee.setText(equipChangeReasonEntity.reason.humanCost);
                }
                if (!TextUtils.isEmpty(equipChangeReasonEntity.reason.propertyCostNum)) {
                    tvPropertyAccount.setText(equipChangeReasonEntity.reason.propertyCostNum);
                }
                if (!TextUtils.isEmpty(equipChangeReasonEntity.reason.total)) {
                    tvChangecostTotle.setText(equipChangeReasonEntity.reason.total);
                }
                // Value "3" shows its label but leaves settle null, so a restored no-settlement
                // request keeps the property amount out of the total.
                if (equipChangeReasonEntity.reason.propertyCostType.equals("1")) {
                    tvAccountType.setText("我方付款");
                    settle = "1";
                } else if (equipChangeReasonEntity.reason.propertyCostType.equals("2")) {
                    tvAccountType.setText("物业付款");
                    settle = "2";
                } else if (equipChangeReasonEntity.reason.propertyCostType.equals("3")) {
                    tvAccountType.setText("无需结算");
                }
                // The text watchers are attached only further down, so the setText calls above did
                // not recompute; this call builds the total from the restored values.
                totleSum();
            }
        }
        // Runs after the restore, so when cabinets exist the count times 20 replaces the saved
        // humanCost on screen. tvManFee has no watcher, so the total is not recomputed here.
        if(equipChangeReasonEntity.minorCabinets.size()>0){
            tvManFee.setText(equipChangeReasonEntity.minorCabinets.size()*20+"");
        }
        // Attached after the initial fill so that setting the saved values does not trigger
        // totleSum for each field.
        etFreightCost.addTextChangedListener(this);
        etFloorFee.addTextChangedListener(this);
        etElectricityFees.addTextChangedListener(this);
        tvPropertyAccount.addTextChangedListener(this);

        // Sends the logged-in user's id to fetch the yearly budget that remains; the progress
        // dialog spans the request.
        map = new HashMap<>();
        map.put("userId", MyApplication.user.id);
        HttpServiceImp.getIntance().getRemainde(this, map, new ResponseListener<String>() {
            @Override
            public void onStart() {
                super.onStart();
                startProgressDialog();
            }

            @Override
            public void onFailure(ServerException e) {
                super.onFailure(e);
                ToastUtil.show(context,"获取年度预算失败");
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = JSONObject.parseObject(s);
                    // A non-numeric "remainder" is caught and logged, leaving remainder at its
                    // previous value and the surplus label unchanged.
                    remainder = Integer.valueOf(jsonObject.getString("remainder"));
                    tvSurplus.setText("*本年度剩余预算" + jsonObject.getString("remainder") + "元");

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
                stopProgressDialog();
            }
        });
    }

    @OnClick({R.id.rl_apply_cost_settlement_mode, R.id.apply_cost_next, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_apply_cost_settlement_mode:
                // Opens a picker over the cost_type array; the chosen item supplies both the label
                // shown and the code stored on the entity.
                MyDialogUtils.showSideCabinet(context, R.array.cost_type, new MyDialogUtils.OnItemChoosedNewListener() {
                    @Override
                    public void onItemChoosed(DictsMapTypeModel item) {
                        tvAccountType.setText(item.label);
                        equipChangeReasonEntity.reason.propertyCostType = item.value;
                        // No settlement ("3") forces the property amount to 0 and locks the field;
                        // any other choice clears it for new input.
                        if("3".equals(item.value)){
                            tvPropertyAccount.setText("0");
                            tvPropertyAccount.setEnabled(false);
                        }else{
                            tvPropertyAccount.setText("");
                            tvPropertyAccount.setEnabled(true);
                        }
                        // The setText above already ran totleSum through the watcher using the old
                        // settle. Assigning settle first and recomputing here makes the total use
                        // the new sign rule.
                        settle = item.value;
                        totleSum();
                    }
                });
                break;
            case R.id.apply_cost_next:

                // Only the company tab validates and copies cost fields; the personal tab goes
                // straight to submission.
                if (selectTab.equals("company")) {
                    // A blank field is not copied, so the entity keeps any value it already had
                    // for that cost rather than being cleared.
                    if (!TextUtils.isEmpty(etFreightCost.getText().toString())) {
                        equipChangeReasonEntity.reason.transportCost = etFreightCost.getText().toString().trim();
                    }
                    if (!TextUtils.isEmpty(etFloorFee.getText().toString())) {
                        equipChangeReasonEntity.reason.floorCost = etFloorFee.getText().toString().trim();
                    }
                    if (!TextUtils.isEmpty(etElectricityFees.getText().toString())) {
                        equipChangeReasonEntity.reason.electricCost = etElectricityFees.getText().toString().trim();
                    }
                    if (TextUtils.isEmpty(tvAccountType.getText().toString())) {
                        ToastUtil.show(context, "请选择结算方式");
                        // break leaves the switch, so a failed check shows its message and skips
                        // the submission below.
                        break;
                    }
                    if (TextUtils.isEmpty(tvPropertyAccount.getText().toString())) {
                        ToastUtil.show(context, "请填写物业结算金额");
                        break;
                    }
                    equipChangeReasonEntity.reason.propertyCostNum = tvPropertyAccount.getText().toString().trim();
                    equipChangeReasonEntity.reason.total = tvChangecostTotle.getText().toString();
                    equipChangeReasonEntity.reason.humanCost = tvManFee.getText().toString();
                    // Compares the displayed total with the fetched budget. For example, a total
                    // of 200 against a remainder of 150 is refused, while 150 passes.
                    // Integer.valueOf throws if the total text is not a whole number.
                    if (Integer.valueOf(equipChangeReasonEntity.reason.total) > remainder) {
                        ToastUtil.show(context, "变更预算不足，请联系财务调整预算额度");
                        break;
                    }
                }
                // The tab decides costType on every submit, so it overwrites the saved type from
                // the entity.
                if (selectTab.equals("company")) {
                    equipChangeReasonEntity.reason.costType = "2";
                } else {
                    equipChangeReasonEntity.reason.costType = "1";
                }
                HttpServiceImp.getIntance().saveQquipChangeOrder(this, equipChangeReasonEntity, new ResponseListener<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        startProgressDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        ToastUtil.show(context, "变更申请提交成功！");
                        // Announces completion through EventBus before closing, so that other
                        // screens in this flow can react to FINISHPARTSADD.
                        EventBus.getDefault().post(new MyEvent(MyEvent.FINISHPARTSADD));
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        stopProgressDialog();
                    }

                    @Override
                    public void onFailure(ServerException e) {
                        super.onFailure(e);
                        ToastUtil.show(context, e.getMessage());
                    }
                });
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Recomputes on every change in any watched field, including the programmatic setText calls
     * made after the dialog choice.
     */
    @Override
    public void afterTextChanged(Editable s) {
        totleSum();
    }

    /**
     * Adds floor, freight and electricity fees, applies the property amount according to settle,
     * adds the labour fee, and shows the result. For example, 50 + 100 + 30 with settle "2" and
     * property 40 plus labour 60 gives 200; with settle "1" it gives 280, and with no settle 240.
     * Integer.valueOf throws on any non-integer text, so each non-empty field must hold a whole
     * number.
     */
    private void totleSum() {
        totle = 0;
        if (etFloorFee.length() > 0) {
            totle += Integer.valueOf(etFloorFee.getText().toString().trim());
        }
        if (etFreightCost.length() > 0) {
            totle += Integer.valueOf(etFreightCost.getText().toString().trim());
        }
        if (etElectricityFees.length() > 0) {
            totle += Integer.valueOf(etElectricityFees.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(settle)) {
            if (settle.equals("1")) {
                if (tvPropertyAccount.length() > 0) {
                    totle += Integer.valueOf(tvPropertyAccount.getText().toString().trim());
                }
            } else if (settle.equals("2")) {
                if (tvPropertyAccount.length() > 0) {
                    totle -= Integer.valueOf(tvPropertyAccount.getText().toString().trim());
                }
            }
        }
        // Unlike the other fields this one is not length-checked, so tvManFee must already hold an
        // integer whenever totleSum runs.
        totle+=Integer.valueOf(tvManFee.getText().toString());
        tvChangecostTotle.setText(totle + "");
    }
}
