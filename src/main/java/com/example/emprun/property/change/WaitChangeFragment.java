/*
 * Shows a searchable, paged list of equipment change applications fetched from the server and
 * opens a follow-up screen when an item is tapped. When the view is created it sets up the list
 * and a pull-to-refresh container, then starts a refresh 300 ms later; that refresh resets the
 * page, reads the search box and calls assetList, whose success callback passes the returned rows
 * to setAdapter. Pulling up calls onLoadmore, which fetches the next page only while the adapter
 * reports more rows than totalCount allows. The fields pageNo, searchContent and totalCount are
 * shared by all of these paths. Activity results and certain EventBus messages throw the adapter
 * away and trigger a fresh reload.
 */
package com.example.emprun.property.change;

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
import com.example.emprun.property.change.check_accept.AllReduceCheckAcceptActivity;
import com.example.emprun.property.change.check_accept.CheckAcceptOtherActivity;
import com.example.emprun.property.change.complete_add.EquipmentChangeAddCompleteActivity;
import com.example.emprun.property.change.complete_changeposition.EquipmentChangePositionActivity;
import com.example.emprun.property.change.complete_reduce.EquipmentChangeReduceCompleteActivity;
import com.example.emprun.property.change.execute_operation.SummitExecuteActivity;
import com.example.emprun.property.change.parts_add.PartsEquipAddActivity;
import com.example.emprun.utils.DividerItemDecoration;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.utils.SoftKeyWindowUtils;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class WaitChangeFragment extends Fragment implements SpringView.OnFreshListener {
    /**
     * Passed to the adapter only when it is first built, and compared with the selected tab
     * position in onPageSelected.
     */
    private int type = 1;
    private RecyclerView recycler;
    private WaitApplyListAdapter adapter;
    private SpringView springView;
    private ImageView iv_search;
    private EditText et_equimentCode;
    /**
     * Receives the server's waitCount and allCount as strings after each successful response. When
     * it is null, the counts are simply not reported.
     */
    EquipmentChangeListActivity.OnCountChangeListener listener;
    private MyApplication app;
    private String beforText;
    /**
     * Total row count from the last successful response, which onLoadmore hands to
     * adapter.canLoadMore.
     */
    private int totalCount = 0;
    /**
     * Next page number to request. Refresh, search and tab selection reset it to 1, and setAdapter
     * advances it.
     */
    private int pageNo = 1;
    /**
     * Trimmed search box text sent with every request. Load more reuses the last value instead of
     * re-reading the box.
     */
    private String searchContent;
    /**
     * Sent as "1" with every request. No shown code assigns it again.
     */
    private String showType = "1";
    /**
     * The value is read when the adapter is created, so a change takes effect in the adapter only
     * after the adapter is rebuilt.
     */
    public void setType(int pageType) {
        this.type = pageType;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host application to be a MyApplication, because every request
        // reads app.user.id from it.
        app = (MyApplication) getActivity().getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_equipmentsign, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration is guarded because the view can be created again while the fragment
        // instance lives on, and unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        et_equimentCode = (EditText) view.findViewById(R.id.et_equimentCode);
        et_equimentCode.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_equimentCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search runs on the IME search or done action, or on an Enter key-down.
                // Returning false leaves the event to the default handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    SoftKeyWindowUtils.hideSoftKeyWindow(getActivity());
                    // onRefresh reads the box itself and resets the page to 1.
                    onRefresh();
                }
                return false;
            }
        });
        iv_search = (ImageView) view.findViewById(R.id.iv_search);
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same request as onRefresh, but assetList is called directly, so the pull-down
                // header animation is not shown.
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
        // Pulling down calls onRefresh and pulling up calls onLoadmore.
        springView.setListener(this);

        // The initial load runs 300 ms after setup through callFresh, which shows the header and
        // triggers onRefresh.
        springView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (springView != null) {
                    springView.callFresh();
                }
            }
        },300);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Posts userId, pageNo as a string, showType and searchContent. refreshFlag tells setAdapter
     * whether to replace the rows or append them.
     */
    private void assetList(final boolean refreshFlag) {
        JSONObject obj = new JSONObject();
        obj.put("userId",app.user.id);
        obj.put("pageNo",String.valueOf(pageNo));
        obj.put("showType",showType);
        obj.put("searchContent",searchContent);
        Log.e("app.user.id",app.user.id);
        HttpServiceImp.getIntance().getApplyList(getActivity(), obj, new ResponseListener<ApplyChangeList>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ApplyChangeList model) {
                super.onSuccess(model);
                // A null model leaves the rows, the counts and totalCount unchanged, but the
                // animation is still stopped below.
                if (model != null) {
                    totalCount = model.total;
                    if (listener != null) {
                        listener.onCountChange(""+model.waitCount,""+model.allCount);
                    }
                    List<ApplyChangeList.ApplyChange> mList = model.list;
                    setAdapter(refreshFlag,mList,type);
                }
                // Called on both success and failure so that the header or footer never stays
                // spinning.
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
     * Builds the adapter and its click routing only once, from the first list that arrives. Later
     * calls only replace or append data, and the type argument matters only at creation.
     */
    private void setAdapter(boolean refreshFlag, List<ApplyChangeList.ApplyChange> mList, int type) {
        try {
            if (adapter == null) {
                adapter = new WaitApplyListAdapter(getActivity(), mList, new WaitApplyListAdapter.OnItemClickListener() {
                    @Override
                    public void itemClick(ApplyChangeList.ApplyChange equipment) {

                    }

                    // Routing depends on nowStateId. "99" opens a completion screen chosen by
                    // changeTypeId and opTypeId, "7" opens SummitExecuteActivity, and "9" opens an
                    // acceptance screen. Under "99", a combination that is not listed opens
                    // nothing.
                    @Override
                    public void collect(ApplyChangeList.ApplyChange model) {
                        //页面跳转
                        if ("99".equals(model.nowStateId)) {
                            if ("1".equals(model.changeTypeId)) {
                                if ("1".equals(model.opTypeId)) {
                                    //增加
                                    Intent intent = new Intent(getActivity(),EquipmentChangeAddCompleteActivity.class);
                                    intent.putExtra("from","complete_add_wait");
                                    intent.putExtra("applyId",model.applyId);
                                    intent.putExtra("deviceId",model.deviceId);
                                    // Whole-device screens are started through the host activity
                                    // with request code 100. The parts branches below use
                                    // startActivity with no request code.
                                    getActivity().startActivityForResult(intent,100);
                                } else if ("2".equals(model.opTypeId)) {
                                    //减少
                                    Intent intent = new Intent(getActivity(),EquipmentChangeReduceCompleteActivity.class);
                                    intent.putExtra("from","complete_reduce_wait");
                                    intent.putExtra("applyId",model.applyId);
                                    intent.putExtra("deviceId",model.deviceId);
                                    getActivity().startActivityForResult(intent,100);
                                } else if ("3".equals(model.opTypeId)) {
                                    //变位
                                    Intent intent = new Intent(getActivity(),EquipmentChangePositionActivity.class);
                                    intent.putExtra("from","complete_change_wait");
                                    intent.putExtra("applyId",model.applyId);
                                    intent.putExtra("deviceId",model.deviceId);
                                    getActivity().startActivityForResult(intent,100);
                                }
                            } else if ("2".equals(model.changeTypeId)) {
                                if ("1".equals(model.opTypeId)) {
                                    //增加
                                    Intent intent = new Intent(getActivity(),PartsEquipAddActivity.class);
                                    intent.putExtra("from","add_wait");
                                    // Parts screens receive the application id under the key
                                    // "orderId" and are told apart only by the "from" extra.
                                    intent.putExtra("orderId",model.applyId);
                                    intent.putExtra("deviceId",model.deviceId);
                                    startActivity(intent);
                                } else if ("2".equals(model.opTypeId)) {
                                    //减少
                                    Intent intent = new Intent(getActivity(),PartsEquipAddActivity.class);
                                    intent.putExtra("orderId",model.applyId);
                                    intent.putExtra("deviceId",model.deviceId);
                                    intent.putExtra("from","reduce_wait");
                                    startActivity(intent);
                                }
                            }
                        } else if ("7".equals(model.nowStateId)) {
                            Intent it = new Intent(getContext(), SummitExecuteActivity.class);
                            it.putExtra("applyId",model.applyId);
                            it.putExtra("deviceId",model.deviceId);
                            // The "from" tag encodes both ids; for example, changeTypeId "1" with
                            // opTypeId "3" sends "all_yi". Any other pair starts the screen with
                            // no "from" extra.
                            if ("1".equals(model.changeTypeId) && "1".equals(model.opTypeId)) {
                                it.putExtra("from","all");
                            } else if ("1".equals(model.changeTypeId) && "2".equals(model.opTypeId)) {
                                it.putExtra("from","all_che");
                            } else if ("1".equals(model.changeTypeId) && "3".equals(model.opTypeId)) {
                                it.putExtra("from","all_yi");
                            } else if ("2".equals(model.changeTypeId) && "1".equals(model.opTypeId)) {
                                it.putExtra("from","part_add");
                            } else if ("2".equals(model.changeTypeId) && "2".equals(model.opTypeId)) {
                                it.putExtra("from","part_che");
                            }
                            startActivity(it);
                        } else if ("9".equals(model.nowStateId)) {
                            Intent it;
                            // Only changeTypeId "1" with opTypeId "2" goes to
                            // AllReduceCheckAcceptActivity. Every other pair, including all parts
                            // changes, goes to CheckAcceptOtherActivity.
                            if ("1".equals(model.changeTypeId) && "2".equals(model.opTypeId)) {
                                it = new Intent(getContext(),AllReduceCheckAcceptActivity.class);
                            } else {
                                it = new Intent(getContext(),CheckAcceptOtherActivity.class);
                            }
                            it.putExtra("applyId",model.applyId);
                            it.putExtra("deviceId",model.deviceId);
                            startActivity(it);
                        }
                    }
                },type);
                // The adapter is attached once per instance. After the adapter is nulled, the next
                // response builds and attaches a new one.
                recycler.setAdapter(adapter);
            }
            // On refresh the next page becomes 2 only when page 1 returned rows. On load more,
            // pageNo advances after every response that carries a list, even an empty one.
            // Example: a refresh with 10 rows sets pageNo to 2, and the next load more asks for
            // page 2 and leaves pageNo at 3.
            if (refreshFlag) {
                if (mList != null && mList.size() > 0) {
                    pageNo = 2;
                }
                adapter.initData(mList);
            } else {
                if (mList != null) {
                    pageNo++;
                }
                // An empty or missing page shows a toast and leaves the current rows untouched.
                if (mList == null || (adapter.getmList() != null && mList.size() <= 0)) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_LONG).show();
                } else {
                    adapter.addData(mList);
                }
            }
        } catch(Exception e){
            // Any exception from the adapter update is printed and swallowed, so the rows keep
            // their previous state.
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Starting again at page 1 with the current box text makes setAdapter replace the rows
        // instead of appending.
        pageNo = 1;
        searchContent = et_equimentCode.getText().toString().trim();
        assetList(true);
    }

    @Override
    public void onLoadmore() {
        // Before the first successful response the adapter is null, so a pull-up only stops the
        // footer.
        if (adapter != null && adapter.canLoadMore(totalCount)) {
            assetList(false);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    public void onPageSelected(int postition) {
        // Tab positions start at 0 while type starts at 1. For example, a fragment of type 2
        // refreshes when position 1 is selected.
        if (type == postition+1) {
            searchContent = et_equimentCode.getText().toString().trim();
            onRefresh();
        }
    }

    public void setountChangeListener(EquipmentChangeListActivity.OnCountChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Nulling the adapter makes the next response build a new one
        // with fresh click routing before the delayed refresh runs.
        if (resultCode == -1) {
            adapter = null;
            refresh();
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(MyEvent event){
        // Any of these finish or change messages rebuilds the list from page 1.
        if(event.message.equals(MyEvent.CHANGE_1) || event.message.equals(MyEvent.CHECKACCEPTFINISH) || event.message.equals(MyEvent.FINISHPARTSADD) || event.message.equals(MyEvent.ADDALLEXECUTEFINISH) || event.message.equals(MyEvent.COMPLETEADD) || event.message.equals(MyEvent.COMPLETEREDUCE) || event.message.equals(MyEvent.COMPLETECHANGE)){
            adapter = null;
            refresh();
        }
        if(event.message.equals(MyEvent.CHECKTO_QUIPMENTINFO)){
            // This message closes the whole host activity, not just this fragment.
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated so that the bus stops delivering events
        // after the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void refresh(){
        // Skipped while the view has not been set up yet. Otherwise it shows the header and
        // triggers onRefresh after the same 300 ms delay as the initial load.
        if (springView != null) {
            springView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (springView != null) {
                        springView.callFresh();
                    }
                }
            },300);
        }
    }
}
