/*
 * Screen that shows a DotInformation received through the launching intent as read-only text, with
 * a back button, a help button and a next button. The next button posts an ALREADYPOINTSUBMIT
 * event on the default EventBus and then closes the screen, so another component subscribed to
 * that event handles the submission.
 */
package com.example.emprun.pointInfomation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.example.emprun.R;
import com.example.emprun.activity.dotinformation.DotWebViewActivity;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.pointInfomation.bean.DotInformation;
import com.example.emprun.utils.MyEvent;

import de.greenrobot.event.EventBus;

public class PointAlreadyDetailActivity3 extends ClientBaseActivity {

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
    @InjectView(R.id.et_pointalreadydetail3)
    TextView etPointalreadydetail3;
    @InjectView(R.id.tv_pointalreadydetail3_next)
    TextView tvPointalreadydetail3Next;
    /**
     * Set once in onCreate from the "dotInformation" extra; a missing extra or a null
     * sdyDotAcquisitionPartVo makes onCreate throw a NullPointerException.
     */
    private DotInformation dotInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_already_detail3);
        // Injection has to follow setContentView, because the views are looked up in the layout
        // inflated there.
        ButterKnife.inject(this);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("网点信息");
        tvTotalNum.setVisibility(View.VISIBLE);
        // The tv_total_num view serves as the help button here, with the help icon as its
        // background.
        tvTotalNum.setBackgroundDrawable(getResources().getDrawable(R.mipmap.point_help));
        dotInformation = (DotInformation)getIntent().getSerializableExtra("dotInformation");
        // A null content is shown as an empty string instead of the text "null".
        etPointalreadydetail3.setText(dotInformation.sdyDotAcquisitionPartVo.content!=null?dotInformation.sdyDotAcquisitionPartVo.content:"");
    }

    @OnClick({R.id.iv_back, R.id.tv_total_num, R.id.tv_pointalreadydetail3_next})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_total_num:
                // The instruction page's address is passed to the web view screen under the "url"
                // extra.
                Intent intent = new Intent(context, DotWebViewActivity.class);
                intent.putExtra("url", "https://td.parcelbox.example/static-oemp/html/maintain_instruction.html");
                startActivity(intent);
                break;
            case R.id.tv_pointalreadydetail3_next:
                // The event is posted before finish so that subscribers are told of the submission
                // while this screen is closing.
                EventBus.getDefault().post(new MyEvent(MyEvent.ALREADYPOINTSUBMIT));
                finish();
                break;
        }
    }
}
