/*
 * Shows a paged, searchable list of protocol records for the logged-in user and opens a detail
 * screen to view one or add a new one. A load can start from the SpringView pull-to-refresh and
 * load-more callbacks, from the search button, or from a RESULT_OK returned by the detail screen.
 * Each load goes through getSearchInfoList, which posts userId, page number, page size and the
 * search text, then hands the parsed page to setAdapter. currentPage and totalCount are shared by
 * these paths: a refresh resets paging and records the server total, and load-more fires only
 * while the adapter reports rows still remaining under that total.
 */
package com.example.emprun.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.example.emprun.R;
import com.example.emprun.adapter.ProtocoListAdapter;
import com.example.emprun.bean.SdyProtocolReturnInfoList;
import com.example.emprun.utils.DividerItemDecoration;
import com.example.emprun.view.CustomerToast;
import com.example.emprun.volley.HttpUtils;
import com.example.emprun.volley.VolleyJsonInterface;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProtocoListActivity extends BaseActivity implements View.OnClickListener, SpringView.OnFreshListener {

    private MyApplication app;

    private RecyclerView recycler;
    private ImageView iv_back;

    private SpringView springView;
    private ProtocoListAdapter adapter;
    /**
     * Next page to request on load-more. Every refresh caller resets it to 1, and a refresh that
     * returns rows sets it to 2.
     */
    int currentPage = 1;
    private TextView tv_add;

    private ImageView iv_search;
    private EditText et_agreementCode;
    private String contentSearch;
    /**
     * Server-side row count from the most recent refresh; load-more responses never update it.
     */
    private int totalCount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol_list);
        app = (MyApplication) getApplication();

        initTitle("协议列表");

        findView();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK clears the protocol fields held on the shared application object, empties
        // the search box and reloads from page one. Both detail launches use request code 100, so
        // either one can trigger this.
        if (resultCode == RESULT_OK) {
            try {
                app.SdyProtocolList = null;
                app.cooperateList = null;
                app.sdyProtocolFeeVo = null;
                app.sdyProtocolOther = null;
                currentPage = 1;
                et_agreementCode.setText("");

                getSearchInfoList(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void findView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(this);
        // The title bar's tv_total_num view is reused as the Add button, and its click is handled
        // under that id in onClick.
        tv_add = (TextView) findViewById(R.id.tv_total_num);
        tv_add.setVisibility(View.VISIBLE);
        tv_add.setText("添加");
        tv_add.setOnClickListener(this);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        iv_search.setOnClickListener(this);
        et_agreementCode = (EditText) findViewById(R.id.et_agreementCode);


        recycler = (RecyclerView) findViewById(R.id.recycler);
        springView = (SpringView) findViewById(R.id.springView);
        recycler.setLayoutManager(new LinearLayoutManager(this));

        recycler.addItemDecoration(new DividerItemDecoration(this, R.drawable.recycler_divider));
        springView.setHeader(new AliHeader(this, true));
        springView.setFooter(new AliFooter(this, true));
        // A pull-down calls onRefresh and a pull-up calls onLoadmore on this activity.
        springView.setListener(this);
        // Trigger the first load shortly after the views are laid out
        springView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (springView != null) {
                    // callFresh shows the header and leads to onRefresh, so the first page is
                    // fetched the same way as a manual pull.
                    springView.callFresh();
                }
            }
        }, 300);
    }

    /**
     * Builds and posts one page request. When refreshFlag is true it always asks for page 1 and
     * replaces the list; when false it asks for currentPage and appends.
     */
    private void getSearchInfoList(final boolean refreshFlag) {
        String url = "http://oemp.company.example/a/protocol/list";
        JSONObject jo = new JSONObject();
        try {
            // Without a user or user id no request is sent, so the spinner is stopped here because
            // no callback will run to stop it.
            if (app.user == null) {
                CustomerToast.makeText(getApplicationContext(), "用户id为空", Gravity.BOTTOM).show();
                springView.onFinishFreshAndLoad();
                return;
            }
            if (app.user.id == null) {
                CustomerToast.makeText(getApplicationContext(), "用户id为空", Gravity.BOTTOM).show();
                springView.onFinishFreshAndLoad();
                return;
            }
            jo.put("userId", app.user.id);
            if (refreshFlag)
                jo.put("pageNo", 1);
            else
                jo.put("pageNo", currentPage);
            jo.put("pageSize", 10);

            // The trimmed search text is sent under the key serachContent, so an empty box sends
            // an empty string.
            if (et_agreementCode != null && et_agreementCode.getText().toString() != null && et_agreementCode.getText().toString().trim() != null) {
                jo.put("serachContent", "" + et_agreementCode.getText().toString().trim());
            }

            if (jo != null) {
                Log.e("requst", "" + jo.toString());
            }

        } catch (Exception e) {
            // A failure while filling jo is only logged, and the request below still goes out with
            // whatever fields were added.
            e.printStackTrace();
        }

        HttpUtils.doPostJson(url, "search", jo, new VolleyJsonInterface(this.getApplicationContext(),
                VolleyJsonInterface.mListener, VolleyJsonInterface.mErrorListtener) {

            @Override
            public void onSuccess(JSONObject result) {
                try {
                    Log.e("ProtocoListActivity", result.toString());

                    String resultStr = result.toString();
                    // The response is read as code, msg and data, where data is a JSON string
                    // holding list and total. Any code other than 200 shows msg as a toast.
                    JSONObject jo = new JSONObject(resultStr);
                    int code = jo.optInt("code");
                    String msg = jo.optString("msg");
                    String data = jo.optString("data");
                    if (code == 200) {
                        // If data is absent, optString gives an empty string, the JSONObject
                        // constructor throws, and the catch below leaves the list unchanged.
                        JSONObject jo2 = new JSONObject(data);
                        String listStr = jo2.optString("list");
                        int total = jo2.optInt("total");
                        int pageNo = jo2.optInt("pageNo");
                        Gson gson = new Gson();

                        // Gson maps the list array to SdyProtocolReturnInfoList objects. A missing
                        // list gives an empty string, which Gson turns into null.
                        List<SdyProtocolReturnInfoList> sdyProtocolReturnInfoList = gson.fromJson(listStr, new TypeToken<ArrayList<SdyProtocolReturnInfoList>>() {
                        }.getType());
                        // Only refresh responses set totalCount, which onLoadmore later passes to
                        // canLoadMore.
                        if (refreshFlag) {
                            totalCount = total;
                            Log.e("total==========", "" + totalCount);
                        }
                        setAdapter(refreshFlag, sdyProtocolReturnInfoList);
                    } else {
                        CustomerToast.makeText(getApplicationContext(), msg, Gravity.BOTTOM).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after a success, a server error code or a parse failure alike, so the
                // header or footer animation is stopped in every case.
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onError(VolleyError error) {
                springView.onFinishFreshAndLoad();
            }
        });
    }

    /**
     * Creates the adapter and its click handler on the first response, then either replaces or
     * appends rows and advances currentPage.
     */
    private void setAdapter(boolean refreshFlag, List<SdyProtocolReturnInfoList> list) {
        if (adapter == null) {
            adapter = new ProtocoListAdapter(this, list, new ProtocoListAdapter.OnItemClick() {
                @Override
                public void onItemClick(SdyProtocolReturnInfoList sdyProtocolReturnInfoList) {
                    if (sdyProtocolReturnInfoList != null) {
                        // Opens the detail screen with type get, the row's status, form and id,
                        // and the whole row serialized under allInfos. sdyProtocolInfo is
                        // dereferenced here, so it must be non-null.
                        Intent intent = new Intent(ProtocoListActivity.this, SdyProtocolInfoActivity.class);
                        intent.putExtra("type", "get");
                        intent.putExtra("status", sdyProtocolReturnInfoList.typeStatus);
                        intent.putExtra("protocolForm", sdyProtocolReturnInfoList.sdyProtocolInfo.protocolForm);
                        intent.putExtra("protocolId", sdyProtocolReturnInfoList.sdyProtocolInfo.id);

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("allInfos", sdyProtocolReturnInfoList);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 100);


                    }
                }
            });
            recycler.setAdapter(adapter);
        }

        // Example: a refresh returning 10 rows sets currentPage to 2, and the next load-more
        // requests page 2 and then moves the counter to 3. A refresh with no rows leaves
        // currentPage at the 1 its caller set.
        if (refreshFlag) {
            if (list != null && list.size() > 0) {
                currentPage = 2;
            }
            adapter.initData(list);
        } else {
            // currentPage advances even when the returned page is empty, because the increment
            // happens before the rows are checked.
            currentPage++;
            // A null list, or an empty list once the adapter holds data, shows the no-more-data
            // toast instead of appending.
            if (list == null || (adapter.getmList() != null && list.size() <= 0)) {
                Toast.makeText(this, "没有更多数据了", Toast.LENGTH_LONG).show();
            } else {
                adapter.addData(list);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_search:
                currentPage = 1;
                getSearchInfoList(true);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_total_num:
                // Opens the detail screen with type set, status and form 0, and an empty
                // protocolId, under the same request code 100 used for item clicks.
                Intent intent = new Intent(this, SdyProtocolInfoActivity.class);
                intent.putExtra("status", "0");
                intent.putExtra("protocolForm", "0");
                intent.putExtra("type", "set");
                intent.putExtra("protocolId", "");
                startActivityForResult(intent, 100);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        getSearchInfoList(true);
    }

    @Override
    public void onLoadmore() {

        // Load-more is allowed only once an adapter exists and it reports rows remaining under
        // totalCount. Otherwise the footer is closed without sending a request.
        if (adapter != null && adapter.canLoadMore(totalCount)) {
            getSearchInfoList(false);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }
}
