/*
 * Screen where the cost of a position change is entered, checked against the user's remaining
 * yearly budget and sent to the server. onCreate reads the change entity and the extras, restores
 * saved costs when the screen is opened from the pending-change page, attaches the text watchers
 * and then fetches the remaining budget. Every edit or settlement choice reruns totleSum, which
 * writes the running total into tvChangecostTotle. On Next, checkIn copies the form into
 * entity.reason and validates it; applyChangeSave then posts the entity, broadcasts a
 * COMPLETECHANGE event and closes the screen.
 */
package com.example.emprun.property.change.complete_changeposition;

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

/**
 * @describe: 变更换位费用申请
 */
public class ChangePositionChargeActivity extends ClientBaseActivity implements TextWatcher {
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
    @InjectView(R.id.tv_ManFeeCall)
    TextView tvManFeeCall;
    @InjectView(R.id.tv_ManFee)
    TextView tvManFee;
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
     * Change order being edited; checkIn writes the cost fields into its reason before the whole
     * entity is submitted.
     */
    private EquipChangeReasonEntity entity;
    /**
     * Last sum computed by totleSum.
     */
    private int totle;
    /**
     * Remaining yearly budget from the server; it stays null until getRemainder succeeds, and
     * while it is null checkIn refuses a company-paid change.
     */
    private Integer remainder;
    public static String ENTITY = "entity";
    /**
     * Mirrors reason.propertyCostType: "1" adds the property amount to the total, "2" subtracts
     * it, and any other value leaves it out.
     */
    private String settle = "1";
    private String from;

    /**
     * Starts this screen for a result, with the entity stored under ENTITY; only that extra is put
     * here, so onCreate then sees from as null and equipNum as 0.
     */
    public static void launch(Activity activity, EquipChangeReasonEntity entity, int REQUEST) {
        Intent intent = new Intent(activity, ChangePositionChargeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ENTITY, entity);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, REQUEST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipchange_apply_changecost);
        ButterKnife.inject(this);

