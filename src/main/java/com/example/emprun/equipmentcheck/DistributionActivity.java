/*
 * Screen for assigning one piece of equipment's acceptance task to an employee. A fragment opens
 * it through launch, passing the equipment as a serializable extra, and onCreate inflates the
 * layout, binds the views and fills in the equipment details. The user picks an employee in a
 * second screen, and that result arrives in onActivityResult and is kept in the employee field.
 * The assign button then sends the sign id, the logged-in user's id and the employee's id to the
 * server. On success the screen returns RESULT_OK to the caller and closes.
 */
package com.example.emprun.equipmentcheck;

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
import com.example.emprun.activity.MyApplication;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.equipmentsign.DistributionEmployeeActivity;
import com.example.emprun.equipmentsign.bean.EmployeeList;
import com.example.emprun.equipmentsign.bean.EquipmentList;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.utils.ToastUtil;

public class DistributionActivity extends ClientBaseActivity {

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
    @InjectView(R.id.tv_signNum)
    TextView tvSignNum;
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

    /**
     * Key under which launch stores the equipment and initData reads it back.
     */
    public static final String EXTRA_EQUPMENT = "extra_equipment";
    private EquipmentList.Equipment equipment;
    private EmployeeList.Employee employee;

    /**
     * Starts the screen for a result, so the calling fragment gets requestCode back with RESULT_OK
     * after a successful assignment.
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
        // inject must follow setContentView because the views are looked up in the layout just
        // inflated; the setText calls below would otherwise hit null fields.
        ButterKnife.inject(this);

        tvTitle.setText("验收任务分配");
        distribution.setText("分配验收人");
        tvSignNum.setText("待分配数量:");

        // Runs after binding because it writes into the bound detail text views.
        initData();
    }

    @OnClick({R.id.iv_back, R.id.tv_seletect, R.id.tv_employee, R.id.btn_distribution})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Both the select label and the employee text open the same picker with request code
            // 190. onActivityResult does not check the code, so any RESULT_OK result with extras
            // is read as an employee choice.
            case R.id.tv_seletect:
                DistributionEmployeeActivity.launch(DistributionActivity.this, 190, "验收任务分配");
                break;
            case R.id.tv_employee:
                DistributionEmployeeActivity.launch(DistributionActivity.this, 190, "验收任务分配");
                break;
            case R.id.btn_distribution:

                // Without a chosen employee there is no id to send, so a toast asks for a
                // selection and no request is made.
                if (employee==null) {
                    ToastUtil.show(DistributionActivity.this, "请选择需要分配的人员");
                    return;
                }
                distribution();

                break;
        }
    }

    private void initData() {
        // If the extras or the key are absent, equipment stays null and the detail views keep
        // their layout text.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(EXTRA_EQUPMENT)) {
            equipment = (EquipmentList.Equipment) getIntent().getExtras().getSerializable(EXTRA_EQUPMENT);
            if (equipment != null) {
                tvDotName.setText(equipment.dotName == null ? "" : equipment.dotName);
                tvDotStreet.setText(equipment.dotStreet == null ? "" : equipment.dotStreet);
                tvEquipmentNum.setText(equipment.equipmentNum == null ? "" : equipment.distributeNumber + "");
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {

                if (data.getExtras() != null) {
                    // Reads the picked employee from the "employee" extra and shows its name. The
                    // field keeps that value until the next result, so a later pick replaces it.
                    employee = (EmployeeList.Employee) data.getExtras().getSerializable("employee");
                    tvEmployee.setText(employee.name + "");
                }
            }
        }
    }


    /**
     * The request uses equipment.signId, so it depends on initData having loaded equipment.
     * employee is non-null here because onClick returns before this call when it is null.
     */
    private void distribution() {
        HttpServiceImp.getIntance().cylinderInstallCheckSaveExecutor(DistributionActivity.this, equipment.signId, MyApplication.user.id, employee.id, new ResponseListener<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // The dialog shown here is hidden again in onComplete, which follows the request
                // ending.
                startProgressDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ToastUtil.show(DistributionActivity.this, "分配成功");
                // Reports success to the fragment that called launch before this screen closes.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(ServerException e) {
                super.onFailure(e);
                // Shows the server's message when there is one and a generic failure text
                // otherwise; the screen stays open so the user can press assign again.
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
