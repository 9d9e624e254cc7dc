/*
 * Shows a paged, searchable list of collected equipment records for one collectIndex in a
 * RecyclerView inside a SpringView with pull-to-refresh and load-more. Search, pull-to-refresh,
 * onResume, onPageSelected and an EventBus MyEvent carrying EQUIPMENTINFO_COLLECT all reload page
 * 1 through getCoolectList(true). Load-more calls getCoolectList(false), but only while the
 * adapter reports rows left under totalCount. setData builds the adapter once, replaces or appends
 * rows and moves pageNo on. The fragment registers with EventBus in onViewCreated and unregisters
 * in onDestroy.
 */
package com.example.emprun.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.example.emprun.activity.EquipmentInfoActivity;
import com.example.emprun.activity.EquipmentInfoCollectActivity;
import com.example.emprun.activity.EquipmentInfoCollected;
import com.example.emprun.activity.MyApplication;
import com.example.emprun.adapter.EquipmentInfoListAdapter;
import com.example.emprun.bean.EquipmentInfoCollectModel;
import com.example.emprun.bean.EquipmentInfoModel;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.utils.DividerItemDecoration;
import com.example.emprun.utils.MyEvent;
import com.google.gson.Gson;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class EquipmentInfoCollectNotFragment extends Fragment implements SpringView.OnFreshListener {
    private MyApplication app;
    private EquipmentInfoCollectActivity activity;
    private EditText et_equimentCode;
    private ImageView iv_search;
    private RecyclerView recycler;
    private SpringView springView;
    private EquipmentInfoListAdapter equipmentInfoListAdapter;
    /**
     * 1-based page index, sent as a request parameter and given to the adapter; onPageSelected
     * matches it against position + 1.
     */
    private int collectIndex = 1;
    private int pageNo = 1;
    private int totalCount = 0;
    /**
     * Null until first read from the search box by the search click, onResume or onRefresh; it is
     * sent with each request.
     */
    private String searchContent;

    public void setType(int pageType) {
        collectIndex = pageType;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is an EquipmentInfoCollectActivity.
        activity = (EquipmentInfoCollectActivity) context;
        app = (MyApplication) activity.getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collectnot, container, false);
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
                pageNo = 1;
                searchContent = et_equimentCode.getText().toString().trim();
                getCoolectList(true);
            }
        });

        recycler = (RecyclerView) view.findViewById(R.id.recycler);
        springView = (SpringView) view.findViewById(R.id.springView);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.recycler_divider));
        springView.setHeader(new AliHeader(getContext(), true));
        springView.setFooter(new AliFooter(getContext(), true));
        springView.setListener(this);
        // Opens the refresh header shortly after creation. Because onResume also loads page 1,
        // opening the screen can send two refresh requests.
        springView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (springView != null) {
                    springView.callFresh();
                }
            }
        }, 300);

        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the fragment resumes, for example on return from a screen it
        // opened. Any exception is printed and swallowed.
        try {
            pageNo = 1;
            searchContent = et_equimentCode.getText().toString().trim();
            getCoolectList(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取设备收藏列表
     */
    private void getCoolectList(final boolean refreshFlag) {
        HttpServiceImp.getIntance().eequipmentInfoCollect(activity, app.user.id, String.valueOf(pageNo), String.valueOf(collectIndex), searchContent, new ResponseListener<EquipmentInfoCollectModel>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(EquipmentInfoCollectModel equipmentInfoCollectModel) {
                super.onSuccess(equipmentInfoCollectModel);

                Log.e("aaa.....", "" + collectIndex);
                Log.e("aaaaaa", new Gson().toJson(equipmentInfoCollectModel.list));
                // Errors while reading the response or filling the list are printed, and the
                // animation below is still stopped.
                try {
                    int total = equipmentInfoCollectModel.total;
                    List<EquipmentInfoModel> collectedList = equipmentInfoCollectModel.list;
                    // Only refreshes update totalCount; load-more pages keep the total from the
                    // last refresh.
                    if (refreshFlag) {
                        totalCount = total;
                    }
                    setData(refreshFlag, collectedList);
                } catch (Exception e) {
                    e.printStackTrace();

                }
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


    private void setData(boolean refreshFlag, List<EquipmentInfoModel> mlist) {

        // The adapter is created once, from the first response's rows and the current
        // collectIndex; later calls only change its data.
        if (equipmentInfoListAdapter == null) {
            equipmentInfoListAdapter = new EquipmentInfoListAdapter(getActivity(), mlist, collectIndex, new EquipmentInfoListAdapter.OnItemClick() {
                @Override
                public void start(String type, EquipmentInfoModel equipmentInfoModel) {
                    try {
                        Intent intent = new Intent(getActivity(), EquipmentInfoActivity.class);
                        intent.putExtra("type", "1");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("equipmentInfoModel", equipmentInfoModel);
                        intent.putExtras(bundle);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onItemClick(EquipmentInfoModel equipmentInfoModel) {
                    // Null records are ignored. Otherwise the record is passed under "collected"
                    // to EquipmentInfoCollected.
                    if (equipmentInfoModel != null) {
                        try {
                            Intent intent = new Intent(activity, EquipmentInfoCollected.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("collected", equipmentInfoModel);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            recycler.setAdapter(equipmentInfoListAdapter);
        }
        // A non-empty refresh sets pageNo to 2 and the rows replace the adapter's list. An empty
        // one leaves pageNo at 1, and unlike the other lists this one does not scroll to the top.
        if (refreshFlag) {
            if (mlist != null && mlist.size() > 0) {
                pageNo = 2;
            }
            equipmentInfoListAdapter.initData(mlist);
        } else {
            // Moves on a page only when the response brought rows back.
            if (mlist != null && mlist.size() > 0) {
                pageNo++;
            }
            // Null rows, or an empty page while the adapter holds a list, give the "no more data"
            // toast instead of an append.
            if (mlist == null || (equipmentInfoListAdapter.getmList() != null && mlist.size() <= 0)) {
                Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_LONG).show();
            } else {
                equipmentInfoListAdapter.addData(mlist);
            }
        }

    }


    @Override
    public void onRefresh() {
        pageNo = 1;
        // Rereads the search box, so pull-to-refresh also applies any newly typed filter.
        searchContent = et_equimentCode.getText().toString().trim();
        getCoolectList(true);
    }

    @Override
    public void onLoadmore() {
        // Requests another page only when the adapter reports rows left under totalCount;
        // otherwise the footer is closed at once.
        if (equipmentInfoListAdapter != null && equipmentInfoListAdapter.canLoadMore(totalCount)) {
            getCoolectList(false);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    /**
     * Called by the host as the pager moves. The 0-based position is compared with the 1-based
     * collectIndex, so only the matching page reloads.
     */
    public void onPageSelected(int postition) {
        //viewpage滑动监听
        if (collectIndex == postition + 1) {
            onRefresh();
        }
    }

    //通过EventBus接收收藏的消息，重新加载数据
    public void onEventMainThread(MyEvent event) {
        if (event.message.equals(MyEvent.EQUIPMENTINFO_COLLECT)) {
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated, so events still arrive while the view is
        // destroyed but the fragment is alive.
        EventBus.getDefault().unregister(this);
    }
}
