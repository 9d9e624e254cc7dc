/*
 * Shows one page of a paged, searchable list from the server in a RecyclerView, wrapped in a
 * SpringView that gives pull-to-refresh and load-more. Pull-to-refresh, the search icon and
 * onPageSelected reset pageNo to 1 and call getDotInformationList with refreshFlag true. Load-more
 * calls it with false, but only while the adapter reports rows left under totalCount. A successful
 * response goes to setAdapter, which builds the adapter on first use, replaces or appends rows and
 * advances pageNo, and then the SpringView animation is ended. The host must be a
 * DotInformationActivity, whose application supplies the user id sent with every request.
 */
package com.example.emprun.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.eltetia.lib.server2.ServerException;
import cn.eltetia.lib.server2.subscribers.ResponseListener;

import com.example.emprun.R;
import com.example.emprun.activity.MyApplication;
import com.example.emprun.activity.dotinformation.DotInformationActivity;
import com.example.emprun.activity.dotinformation.DotInformationTendActivity;
import com.example.emprun.activity.dotinformation.DotInformationTendDetailsActivity;
import com.example.emprun.adapter.DotInformationAdapter;
import com.example.emprun.bean.DotInformation;
import com.example.emprun.bean.DotInfosList;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.utils.DividerItemDecoration;
import com.example.emprun.utils.NetWorkUtils;
import com.example.emprun.utils.ToastUtil;
import com.google.gson.Gson;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

public class DotInformationFragment extends Fragment implements SpringView.OnFreshListener {
    private MyApplication app;
    private DotInformationActivity activity;
    /**
     * Receives the server total for this page's type, but only for responses to requests made
     * without search text; it may stay null, and then no count is reported.
     */
    DotInformationActivity.CountListener countListener;

    private EditText et_equimentCode;
    private ImageView iv_search;
    private RecyclerView recycler;
    private SpringView springView;
    private DotInformationAdapter adapter;
    /**
     * Defaults to 1. It is sent with each request and handed to the adapter, and it decides at
     * click time which screen an item opens.
     */
    private int type = 1;
    /**
     * Search text sent with the next request. Empty means no filter, and only then is the total
     * passed to countListener.
     */
    private String searchContent = "";
    /**
     * Total row count from the last refresh response; onLoadmore passes it to canLoadMore to
     * decide whether another page is requested.
     */
    private int totalCount = 0;

    /**
     * 1-based page for the next request. Refreshes reset it to 1, a non-empty refresh response
     * sets it to 2, and each non-empty load-more response adds 1.
     */
    private int pageNo = 1;

