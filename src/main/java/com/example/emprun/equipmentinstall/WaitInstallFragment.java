/*
 * Lists equipment in pages through HttpServiceImp.cylinderInstallList with "1" as its fourth
 * argument and shows it with WaitInstallAdapter, whose install action opens UnInstallListActivity.
 * A header pull, the keyboard send key, the search icon, a matching page selection, a RESULT_OK
 * return or a TABLE_CHANGE_5 event reload from page 1. A footer pull fetches the next page.
 * Accepted responses report three counts to the activity's listener and keep unInstallNum as the
 * total checked before any load-more. The request and its callbacks share pageNo and refreshSeq,
 * so a load-more answer that arrives after a newer refresh is ignored.
 */
package com.example.emprun.equipmentinstall;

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
import com.example.emprun.equipmentinstall.adapter.WaitInstallAdapter;
import com.example.emprun.equipmentsign.bean.EquipmentList;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.utils.DividerItemDecoration;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.utils.SoftKeyWindowUtils;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 待安装Fragment
 */
public class WaitInstallFragment extends Fragment implements SpringView.OnFreshListener{
    /**
     * onPageSelected reloads only when this equals the pager position plus one; with the default 1
     * that is position 0.
     */
    private int type = 1;
    /**
     * Read and trimmed from the code box on each refresh. Load-more requests reuse it, so later
     * pages keep the filter of the last refresh.
     */
    private String searchContent;
    private MyApplication app;
    /**
     * Package-visible and null until setCountChangeListener runs; the success callback skips it
     * while null.
     */
    EquipmentInstallListActivity.OnCountChangeListener listener;
    private EditText et_equimentCode;
    private ImageView iv_search;
    private WaitInstallAdapter adapter;
    private RecyclerView recycler;
    private SpringView springView;
    /**
     * Holds unInstallNum from the latest accepted response. canLoadMore receives it in onLoadmore,
     * and it is 0 before any response.
     */
    private int totalCount = 0;
    /**
     * Page to request next: 1 after a refresh, 2 once a non-empty first page arrives, then one
     * higher after every load-more sent since the last refresh.
     */
    private int pageNo = 1;
    /**
     * Counts the refreshes sent. A load-more response sent before the latest refresh is ignored.
     */
    private int refreshSeq = 0;

    public WaitInstallFragment() {

    }

