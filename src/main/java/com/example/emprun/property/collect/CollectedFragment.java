/*
 * Shows a pull-to-refresh, paged list of collect tasks for the current user, filtered by the text
 * in the search box. Every load goes through assetList. Its success handler records the total,
 * reports two counts to the listener set by setountChangeListener, and passes the rows to
 * setAdapter, which replaces the list on refresh or appends a page on load more. pageNo,
 * totalCount, searchContent and adapter are shared by these calls. A refresh resets pageNo to 1
 * before its request, and load more reuses whatever pageNo the last successful page left. Setting
 * adapter to null before a refresh makes the next result build a fresh adapter.
 */
package com.example.emprun.property.collect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.eltetia.lib.server2.ServerException;
import cn.eltetia.lib.server2.subscribers.ResponseListener;

import com.example.emprun.R;
import com.example.emprun.activity.MyApplication;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.property.collect.adapter.CollectedListAdapter;
import com.example.emprun.property.collect.bean.CollectTaskList;
import com.example.emprun.utils.DividerItemDecoration;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.utils.SoftKeyWindowUtils;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CollectedFragment extends Fragment implements SpringView.OnFreshListener {
    private RecyclerView recycler;
    private SpringView springView;
    /**
     * Server-reported total from the last successful response; onLoadmore passes it to the
     * adapter's canLoadMore to decide whether another page is requested.
     */
    private int totalCount = 0;
    /**
     * Compared with a pager position in onPageSelected: the fragment refreshes only when type
     * equals position + 1, so the default 1 matches position 0 and a type of 2 matches position 1.
     */
    private int type = 1;
    /** 获取页数 */
    private int pageNo = 1;
    /** 搜索条件 */
    private String searchContent;

    private ImageView iv_search;
    private EditText et_equimentCode;
    private MyApplication app;

    public void setType(int pageType){
        this.type = pageType;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        app=(MyApplication) getActivity().getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_equipmentsign, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        et_equimentCode = (EditText) view.findViewById(R.id.et_equimentCode);
        et_equimentCode.setHint("请输入设备编号或小区名称");
        et_equimentCode.setImeOptions(EditorInfo.IME_ACTION_SEND);
        et_equimentCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send, Done, or an Enter key-down all start the search, and onRefresh reads the
                // box text itself. Returning false leaves the event to the editor's default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    SoftKeyWindowUtils.hideSoftKeyWindow(getActivity());
                    onRefresh();
                }
                return false;
            }
        });
        iv_search = (ImageView) view.findViewById(R.id.iv_search);
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the page and query the same way onRefresh does, but requests directly
                // without starting the SpringView header animation.
                pageNo=1;
                searchContent = et_equimentCode.getText().toString().trim();
                assetList(true);
            }
        });
        recycler = (RecyclerView) view.findViewById(R.id.recycler);
        springView = (SpringView) view.findViewById(R.id.springView);
        //创建默认的线性LayoutManager
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(layoutmanager);
        recycler.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.recycler_divider));

        springView.setHeader(new AliHeader(getContext(), true));
        springView.setFooter(new AliFooter(getContext(), true));
        springView.setListener(this);
        // The first load starts 300 ms after the view is set up, by calling callFresh, which
        // reaches this fragment's onRefresh because the fragment is the SpringView listener.
        springView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != springView) {
                    springView.callFresh();
                }
            }
        }, 300);
        // The guard stops a recreated view from registering twice; onDestroyView unregisters,
        // pairing with this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /** 刷新  加载更多类型标识   true：刷新   */
    private void assetList(final boolean refreshFlag) {
        Log.e("app.user.id",MyApplication.user.id);
        // Requests page pageNo with the fixed "2" argument, the logged-in user's id and the
        // current searchContent; refreshFlag is kept by the closure until the response arrives.
        HttpServiceImp.getIntance().assetList(getActivity(), String.valueOf(pageNo),"2",MyApplication.user.id,searchContent,new ResponseListener<CollectTaskList>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(CollectTaskList model) {
                super.onSuccess(model);
                if (model != null) {
                    totalCount = model.total;
                    if (listener != null) {
                        listener.onCountChange(model.otherTotal + "", model.thisTotal + "");
                    }
                    List<CollectTaskList.CollectTask> equimentList = model.list;
                    setAdapter(refreshFlag, equimentList);
                }
                // The refresh/load animation is ended even when the model is null, and onFailure
                // ends it too, so a response of either kind closes the spinner.
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onFailure(ServerException e) {
                super.onFailure(e);
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    private CollectedListAdapter adapter;
    /**
     * Builds the adapter on the first result and attaches it to the list. Item clicks open
     * CollectDetailsActivity with this fragment as the caller, so its result returns to
     * onActivityResult here. Any exception from the adapter calls is printed and swallowed,
     * leaving the list as it was.
     */
    private void setAdapter(boolean refreshFlag, List<CollectTaskList.CollectTask> equimentList) {

        try{
            if (adapter == null) {
                adapter = new CollectedListAdapter(getActivity(), equimentList, new CollectedListAdapter.OnItemClickListener() {
                    @Override
                    public void itemClick(CollectTaskList.CollectTask model) {
                        CollectDetailsActivity.launch(CollectedFragment.this,model);
                    }

                    @Override
                    public void collect(CollectTaskList.CollectTask model) {

                    }
                });
                recycler.setAdapter(adapter);
            }
            // On refresh the list is replaced, and pageNo becomes 2 only when rows came back. For
            // example, a first page of 10 rows leaves pageNo at 2, so the next load more fetches
            // page 2; an empty first page leaves pageNo at 1.
            if (refreshFlag) {
                if (!(equimentList == null || equimentList.size() <= 0)) {
                    pageNo = 2;
                }
                adapter.initData(equimentList);
            } else {
                // pageNo advances only when the returned page has rows.
                if (equimentList != null && equimentList.size() > 0) {
                    pageNo++;
                }
                // A null page, or an empty page while the adapter already holds a list, shows the
                // no-more-data toast instead of appending.
                if (equimentList == null || (adapter.getmList() != null && equimentList.size() <= 0)) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_LONG).show();
                } else {
                    adapter.addData(equimentList);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        searchContent = et_equimentCode.getText().toString().trim();
        assetList(true);
    }

    @Override
    public void onLoadmore() {
        // With no adapter yet, or when canLoadMore is false for totalCount, only the footer
        // animation is closed and no request is made.
        if (adapter == null || !adapter.canLoadMore(totalCount)) {
            springView.onFinishFreshAndLoad();
        } else {
            assetList(false);
        }
    }

    public void onPageSelected(int postition) {
        if (type == postition + 1) {
            searchContent = et_equimentCode.getText().toString().trim();
            onRefresh();
        }
    }
    /**
     * Receives otherTotal and thisTotal as strings after each successful load; it may stay null,
     * which the success handler checks.
     */
    CodeCollectActivity.OnCountChangeListener listener;
    public void setountChangeListener(CodeCollectActivity.OnCountChangeListener listener) {
        this.listener = listener;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the details screen drops the adapter, so the delayed refresh rebuilds
        // the list from page 1.
        if (resultCode == Activity.RESULT_OK) {
            adapter = null;
            refresh();
        }
    }



    /**
     * 刷新列表事件
     * @param event
     */
    public void onEventMainThread(MyEvent event) {
        // Only the TABLE_CHANGE_11 message reloads the list; EventBus delivers this method on the
        // main thread because of its onEventMainThread name.
        if (event.message.equals(MyEvent.TABLE_CHANGE_11)){
            adapter = null;
            refresh();
        }
    }

    /**
     * Posts the same 300 ms delayed callFresh as the initial load; nothing happens if the view has
     * not been created yet.
     */
    private void refresh() {
        if (springView != null) {
            springView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != springView) {
                    springView.callFresh();
                }
            }
        }, 300);
        }

    }
}
