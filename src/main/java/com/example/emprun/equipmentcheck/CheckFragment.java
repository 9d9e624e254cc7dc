/*
 * Shows a paged, searchable list of equipment records that are waiting to be checked, loaded from
 * the server through HttpServiceImp.cylinderInstallCheckList. A refresh can come from a pull, the
 * keyboard send action, the search icon, a page selection, an OK result from CheckListActivity, or
 * a TABLE_CHANGE_9 event. It requests page 1 and replaces the adapter data, while a load-more
 * appends the next page as long as the adapter says more rows exist. pageNo, refreshSeq,
 * searchContent and totalCount are shared between these entry points and the network callbacks,
 * which all finish the SpringView animation. Each accepted response also passes its three counts
 * to the optional listener.
 */
package com.example.emprun.equipmentcheck;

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
import com.example.emprun.equipmentcheck.adapter.CheckAdapter;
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

public class CheckFragment extends Fragment implements SpringView.OnFreshListener {
    private RecyclerView recycler;
    private SpringView springView;
    private CheckAdapter adapter;
    private EditText et_equimentCode;
    private ImageView iv_search;
    private MyApplication app;
    /**
     * Page identity, 1-based by default; onPageSelected compares it with the pager's 0-based
     * position plus one.
     */
    private int type = 1;
    /**
     * checkNum from the latest accepted response; onLoadmore passes it to adapter.canLoadMore to
     * decide whether another page is requested.
     */
    private int totalCount = 0;
    /**
     * The next page to request. A refresh sends 1 and then sets 2 only if rows came back. Each
     * load-more sent since the last refresh increments it after the response.
     */
    private int pageNo = 1;
    /**
     * Counts the refreshes sent. A load-more response sent before the latest refresh is ignored.
     */
    private int refreshSeq = 0;
    /**
     * Trimmed text of the code field, captured at refresh or search time and sent with every
     * request, so a load-more keeps the filter of the last refresh.
     */
    private String searchContent;
    /**
     * Optional; when set, it receives the unallotted, unchecked and checked counts as strings on
     * every accepted success.
     */
    EquipmentCheckListActivity.OnCountChangeListener listener;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the app's Application class to be MyApplication, otherwise attaching
        // throws ClassCastException.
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
                // Accepts the send or done IME actions, or a hardware Enter key only on
                // ACTION_DOWN, so one Enter press refreshes once rather than on both down and up;
                // returning false keeps the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    //隐藏软键盘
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
                // Same reset as onRefresh, but it calls getMyEquipmentList directly instead of
                // SpringView.callFresh.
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
        // Starts the first load 300 ms after the view exists; callFresh reaches onRefresh through
        // the listener registered just above.
        springView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (springView != null) {
                    springView.callFresh();
                }
            }
        }, 300);

        // The check avoids registering twice, which EventBus rejects, when onViewCreated runs
        // again for the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onViewCreated so events stop reaching a fragment whose
        // views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void getMyEquipmentList(final boolean refreshFlag, int type) {
        Log.e("app.user.id", MyApplication.user.id);
        if (refreshFlag) {
            // Only refreshes bump the sequence; a load-more captures the current value. Example: a
            // refresh makes seq 1, a load-more captures 1, and a second refresh makes it 2 before
            // the load-more returns. That response then sees 1 != 2 and is dropped.
            refreshSeq++;
        }
        final int seq = refreshSeq;
        HttpServiceImp.getIntance().cylinderInstallCheckList(getActivity(), MyApplication.user.id, String.valueOf(pageNo), "2", searchContent, new ResponseListener<EquipmentList>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(EquipmentList myDeviceList) {
                super.onSuccess(myDeviceList);
                // Refresh responses are never dropped here, so if two refreshes overlap, each one
                // is applied in arrival order.
                if (!refreshFlag && seq != refreshSeq) {
                    return;
                }
                if (myDeviceList != null) {
                    totalCount = myDeviceList.checkNum;

                    if (listener != null) {
                        listener.onCountChange("" + myDeviceList.unAllotNum, "" + myDeviceList.unCheckNum, "" + myDeviceList.checkNum);
                    }

                    List<EquipmentList.Equipment> equimentList = myDeviceList.list;
                    setAdapter(refreshFlag, equimentList);
                }
                // Ends the header or footer animation even when the body is null.
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onFailure(ServerException exception) {
                super.onFailure(exception);
                if (!refreshFlag && seq != refreshSeq) {
                    return;
                }
                // A failure leaves the list, pageNo and totalCount as they were.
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
            // The adapter is built lazily from the first accepted response and attached once; the
            // refresh branch below then calls initData with that same list.
            if (adapter == null) {
                adapter = new CheckAdapter(getActivity(), equimentList, new CheckAdapter.ItemListener() {
                    @Override
                    public void itemClick(EquipmentList.Equipment equipment) {
                        // Request code 199, although onActivityResult refreshes on any OK result
                        // regardless of code.
                        CheckListActivity.launch(CheckFragment.this, equipment, 199);
                    }
                });
                recycler.setAdapter(adapter);
            }

            if (refreshFlag) {
                // pageNo becomes 2 only when page 1 had rows; an empty refresh leaves it at the 1
                // set by the caller.
                if (equimentList != null && equimentList.size() > 0)
                    pageNo = 2;
                adapter.initData(equimentList);
            } else {
                // Advances before the emptiness check. Example: pageNo 2 requests page 2, zero
                // rows come back, a toast shows, and pageNo is now 3.
                pageNo++;
                // A null list, or an empty list while the adapter already holds data, shows the
                // toast instead of appending.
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
        searchContent = et_equimentCode.getText().toString().trim();
        getMyEquipmentList(true, type);
    }

    @Override
    public void onLoadmore() {
        // With no adapter yet, or nothing more per canLoadMore, the footer is closed at once so it
        // does not stay spinning.
        if (adapter != null && adapter.canLoadMore(totalCount)) {
            getMyEquipmentList(false, type);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    public void onPageSelected(int postition) {
        if (type == (postition + 1)) {
            searchContent = et_equimentCode.getText().toString().trim();
            onRefresh();
        }
    }

    public void setountChangeListener(EquipmentCheckListActivity.OnCountChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 设备列表结果返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == getActivity().RESULT_OK) {
            refresh();
        }
    }

    public void onEventMainThread(MyEvent event) {
        // Assumes a non-null message; only TABLE_CHANGE_9 triggers a reload.
        if (event.message.equals(MyEvent.TABLE_CHANGE_9)) {
            refresh();
        }
    }

    private void refresh() {
        if (springView != null) {
            // Ends any running animation first, then starts a fresh pull-refresh 300 ms later.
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
