/*
 * Screen where the cost of an equipment change is entered and submitted. launch sends the
 * EquipChangeReasonEntity as a serializable extra. onCreate then binds the views, fills them from
 * the entity when the request is a waiting one, makes the activity a TextWatcher on four input
 * fields, and fetches the remaining yearly budget. Every edit, settlement-mode choice or switch to
 * company cost recomputes the total through totleSum, which reads the shared settle mode. The next
 * button runs checkIn, which copies the screen into entity.reason and checks the budget.
 * applyChangeSave then posts the entity, broadcasts an EventBus event on success and closes the
 * screen.
 */
package com.example.emprun.property.change.complete_reduce;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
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

import com.example.emprun.R;
import com.example.emprun.activity.MyApplication;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.bean.DictsMapTypeModel;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.property.change.entity.EquipChangeReasonEntity;
import com.example.emprun.utils.ConfigUtils;
import com.example.emprun.utils.MyDialogUtils;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EquipmentChangeReduceChargeActivity extends ClientBaseActivity implements TextWatcher {

    /**
     * Bundle key shared by launch, which writes the entity, and onCreate, which reads it back.
     */
    public static String ENTITY = "entity";
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rb_apply_cost_persion)
    RadioButton rbApplyCostPersion;
    @InjectView(R.id.rb_apply_cost_company)
    RadioButton rbApplyCostCompany;
    @InjectView(R.id.rg_apply_cost)
    RadioGroup rgApplyCost;
    @InjectView(R.id.et_freightCost)
    EditText etFreightCost;
    @InjectView(R.id.et_floorFee)
    EditText etFloorFee;
    @InjectView(R.id.et_ElectricityFees)
    EditText etElectricityFees;
    @InjectView(R.id.tv_ManFee)
    TextView tvManFee;
    @InjectView(R.id.tv_ManFeeCall)
    TextView tvManFeeCall;
    @InjectView(R.id.tv_AccountType)
    TextView tvAccountType;
    @InjectView(R.id.rl_apply_cost_settlement_mode)
    RelativeLayout rlApplyCostSettlementMode;
    @InjectView(R.id.et_PropertyAccount)
    EditText etPropertyAccount;
    @InjectView(R.id.tv_tv_PropertyAccountFee)
    TextView tvTvPropertyAccountFee;
    @InjectView(R.id.ll_apply_cost_company)
    LinearLayout llApplyCostCompany;
    @InjectView(R.id.tv_changecost_totle)
    TextView tvChangecostTotle;
    @InjectView(R.id.tv_Surplus)
    TextView tvSurplus;
    @InjectView(R.id.apply_cost_next)
    TextView applyCostNext;
    /**
     * Property settlement mode read by totleSum. "1" adds the property amount, "2" subtracts it,
     * and any other value leaves it out. It starts as "1".
     */
    private String settle = "1";
    private EquipChangeReasonEntity entity;
    /**
     * Read from the "from" extra. launch sets neither "from" nor "equipNum", so when started
     * through launch they stay null and 0.
     */
    private String from;
    /**
     * Stays null until getRemainder succeeds. checkIn treats null as "budget not yet known".
     */
    private Integer remainder;   //剩余预算
    /**
     * Last computed total. totleSum rebuilds it from zero on every call.
     */
    private int totle;

    public static void launch(Activity activity, EquipChangeReasonEntity entity, int requestCode) {
        Intent intent = new Intent(activity, EquipmentChangeReduceChargeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ENTITY, entity);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipchange_apply_changecost);
        // Must follow setContentView so the views exist when they are looked up.
        ButterKnife.inject(this);
        tvTitle.setText("变更费用");
        tvManFeeCall.setText("人工费(副柜数量x20)");
        llApplyCostCompany.setVisibility(View.GONE);
        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        // Defaults to 0, which makes the labour fee 0 when the extra is missing.
        int equipNum = intent.getIntExtra("equipNum", 0);

        // Depends on the extras bundle that launch attaches. Without any extras, getExtras()
        // returns null here.
        entity = (EquipChangeReasonEntity) getIntent().getExtras().getSerializable(ENTITY);
        rgApplyCost.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // The personal choice only hides the company section. It leaves the typed values
                // and the shown total as they are.
                switch (checkedId) {
                    case R.id.rb_apply_cost_persion:
                        llApplyCostCompany.setVisibility(View.GONE);
                        break;
                    case R.id.rb_apply_cost_company:
                        llApplyCostCompany.setVisibility(View.VISIBLE);
                        // Labour is 20 per unit, e.g. equipNum 3 gives "60". It is written before
                        // totleSum so the new total includes it.
                        tvManFee.setText(String.valueOf(equipNum*20));
                        totleSum();
                        break;
                }
            }
        });
        // The radio listener is already registered, so checking the company button in
        // getIntentData fires it. The saved labour fee and total written afterwards then overwrite
        // what it set. setListener runs after the prefill, so those setText calls do not trigger
        // totleSum.
        getIntentData();
        setListener();
        //获取剩余预算
        getRemainder();
    }

    private void getIntentData() {
        // A new request keeps the layout's default values. Only a waiting request is filled from
        // the entity.
        if ("complete_reduce".equals(from)) {

        } else if ("complete_reduce_wait".equals(from)) {
            if (entity != null) {
                // costType "1" means personal cost. Any other value, including null, selects
                // company cost.
                if ("1".equals(entity.reason.costType)) {
                    rbApplyCostPersion.setChecked(true);
                    llApplyCostCompany.setVisibility(View.GONE);

                } else {
                    rbApplyCostCompany.setChecked(true);
                    llApplyCostCompany.setVisibility(View.VISIBLE);
                }
                etFreightCost.setText(entity.reason.transportCost != null ? entity.reason.transportCost : "");
                etFloorFee.setText(entity.reason.floorCost != null ? entity.reason.floorCost : "");
                etElectricityFees.setText(entity.reason.electricCost != null ? entity.reason.electricCost : "");
                tvManFee.setText(entity.reason.humanCost != null ? entity.reason.humanCost : "");
                // Shows the label for the saved mode, looked up in the cost_type array.
                tvAccountType.setText(ConfigUtils.getType(EquipmentChangeReduceChargeActivity.this, R.array.cost_type, entity.reason.propertyCostType));
                // Keeps totleSum in line with the saved mode. A null mode makes it leave the
                // property amount out.
                settle = entity.reason.propertyCostType;
                etPropertyAccount.setText(entity.reason.propertyCostNum != null ? entity.reason.propertyCostNum:"");
                tvChangecostTotle.setText(entity.reason.total != null ? entity.reason.total:"");
            }
        }
    }

    /**
     * The labour fee is a TextView and is not watched. Code that changes it calls totleSum itself.
     */
    private void setListener() {
        etFreightCost.addTextChangedListener(this);
        etFloorFee.addTextChangedListener(this);
        etElectricityFees.addTextChangedListener(this);
        etPropertyAccount.addTextChangedListener(this);
    }


    /**
     * 获取剩余预算
     */
    private void getRemainder() {
        // A fresh map holding only userId replaces any earlier request parameters.
        map = new HashMap<>();
        map.put("userId", MyApplication.user.id);
        HttpServiceImp.getIntance().getRemainder(this, map, new ResponseListener<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // If the response cannot be parsed as JSON, remainder stays null and checkIn
                    // will ask for it again.
                    remainder = Integer.valueOf(jsonObject.getString("remainder"));
                    tvSurplus.setText("*本年度剩余预算" + jsonObject.getString("remainder") + "元");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ServerException exception) {
                super.onFailure(exception);
                // On failure remainder is left unchanged, so a later checkIn retries the request.
                ToastUtil.show(EquipmentChangeReduceChargeActivity.this, exception.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Shared handler for the annotation bindings and for the listeners attached by the injector.
     */
    @OnClick({R.id.rl_apply_cost_settlement_mode, R.id.apply_cost_next, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_apply_cost_settlement_mode:
                MyDialogUtils.showSideCabinet(EquipmentChangeReduceChargeActivity.this, R.array.cost_type, new MyDialogUtils.OnItemChoosedNewListener() {

                    @Override
                    public void onItemChoosed(DictsMapTypeModel item) {
                        tvAccountType.setText(item.label);
                        // Writes the mode into entity.reason at once and also into settle, so the
                        // next totleSum uses it.
                        entity.reason.propertyCostType = item.value;
                        settle = item.value;
                        if ("3".equals(item.value)) {
                            // Mode "3" forces the amount to "0" and locks the field. This setText
                            // fires afterTextChanged, which recomputes the total without an
                            // explicit call.
                            etPropertyAccount.setText("0");
                            etPropertyAccount.setEnabled(false);
                        } else {
                            // Clearing the field already triggers totleSum through the watcher.
                            // The explicit call then recomputes once more with the same result.
                            etPropertyAccount.setText("");
                            etPropertyAccount.setEnabled(true);
                            totleSum();
                        }
                    }
                });
                break;
            case R.id.apply_cost_next:
                // Nothing is sent unless every check passes.
                if (checkIn()) {
                    applyChangeSave();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private boolean checkIn() {
        if (rbApplyCostPersion.isChecked()) {
            // For personal cost only the type is updated. Cost fields left in entity.reason from
            // the prefill are kept.
            entity.reason.costType = "1";
        } else {
            entity.reason.costType = "2";
            // Values are copied from the screen before validation, so entity.reason holds them
            // even when a check fails.
            entity.reason.transportCost = etFreightCost.getText().toString().trim();
            entity.reason.floorCost = etFloorFee.getText().toString().trim();
            entity.reason.electricCost = etElectricityFees.getText().toString().trim();
            entity.reason.humanCost = tvManFee.getText().toString().trim();
            entity.reason.propertyCostNum = etPropertyAccount.getText().toString().trim();
            entity.reason.total = tvChangecostTotle.getText().toString().trim();
            if (TextUtils.isEmpty(entity.reason.propertyCostType)) {
                ToastUtil.show(EquipmentChangeReduceChargeActivity.this, "选择物业结算方式");
                return false;
            }
            if (TextUtils.isEmpty(entity.reason.propertyCostNum)) {
                ToastUtil.show(EquipmentChangeReduceChargeActivity.this, "输入物业结算金额");
                return false;
            }
            // Starts a new budget request and rejects this attempt. The user has to tap again once
            // the budget has arrived.
            if (remainder == null) {
                ToastUtil.show(context, "未获取到本年度剩余预算");
                getRemainder();
                return false;
            }
            // Compares whole numbers, e.g. a total of 1200 against a remainder of 1000 is
            // rejected.
            if (Integer.valueOf(entity.reason.total) > remainder) {
                ToastUtil.show(context, "变更预算不足，请联系财务调整预算额度");
                return false;
            }

        }
        return true;
    }

    /**
     * 提交申请
     */
    private void applyChangeSave() {
        // The progress dialog opens in onStart and closes in onComplete, which follows either
        // onSuccess or onFailure.
        HttpServiceImp.getIntance().saveQquipChangeOrder(EquipmentChangeReduceChargeActivity.this, entity, new ResponseListener<String>() {
            @Override
            public void onStart() {
                super.onStart();
                startProgressDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                ToastUtil.show(EquipmentChangeReduceChargeActivity.this.context, "变更申请提交成功！");
                // Notifies EventBus subscribers registered for MyEvent.COMPLETEREDUCE before the
                // screen closes.
                EventBus.getDefault().post(new MyEvent(MyEvent.COMPLETEREDUCE));
                finish();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                stopProgressDialog();
            }

            @Override
            public void onFailure(ServerException exception) {
                super.onFailure(exception);
                ToastUtil.show(EquipmentChangeReduceChargeActivity.this.context, exception.getMessage());
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An edit in any of the four watched fields recomputes the whole total.
        totleSum();
    }

    /**
     * Sums floor, freight and electricity, applies the property amount by mode, then adds labour.
     * Example: 100 + 50 + 30, minus 40 in mode "2", plus 60 gives 200. Empty edit fields count as
     * 0, and an empty labour fee counts as 0 as well.
     */
    private void totleSum() {
        // Starting from zero keeps repeated calls from adding up.
        totle = 0;
        // Empty fields are skipped, so they count as 0 instead of being parsed.
        if (etFloorFee.length() > 0) {
            totle += (Integer.valueOf(etFloorFee.getText().toString().trim()));
        }
        if (etFreightCost.length() > 0) {
            totle += (Integer.valueOf(etFreightCost.getText().toString().trim()));
        }
        if (etElectricityFees.length() > 0) {
            totle += (Integer.valueOf(etElectricityFees.getText().toString().trim()));
        }
        // A null or empty mode, or any mode other than "1" or "2", leaves the property amount out.
        if (!TextUtils.isEmpty(settle)) {
            if (settle.equals("1")) {
                if (etPropertyAccount.length() > 0) {
                    totle += (Integer.valueOf(etPropertyAccount.getText().toString().trim()));
                }
            } else if (settle.equals("2")) {
                if (etPropertyAccount.length() > 0) {
                    totle -= (Integer.valueOf(etPropertyAccount.getText().toString().trim()));
                }
            }
        }
        if (tvManFee.length() > 0) {
            totle += (Integer.valueOf(tvManFee.getText().toString()));
        }
        // checkIn later reads this text back as entity.reason.total and parses it for the budget
        // comparison.
        tvChangecostTotle.setText(totle + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
