/*
 * Shows a paged, searchable list of the user's equipment for one type in a RecyclerView inside a
 * SpringView with pull-to-refresh and load-more. Search, pull-to-refresh and onPageSelected reset
 * pageNo to 1 and call getMyEquipmentList(true, type). Load-more calls it with false, but only
 * while the adapter reports rows left under totalCount. setAdapter builds the adapter once,
 * replaces or appends rows and advances pageNo. Totals from requests made without search text are
 * passed to the host's OnCountChangeListener as strings, and clicking an item opens
 * EquipmentDetailsActivity with the record.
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
import com.example.emprun.bean.MyDeviceList;
import com.example.emprun.bean.MyEquipmentModel;
import com.example.emprun.equipment.EquipmentDetailsActivity;
import com.example.emprun.equipment.EquipmentListActivity;
import com.example.emprun.equipment.adapter.MyEquipmentAdapter;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.utils.DividerItemDecoration;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

public class MyEquipmentFragment extends Fragment implements SpringView.OnFreshListener {
    /**
     * Receives the total as a string for this fragment's type, only after requests made without
     * search text; it may stay null.
     */
    EquipmentListActivity.OnCountChangeListener listener;

    private MyApplication app;
    private EditText et_equimentCode;
    private ImageView iv_search;
    private RecyclerView recycler;
    private SpringView springView;
    private MyEquipmentAdapter adapter;
    /**
     * Null until first read from the search box; null and empty both count as "no filter" when
     * deciding whether to report the total.
     */
    private String searchContent;
    private int type = 1;
    private int totalCount = 0;
    private int pageNo = 1;

    public void setType(int pageType) {
        type = pageType;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reads the application from getActivity() instead of the context argument, so any host
        // activity works as long as its application is a MyApplication.
        app = (MyApplication) getActivity().getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myequipment, container, false);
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
                getMyEquipmentList(true, type);
            }
        });

        recycler = (RecyclerView) view.findViewById(R.id.recycler);
        springView = (SpringView) view.findViewById(R.id.springView);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.recycler_divider));
        springView.setHeader(new AliHeader(getContext(), true));
        springView.setFooter(new AliFooter(getContext(), true));
        springView.setListener(this);
        // Opens the refresh header 300 ms after creation so the SpringView listener's onRefresh
        // performs the first load.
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
     * 设备台账列表
     */
    private void getMyEquipmentList(final boolean refreshFlag, final int type) {
        // Keeps the search text as it was when the request went out, so a later edit cannot change
        // how this response's total is treated.
        final String requestContent = searchContent;
        HttpServiceImp.getIntance().myList(getActivity(), app.user.id, String.valueOf(pageNo), String.valueOf(type), searchContent, new ResponseListener<MyDeviceList>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(MyDeviceList myDeviceList) {
                super.onSuccess(myDeviceList);
                List<MyEquipmentModel> equimentList = myDeviceList.list;
                int total = myDeviceList.total;
                // Only unfiltered totals reach the listener, so a search never replaces the count
                // shown for this type.
                if (requestContent == null || TextUtils.isEmpty(requestContent)) {
                    if (listener != null) {
                        listener.onCountChange(type, String.valueOf(total));
                    }
                }
                // Only refreshes update totalCount; load-more responses keep the total from the
                // last refresh.
                if (refreshFlag) {
                    totalCount = total;
                }
                setAdapter(refreshFlag, equimentList);
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onFailure(ServerException e) {
                super.onFailure(e);
                // On failure the list and pageNo stay unchanged; only the animation is stopped.
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }


    private void setAdapter(boolean refreshFlag, List<MyEquipmentModel> equimentList) {
        try {
            // The adapter is created once, from the first response's rows; later calls reuse it.
            // Null records are ignored on click.
            if (adapter == null) {
                adapter = new MyEquipmentAdapter(getActivity(), equimentList, new MyEquipmentAdapter.AddListener() {
                    @Override
                    public void itemClick(MyEquipmentModel myEquipmentModel) {
                        if (myEquipmentModel != null) {
                            Intent intent = new Intent(getActivity(), EquipmentDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("model", myEquipmentModel);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }

                });
                recycler.setAdapter(adapter);
            }
            // A non-empty refresh sets pageNo to 2 and replaces the rows. Example: 10 rows give
            // pageNo 2, and a following non-empty load-more makes it 3.
            if (refreshFlag) {
                if (equimentList != null && equimentList.size() > 0) {
                    pageNo = 2;
                }
                adapter.initData(equimentList);
            } else {
                // Moves on a page only when the response brought rows back.
                if (equimentList != null && equimentList.size() > 0) {
                    pageNo++;
                }
                // Null rows, or an empty page while the adapter holds a list, show the "no more
                // data" toast instead of appending.
                if (equimentList == null || (adapter.getmList() != null && equimentList.size() <= 0)) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_LONG).show();
                } else {
                    adapter.addData(equimentList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        // Rereads the search box, so pull-to-refresh also applies newly typed text.
        searchContent = et_equimentCode.getText().toString().trim();
        getMyEquipmentList(true, type);

    }

    @Override
    public void onLoadmore() {
        // Requests another page only when the adapter reports rows left under totalCount;
        // otherwise the footer is closed immediately.
        if (adapter != null && adapter.canLoadMore(totalCount)) {
            getMyEquipmentList(false, type);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    public void onPageSelected(int postition) {
        // The 0-based pager position is compared with the 1-based type, so only the page that was
        // shown reloads.
        if (type == postition + 1) {
            searchContent = et_equimentCode.getText().toString().trim();
            onRefresh();
        }
    }

    public void setountChangeListener(EquipmentListActivity.OnCountChangeListener listener) {
        this.listener = listener;
    }
}
