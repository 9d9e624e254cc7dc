/*
 * Shows a paged, searchable list of equipment fetched by HttpServiceImp.cylinderInstallList with
 * "0" as its fourth argument, and fills WaitDistributionAdapter with it. Pulling the SpringView
 * header, the keyboard send key, the search icon, a matching page selection, an OK activity result
 * or a TABLE_CHANGE_4 event all restart at page 1. Pulling the footer appends the next page. Each
 * accepted response also passes three counts to the activity's listener and keeps unAllotNum as
 * the total that limits load-more. pageNo and refreshSeq are shared between the request and its
 * callbacks, so a load-more answer that arrives after a newer refresh is dropped.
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
import com.example.emprun.equipmentinstall.adapter.WaitDistributionAdapter;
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
 * 待分配Fragment
 */
public class WaitDistributionFragment extends Fragment implements SpringView.OnFreshListener{
    /**
     * Compared in onPageSelected with the pager position plus one, so the default 1 reacts to
     * position 0.
     */
    private int type = 1;
    /**
     * Trimmed text of the code box, read on each refresh. It is also sent with every load-more, so
     * appended pages use the filter of the last refresh.
     */
    private String searchContent;
    private MyApplication app;
    /**
     * Stays null until setCountChangeListener is called; the success callback checks for null
     * before using it.
     */
    private EquipmentInstallListActivity.OnCountChangeListener listener;
    private EditText et_equimentCode;
    private ImageView iv_search;
    private WaitDistributionAdapter adapter;
    private RecyclerView recycler;
    private SpringView springView;
    /**
     * Passed to the adapter's canLoadMore by onLoadmore. It is 0 until the first accepted response
     * stores unAllotNum.
     */
    private int totalCount = 0;
    /**
     * Next page to request: reset to 1 by a refresh, set to 2 after a non-empty first page, then
     * raised by one after each load-more sent since the last refresh.
     */
    private int pageNo = 1;
    /**
     * Counts the refreshes sent. A load-more response sent before the latest refresh is ignored.
     */
    private int refreshSeq = 0;

    public WaitDistributionFragment() {
    }

    public void setType(int type){
        this.type = type;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached here because every request reads app.user.id from it.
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
                // Send, done, or a hardware Enter key-down each start a refresh. Returning false
                // leaves the event to the default handling.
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
                // Takes the same steps as onRefresh: page 1, the current trimmed text, and a
                // request sent as a refresh.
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
        // With this fragment as the listener, header pulls reach onRefresh and footer pulls reach
        // onLoadmore.
        springView.setListener(this);
        // The first load opens the header after 300 ms rather than sending the request directly.
        // The list then starts with the pull animation and loads through onRefresh.
        springView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (springView != null) {
                    springView.callFresh();
                }
            }
        }, 300);

        // The check avoids a second registration when the view is built again for the same
        // fragment, since EventBus throws for a subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onViewCreated, so events stop arriving while there is no
        // view to refresh.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }



    private void getMyEquipmentList(final boolean refreshFlag, int type) {
        Log.e("app.user.id", app.user.id);
        // Only refreshes raise the counter; each request captures its value. Example: a refresh
        // makes it 3 and a load-more is sent with seq 3. A new refresh then makes it 4. When the
        // load-more answers, 3 != 4, so it neither appends to the new list nor moves pageNo.
        if (refreshFlag) {
            refreshSeq++;
        }
        final int seq = refreshSeq;
        HttpServiceImp
                .getIntance()
                .cylinderInstallList(getActivity(), app.user.id, String.valueOf(pageNo), "0", searchContent, new ResponseListener<EquipmentList>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(EquipmentList myDeviceList) {
                        super.onSuccess(myDeviceList);
                        // Refresh answers always pass this check; only load-more answers older
                        // than the latest refresh stop here.
                        if (!refreshFlag && seq != refreshSeq) {
                            return;
                        }
                        // A null body leaves the list and the counts as they were, but the
                        // animation still ends below.
                        if (myDeviceList != null) {
                            totalCount = myDeviceList.unAllotNum;
                            if(listener != null){
                                listener.onCountChange("" + myDeviceList.unAllotNum,
                                        "" + myDeviceList.unInstallNum,
                                        "" + myDeviceList.installNum);
                            }
                            List<EquipmentList.Equipment> equimentList = myDeviceList.list;
                            setAdapter(refreshFlag, equimentList);
                        }
                        // Ends whichever of header or footer is spinning, for every accepted
                        // answer.
                        springView.onFinishFreshAndLoad();
                    }

                    @Override
                    public void onFailure(ServerException exception) {
                        super.onFailure(exception);
                        if (!refreshFlag && seq != refreshSeq) {
                            return;
                        }
                        // The list and pageNo stay as they were, so the next load-more asks for
                        // the same page again.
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
            // The adapter is built from the first accepted response and bound once. Later
            // responses only replace or append its data.
            if (adapter == null) {
                adapter = new WaitDistributionAdapter(getActivity(), equimentList, new WaitDistributionAdapter.DistibutionListener() {
                    @Override
                    public void itemClick(EquipmentList.Equipment equipment) {

                    }

                    @Override
                    public void distribution(EquipmentList.Equipment equipment) {
                        // Request code 190 is not checked in onActivityResult; any RESULT_OK there
                        // reloads the list.
                        DistributionActivity.launch(WaitDistributionFragment.this, 190,equipment);
                    }
                });
                recycler.setAdapter(adapter);
            }
            if (refreshFlag) {
                // An empty first page leaves pageNo at 1.
                if (equimentList != null && equimentList.size() > 0) {
                    pageNo = 2;
                }
                adapter.initData(equimentList);
            } else {
                // Every accepted load-more answer moves pageNo on, even an empty one. Example:
                // after a refresh with items pageNo is 2; the load-more asks for page 2, and its
                // answer makes it 3.
                pageNo = pageNo + 1;
                // A null page, or an empty one while the adapter holds a list, shows the
                // no-more-data toast instead of appending.
                if (equimentList == null || (adapter.getmList() != null && equimentList.size() <= 0))
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_LONG).show();
                else
                    adapter.addData(equimentList);
            }

        } catch (Exception e) {
            // Exceptions from the adapter calls stop here, and the caller still ends the
            // animation.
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
        // Before the first response the adapter is null, so nothing is sent. The else branch
        // closes the footer so it does not spin without a request.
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
        // Only the result code decides; the request code is not checked.
        if (resultCode == Activity.RESULT_OK){
            refresh();
        }
    }

    /**
     * Because of its name, EventBus calls this on the main thread for each posted MyEvent. Only
     * TABLE_CHANGE_4 leads to a reload.
     */
    public void onEventMainThread(MyEvent event) {
        if (event.message.equals(MyEvent.TABLE_CHANGE_4)) {
            refresh();
        }
    }

    private void refresh(){
        if (springView != null) {
            // Ends any running refresh or load first, then opens the header after 300 ms, so the
            // reload runs through onRefresh like the first one.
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
