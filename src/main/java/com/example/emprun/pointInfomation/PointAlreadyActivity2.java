/*
 * Detail screen for one point passed in as a serialized DotInformation. It shows whether the point
 * has competitors and lists them in a RecyclerView, and it offers a help page plus a link to the
 * next detail step carrying the same object. The activity registers with the default EventBus in
 * onCreate and unregisters in onDestroy, and while registered a submit event closes it.
 */
package com.example.emprun.pointInfomation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.example.emprun.pointInfomation.adapter.PointAlreadyDetail2Adapter;
import com.example.emprun.pointInfomation.bean.DotInformation;
import com.example.emprun.utils.DividerItemDecoration;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.utils.ScreenUtil;

import de.greenrobot.event.EventBus;

public class PointAlreadyActivity2 extends ClientBaseActivity {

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
    @InjectView(R.id.tv_pointalreadydetail2_compete)
    TextView tvPointalreadydetail2Compete;
    @InjectView(R.id.tv_pointalreadydetail2_compete_num)
    TextView tvPointalreadydetail2CompeteNum;
    @InjectView(R.id.rv_pointalreadydetail2)
    RecyclerView rvPointalreadydetail2;
    @InjectView(R.id.tv_pointalreadydetail2)
    TextView tvPointalreadydetail2;
    private PointAlreadyDetail2Adapter adapter;
    private DotInformation dotInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_already_detail2);
        ButterKnife.inject(this);
        // The isRegistered check avoids registering the same activity twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("网点信息");
        tvTotalNum.setVisibility(View.VISIBLE);
        //使用drawable获取资源图片
        Drawable drawable= getResources().getDrawable(R.mipmap.point_help);
        tvTotalNum.setBackgroundDrawable(drawable);
        rvPointalreadydetail2.setLayoutManager(new LinearLayoutManager(this));
        // Two decorations stack: a divider in the bg color, and the spacing below, which adds 14dp
        // above every row except the first.
        rvPointalreadydetail2.addItemDecoration(new DividerItemDecoration(this, R.color.bg));
        rvPointalreadydetail2.addItemDecoration(new SpacesItemDecoration(ScreenUtil.getPxByDp(14, context))); //设置分割内容
        // The caller must put a DotInformation under "dotInformation"; without it the competeList
        // check below throws a NullPointerException.
        dotInformation= (DotInformation) getIntent().getSerializableExtra("dotInformation");
        // "有" is shown when competeList has at least one entry, and "无" when it is null or empty.
        if (dotInformation.competeList!=null&&dotInformation.competeList.size()>0){
          tvPointalreadydetail2Compete.setText("有");
      }else {
          tvPointalreadydetail2Compete.setText("无");
      }
        setAdapter();
    }

    private void setAdapter() {
        // A null list leaves the RecyclerView without an adapter; an empty list still gets one and
        // shows no rows.
        if (dotInformation.competeList != null) {
            adapter = new PointAlreadyDetail2Adapter((Activity) context, dotInformation.competeList);
            rvPointalreadydetail2.setAdapter(adapter);
        }
    }

    /**
     * Each case matches one id wired in the injector. The help page reaches DotWebViewActivity
     * through its "url" extra, and the detail text forwards the same DotInformation under the key
     * this screen itself reads.
     */
    @OnClick({R.id.iv_back, R.id.tv_total_num,R.id.tv_pointalreadydetail2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_total_num:
                Intent webIntent = new Intent(context, DotWebViewActivity.class);
                webIntent.putExtra("url", "https://help.example/static-oemp/html/maintain_instruction.html");
                startActivity(webIntent);
                break;
            case R.id.tv_pointalreadydetail2:
                Intent intent =new Intent(context,PointAlreadyDetailActivity3.class);
                intent.putExtra("dotInformation",dotInformation);
                startActivity(intent);
                break;
        }
    }
    /**
     * Called on the main thread for each posted MyEvent; only a message equal to
     * ALREADYPOINTSUBMIT finishes this screen, and any other message is ignored.
     */
    public void onEventMainThread(MyEvent event){
        if (event.message.equals(MyEvent.ALREADYPOINTSUBMIT)){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in onCreate, so the bus stops holding and calling
        // a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Gives each row a top gap of space pixels, except the first, so gaps appear only between
     * rows.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int pos = parent.getChildAdapterPosition(view); //获取view的位置
            // For example, if 14dp converts to 42px, the second and later rows are each pushed
            // down 42px while the first row sits flush at the top.
            if (!(pos == 0)) { //如果不是第一个，则设置top值，这么做的目的是使第一个和第二个item之间也存在间隔
                outRect.set(0, space, 0, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }


    }
}
