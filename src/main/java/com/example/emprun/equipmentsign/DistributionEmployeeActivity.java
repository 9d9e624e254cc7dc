/*
 * Lets the user pick an employee from a paged, searchable server list and hands the choice back to
 * the caller as an activity result. SpringView gestures call onRefresh and onLoadmore, and the
 * search box and button also restart from page one. Every path goes through getCylinderUser, which
 * requests page pageNo filtered by searchContent. setAdapter builds the adapter on the first
 * response, replaces or appends rows and advances pageNo. Tapping a row returns it under
 * "employee" and closes the screen.
 */
package com.example.emprun.equipmentsign;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.eltetia.lib.server2.ServerException;
import cn.eltetia.lib.server2.subscribers.ResponseListener;

import com.example.emprun.R;
import com.example.emprun.activity.MyApplication;
import com.example.emprun.base.ClientBaseActivity;
import com.example.emprun.equipmentsign.adapter.DistributionEmoployeeAdapter;
import com.example.emprun.equipmentsign.bean.EmployeeList;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.utils.DividerItemDecoration;
import com.example.emprun.utils.SoftKeyWindowUtils;
import com.example.emprun.utils.ToastUtil;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

public class DistributionEmployeeActivity extends ClientBaseActivity implements SpringView.OnFreshListener {

    @InjectView(R.id.title_content)
    TextView titleContent;
    @InjectView(R.id.title_left)
    TextView titleLeft;
    @InjectView(R.id.title_right)
    TextView titleRight;
    @InjectView(R.id.iv_search)
    ImageView ivSearch;
    @InjectView(R.id.et_equimentCode)
    EditText etEquimentCode;
    @InjectView(R.id.recycler)
    RecyclerView recycler;
    @InjectView(R.id.springView)
    SpringView springView;

    /**
     * Total row count reported by the server in the last response. It is passed to
     * adapter.canLoadMore to decide whether another page is fetched.
     */
    private int totalCount = 0;
    private String searchContent;
    /**
     * Reset to 1 on every search or refresh, set to 2 after a non-empty first page, and
     * incremented after each load-more response.
     */
    private int pageNo = 1;   // 当前第几页
    private DistributionEmoployeeAdapter adapter;

    public static void launch(ClientBaseActivity from, int requestCode, String title) {
        Intent intent = new Intent(from, DistributionEmployeeActivity.class);
        intent.putExtra("title", title);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipmentsign_distribution_employee);
        ButterKnife.inject(this);
        titleContent.setText(getIntent().getStringExtra("title"));

        initView();
        initListener();
    }

    private void initView() {
        titleLeft.setText("关闭");
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new DividerItemDecoration(this, R.drawable.recycler_divider_1px));
        springView.setHeader(new AliHeader(this, true));
        springView.setFooter(new AliFooter(this, true));
        springView.setListener(this);
        // Starts the first load 300 ms after setup by asking SpringView to refresh, which reaches
        // onRefresh through the listener set above. The null check skips this if the field has
        // been cleared by then.
        springView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (springView != null)
                    springView.callFresh();
            }
        }, 300);
    }

    private void initListener() {
        etEquimentCode.setImeOptions(EditorInfo.IME_ACTION_SEND);
        etEquimentCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send, Done or an Enter key-down each run a fresh search from page one. Returning
                // false leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {

                    SoftKeyWindowUtils.hideSoftKeyWindow(DistributionEmployeeActivity.this);
                    onRefresh();
                }
                return false;
            }
        });
        // Set after ButterKnife.inject, so it replaces the debounced listener bound to iv_search.
        // Taps here reset to page one and search the trimmed text.
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                searchContent = etEquimentCode.getText().toString().trim();
                getCylinderUser(true);
            }
        });
    }

    @OnClick({R.id.title_left, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                pageNo = 1;
                searchContent = etEquimentCode.getText().toString().trim();
                getCylinderUser(true);
                break;
            case R.id.title_left:
                finish();
                break;
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        pageNo = 1;
        searchContent = etEquimentCode.getText().toString().trim();
        getCylinderUser(true);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadmore() {
        // Another page is fetched only when the adapter reports more rows remain out of
        // totalCount. Otherwise the footer animation is stopped at once so it does not stay open.
        if (adapter != null && adapter.canLoadMore(totalCount)) {
            getCylinderUser(false);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    /**
     * 获取列表信息
     *
     * @param refreshFlag 是否是刷新 true 刷新  false 加载更多
     */
    private void getCylinderUser(final boolean refreshFlag) {
        // A load-more reuses the search text from the last search or refresh.
        HttpServiceImp.getIntance().getCylinderUser(this, MyApplication.user.id, String.valueOf(pageNo), searchContent, new ResponseListener<EmployeeList>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(EmployeeList myDeviceList) {
                super.onSuccess(myDeviceList);
                // A null body leaves the list and counters untouched, but the refresh or load
                // animation is stopped either way.
                if (myDeviceList != null) {
                    totalCount = myDeviceList.count;
                    List<EmployeeList.Employee> equimentList = myDeviceList.list;
                    setAdapter(refreshFlag, equimentList);
                }
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onFailure(ServerException exception) {
                super.onFailure(exception);
                springView.onFinishFreshAndLoad();
                ToastUtil.show(DistributionEmployeeActivity.this, exception.getMessage() != null ? exception.getMessage() : "");
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * refreshFlag chooses between replacing the rows and appending them. Any exception inside is
     * printed and dropped, so the list keeps whatever state it had reached.
     */
    private void setAdapter(final boolean refreshFlag, final List<EmployeeList.Employee> equimentList) {
        try {
            if (adapter == null) {
                // Created only once, on the first response. Its click listener returns the tapped
                // employee under "employee", the key DistributionActivity reads in
                // onActivityResult.
                adapter = new DistributionEmoployeeAdapter(this, equimentList, new DistributionEmoployeeAdapter.ItemListener() {
                    @Override
                    public void itemClick(EmployeeList.Employee employee) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("employee", employee);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                recycler.setAdapter(adapter);
            }

            // Example: a refresh that returns 10 rows sets pageNo to 2, and the next load-more
            // requests page 2 and moves pageNo to 3. An empty refresh leaves pageNo at 1.
            if (refreshFlag) {
                if (equimentList != null && equimentList.size() > 0)
                    pageNo = 2;
                adapter.initData(equimentList);
            } else {
                pageNo++;
                // A null list, or an empty list when the adapter already holds rows, shows the
                // no-more-data toast instead of appending. pageNo has already advanced in both
                // cases.
                if (equimentList == null || (adapter.getmList() != null && equimentList.size() <= 0)) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_LONG).show();
                } else {
                    adapter.addData(equimentList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
