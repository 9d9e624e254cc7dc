/*
 * Read-only counterpart of the remark screen: it shows the remark stored in the DotInformation
 * extra, and its commit button only returns RESULT_OK and closes without sending anything.
 */
package com.example.emprun.activity.dotinformation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.example.emprun.R;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.bean.DotInformation;

/**
 *
 * @描述 网点信息————备注
 */
public class DotInformationRemarkDetailsActivity extends ClientBaseActivity{

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_total_num)
    TextView tvTotalNum;

    @InjectView(R.id.tv_commit)
    TextView tvCommit;

    @InjectView(R.id.et_remark)
    EditText etRemark;

    /**
     * Used only to fill the remark field; nothing here changes or returns it.
     */
    private DotInformation dotInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_information_remark_details);
        ButterKnife.inject(this);
        findView();
        getData();
    }

    private void getData() {
        try {
            Intent intent = getIntent();
            dotInformation = (DotInformation) intent.getExtras().getSerializable("dotInformation");
            // Unlike the editing screen, this shows the remark whatever the audit status; a null
            // content shows as empty.
            etRemark.setText(dotInformation.sdyDotAcquisitionPartVo.content!=null?dotInformation.sdyDotAcquisitionPartVo.content:"");
        }catch (Exception e){
            // A missing extra or part object is only printed, which leaves the field empty.
            e.printStackTrace();
        }
    }

    private void findView() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("网点信息");
        tvTotalNum.setVisibility(View.VISIBLE);
        tvTotalNum.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ask1));
    }

    @OnClick({R.id.tv_commit, R.id.tv_total_num, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit: // 整体提交
                // No data is attached to the result; the caller learns only that commit was
                // pressed.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_total_num:
                // Opens the same help page as the editing screen, passed to DotWebViewActivity
                // through the "url" extra.
                Intent intent = new Intent(this, DotWebViewActivity.class);
                String httpUrl = "https://docs.dotservice.example/static-oemp/html/maintain_instruction.html";
                intent.putExtra("url", httpUrl);
                startActivity(intent);
                break;
        }
    }
}
