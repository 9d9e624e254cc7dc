/*
 * Collects who bears the cost of an equipment change and, for company-borne cost, the freight,
 * floor, electricity, labour and property amounts, keeping a running total on screen. On create it
 * reads the change entity from the intent, optionally restores earlier values into the form,
 * installs text watchers and fetches the user's remaining yearly budget. Edits to the amount
 * fields, the cost-bearer radio group and the settlement dialog all recompute the total through
 * totleSum. The next button copies the form into the entity, checks it against the fetched budget
 * and submits it, posting an event and closing on success.
 */
package com.example.emprun.property.change.complete_add;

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
 * 设备增改补费用
 */
public class EquipmentChangeChargeActivity extends ClientBaseActivity implements TextWatcher {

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
    TextView tvSurplus; //剩余经费
    @InjectView(R.id.apply_cost_next)
    TextView applyCostNext;

    /**
     * Compared against "complete_add" and "complete_add_wait". launch sets no such extra, so an
     * activity started through launch leaves this null and restores nothing.
     */
    private String from;//从那个流程过来
    public static String ENTITY = "entity";
    /**
     * Settlement code that decides how the property amount enters the total: "1" adds it, "2"
     * subtracts it, and any other value ignores it.
     */
    private String settle = "1";//结算方式
    private EquipChangeReasonEntity entity;
    /**
     * Last computed total, rebuilt from zero on every totleSum call.
     */
    private int totle;
    /**
     * Stays null until the budget response parses. checkIn refuses to submit while it is null.
     */
    private Integer remainder;//剩余费用

    /**
     * Passes the entity as a Serializable extra and starts the screen for a result with the
     * caller's request code.
     */
    public static void launch(Activity activity, EquipChangeReasonEntity entity, int requestCode){
        Intent intent = new Intent(activity, EquipmentChangeChargeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ENTITY, entity);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipchange_apply_changecost);
        ButterKnife.inject(this);
        tvTitle.setText("变更费用");
        // Starts in the person-bears-cost layout, with the company fee section hidden until the
        // company radio is checked.
        llApplyCostCompany.setVisibility(View.GONE);
        from = getIntent().getStringExtra("from");
        entity = (EquipChangeReasonEntity) getIntent().getExtras().getSerializable(ENTITY);

