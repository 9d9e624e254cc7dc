/*
 * Shows one piece of equipment and lets the user assign its sign-off task to an employee. A
 * fragment opens it through launch with the equipment as a Serializable extra, and onCreate fills
 * in the dot name, street and number from it. Tapping the selector or employee field opens
 * DistributionEmployeeActivity for a result, and onActivityResult keeps the picked employee. The
 * button then posts the employee and equipment ids to cylinderSignSaveExecutor. On success it
 * returns RESULT_OK to the fragment and closes.
 */
package com.example.emprun.equipmentsign;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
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
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.equipmentsign.bean.EmployeeList;
import com.example.emprun.equipmentsign.bean.EquipmentList;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.utils.ToastUtil;

public class DistributionActivity extends ClientBaseActivity {
    /**
     * Bundle key shared by launch and initData for the equipment extra.
     */
    public static final String EXTRA_EQUPMENT = "extra_equipment";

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
    @InjectView(R.id.tv_dotName)
    TextView tvDotName;
    @InjectView(R.id.tv_dotStreet)
    TextView tvDotStreet;
    @InjectView(R.id.tv_equipmentNum)
    TextView tvEquipmentNum;
    @InjectView(R.id.distribution)
    TextView distribution;
    @InjectView(R.id.tv_seletect)
    TextView tvSeletect;
    @InjectView(R.id.tv_employee)
    TextView tvEmployee;
    @InjectView(R.id.ll_layout)
    LinearLayout llLayout;
    @InjectView(R.id.btn_distribution)
    Button btnDistribution;

    private EquipmentList.Equipment equipment;

    /**
     * Starts the activity from the fragment rather than from its host activity, so a successful
     * assignment's result comes back to that fragment's onActivityResult with requestCode.
     */
    public static void launch(Fragment fragment, int requestCode, EquipmentList.Equipment equipment) {
        Intent intent = new Intent(fragment.getActivity(), DistributionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_EQUPMENT, equipment);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipmentsign_distribution);
        // Must follow setContentView, because injection looks the views up in the inflated layout.
        ButterKnife.inject(this);
        tvTitle.setText("签收任务分配");
        initData();
    }

    @OnClick({R.id.iv_back, R.id.tv_seletect, R.id.tv_employee, R.id.btn_distribution})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_seletect:
                // Both entry points open the picker with the same request code, and
                // onActivityResult does not check it.
                DistributionEmployeeActivity.launch(this, 0xbe, "签收任务分配");
                break;
            case R.id.tv_employee:
                DistributionEmployeeActivity.launch(this, 0xbe, "签收任务分配");
                break;
            case R.id.btn_distribution:
                // employee stays null until a pick has come back, so the button refuses to send
                // before then.
                if (employee == null) {
                    ToastUtil.show(this, "请选择需要分配的人员");
                } else {
                    distribution();
                }
                break;
        }
    }


    /**
     * Each null text field of the equipment is shown as an empty string. Without the extra, the
     * fields keep their layout text and equipment stays null.
     */
    private void initData() {
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey(EXTRA_EQUPMENT)) {
                equipment = (EquipmentList.Equipment) getIntent().getExtras().getSerializable(EXTRA_EQUPMENT);
                if (equipment != null) {
                    tvDotName.setText(equipment.dotName == null ? "" : equipment.dotName);
                    tvDotStreet.setText(equipment.dotStreet == null ? "" : equipment.dotStreet);
                    tvEquipmentNum.setText(equipment.equipmentNum == null ? "" : equipment.equipmentNum);
                }
            }
        }
    }

    private EmployeeList.Employee employee;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns without RESULT_OK, so an earlier choice is kept.
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            employee = (EmployeeList.Employee) data.getExtras().getSerializable("employee");
            tvEmployee.setText("" + employee.name);
        }
    }

    /**
     * 分配
     */
    private void distribution() {
        // A null taskId or taskDefKey is sent as an empty string. The progress dialog opened in
        // onStart is closed in onComplete.
        HttpServiceImp.getIntance().cylinderSignSaveExecutor(this, employee.id, equipment.id, equipment.taskId == null ? "" : equipment.taskId, equipment.taskDefKey == null ? "" : equipment.taskDefKey, new ResponseListener<String>() {
            @Override
            public void onStart() {
                super.onStart();
                startProgressDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                ToastUtil.show(DistributionActivity.this, "任务分配成功");
                // The result is set before finish so the launching fragment receives RESULT_OK. On
                // failure the screen stays open and shows the server message or a fallback text.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(ServerException e) {
                super.onFailure(e);
                ToastUtil.show(DistributionActivity.this, e.getMessage() != null ? e.getMessage() : "请求失败");
            }

            @Override
            public void onComplete() {
                super.onComplete();
                stopProgressDialog();
            }
        });
    }
}
