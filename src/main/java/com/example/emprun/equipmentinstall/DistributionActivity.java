/*
 * Screen where a signed-for equipment item is assigned to an installer. A fragment opens it with
 * the equipment passed as a serializable extra, and initData shows that item's dot name, street
 * and equipment number. Tapping the selector or employee text opens an employee picker, and its OK
 * result sets the chosen employee. The assign button then sends the current user id, the
 * equipment's signId and the employee id to the server. On success the screen returns RESULT_OK
 * and closes.
 */
package com.example.emprun.equipmentinstall;

import android.app.Activity;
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


    /**
     * Key under which launch stores the equipment and initData reads it back; both sides use this
     * constant.
     */
    public static final String EXTRA_EQUPMENT = "extra_equipment";
    /**
     * Stays null when the extra is missing, in which case the info text views keep their layout
     * defaults.
     */
    private EquipmentList.Equipment equipment;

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
     * Starts the screen through the fragment, so the result comes back to that fragment's
     * onActivityResult with this requestCode.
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
        // inject must follow setContentView because it looks views up in the layout just set, and
        // the setText calls below need the bound fields.
        ButterKnife.inject(this);
        tvTitle.setText("安装任务分配");
        tvSignNum.setText("签收数量:");
        initData();
    }

    /**
     * Both tv_seletect and tv_employee open the same picker with request code 190; its result
     * arrives in onActivityResult below.
     */
    @OnClick({R.id.iv_back, R.id.tv_seletect, R.id.tv_employee, R.id.btn_distribution})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_seletect:
                DistributionEmployeeActivity.launch(this, 190, "安装任务分配");
                break;
            case R.id.tv_employee:
                DistributionEmployeeActivity.launch(this, 190, "安装任务分配");
                break;
            case R.id.btn_distribution:
                // Blocks the request until a picker result has set employee, showing a toast that
                // asks the user to choose a person.
                if (employee == null) {
                    ToastUtil.show(this, "请选择需要分配的人员");
                    return;
                }
                distribution();
                break;
        }

    }

    /**
     * Reads the equipment only when the extra is present, and replaces null fields with empty
     * strings before display.
     */
    private void initData() {
        distribution.setText("分配安装人");
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(EXTRA_EQUPMENT)) {
            equipment = (EquipmentList.Equipment) getIntent().getExtras().getSerializable(EXTRA_EQUPMENT);
            if (equipment != null) {
                tvDotName.setText(equipment.dotName == null ? "" : equipment.dotName);
                tvDotStreet.setText(equipment.dotStreet == null ? "" : equipment.dotStreet);
                tvEquipmentNum.setText(equipment.equipmentNum == null ? "" : equipment.equipmentNum);

            }
        }
    }

    /**
     * Null until the picker returns OK; the assign button checks it before sending.
     */
    private EmployeeList.Employee employee;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any OK result that carries extras is read as the employee
        // pick.
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            employee = (EmployeeList.Employee) data.getExtras().getSerializable("employee");
            // String concatenation turns a null name into the text null.
            tvEmployee.setText("" + employee.name);
        }
    }

    //分配
    private void distribution() {
        // Sends the current user's id, the launched equipment's signId and the picked employee's
        // id in a single request.
        HttpServiceImp.getIntance().cylinderInstallSaveExecutor(DistributionActivity.this,
                MyApplication.user.id,
                equipment.signId,
                employee.id,
                new ResponseListener<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The progress dialog opened here is closed in onComplete.
                        startProgressDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        ToastUtil.show(DistributionActivity.this, "分配成功");
                        // RESULT_OK tells the launching fragment the assignment went through, and
                        // finish returns the user there.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(ServerException e) {
                        super.onFailure(e);
                        // Shows the server's message, or a fixed failure text when the exception
                        // carries none.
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
