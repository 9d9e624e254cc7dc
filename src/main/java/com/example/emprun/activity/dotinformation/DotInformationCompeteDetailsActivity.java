/*
 * Shows the competitor entries carried by a DotInformation from the launching intent, as a list
 * with a count and a has-competitor label, and lets the user go on to the remark screen. onCreate
 * reads the extra before setting up the views and the adapter, and the count is read from the
 * adapter after it is attached. When the remark screen returns RESULT_OK, this activity sets
 * RESULT_OK for its own caller and closes.
 */
package com.example.emprun.activity.dotinformation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.example.emprun.R;
import com.example.emprun.activity.MyApplication;
import com.example.emprun.adapter.DotInfoCompeteDetailsAdapter;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.bean.DictMapModel;
import com.example.emprun.bean.DotInformation;
import com.example.emprun.bean.SdyDotCompete;
import com.example.emprun.utils.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DotInformationCompeteDetailsActivity extends ClientBaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_total_num)
    TextView tvTotalNum;
    @InjectView(R.id.tv_compete_num)
    TextView tvCompeteNum;
    @InjectView(R.id.tv_next)
    TextView tvNext;
    @InjectView(R.id.tv_isHasCompete)
    TextView tvIsHasCompete;
    @InjectView(R.id.rl_compete_num)
    RelativeLayout rlCompeteNum;
    /**
     * Copied from MyApplication.dictMap in onCreate, but the adapter is given
     * MyApplication.dictMap directly rather than this field.
     */
    public DictMapModel dictMap;
    @InjectView(R.id.recycler)
    RecyclerView recycler;
    /**
     * getData replaces this with the list inside dotInformation, so the adapter shares that list;
     * it is null if the DotInformation holds none.
     */
    private List<SdyDotCompete> competeList = new ArrayList<>();
    private DotInfoCompeteDetailsAdapter adapter;
    private DotInformation dotInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_information_compete_details);
        ButterKnife.inject(this);
        dictMap = MyApplication.dictMap;
        // getData must run after inject because it writes to tvIsHasCompete, and before
        // setAdapter, which needs competeList.
        getData();
        findView();
        setAdapter();

    }

    private void findView() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("网点信息");
        tvTotalNum.setVisibility(View.VISIBLE);
        tvTotalNum.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ask1));
        recycler.setLayoutManager(new LinearLayoutManager(this));//用来定义控件展示类型
        recycler.addItemDecoration(new DividerItemDecoration(this, R.drawable.recycler_divider));//设置分割线
    }

    private void getData() {
        Intent intent = getIntent();
        // getExtras gives null when the intent has no extras, and then this line throws. The cast
        // expects the "dotInformation" extra to be a DotInformation.
        dotInformation = (DotInformation) intent.getExtras().getSerializable("dotInformation");
        competeList = dotInformation.competeList;
        // A null list and an empty list both give the second label; only a list with at least one
        // entry gives the first.
        if (dotInformation.competeList != null && dotInformation.competeList.size() > 0) {
            tvIsHasCompete.setText("有");
        } else {
            tvIsHasCompete.setText("无");
        }
    }


    private void setAdapter() {
        adapter = new DotInfoCompeteDetailsAdapter(this, competeList, MyApplication.dictMap);
        recycler.setAdapter(adapter);
        initCountView();
    }

    @OnClick({R.id.tv_next, R.id.iv_back, R.id.tv_total_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                Intent intent = new Intent(this, DotInformationRemarkDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("dotInformation", dotInformation);
                intent.putExtras(bundle);
                // Request code 100 is not checked in onActivityResult; any result of RESULT_OK
                // closes this screen.
                startActivityForResult(intent, 100);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_total_num:
                Intent intent_web = new Intent(this, DotWebViewActivity.class);
                intent_web.putExtra("url", "https://td.example/static-oemp/html/maintain_instruction.html");
                startActivity(intent_web);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancel from the back key, leaves this screen open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            this.finish();
        }
    }

    /**
     * 设置总数
     */
    private void initCountView() {
        // With a null adapter or list, the count text keeps its value from the layout. A list of 3
        // entries shows "3".
        if (adapter != null && adapter.getmList() != null) {
            tvCompeteNum.setText(adapter.getmList().size() + "");
        }
    }
}
