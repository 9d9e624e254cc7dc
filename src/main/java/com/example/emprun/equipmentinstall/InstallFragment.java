/*
 * Shows the current user's equipment install records as a paged list with pull-to-refresh and
 * load-more, filtered by the text in a search box. A refresh can come from a pull, the search key
 * or icon, a tab being selected, an activity result or an event; it resets pageNo to 1 and
 * replaces the list, while load-more appends the next page. getMyEquipmentList sends each request
 * and setAdapter applies the result and moves pageNo on. refreshSeq lets a load-more response that
 * is overtaken by a newer refresh be dropped. Each successful response also pushes three counts to
 * the count listener.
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
import com.example.emprun.equipmentinstall.adapter.InstallAdapter;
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

public class InstallFragment extends Fragment implements SpringView.OnFreshListener{

    private InstallAdapter adapter;
    private ImageView iv_search;
    private EditText et_equimentCode;
    private SpringView springView;
    private RecyclerView recycler;
    private MyApplication app;
    /**
     * Tab number this fragment serves, starting at 1; onPageSelected refreshes only when the
     * zero-based position plus one equals it.
     */
    private int type = 1;
    /**
     * Taken from installNum of each successful response and passed to adapter.canLoadMore to
     * decide whether a load-more request is sent.
     */
    private int totalCount = 0;
    /**
     * This is the next page to request. It is 1 on refresh, 2 after a non-empty first page, and
     * goes up by one on each load-more sent since the last refresh.
     */
    private int pageNo = 1;
    /**
     * Counts the refreshes sent. A load-more response sent before the latest refresh is ignored.
     */
    private int refreshSeq = 0;
    /**
     * Trimmed search-box text captured on each refresh and sent with every request, so load-more
     * pages keep the filter of the last refresh even if the box has changed since.
     */
    private String searchContent;
    //切换改变上面的数量统计
    EquipmentInstallListActivity.OnCountChangeListener listener;

    public void setType(int pageType) {
        this.type = pageType;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host activity's Application to be MyApplication; otherwise it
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
                // Reacts to the send or done IME action, or to the key-down of a hardware Enter,
                // so one Enter press refreshes once; returning false keeps the editor's default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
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
                // Same reset as onRefresh, but it skips callFresh, so no header animation is
                // shown.
                pageNo = 1;//重头搜索
                searchContent = et_equimentCode.getText().toString().trim();
                getMyEquipmentList(true, type);
            }
        });
        recycler = (RecyclerView) view.findViewById(R.id.recycler);
        springView = (SpringView) view.findViewById(R.id.springView);
        //设置RecyclerView的显示排列方式
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        //添加分割线
        recycler.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.recycler_divider));
        springView.setHeader(new AliHeader(getContext(), true));
        springView.setFooter(new AliFooter(getContext(), true));
        springView.setListener(this);
        // The first load goes through callFresh after 300 ms, which shows the header animation
        // and, through the listener set just above, runs onRefresh.
        springView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (springView != null) {
                    springView.callFresh();
                }
            }
        }, 300);
        // Guards against registering twice when the view is recreated, because EventBus rejects a
        // subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in onViewCreated, so events stop reaching this fragment once
        // its views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void getMyEquipmentList(final boolean refreshFlag, final int type) {
        Log.e("app.user.id", MyApplication.user.id);
        // Only refreshes bump the counter. Example: a load-more is sent with seq 3 and a refresh
        // then makes refreshSeq 4; when the load-more returns, 3 differs from 4, so its page is
        // not appended to the new first page.
        if (refreshFlag) {
            refreshSeq++;
        }
        final int seq = refreshSeq;
        HttpServiceImp.getIntance().cylinderInstallList(getActivity(), MyApplication.user.id,
                String.valueOf(pageNo), "2", searchContent, new ResponseListener<EquipmentList>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(EquipmentList myDeviceList) {
                        super.onSuccess(myDeviceList);
                        if (!refreshFlag && seq != refreshSeq) {
                            return;
                        }
                        // A null body leaves the counts and list unchanged, but the spinner is
                        // still stopped below.
                        if (myDeviceList != null) {
                            totalCount = myDeviceList.installNum;
                            //通知修改上面数量统计
                            if (listener != null) {
                                listener.onCountChange(myDeviceList.unAllotNum + "",myDeviceList.unInstallNum + "",myDeviceList.installNum + "");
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

    private void setAdapter(boolean refreshFlag, List<EquipmentList.Equipment> equimentList) {
        try {
            // The adapter is created on the first response that arrives; initData or addData below
            // is still applied to it.
            if (adapter == null) {
                adapter = new InstallAdapter(getActivity(), equimentList, new InstallAdapter.ItemListener() {
                    @Override
                    public void itemClick(EquipmentList.Equipment equipment) {
                        InstalledListActivity.launch(InstallFragment.this, equipment,190);
                    }
                });
                recycler.setAdapter(adapter);
            }
            if (refreshFlag) {
                // pageNo moves to 2 only when the first page has rows; after an empty first page
                // it stays 1, so the next load-more asks for page 1 again.
                if (equimentList != null && equimentList.size() > 0) {
                    pageNo = 2;
                }
                adapter.initData(equimentList);
            } else {
                // Advances even when the page comes back empty; for example, a response to page 2
                // makes pageNo 3.
                pageNo++;
                // Rows are appended when the adapter has no list yet or the page has rows;
                // otherwise a toast says there is no more data.
                if (adapter.getmList() == null || (equimentList != null && equimentList.size() > 0)) {
                    adapter.addData(equimentList);
                } else {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // Exceptions are only printed; any pageNo change made before the failure stays in
            // place.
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
        // When there is no adapter or canLoadMore is false, no request is sent and the footer is
        // stopped at once, so it does not keep spinning.
        if (adapter != null && adapter.canLoadMore(totalCount)) {
            getMyEquipmentList(false, type);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    public void onPageSelected(int postition) {
        // Example: position 1 matches type 2. The search text is re-read here, and onRefresh reads
        // it again.
        if (type == postition + 1) {
            searchContent = et_equimentCode.getText().toString().trim();
            onRefresh();
        }
    }

    public void setCountChangeListener(EquipmentInstallListActivity.OnCountChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads the list, whatever the request code, including 190 from
        // InstalledListActivity.
        if (resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    /**
     * EventBus calls this on the main thread for each posted MyEvent; only TABLE_CHANGE_6 triggers
     * a reload.
     */
    public void onEventMainThread(MyEvent event) {
        if (event.message.equals(MyEvent.TABLE_CHANGE_6)) {
            refresh();
        }
    }


    /**
     * Stops any running refresh or load animation first, then starts a new one 300 ms later
     * through callFresh, which calls onRefresh. springView is null until onViewCreated, so calls
     * that arrive earlier do nothing.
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