    public void setType(int pageType) {
        type = pageType;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        activity = (DotInformationActivity) context;
        app = (MyApplication) activity.getApplication();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dotinformation, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        et_equimentCode = (EditText) view.findViewById(R.id.et_equimentCode);
        iv_search = (ImageView) view.findViewById(R.id.iv_search);
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Searching restarts at page 1 with refreshFlag true, so the results replace the
                // list instead of being appended to it.
                pageNo = 1;
                searchContent = et_equimentCode.getText().toString().trim();
                getDotInformationList(true, type);
            }
        });

        recycler = (RecyclerView) view.findViewById(R.id.recycler);
        springView = (SpringView) view.findViewById(R.id.springView);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.recycler_divider));
        springView.setHeader(new AliHeader(getContext(), true));
        springView.setFooter(new AliFooter(getContext(), true));
        springView.setListener(this);
        // Starts the first load 300 ms after the view is built; callFresh opens the header so the
        // SpringView listener's onRefresh does the request.
        springView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (springView != null) {
                    springView.callFresh();
                }
            }
        }, 300);

    }

    /**
     * 获取点检信息列表
     */
    private void getDotInformationList(final boolean refreshFlag, final int type) {
        // When offline this only shows a toast; the request below is still sent.
        if (!NetWorkUtils.isNetworkConnected(activity)) {
            ToastUtil.show(activity, "网络不佳，请检查后重试");
        }
        Log.e("dotInfosList", app.user.id + "==" + pageNo + "==" + type + "==" + searchContent);
        // Keeps the search text as it was when the request went out, so the callback judges the
        // filter that produced this response, not text typed since.
        final String requestContent = searchContent;
        HttpServiceImp.getIntance().dotInfosList(activity, app.user.id, String.valueOf(pageNo), String.valueOf(type), searchContent, new ResponseListener<DotInfosList>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(DotInfosList dotInfosList) {
                super.onSuccess(dotInfosList);
                Log.e("on", "ononononon");
                int total = dotInfosList.total;
                // Only an unfiltered total is reported as the page count, so a search does not
                // overwrite the count shown for this type.
                if (requestContent == null || TextUtils.isEmpty(requestContent)) {
                    if (countListener != null) {
                        countListener.setCount(type, total);
                    }
                }
                // Only refreshes update totalCount; load-more responses keep the total from the
                // last refresh.
                if (refreshFlag) {
                    totalCount = total;
                }
                List<DotInformation> dotInformationsList = dotInfosList.list;
                Log.e("ppppppp", "ononononon" + new Gson().toJson(dotInformationsList));
                setAdapter(refreshFlag, dotInformationsList);
                // Ends the header or footer animation whether or not rows came back.
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onFailure(ServerException e) {
                super.onFailure(e);
                Log.e("on", "ofofofofofof");
                // On failure the list and pageNo stay as they were; only the animation is stopped.
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    //datas:数据，refreshFlag:是否是刷新
    private void setAdapter(boolean refreshFlag, List<DotInformation> datas) {
        try {
            // The adapter is created once, from the first response's rows and the current type;
            // later calls reuse it and only change its data.
            if (adapter == null) {
                adapter = new DotInformationAdapter(activity, datas, type, new DotInformationAdapter.AddListener() {
                    @Override
                    public void itemClick(DotInformation dotInformation) {
                        // Type 1 opens the tend screen with request code 100, any other type the
                        // details screen with 200. Both are started from the host activity, so it
                        // receives the results.
                        if (type == 1) {
                            Intent intent = new Intent(activity, DotInformationTendActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("dotInformation", dotInformation);
                            intent.putExtras(bundle);
                            activity.startActivityForResult(intent, 100);
                        } else {
                            Intent intent = new Intent(activity, DotInformationTendDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("dotInformation", dotInformation);
                            intent.putExtras(bundle);
                            activity.startActivityForResult(intent, 200);
                        }
                    }

                });
                recycler.setAdapter(adapter);
            }
            if (refreshFlag) {
                // Scrolls back to the top before the rows are replaced, but only if the list
                // already holds items.
                if (adapter.getmList() != null && adapter.getmList().size() > 0) {
                    recycler.smoothScrollToPosition(0);
                }
                // An empty refresh leaves pageNo at 1. Example: a refresh with 10 rows sets it to
                // 2, the next load-more asks for page 2, and 10 more rows make it 3.
                if (datas != null && datas.size() > 0) {
                    pageNo = 2;
                }
                adapter.initData(datas);
            } else {
                // Moves on a page only when the response brought rows back.
                if (datas != null && datas.size() > 0) {
                    pageNo++;
                }
                // Null rows, or an empty page while the adapter holds a list, show the "no more
                // data" toast instead of appending.
                if (datas == null || (adapter.getmList() != null && datas.size() <= 0)) {
                    Toast.makeText(activity, "没有更多数据了", Toast.LENGTH_LONG).show();
                } else {
                    adapter.addData(datas);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Unlike the search click and onPageSelected, this does not reread the search box; it
        // reuses the last searchContent.
        pageNo = 1;
        getDotInformationList(true, type);

    }

    @Override
    public void onLoadmore() {
        // Requests another page only when the adapter reports rows left under totalCount;
        // otherwise the footer is closed at once.
        if (adapter != null && adapter.canLoadMore(totalCount)) {
            getDotInformationList(false, type);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    public void onPageSelected(int postition) {
        // Positions are 0-based and type is 1-based, so the fragment with type 2 refreshes at
        // position 1. The null check skips the refresh before the view exists.
        if (type == postition + 1 && et_equimentCode != null) {
            searchContent = et_equimentCode.getText().toString().trim();
            onRefresh();
        }
    }

    public void setCountListener(DotInformationActivity.CountListener countListener) {
        this.countListener = countListener;
    }
}
