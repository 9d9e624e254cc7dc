/*
 * Shows one paged list of points, pending or processed depending on type, with a search box and
 * pull-to-refresh. Loading runs through the SpringView listener: onRefresh resets pageNo to 1, and
 * onLoadmore advances it and asks for more only while the adapter holds fewer rows than
 * totalCount. loadData sends the user id, page, type and search text to HttpServiceImp, and its
 * callback passes the rows to setAdapter. setAdapter builds PointAdapter on the first result and
 * feeds later results into it. Unfiltered totals also go to the activity through countListener.
 * setType must run before the first load, because the adapter keeps the type it was built with.
 */
package com.example.emprun.pointInfomation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.eltetia.lib.server2.ServerException;
import cn.eltetia.lib.server2.subscribers.ResponseListener;

import com.example.emprun.R;
import com.example.emprun.activity.MyApplication;
import com.example.emprun.base.ClientBaseFragment;
import com.example.emprun.bean.DotInformation;
import com.example.emprun.bean.DotInfosList;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.pointInfomation.adapter.PointAdapter;
import com.example.emprun.utils.DividerItemDecoration;
import com.example.emprun.utils.NetWorkUtils;
import com.example.emprun.utils.ScreenUtil;
import com.example.emprun.utils.ToastUtil;
import com.google.gson.Gson;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

public class PointWaitCollectFragment extends ClientBaseFragment implements SpringView.OnFreshListener {

    @InjectView(R.id.tv_waitpoint_search_content)
    EditText tvWaitpointSearchContent;
    @InjectView(R.id.ll_waitpoint_search)
    LinearLayout llWaitpointSearch;
    @InjectView(R.id.rv_waitpoint)
    RecyclerView rvWaitpoint;
    @InjectView(R.id.sp_waitpoint)
    SpringView spWaitpoint;
    private PointAdapter adapter;

    /**
     * Also decides which detail screen a tapped row opens, and is handed to the adapter once, when
     * the adapter is created.
     */
    private int type = 1;   //1:待处理,2:已处理


