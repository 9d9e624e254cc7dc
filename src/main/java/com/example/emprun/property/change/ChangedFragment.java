/*
 * Shows a searchable, pull-to-refresh list of the current user's change applications, requesting
 * showType "2" from the server one page at a time. A pull-down, the search key or the search
 * button resets to page 1 and replaces the list. A pull-up loads the next page while
 * adapter.canLoadMore(totalCount) allows it. Each successful response updates totalCount, reports
 * waitCount and allCount to the listener, and feeds rows to a WaitApplyListAdapter. A RESULT_OK
 * activity result or a CHANGE_2 EventBus event drops the adapter and starts a new load.
 */
package com.example.emprun.property.change;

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

import com.alibaba.fastjson.JSONObject;
import com.example.emprun.R;
import com.example.emprun.activity.MyApplication;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.property.change.ApplyChangeList.ApplyChange;
import com.example.emprun.utils.DividerItemDecoration;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.utils.SoftKeyWindowUtils;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ChangedFragment extends Fragment implements SpringView.OnFreshListener {

    private EditText et_equimentCode;//编码
    private ImageView iv_search;

    private WaitApplyListAdapter adapter;
    /**
     * Page number set by ChangeListAdapter (2 for this fragment); onPageSelected compares it with
     * position + 1, and it is passed to the adapter when the adapter is created.
     */
    private int type = 1;
    private RecyclerView recycler;
    private SpringView springView;
    /**
     * Overall row count from the last successful response; onLoadmore passes it to
     * adapter.canLoadMore.
     */
    private int totalCount = 0;
    /**
     * Next page to request: 1 for a refresh, set to 2 after a non-empty refresh, then incremented
     * after each load-more response.
     */
    private int pageNo = 1;
    EquipmentChangeListActivity.OnCountChangeListener listener;
    /**
     * Sent as showType with every request; this fragment always asks for "2".
     */
    private String showType = "2";
    private MyApplication app;

    public void setType(int pageType) {
        this.type = pageType;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        app = (MyApplication) getActivity().getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_equipmentsign, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        et_equimentCode = (EditText) view.findViewById(R.id.et_equimentCode);
        et_equimentCode.setImeOptions(EditorInfo.IME_ACTION_SEND);// 设置回车软键
        et_equimentCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Send and Done IME actions and a hardware Enter key-down all trigger the same
                // refresh. Returning false lets the editor also run its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {

                    /* 隐藏软键盘 */
                    SoftKeyWindowUtils.hideSoftKeyWindow(getActivity());
                    // onRefresh reads the search text itself, so the list reloads from page 1
                    // filtered by what is typed.
                    onRefresh();
                }
                return false;
            }
        });
        iv_search = (ImageView) view.findViewById(R.id.iv_search);
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does the same as onRefresh: restart at page 1 with the trimmed search text and
                // replace the list.
                pageNo = 1;
                searchContent = et_equimentCode.getText().toString().trim();
                assetList(true);
            }
        });

        recycler = (RecyclerView) view.findViewById(R.id.recycler);
        springView = (SpringView) view.findViewById(R.id.springView);

        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.recycler_divider));
        springView.setHeader(new AliHeader(getContext(), true));
        springView.setFooter(new AliFooter(getContext(), true));
        springView.setListener(this);
        // The first load starts 300 ms later through callFresh, which runs the refresh header and,
        // through the listener set above, onRefresh.
        springView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (springView != null) {
                    springView.callFresh();
                }
            }
        }, 300);

        // Registration is guarded because onViewCreated runs again whenever the view is recreated
        // while this instance lives on, and EventBus rejects a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Filter text last read from et_equimentCode and sent as searchContent; it can be an empty
     * string.
     */
    private String searchContent;

    /**
     * Requests page pageNo; refreshFlag true replaces the adapter's rows, and false appends them.
     * Both a success and a failure end the SpringView animation, and a null model on success ends
     * it without touching the list.
     */
    private void assetList(final boolean refreshFlag) {
        JSONObject obj = new JSONObject();
        // MyApplication.user must already be set, because its id selects whose applications are
        // listed.
        obj.put("userId", MyApplication.user.id);
        obj.put("pageNo", String.valueOf(pageNo));
        obj.put("showType", showType);
        obj.put("searchContent", searchContent);

        Log.e("app.user.id", MyApplication.user.id);
        HttpServiceImp.getIntance().getApplyList(getActivity(), obj, new ResponseListener<ApplyChangeList>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ApplyChangeList model) {
                super.onSuccess(model);
                if (model != null) {
                    // The counts are turned into strings for the listener, so waitCount 3 and
                    // allCount 10 arrive as "3" and "10".
                    totalCount = model.total;
                    if(listener !=null){
                        listener.onCountChange(""+model.waitCount,""+model.allCount);
                    }
                    List<ApplyChange> mList = model.list;
                    setAdapter(refreshFlag, mList, type);
                }
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onFailure(ServerException exception) {
                super.onFailure(exception);
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Creates the adapter once, with click and collect callbacks that do nothing, then replaces or
     * appends rows. Example: a refresh returning 10 rows sets pageNo to 2, and each load-more then
     * increments pageNo even when its page is empty, showing a "no more data" toast instead of
     * adding rows. An empty refresh leaves pageNo at 1 but still passes the list to initData.
     * Exceptions are caught and printed.
     */
    private void setAdapter(boolean refreshFlag, List<ApplyChange> mList, int type) {
        try {
            // The adapter, with the type it was built with, is reused until onActivityResult or a
            // CHANGE_2 event sets it to null. A new instance is then attached to the recycler on
            // the next response.
            if (adapter == null) {
                adapter = new WaitApplyListAdapter(getActivity(), mList, new WaitApplyListAdapter.OnItemClickListener() {
                    @Override
                    public void itemClick(ApplyChange equipment) {

                    }

                    @Override
                    public void collect(ApplyChange model) {

                    }
                }, type);
                recycler.setAdapter(adapter);
            }
            if (refreshFlag) {
                if (mList != null && mList.size() > 0) {
                    pageNo = 2;
                }
                adapter.initData(mList);
            } else {
                pageNo++;
                if (mList == null || mList.size() <= 0) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_LONG).show();
                } else {
                    adapter.addData(mList);
                }
            }
        } catch (Exception e) {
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
        // When there is no adapter yet or canLoadMore(totalCount) refuses, only the footer
        // animation is ended and no request is sent.
        if (adapter != null && adapter.canLoadMore(totalCount)) {
            assetList(false);
        } else {
            springView.onFinishFreshAndLoad();
        }

    }

    /**
     * Receives the pager's 0-based position; only the page whose type equals position + 1 reloads,
     * so position 1 refreshes this fragment when its type is 2.
     */
    public void onPageSelected(int postition) {
        if (type == postition + 1) {
            searchContent = et_equimentCode.getText().toString().trim();
            onRefresh();
        }
    }

    public void setountChangeListener(EquipmentChangeListActivity.OnCountChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        // Pairs with the guarded register in onViewCreated; unregistering only when registered
        // keeps EventBus from being asked to remove an unknown subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result reloads. Dropping the adapter makes setAdapter build and attach
        // a new one for the reloaded rows.
        if (resultCode == Activity.RESULT_OK) {
            adapter = null;
            refresh();
        }
    }

    //EventBus 后执行的方法
    public void onEventMainThread(MyEvent event) {
        // EventBus calls this on the main thread for every posted MyEvent. Only CHANGE_2 rebuilds
        // the list, in the same way as a RESULT_OK activity result.
        if (event.message.equals(MyEvent.CHANGE_2)) {
            adapter = null;
            refresh();
        }
    }

    /**
     * Starts a reload through SpringView with the same 300 ms delay as the first load, so the
     * header shows and onRefresh runs; it does nothing before the view exists.
     */
    private void refresh() {
        if (springView != null) {
            springView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (springView != null) {
                        springView.callFresh();
                    }
                }
            }, 300);
        }
    }
}