        tvTitle.setText("变更费用");
        tvManFeeCall.setText("人工费(柜体数量x20+副柜数量x20)");
        llApplyCostCompany.setVisibility(View.GONE);
        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        // Feeds the company-paid man fee, (equipNum + 1) * 20 + equipNum * 20; for example, 3
        // gives 80 + 60 = 140.
        final int equipNum = intent.getIntExtra("equipNum", 0);
        entity = (EquipChangeReasonEntity) getIntent().getExtras().getSerializable(ENTITY);
        // The listener is set before getIntentData runs, so the setChecked call there already
        // fires it; getIntentData then overwrites the man fee and the total with the stored
        // values.
        rgApplyCost.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_apply_cost_persion://个人承担
                        llApplyCostCompany.setVisibility(View.GONE);
                        break;
                    case R.id.rb_apply_cost_company: // 公司承担
                        llApplyCostCompany.setVisibility(View.VISIBLE);
                        tvManFee.setText(String.valueOf((equipNum + 1) * 20 + (equipNum * 20)));
                        totleSum();
                        break;
                }
            }
        });
        // getIntentData runs before setListener so that filling the fields does not fire
        // afterTextChanged and replace the stored total with a recomputed one.
        getIntentData();
        setListener();
        getRemainder();
    }

    private void getIntentData() {
        if ("complete_change_wait".equals(from) && entity != null) {//变更待我处理页进来
            // Cost type "1" means the person pays; any other value, including null, restores the
            // company-paid fields.
            if ("1".equals(entity.reason.costType)) {
                rbApplyCostPersion.setChecked(true);
                llApplyCostCompany.setVisibility(View.GONE);
            } else {
                rbApplyCostCompany.setChecked(true);
                llApplyCostCompany.setVisibility(View.VISIBLE);
                etFreightCost.setText(entity.reason.transportCost != null ? entity.reason.transportCost : "");
                etFloorFee.setText(entity.reason.floorCost != null ? entity.reason.floorCost : "");
                etElectricityFees.setText(entity.reason.electricCost != null ? entity.reason.electricCost : "");
                tvManFee.setText(entity.reason.humanCost != null ? entity.reason.humanCost : "");
                tvAccountType.setText(ConfigUtils.getType(this, R.array.cost_type, entity.reason.propertyCostType));
                // settle is taken from the stored type so that later edits keep adding or
                // subtracting the property amount in the same way.
                settle = entity.reason.propertyCostType;
                etPropertyAccount.setText(entity.reason.propertyCostNum != null ? entity.reason.propertyCostNum : "");
                tvChangecostTotle.setText(entity.reason.total != null ? entity.reason.total : "");
            }
        }
    }

    private void setListener() {
        etFreightCost.addTextChangedListener(this);
        etFloorFee.addTextChangedListener(this);
        etElectricityFees.addTextChangedListener(this);
        etPropertyAccount.addTextChangedListener(this);
    }


    /**
     * 获取本年度剩余预算
     */
    private void getRemainder() {
        // The request parameters go into the map field and hold only the current user's id.
        map = new HashMap<>();
        map.put("userId", MyApplication.user.id);
        HttpServiceImp.getIntance().getRemainder(this, map, new ResponseListener<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // remainder is read as a string and parsed as a whole number; a JSON error is
                    // only printed, which leaves remainder null.
                    remainder = Integer.valueOf(jsonObject.getString("remainder"));
                    tvSurplus.setText("*本年度剩余预算" + jsonObject.getString("remainder") + "元");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ServerException e) {
                super.onFailure(e);
                ToastUtil.show(ChangePositionChargeActivity.this, e.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Shared handler for the three views wired to it; it branches on the clicked view's id.
     */
    @OnClick({R.id.rl_apply_cost_settlement_mode, R.id.apply_cost_next, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_apply_cost_settlement_mode:
                MyDialogUtils.showSideCabinet(this, R.array.cost_type, new MyDialogUtils.OnItemChoosedNewListener() {

                    @Override
                    public void onItemChoosed(DictsMapTypeModel item) {
                        tvAccountType.setText(item.label);
                        // The chosen value goes both into the entity, which checkIn validates, and
                        // into settle, which totleSum reads.
                        entity.reason.propertyCostType = item.value;
                        settle = item.value;
                        // For type "3" the property amount is fixed at "0" and locked; that
                        // setText fires afterTextChanged, and totleSum leaves the amount out for
                        // this type anyway. For other types the amount is cleared and the total
                        // recomputed.
                        if ("3".equals(settle)) {
                            etPropertyAccount.setText("0");
                            etPropertyAccount.setEnabled(false);
                        } else {
                            etPropertyAccount.setText("");
                            etPropertyAccount.setEnabled(true);
                            totleSum();
                        }
                    }
                });
                break;
            case R.id.apply_cost_next: //进入变更申请
                if (checkIn())
                    applyChangeSave();
                break;
            case R.id.iv_back: //返回
                finish();
                break;
        }
    }

    /**
     * Returns true when the form may be sent. A person-paid change only sets costType "1" and
     * passes; a company-paid one first copies every cost field into entity.reason, so the entity
     * holds those values even when a check below fails.
     */
    private boolean checkIn() {
        if (rbApplyCostPersion.isChecked()) {
            entity.reason.costType = "1";
        } else {
            entity.reason.costType = "2";
            entity.reason.transportCost = etFreightCost.getText().toString().trim();
            entity.reason.floorCost = etFloorFee.getText().toString().trim();
            entity.reason.electricCost = etElectricityFees.getText().toString().trim();
            //人工费
            entity.reason.humanCost = tvManFee.getText().toString().trim();
            entity.reason.propertyCostNum = etPropertyAccount.getText().toString().trim();
            //变更费用总计
            entity.reason.total = tvChangecostTotle.getText().toString().trim();
            // The checks run in order, and the first failure shows its toast and stops: settlement
            // type, then settlement amount, then budget loaded, then budget large enough.
            if (TextUtils.isEmpty(entity.reason.propertyCostType)) {
                ToastUtil.show(this, "选择物业结算方式");
                return false;
            }
            if (TextUtils.isEmpty(entity.reason.propertyCostNum)) {
                ToastUtil.show(this, "输入物业结算金额");
                return false;
            }
            if (remainder == null) {
                ToastUtil.show(context, "未获取到本年度剩余预算");
                return false;
            }
            // The total is the text that totleSum wrote; a total equal to remainder passes, and
            // only a larger one is refused.
            if (Integer.valueOf(entity.reason.total) > remainder) {
                ToastUtil.show(context, "变更预算不足，请联系财务调整预算额度");
                return false;
            }
        }
        return true;
    }

    /**
     * 提交保存变更数据
     */
    private void applyChangeSave() {
        // Sends the whole entity; the progress dialog opens in onStart and closes in onComplete.
        HttpServiceImp.getIntance().saveQquipChangeOrder(this, entity, new ResponseListener<String>() {
            @Override
            public void onStart() {
                super.onStart();
                startProgressDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                ToastUtil.show(context, "变更申请提交成功！");
                // Posts COMPLETECHANGE on the default EventBus so that subscribers can react to
                // the saved change, then closes this screen.
                EventBus.getDefault().post(new MyEvent(MyEvent.COMPLETECHANGE));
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
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    /**
     * Every edit in the four watched fields recomputes the total, including edits made through
     * setText.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        totleSum();
    }

    /**
     * Rebuilds the total from scratch using the visible fields: floor, freight and electricity are
     * added when non-empty, the property amount is added or subtracted according to settle, and
     * the man fee comes last. For example, 100 + 50 + 30, with property 200 under settle "1" and a
     * man fee of 140, gives 520; with settle "2" it gives 120.
     */
    private void totleSum() {
        totle = 0;
        // Empty fields count as zero; non-empty ones are read as whole numbers with
        // Integer.valueOf.
        if (etFloorFee.length() > 0)
            totle = totle + Integer.valueOf(etFloorFee.getText().toString().trim());
        if (etFreightCost.length() > 0)
            totle = totle + Integer.valueOf(etFreightCost.getText().toString().trim());
        if (etElectricityFees.length() > 0)
            totle = totle + Integer.valueOf(etElectricityFees.getText().toString().trim());
        if (!TextUtils.isEmpty(settle)) {
            if (settle.equals("1")) {//增加预算
                if (etPropertyAccount.length() > 0) {
                    totle += Integer.valueOf(etPropertyAccount.getText().toString().trim());
                }
            } else if (settle.equals("2")) {//收回预算
                if (etPropertyAccount.length() > 0) {
                    totle -= Integer.valueOf(etPropertyAccount.getText().toString().trim());
                }
            }
        }
        // The man fee is added last when present, whatever the settlement type.
        if (tvManFee.length() > 0)
            totle += Integer.valueOf(tvManFee.getText().toString().trim());
        // This displayed text is what checkIn later stores in reason.total and compares with
        // remainder.
        tvChangecostTotle.setText(totle + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