        // Registered before getIntentData, so the setChecked calls made while restoring a pending
        // record also run this listener.
        rgApplyCost.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId){
                    case R.id.rb_apply_cost_persion:
                        llApplyCostCompany.setVisibility(View.GONE);
                        break;
                    case R.id.rb_apply_cost_company:
                        llApplyCostCompany.setVisibility(View.VISIBLE);
                        // Labour fee is 20 per cabinet, counting the main one plus each minor
                        // cabinet. For example, 2 minor cabinets gives (2+1)*20 = 60. It is shown
                        // in a TextView with no watcher, so the total is recomputed explicitly.
                        tvManFee.setText(String.valueOf((entity.minorCabinets.size()+1)*20));
                        totleSum();
                        break;
                    default:
                        break;
                }
            }
        });
        // Restoring runs before setListener, so filling the edit texts does not fire the watchers.
        // The restore path calls totleSum itself instead.
        getIntentData();
        setListener();
        getRemainder();
    }

    /**
     * 获取传递过来的数据（点击待处理跳转时）
     */
    private void getIntentData() {
        // Only a "complete_add_wait" origin with a non-null entity repopulates the form. Cost type
        // "1" means the person bears the cost, and anything else selects the company.
        if ("complete_add".equals(from)){
            //增改补送的跳转过来时，为空，不用在补全其他数据
        }else if ("complete_add_wait".equals(from)){
            if (null != entity) {
                //表示为待处理跳转过来的，需要对原有数据进行处理
                if ("1".equals(entity.reason.costType)) {

                    rbApplyCostPersion.setChecked(true);
                    llApplyCostCompany.setVisibility(View.GONE);

                } else {
                    // Checking this radio fires the listener above, which writes the computed
                    // labour fee. The stored humanCost then overwrites it a few lines below.
                    rbApplyCostCompany.setChecked(true);
                    llApplyCostCompany.setVisibility(View.VISIBLE);

                    etFreightCost.setText(entity.reason.transportCost != null ? entity.reason.transportCost : "");
                    etFloorFee.setText(entity.reason.floorCost != null ? entity.reason.floorCost : "");
                    etElectricityFees.setText(entity.reason.electricCost != null ? entity.reason.electricCost : "");
                    tvManFee.setText(entity.reason.humanCost != null ? entity.reason.humanCost : "");

                    tvAccountType.setText(ConfigUtils.getType(EquipmentChangeChargeActivity.this, R.array.cost_type, entity.reason.propertyCostType));
                    // Keeps the total's sign rule consistent with the restored settlement code
                    // rather than the default "1".
                    settle = entity.reason.propertyCostType;
                    etPropertyAccount.setText(entity.reason.propertyCostNum != null ? entity.reason.propertyCostNum : "");
                    tvChangecostTotle.setText(entity.reason.total != null ? entity.reason.total : "");
                    // Replaces the stored total just written with one recomputed from the restored
                    // fields.
                    totleSum();
                }

            }
        }
    }

    /**
     * 费用输入框变化时重新合计
     */
    private void setListener() {
        // The activity itself is the watcher for all four amount fields, so any edit to them lands
        // in afterTextChanged and recomputes the total.
        etFreightCost.addTextChangedListener(this);
        etFloorFee.addTextChangedListener(this);
        etElectricityFees.addTextChangedListener(this);
        etPropertyAccount.addTextChangedListener(this);
    }

    @OnClick({R.id.rl_apply_cost_settlement_mode, R.id.apply_cost_next, R.id.iv_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_apply_cost_settlement_mode:
                //结算方式选择
                MyDialogUtils.showSideCabinet(this, R.array.cost_type, new MyDialogUtils.OnItemChoosedNewListener() {
                    @Override
                    public void onItemChoosed(DictsMapTypeModel item) {
                        tvAccountType.setText(item.label);
                        entity.reason.propertyCostType = item.value;
                        settle = item.value;
                        // Code "3" forces the property amount to "0" and locks the field. The
                        // setText fires the watcher, which recomputes the total without an
                        // explicit call.
                        if ("3".equals(settle)){
                            etPropertyAccount.setText("0");
                            etPropertyAccount.setEnabled(false);

                        }else {
                            // Clearing the field lets the user enter a fresh amount under the new
                            // rule. totleSum is then called directly as well.
                            etPropertyAccount.setText("");
                            etPropertyAccount.setEnabled(true);
                            totleSum();
                        }
                    }
                });
                break;
            case R.id.apply_cost_next:
                //下一步
                if (checkIn()){
                    applyChangeSave();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Writes the form into the entity before validating it, so the entity is updated even when a
     * check fails. Person-borne cost needs no further checks.
     */
    private boolean checkIn() {

        if (rbApplyCostPersion.isChecked()){
            entity.reason.costType = "1";
        }else{
            entity.reason.costType = "2";
            entity.reason.transportCost = etFreightCost.getText().toString().trim();
            entity.reason.floorCost = etFloorFee.getText().toString().trim();
            entity.reason.electricCost = etElectricityFees.getText().toString().trim();
            entity.reason.humanCost = tvManFee.getText().toString().trim();
            entity.reason.propertyCostNum = etPropertyAccount.getText().toString().trim();
            entity.reason.total = tvChangecostTotle.getText().toString().trim();

            if (TextUtils.isEmpty(entity.reason.propertyCostType)){
                ToastUtil.show(this, "选择物业结算方式");
                return false;
            }
            if (TextUtils.isEmpty(entity.reason.propertyCostNum)){
                ToastUtil.show(this, "输入物业结算金额");
                return false;
            }
            // When the budget has not arrived yet or failed to load, this refetches it and asks
            // the user to retry, rather than submitting unchecked.
            if (remainder == null){
                ToastUtil.show(context, "正在获取剩余预算，请稍后重试");
                getRemainder();
                return false;
            }
            // Compares the displayed total against the budget. For example, a total of 440 with a
            // remainder of 400 is rejected.
            if (Integer.valueOf(entity.reason.total)>remainder){
                ToastUtil.show(context, "变更预算不足，请联系财务调整预算额度");
                return false;
            }
        }
        return true;
    }

    /**
     * Sends the updated entity and shows a progress dialog from start until completion, whether
     * the call succeeds or fails.
     */
    private void applyChangeSave() {
        HttpServiceImp.getIntance().saveQquipChangeOrder(this, entity, new ResponseListener<String>(){
            @Override
            public void onStart() {
                super.onStart();
                startProgressDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                ToastUtil.show(context, "变更申请提交成功！");
                // Tells other subscribers that the change record was saved, so they can refresh
                // before this screen closes.
                EventBus.getDefault().post(new MyEvent(MyEvent.COMPLETEADD));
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
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Recomputes after any edit in the four watched fields, including programmatic setText
        // calls.
        totleSum();
    }

    /**
     * 合计
     */
    private void totleSum() {

        // Sums the floor, freight and electricity amounts, applies the property amount according
        // to settle, then adds the labour fee. For example, 100 + 50 + 30 with property 200 under
        // "1" and labour 60 gives 440. Under "2" the same values give 40. Empty fields contribute
        // nothing.
        totle = 0;
        if (etFloorFee.length() > 0){
            totle += Integer.valueOf(etFloorFee.getText().toString().trim());
        }
        if (etFreightCost.length() > 0){
            totle += Integer.valueOf(etFreightCost.getText().toString().trim());
        }
        if (etElectricityFees.length() > 0){
            totle += Integer.valueOf(etElectricityFees.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(settle)){
            if (settle.equals("1")){
                if (etPropertyAccount.length() > 0){
                    totle += Integer.valueOf(etPropertyAccount.getText().toString().trim());
                }
            }else if (settle.equals("2")){
                if (etPropertyAccount.length() > 0){
                    totle -= Integer.valueOf(etPropertyAccount.getText().toString().trim());
                }
            }
        }
        // The labour fee is added regardless of settle, and it comes from either the cabinet count
        // or the restored value.
        if (tvManFee.length() > 0){
            totle += Integer.valueOf(tvManFee.getText().toString());
        }
        tvChangecostTotle.setText(totle + "");
    }

    /**
     * 获得本年度剩余预算
     */
    private void getRemainder() {
        // Requests the remaining budget for the logged-in user. The result only sets remainder and
        // the hint text, and does not change the total.
        map = new HashMap<>();
        map.put("userId", MyApplication.user.id);

        HttpServiceImp.getIntance().getRemainder(this, map, new ResponseListener<String>(){
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The "remainder" string is parsed into an Integer for checkIn and also shown
                    // verbatim in the hint.
                    remainder = Integer.valueOf(jsonObject.getString("remainder"));
                    tvSurplus.setText("*本年度剩余预算" + jsonObject.getString("remainder")+"元");
                } catch (JSONException e) {
                    // A malformed response leaves remainder null, so the next submit attempt
                    // triggers another fetch.
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onFailure(ServerException e) {
                super.onFailure(e);
                // On failure remainder also stays null, and the user sees the server's message.
                ToastUtil.show(EquipmentChangeChargeActivity.this, e.getMessage());
            }
        });
    }
}
