/*
 * Lists records loaded page by page with HttpServiceImp.cylinderInstallCheckList using the fixed
 * argument "0", inside a SpringView whose header refreshes and whose footer loads more.
 * getMyEquipmentList sends each request, and its success callback hands the page to setAdapter.
 * setAdapter replaces rows on a refresh or appends them on a load-more, and moves pageNo on.
 * Refreshing resets pageNo to 1 and rereads the search text first. A refresh also starts 300 ms
 * after the view is built, after an OK activity result and on a TABLE_CHANGE_7 event.
 */
package com.example.emprun.equipmentcheck;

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
import com.example.emprun.equipmentcheck.adapter.WaitDistributionAdapter;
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
 * Unless the host calls setType and setountChangeListener, type stays 1 and no one receives the
 * counts.
 */
public class WaitDistributionFragment extends Fragment implements SpringView.OnFreshListener {
    private SpringView springView;
    private RecyclerView recycler;
    private WaitDistributionAdapter adapter;
    private EditText et_equimentCode;
    private ImageView iv_search;
    private int type = 1;
    /**
     * Captured only when a refresh begins; load-more pages keep the last refresh's query even
     * after the box is edited.
     */
    private String searchContent;
    EquipmentCheckListActivity.OnCountChangeListener listener;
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
                // Action id 6 and a hardware Enter key-down are accepted too; returning false
                // leaves the event unconsumed for the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == 6 ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() &&
                                KeyEvent.ACTION_DOWN == event.getAction())) {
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
                // Repeats onRefresh's steps, so a tap starts a new page-1 refresh and increments
                // refreshSeq.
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
        //添加上拉加载
        springView.setFooter(new AliFooter(getContext(), true));
        springView.setListener(this);
        springView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (springView != null) {
                    springView.callFresh();
                }
            }
        }, 300);
        // EventBus throws on a repeated registration, hence the guard; onDestroyView unregisters,
        // so there is one registration per view lifetime.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    private void getMyEquipmentList(final boolean refreshFlag, int type) {
        Log.e("app.user.id", MyApplication.user.id);
        // Example: a load-more captures seq 5; the user refreshes, so refreshSeq is 6; the
        // load-more's reply sees 5 != 6 and is dropped.
        if (refreshFlag) {
            refreshSeq++;
        }
        final int seq = refreshSeq;
        HttpServiceImp.getIntance().cylinderInstallCheckList(getActivity(), MyApplication.user.id,
                String.valueOf(pageNo), "0", searchContent,
                new ResponseListener<EquipmentList>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(EquipmentList myDeviceList) {
                        super.onSuccess(myDeviceList);
                        // Replies to refreshes always pass and only a stale load-more is
                        // discarded; it skips onFinishFreshAndLoad because the newer refresh's
                        // reply calls it.
                        if (!refreshFlag && seq != refreshSeq) {
                            return;
                        }
                        if (myDeviceList != null) {
                            // Here totalCount follows unAllotNum, which onLoadmore hands to
                            // adapter.canLoadMore; the host still receives all three counts.
                            totalCount = myDeviceList.unAllotNum;
                            if (listener != null) {
                                listener.onCountChange(myDeviceList.unAllotNum + "", myDeviceList.unCheckNum + "", myDeviceList.checkNum + "");
                            }
                            List<EquipmentList.Equipment> equimentList = myDeviceList.list;
                            setAdapter(refreshFlag, equimentList);
                        }
                        springView.onFinishFreshAndLoad();
                    }

                    @Override
                    public void onFailure(ServerException exception) {
                        super.onFailure(exception);
                        if (!refreshFlag && seq != refreshSeq) {
                            return;
                        }
                        springView.onFinishFreshAndLoad();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


    /**
     * The adapter is built lazily from the first page that arrives; any exception is printed and
     * swallowed so it cannot escape into the network callback.
     */
    private void setAdapter(boolean refreshFlag, List<EquipmentList.Equipment> equimentList) {
        try {
            if (adapter == null) {
                adapter = new WaitDistributionAdapter(getActivity(), equimentList, new WaitDistributionAdapter.DistibutionListener() {
                    // A row tap does nothing here; only the distribution action opens
                    // DistributionActivity, with request code 190.
                    @Override
                    public void itemClick(EquipmentList.Equipment equipment) {

                    }

                    @Override
                    public void distribution(EquipmentList.Equipment equipment) {
                        DistributionActivity.launch(WaitDistributionFragment.this, 190, equipment);
                    }
                });
                recycler.setAdapter(adapter);
            }
            if (refreshFlag) {
                // An empty first page leaves pageNo at 1, so the next load-more requests page 1
                // again; a non-empty one sets it to 2.
                if (equimentList != null && equimentList.size() > 0) {
                    pageNo = 2;
                }
                adapter.initData(equimentList);
            } else {
                // Incremented for every applied load-more, even an empty one. Example: pageNo 2 is
                // sent, and the reply sets it to 3.
                pageNo++;
                //判断是否已经加载全部数据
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

    private int totalCount = 0;
    /**
     * One-based number of the next page; each refresh resets it, and only setAdapter advances it.
     */
    private int pageNo = 1;
    /**
     * Counts the refreshes sent. A load-more response sent before the latest refresh is ignored.
     */
    private int refreshSeq = 0;

    @Override
    public void onRefresh() {
        pageNo = 1;
        searchContent = et_equimentCode.getText().toString().trim();
        getMyEquipmentList(true, type);
    }

    @Override
    public void onLoadmore() {
        // Without an adapter, or when canLoadMore declines, no request is sent, so the footer is
        // stopped right away.
        if (adapter != null && adapter.canLoadMore(totalCount)) {
            getMyEquipmentList(false, type);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }


    /**
     * Positions are zero-based and type one-based, so type 2 refreshes on position 1.
     */
    public void onPageSelected(int postition) {
        if (type == postition + 1) {
            searchContent = et_equimentCode.getText().toString().trim();
            onRefresh();
        }
    }

    public void setountChangeListener(EquipmentCheckListActivity.OnCountChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts, including the 190 launch of DistributionActivity.
        if (resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }


    /**
     * Called on the main thread by EventBus's method-name convention; messages other than
     * TABLE_CHANGE_7 are ignored.
     */
    public void onEventMainThread(MyEvent event) {
        if ((event.message.equals(MyEvent.TABLE_CHANGE_7))) {
            refresh();
        }
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Ends any running animation, then triggers a refresh after 300 ms; does nothing until
        // onViewCreated sets springView.
        if (springView != null) {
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
