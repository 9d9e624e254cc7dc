/*
 * Shows a paged list of equipment fetched with the current user's id, a page number, the fixed
 * list code "0" and an optional search text, with a per-row distribution action. The pull header,
 * the search box, the search icon, a MyEvent and a successful return from the distribution screen
 * reload from page 1 and replace the list, while pulling the footer appends the next page.
 * getMyEquipmentList sends each request, and its callback hands the items to setAdapter, which
 * keeps pageNo in step and fills the adapter. Shared fields pageNo, refreshSeq and searchContent
 * tie these paths together, and refreshSeq lets a late load-more answer be dropped.
 */
package com.example.emprun.equipmentsign;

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
import com.example.emprun.equipmentsign.adapter.WaitDistributionAdapter;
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
 * 待配送列表
 */

public class WaitDistributionFragment extends Fragment implements SpringView.OnFreshListener {
    private RecyclerView recycler;
    private WaitDistributionAdapter adapter;
    private SpringView springView;
    /**
     * Set by setType and passed to getMyEquipmentList on each load.
     */
    private int type = 1;
    private MyApplication app;
    /**
     * unAllotNum from the last accepted response; onLoadmore gives it to the adapter's canLoadMore
     * to decide whether another page is requested.
     */
    private int totalCount = 0;
    /**
     * Next page to request. A refresh resets it to 1 and a non-empty refresh result sets it to 2.
     * Each load-more response sent since the last refresh advances it by one, even an empty one.
     */
    private int pageNo = 1;
    /**
     * Counts the refreshes sent. A load-more response sent before the latest refresh is ignored.
     */
    private int refreshSeq = 0;
    private ImageView iv_search;
    /**
     * The trimmed search text, read on every search or refresh. Load-more pages keep the text of
     * the last refresh, even if the box has been edited since.
     */
    private String searchContent;
    private EditText et_equimentCode;


    public void setType(int pageType) {
        this.type = pageType;
    }

    /**
     * Gets unAllotNum, unSignNum and signNum as strings from each accepted non-null response; when
     * it is null, no counts are reported.
     */
    EquipmentSignListActivity.OnCountChangeListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // app.user.id is read on every request, so loading can only start after the fragment is
        // attached to an activity whose application is a MyApplication.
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
        et_equimentCode.setImeOptions(EditorInfo.IME_ACTION_SEND);//设置软键盘的发送按钮
        et_equimentCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's send or done action, or a hardware Enter key-down.
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                        (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    SoftKeyWindowUtils.hideSoftKeyWindow(getActivity());//键盘隐藏
                    onRefresh();
                }
                return false;
            }
        });
        iv_search = (ImageView) view.findViewById(R.id.iv_search);
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same effect as onRefresh, but it calls getMyEquipmentList directly, skipping the
                // pull header animation.
                pageNo = 1;
                searchContent = et_equimentCode.getText().toString().trim();
                getMyEquipmentList(true, type);
            }
        });
        recycler = (RecyclerView) view.findViewById(R.id.recycler);
        springView = (SpringView) view.findViewById(R.id.springView);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.recycler_divider));
        //头部
        AliHeader aliHeader = new AliHeader(getContext(), true);
        springView.setHeader(aliHeader);
        //尾部
        AliFooter aliFooter = new AliFooter(getContext(), true);
        springView.setFooter(aliFooter);
        springView.setListener(this);
        // The first load goes through callFresh after 300 ms, so it shows the header animation and
        // reaches onRefresh via the listener set just above, which therefore has to be set first.
        springView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (springView != null) {
                    springView.callFresh();
                }
            }
        }, 300);

        // The view can be rebuilt for the same instance, calling onViewCreated again, while
        // unregistering happens only in onDestroy; the check prevents a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * pageNo and searchContent are read when the request is built, so callers set them first. Only
     * refreshes raise refreshSeq, and the callback compares it with the captured seq. For example,
     * a load-more sent at seq 5 whose answer arrives after a refresh has raised refreshSeq to 6 is
     * ignored. Refresh answers are applied as they arrive.
     */
    private void getMyEquipmentList(final boolean refreshFlag, int type) {
        Log.e("app.user.id", app.user.id);
        if (refreshFlag) {
            refreshSeq++;
        }
        final int seq = refreshSeq;
        HttpServiceImp.getIntance().cylinderSignList(getActivity(), app.user.id, pageNo + "", "0", searchContent, new ResponseListener<EquipmentList>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(EquipmentList myDeviceList) {
                super.onSuccess(myDeviceList);
                // The ignored answer leaves the spinner to the newer refresh's callback, which
                // ends it.
                if (!refreshFlag && seq != refreshSeq) {
                    return;
                }
                // A null body changes neither counts nor list, but the animation is still ended
                // below.
                if (myDeviceList != null) {
                    totalCount = myDeviceList.unAllotNum;
                    if (null != listener) {
                        listener.onCountChange(myDeviceList.unAllotNum + "", myDeviceList.unSignNum + "", myDeviceList.signNum + "");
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
     * The adapter is built from the first accepted response and reused afterwards. After a
     * refresh, pageNo becomes 2 only when items came back; an empty result keeps the caller's 1. A
     * load-more raises pageNo even if the page is empty. For example, a refresh of 10 items gives
     * 2, page 2 gives 3, and an empty page 3 gives 4. Any exception is printed and swallowed, so
     * the caller still ends the animation.
     */
    private void setAdapter(boolean refreshFlag, List<EquipmentList.Equipment> equimentList) {
        try {
            if (adapter == null) {
                // Tapping a row does nothing here; only the distribution action opens
                // DistributionActivity. A null equipment is ignored, and request code 190 brings
                // the result back to onActivityResult.
                adapter = new WaitDistributionAdapter(getActivity(), equimentList, new WaitDistributionAdapter.DistibutionListener() {
                    @Override
                    public void itemClick(EquipmentList.Equipment equipment) {

                    }

                    @Override
                    public void distribution(EquipmentList.Equipment equipment) {
                        if (null != equipment) {
                            DistributionActivity.launch(WaitDistributionFragment.this, 190, equipment);
                        }
                    }
                });
                recycler.setAdapter(adapter);
            }
            if (refreshFlag) {
                if (equimentList != null && equimentList.size() > 0) {
                    pageNo = 2;
                }
                adapter.initData(equimentList);
            } else {
                pageNo++;
                // A null list, or an empty one once the adapter already holds a list, shows the
                // no-more-data toast instead of appending.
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
        // With no adapter yet, or when canLoadMore rejects totalCount, the footer is finished at
        // once so it does not keep spinning.
        if (adapter != null && adapter.canLoadMore(totalCount)) {
            getMyEquipmentList(false, type);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }


    public void setountChangeListener(EquipmentSignListActivity.OnCountChangeListener listener) {
        this.listener = listener;
    }


    /**
     * Any request code is accepted; a RESULT_OK, such as one returned from the distribution
     * screen, reloads the list, and other results leave it as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus calls this on the main thread for each MyEvent posted while the fragment is
     * registered; only TABLE_CHANGE_1 reloads this list.
     */
    public void onEventMainThread(MyEvent event) {
        if (event.message.equals(MyEvent.TABLE_CHANGE_1)) {
            refresh();
        }
    }

    /**
     * Ends any running header or footer animation, then starts a new pull refresh 300 ms later,
     * which reaches onRefresh through the listener.
     */
    private void refresh() {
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
