/*
 * Shows a paged, searchable list of collect tasks fetched from the server, with pull-to-refresh
 * and load-more handled by a SpringView. Every refresh path (pull down, the keyboard action, the
 * search icon, page selection, a successful collect result and an EventBus table-change event)
 * ends up requesting page 1 with the trimmed search text. Load-more requests the current pageNo
 * only while the adapter holds fewer rows than the server's total. assetList sends the request and
 * hands the rows to setAdapter, which builds the adapter on first data, replaces or appends rows
 * and moves pageNo on. The fields pageNo, searchContent, totalCount and adapter are the state
 * these callbacks share.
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
import com.example.emprun.property.collect.adapter.WaitCollectListAdapter;
import com.example.emprun.property.collect.bean.CollectTaskList;
import com.example.emprun.utils.DividerItemDecoration;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.utils.SoftKeyWindowUtils;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class WaitCollectFragment extends Fragment implements SpringView.OnFreshListener {
    private RecyclerView recycler;
    private SpringView springView;
    /**
     * 1-based page index this fragment stands for; onPageSelected compares it with the pager's
     * 0-based position plus one.
     */
    private int type = 1;
    private WaitCollectListAdapter adapter;
    private EditText et_equimentCode;
    private ImageView iv_search;
    private String searchContent;
    /**
     * Server-reported row total from the last response; 0 makes canLoadMore refuse, so load-more
     * only stops the spinner.
     */
    private int totalCount = 0;
    /**
     * Next page to request: 1 on refresh, then advanced by setAdapter only when a response carried
     * rows.
     */
    private int pageNo = 1;
    private MyApplication app;

    public void setType(int pageType) {
        this.type = pageType;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the host application object to be a MyApplication, or the cast throws.
        app = (MyApplication) getActivity().getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_equipmentsign, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        et_equimentCode = (EditText) view.findViewById(R.id.et_equimentCode);
        et_equimentCode.setHint("请输入设备编号或小区名称");
        // Makes the soft keyboard show a send key, which the listener below treats as starting a
        // search.
        et_equimentCode.setImeOptions(EditorInfo.IME_ACTION_SEND);
        et_equimentCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the send or done IME actions, or a hardware Enter key-down; event is
                // null for plain IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                                && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    SoftKeyWindowUtils.hideSoftKeyWindow(getActivity());
                    onRefresh();
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });

        iv_search = (ImageView) view.findViewById(R.id.iv_search);
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset as onRefresh: back to page 1 with the current text, replacing the
                // list.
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
        // The first load starts 300 ms after the view is set up, through a programmatic
        // pull-to-refresh; the null check guards against the view being gone by then.
        springView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (springView != null) {
                    springView.callFresh();
                }
            }
        }, 300);

        // EventBus refuses to register the same subscriber twice, so the check keeps a recreated
        // view from failing here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void assetList(final boolean refreshFlag) {

        // MyApplication.user must already be set, since its id is read here and sent with the
        // request.
        Log.e("app.user.id", MyApplication.user.id);
        // Sends the page number as a string, a fixed "1", the user id and the search text;
        // refreshFlag tells setAdapter whether to replace or append.
        HttpServiceImp.getIntance().assetList(getActivity(), String.valueOf(pageNo), "1",
                MyApplication.user.id,
                searchContent,
                new ResponseListener<CollectTaskList>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(CollectTaskList assetModel) {
                        super.onSuccess(assetModel);
                        if (assetModel != null) {
                            // Each response overwrites totalCount, so the load-more limit follows
                            // the latest server total.
                            totalCount = assetModel.total;
                            if (listener != null) {
                                // Reports the two counts as strings to the host, if one is
                                // registered.
                                listener.onCountChange("" + assetModel.thisTotal, "" + assetModel.otherTotal);
                            }

                            List<CollectTaskList.CollectTask> equimentList = assetModel.list;
                            setAdapter(refreshFlag, equimentList);
                        }
                        // The spinner is stopped even when the body is null, so the view never
                        // stays stuck in the loading state.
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

    /**
     * Example: a refresh returning 10 rows replaces the list and sets pageNo to 2; a load-more
     * returning 0 rows shows a long toast and leaves pageNo unchanged.
     */
    private void setAdapter(boolean refreshFlag, List<CollectTaskList.CollectTask> equimentList) {
        try {
            if (adapter == null) {
                // The adapter is built once, from the first response's rows; onActivityResult and
                // the event handler drop it so the next response builds a new one.
                adapter = new WaitCollectListAdapter(getActivity(), equimentList, new WaitCollectListAdapter.OnItemClickListener() {
                    @Override
                    public void itemClick(CollectTaskList.CollectTask equipment) {
                    }

                    @Override
                    public void collect(CollectTaskList.CollectTask equipment) {
                        // Opens the collect screen with request code 190; its result comes back to
                        // onActivityResult below.
                        CollectActivity.launch(WaitCollectFragment.this, equipment, 190);
                    }
                });
                recycler.setAdapter(adapter);
            }
            //刷新
            if (refreshFlag) {
                // An empty refresh keeps pageNo at 1, so the next load-more asks for page 1 again.
                if (equimentList != null && equimentList.size() > 0) {
                    pageNo = 2;
                }
                adapter.initData(equimentList);
            } else {
                // pageNo advances only after a load-more that brought rows back. After a refresh
                // it is 2, so a load of page 2 with rows leaves pageNo at 3.
                if (equimentList != null && equimentList.size() > 0) {
                    pageNo++;
                }
                //加载更多
                if (equimentList == null || (adapter.getmList() != null && equimentList.size() <= 0)) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_LONG).show();
                } else {
                    adapter.addData(equimentList);
                }
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed; setAdapter still returns normally, so the
            // caller stops the spinner.
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        searchContent = et_equimentCode.getText().toString().trim();
        assetList(true);//刷新
    }

    @Override
    public void onLoadmore() {
        // Example: totalCount 25 with 20 rows loaded requests the next page; with 25 rows loaded
        // it just stops the spinner.
        if (adapter != null && adapter.canLoadMore(totalCount)) {
            assetList(false);//加载更多
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    public void onPageSelected(int postition) {
        // Only the fragment whose type matches the selected page reloads, so switching tabs
        // refreshes just the visible list.
        if (type == postition + 1) {
            searchContent = et_equimentCode.getText().toString().trim();
            onRefresh();
        }
    }

    /**
     * Host callback for the two counts in each response; it may stay null, which assetList checks.
     */
    CodeCollectActivity.OnCountChangeListener listener;

    public void setountChangeListener(CodeCollectActivity.OnCountChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Reloads the list after a collect screen reports success.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Dropping the adapter makes the next response create and attach a fresh one instead
            // of reusing the old rows.
            adapter = null;
            refresh();
        }
    }

    /**
     * EventBus callback; reloads the list when the table changes.
     */
    public void onEventMainThread(MyEvent event) {
        // Only TABLE_CHANGE_10 messages trigger a reload; event.message must be non-null because
        // equals is called on it.
        if (event.message.equals(MyEvent.TABLE_CHANGE_10)) {
            adapter = null;
            refresh();
        }
    }

    /**
     * 刷新数据
     */
    private void refresh() {
        // Uses the same 300 ms delayed programmatic refresh as the first load, and skips it when
        // the SpringView reference is null.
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