    PointActivity.CountListener countListener;
    /**
     * Server total from the last refreshed response, which load-more compares with the adapter's
     * row count. It stays 0 until a refresh succeeds, and while it is 0 load-more is blocked.
     */
    private int totalCount = 0;
    /**
     * Page to request next. The refresh and load-more callbacks set it before loadData reads it.
     */
    private int pageNo = 1;
    /**
     * Trimmed text from the search box. It is null until the first submit, and null or empty means
     * unfiltered.
     */
    private String searchContent;
    private MyApplication app;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the logged-in user's id, which every list request sends.
        app = (MyApplication) getActivity().getApplication();
    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_waitpoint, null);
        ButterKnife.inject(this, view);
        tvWaitpointSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 0 is IME_NULL and 3 is IME_ACTION_SEARCH. The key event may be null for an
                // action sent by the soft keyboard.
                if (actionId == 0 || actionId == 3) {
                    // A new search starts again from page 1, and the stored text is what the next
                    // loadData sends.
                    pageNo = 1;
                    searchContent = tvWaitpointSearchContent.getText().toString().trim();
                    initData();
                    return true;
                }
                return false;
            }
        });
        rvWaitpoint.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvWaitpoint.addItemDecoration(new DividerItemDecoration(getContext(), R.color.bg));
        // The decorations stack: a divider in the bg colour, then a 14 dp gap, converted to pixels
        // by ScreenUtil, above every row except the first.
        rvWaitpoint.addItemDecoration(new SpacesItemDecoration(ScreenUtil.getPxByDp(14, getContext())));

        // 设置刷新组件
        spWaitpoint.setHeader(new AliHeader(getContext(), true));
        spWaitpoint.setFooter(new AliFooter(getContext(), true));
        spWaitpoint.setListener(this);

        // 延时自动加载，类似下拉刷新效果
        spWaitpoint.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view may be destroyed during the 300 ms delay, and reset then leaves
                // spWaitpoint null.
                if (spWaitpoint != null) {
                    // Starts a refresh from code, which the listener set above receives as
                    // onRefresh.
                    spWaitpoint.callFresh();
                }
            }
        }, 300);
        return view;
    }

    @Override
    protected void initData() {
    }

    protected void loadData(final boolean refreshFlag, final int type) {
        // Only warns. The request below is still sent while offline.
        if (!NetWorkUtils.isNetworkConnected(getActivity()))
            ToastUtil.show(getActivity(), "网络不佳，请检查后重试");
        // Captures the search text at send time, so a later edit cannot change how this response
        // is treated.
        final String requestContent = searchContent;
        HttpServiceImp.getIntance().dotInfosList(getActivity(), app.user.id, String.valueOf(pageNo),String.valueOf(type),
                searchContent,new ResponseListener<DotInfosList>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(DotInfosList datas) {
                        super.onSuccess(datas);
                        int total = datas.total;
                        // Only an unfiltered result reports its total, so a search does not shrink
                        // the count shown for this type. For example, total 12 with no search text
                        // calls setCount(type, 12).
                        if (requestContent == null || TextUtils.isEmpty(requestContent)){
                            if (countListener != null)
                                countListener.setCount(type, total);
                        }
                        // Load-more responses leave totalCount unchanged; only a refresh takes the
                        // server total.
                        if (refreshFlag)
                            totalCount = total;
                        List<DotInformation> dotInformationsList =  datas.list;
                        Log.e("ppppppp","ononononon"+new Gson().toJson(dotInformationsList));
                        setAdapter(refreshFlag,dotInformationsList);
                        // Ends the header or footer animation. The null check covers a response
                        // that arrives after onDestroyView.
                        if (spWaitpoint != null) {
                            spWaitpoint.onFinishFreshAndLoad();
                        }

                    }

                    @Override
                    public void onFailure(ServerException e) {
                        super.onFailure(e);
                        // A failure only stops the animation; the rows already shown stay.
                        if (spWaitpoint != null) {
                            spWaitpoint.onFinishFreshAndLoad();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    private void setAdapter(boolean refreshFlag, List<DotInformation> dotInformationList) {
        // Any exception while building or filling the adapter is printed and not rethrown.
        try {
            if (adapter == null) {
                // The first result builds the adapter. The click listener reads the field type at
                // tap time, while the adapter keeps the value type has now.
                adapter = new PointAdapter(getActivity(), dotInformationList,type, new PointAdapter.AddListener() {
                    @Override
                    public void itemClick(DotInformation dotInformation) {
                        Intent intent;
                        // Type 1 opens PointDetailActivity1 and any other value opens
                        // PointAldreadyActivity1. The type also goes into the intent's type
                        // string, for example "1".
                        if (type == 1) {
                            intent = new Intent(getActivity(), PointDetailActivity1.class);
                            intent.putExtra("dotInformation", dotInformation);
                        } else {
                            intent = new Intent(getActivity(), PointAldreadyActivity1.class);
                            intent.putExtra("dotInformation", dotInformation);
                        }
                        intent.setType(type + "");
                        startActivity(intent);
                    }
                });
                rvWaitpoint.setAdapter(adapter);
                if (refreshFlag) {
                    if (adapter.getmList() != null && adapter.getmList().size() > 0) {
                        rvWaitpoint.smoothScrollToPosition(0);
                    }
                    if (dotInformationList != null && dotInformationList.size() > 0){
                        // pageNo stays at the page just loaded; onLoadmore advances it before
                        // requesting the next one.
                        pageNo = 1;
                    }
                    adapter.initData(dotInformationList);
                } else {
                    pageNo++;
                    if (adapter.getmList() != null && dotInformationList.size() <= 0) {
                        ToastUtil.show(getActivity(), "没有更多数据了");
                    } else {
                        adapter.addData(dotInformationList);
                    }
                }
            } else {
                // Once the adapter exists, pageNo alone decides the update: 1 replaces every row,
                // and any larger value appends this page.
                adapter.dataSetChanged(dotInformationList, pageNo);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called before the first load, because loadData, the adapter and the tap target all
     * take the type from here.
     */
    public void setType(int pageType) {
        this.type = pageType;
    }

    //设置item之间的间隔
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every row except adapter position 0 gets the gap above it. A view with no adapter
            // position (-1) also gets the gap.
            int pos = parent.getChildAdapterPosition(view);
            if (pos != 0)
                outRect.set(0, space, 0, 0);
            else
                outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected views through the generated injector, so callbacks that arrive later
        // find them null.
        ButterKnife.reset(this);
    }

    @Override
    public void onRefresh() {
        // Resets paging before the request, so the response replaces the rows and refreshes
        // totalCount.
        pageNo = 1;
        loadData(true, type);
    }

    @Override
    public void onLoadmore() {
        // Advances the page before the check. With totalCount 25 and 20 rows held, canLoadMore is
        // true and the new pageNo is requested.
        pageNo++;
        if (adapter != null && adapter.canLoadMore(totalCount)) {
            loadData(false, type);
        } else {
            // With nothing more to fetch, or no adapter yet, only the footer animation is stopped.
            spWaitpoint.onFinishFreshAndLoad();
        }
    }

    /**
     * The listener receives (type, total) for unfiltered results only.
     */
    public void setCountListener(PointActivity.CountListener countListener) {
        this.countListener = countListener;
    }
}