    public void setType(int type){
        this.type = type;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept because each request sends app.user.id.
        app = (MyApplication) getActivity().getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_equipmentsign, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        et_equimentCode = (EditText) view.findViewById(R.id.et_equimentCode);
        et_equimentCode.setImeOptions(EditorInfo.IME_ACTION_SEND);
        et_equimentCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send, done, or a hardware Enter key-down reload the list. Returning false does
                // not consume the event.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||(null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())){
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
                // Repeats onRefresh: page 1, current trimmed text, request marked as a refresh.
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
        // Header pulls then call onRefresh and footer pulls call onLoadmore on this fragment.
        springView.setListener(this);
        // The first load opens the header after 300 ms instead of requesting directly, so it shows
        // the pull animation and runs through onRefresh.
        springView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (springView != null) {
                    springView.callFresh();
                }
            }
        }, 300);

        // Building the view again for the same fragment would otherwise register it twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }



    private void getMyEquipmentList(final boolean refreshFlag, int type) {
        Log.e("app.user.id", app.user.id);
        // The counter grows only for refreshes, and each request keeps the value it saw. Example:
        // refresh gives 5, a load-more leaves with seq 5, another refresh gives 6; the load-more
        // answer then fails the 5 != 6 check and is dropped.
        if (refreshFlag) {
            refreshSeq++;
        }
        final int seq = refreshSeq;
        HttpServiceImp
                .getIntance()
                .cylinderInstallList(getActivity(), app.user.id, String.valueOf(pageNo), "1", searchContent, new ResponseListener<EquipmentList>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(EquipmentList myDeviceList) {
                        super.onSuccess(myDeviceList);
                        // Refresh answers are never dropped; only load-mores overtaken by a later
                        // refresh are.
                        if (!refreshFlag && seq != refreshSeq) {
                            return;
                        }
                        // With a null body the counts and list are kept, but the animation still
                        // stops below.
                        if (myDeviceList != null) {
                            totalCount = myDeviceList.unInstallNum;
                            if(listener != null){
                                listener.onCountChange("" + myDeviceList.unAllotNum,
                                        "" + myDeviceList.unInstallNum,
                                        "" + myDeviceList.installNum);
                            }
                            List<EquipmentList.Equipment> equimentList = myDeviceList.list;
                            setAdapter(refreshFlag, equimentList);
                        }
                        // Stops the header or footer animation for each accepted answer.
                        springView.onFinishFreshAndLoad();
                    }

                    @Override
                    public void onFailure(ServerException exception) {
                        super.onFailure(exception);
                        if (!refreshFlag && seq != refreshSeq) {
                            return;
                        }
                        // pageNo is not moved on failure, so the next load-more retries the same
                        // page.
                        springView.onFinishFreshAndLoad();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    private void setAdapter(boolean refreshFlag, List<EquipmentList.Equipment> equimentList) {
        try {
            // Built lazily from the first accepted response and attached once; afterwards only its
            // data is replaced or extended.
            if (adapter == null) {
                adapter = new WaitInstallAdapter(getActivity(), equimentList, new WaitInstallAdapter.ItemListener() {
                    @Override
                    public void itemClick(EquipmentList.Equipment equipment) {

                    }

                    @Override
                    public void install(EquipmentList.Equipment equipment) {
                        // 190 is passed as the request code, but onActivityResult reloads on any
                        // RESULT_OK regardless of it.
                        UnInstallListActivity.launch(WaitInstallFragment.this,equipment,190);
                    }
                });
                recycler.setAdapter(adapter);
            }
            if (refreshFlag) {
                // If the first page is empty, pageNo stays 1.
                if (equimentList != null && equimentList.size() > 0) {
                    pageNo = 2;
                }
                adapter.initData(equimentList);
            } else {
                // Each accepted load-more answer raises pageNo, empty or not. Example: a refresh
                // with items sets 2, the load-more requests page 2, and its answer makes it 3.
                pageNo = pageNo + 1;
                // A null page, or an empty one while the adapter has a list, gives the
                // no-more-data toast; otherwise the page is appended.
                if (equimentList == null || (adapter.getmList() != null && equimentList.size() <= 0))
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_LONG).show();
                else
                    adapter.addData(equimentList);
            }

        } catch (Exception e) {
            // Adapter exceptions end here, and the callback still stops the animation afterwards.
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        searchContent = et_equimentCode.getText().toString().trim();
        getMyEquipmentList(true, type);
    }

    @Override
    public void onLoadmore() {
        // With no adapter yet, or when canLoadMore says no, no request is sent and the footer is
        // closed at once.
        if (adapter != null && adapter.canLoadMore(totalCount)) {
            getMyEquipmentList(false, type);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    public void onPageSelected(int postition){
        if (type == postition + 1){
            searchContent = et_equimentCode.getText().toString().trim();
            onRefresh();
        }
    }

    public void setCountChangeListener(EquipmentInstallListActivity.OnCountChangeListener listener){
        this.listener = listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is ignored; any OK result reloads.
        if (resultCode == Activity.RESULT_OK){
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters only if registered, matching the guarded register in onViewCreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * EventBus delivers each posted MyEvent here on the main thread because of the method name.
     * Only TABLE_CHANGE_5 reloads.
     */
    public void onEventMainThread(MyEvent event) {
        if (event.message.equals(MyEvent.TABLE_CHANGE_5)) {
            refresh();
        }
    }

    private void refresh(){
        if (springView != null) {
            // Stops any running refresh or load, then reopens the header after 300 ms, so the
            // reload goes through onRefresh.
            springView.onFinishFreshAndLoad();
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
