/*
 * Shows the current user's sites in a list with pull-to-refresh and paged loading, lets the user
 * search that list, and adds new sites through a dialog where the user picks a district. In
 * onCreate the district list is fetched. 300 ms later, callFresh triggers onRefresh, which runs
 * getPartList(true), and the response reaches the adapter through setAdapter. pageNo and
 * totalCount hold the paging state shared by refresh, load-more and setAdapter. Adding a site, or
 * returning from the parts screen with request code 100, resets paging and reloads the list from
 * page 1.
 */
package com.example.emprun.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.example.emprun.R;
import com.example.emprun.adapter.DistinctAdapter;
import com.example.emprun.adapter.YardPlaceAdapter;
import com.example.emprun.bean.DistinctModel;
import com.example.emprun.bean.YardPlaceModel;
import com.example.emprun.utils.DialogUtils;
import com.example.emprun.utils.DividerItemDecoration;
import com.example.emprun.view.CustomerToast;
import com.example.emprun.view.XListView;
import com.example.emprun.volley.HttpUtils;
import com.example.emprun.volley.VolleyJsonInterface;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class YardPlaceActivity extends FragmentActivity implements View.OnClickListener, SpringView.OnFreshListener {

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_total_num;
    private ImageView iv_search;
    private XListView xlv_yard;
    private RecyclerView recycler;
    private SpringView springView;
    private YardPlaceAdapter adapter;
    private ProgressDialog dialog;
    private ArrayList<DistinctModel> distinctList;
    ArrayList<YardPlaceModel> list = new ArrayList<YardPlaceModel>();
    /**
     * Set by the dialog's spinner and sent by addSite. If the spinner was never filled, it keeps
     * any earlier value.
     */
    private String distinctId;
    /**
     * Snapshot of the search text sent as searchContent. It changes only on a search tap or in
     * checkInput, so typing alone does not alter requests.
     */
    private String et_yardName1;
    private MyApplication app;
    private EditText et_yardName;
    /**
     * Next page for load-more to request. It is 1 before any data, becomes 2 after a non-empty
     * refresh, and goes up by one after each non-empty extra page.
     */
    private int pageNo = 1;
    private boolean hasMoreData = true;
    /**
     * Total reported by the latest refresh; onLoadmore passes it to adapter.canLoadMore.
     */
    private int totalCount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yard_place);
        app = (MyApplication) getApplication();
        findView();
        // Districts are fetched at start so the add dialog can open at once. If they are not
        // loaded yet, tapping add fetches them instead.
        getDistinct();
    }


    private void findView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("场地列表");
        tv_total_num = (TextView) findViewById(R.id.tv_total_num);
        tv_total_num.setText("添加场地+");
        tv_total_num.setOnClickListener(this);
        et_yardName = (EditText) findViewById(R.id.et_yardName);
        et_yardName.setFocusable(false);           // 使input框失去焦点
        et_yardName.setFocusableInTouchMode(true); // 获得点击事件
        iv_search = (ImageView) findViewById(R.id.iv_search);
        iv_search.setOnClickListener(this);
        // A search tap captures the text and reloads from page 1.
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_yardName1 = et_yardName.getText().toString().trim();
                getPartList(true);
            }
        });

        recycler = (RecyclerView) findViewById(R.id.recycler);
        springView = (SpringView) findViewById(R.id.springView);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new DividerItemDecoration(this, R.drawable.recycler_divider));
        springView.setHeader(new AliHeader(this, true));
        springView.setFooter(new AliFooter(this, true));
        springView.setListener(this);
        // The delay lets the layout settle before callFresh starts the header animation and calls
        // onRefresh. The null check covers a view that is already gone.
        springView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (springView != null) {
                    springView.callFresh();
                }
            }
        }, 300);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Any return from PartsMakeupActivity, whatever its resultCode, empties the search
            // box, resets paging and refreshes.
            case 100:
                try {
                    pageNo = 1;
                    et_yardName.setText("");
                    list.clear();
                    getPartList(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void setListener() {

    }

    /**
     * Captures the search text and resets paging before a refresh. It returns true, so the refresh
     * in addSite runs.
     */
    private boolean checkInput() {
        et_yardName1 = et_yardName.getText().toString().trim();
        pageNo = 1;
        list.clear();
        return true;
    }

    /**
     * refreshFlag true asks for page "1" and resets hasMoreData; false asks for the current
     * pageNo, sent as a string. On both success and error, springView is told to finish so its
     * spinner stops.
     */
    private void getPartList(final boolean refreshFlag) {
        String url = "http://api.app.example/a/acquisition/partList";
        JSONObject jo = new JSONObject();
        try {
            jo.put("userId", MyApplication.user.id);
            if (refreshFlag) {
                jo.put("pageNo", "1");
                hasMoreData = true;
            } else {
                jo.put("pageNo", String.valueOf(pageNo));
            }
            jo.put("searchContent", et_yardName1);
            if (jo != null) {
                Log.e("request", jo.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.doPostJson(url, "getpartlist", jo, new VolleyJsonInterface(this.getApplicationContext(), VolleyJsonInterface.mListener, VolleyJsonInterface.mErrorListtener) {
            @Override
            public void onSuccess(JSONObject result) {
                DialogUtils.closeDialog(dialog);
                String resultStr = result.toString();
                try {
                    JSONObject jo = new JSONObject(resultStr);
                    if (jo != null) {
                        Log.e("responese", jo.toString());
                    }
                    // The expected reply is {code, msg, data:{total, list}}. A code other than 200
                    // shows only msg and leaves the list unchanged.
                    int code = jo.optInt("code");
                    String msg = jo.optString("msg");
                    String data = jo.optString("data");
                    if (code == 200) {
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        JSONObject obj = new JSONObject(data);
                        int total = obj.optInt("total");
                        String listStr = obj.optString("list");
                        Gson gson = new Gson();
                        List<YardPlaceModel> partList = gson.fromJson(listStr, new TypeToken<List<YardPlaceModel>>() {
                        }.getType());

                        // Only a refresh updates totalCount; later pages keep the total from page
                        // 1.
                        if (refreshFlag) {
                            totalCount = total;
                        }
                        setAdapter(refreshFlag, partList);

                    } else {
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This sits after the try/catch, so the refresh or load animation ends even when
                // the JSON cannot be parsed.
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onError(VolleyError error) {
                springView.onFinishFreshAndLoad();
            }
        });
    }

    /**
     * The adapter is built on the first response. Its add callback opens PartsMakeupActivity with
     * the row as the serializable "yardplace", using request code 100.
     */
    private void setAdapter(boolean refreshFlag, List<YardPlaceModel> yardPlaceModelList) {
        if (adapter == null) {
            adapter = new YardPlaceAdapter(YardPlaceActivity.this, yardPlaceModelList, new YardPlaceAdapter.AddListener() {
                @Override
                public void add(YardPlaceModel yardPlaceModel) {
                    if (yardPlaceModel != null) {
                        Intent intent = new Intent(YardPlaceActivity.this, PartsMakeupActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("yardplace", yardPlaceModel);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 100);
                    }
                }
            });
            recycler.setAdapter(adapter);
        }
        // Example: a refresh returns 10 rows, so pageNo becomes 2 and initData replaces the rows.
        // A load-more asks for page 2, gets 10 rows, pageNo becomes 3 and addData appends them. A
        // load-more that gets 0 rows keeps pageNo and shows the no-more-data toast.
        if (refreshFlag) {
            if (yardPlaceModelList != null && yardPlaceModelList.size() > 0) {
                pageNo = 2;
            }
            adapter.initData(yardPlaceModelList);
        } else {
            if (yardPlaceModelList != null && yardPlaceModelList.size() > 0) {
                pageNo++;
            }
            // A null page, or an empty page while the adapter holds a list, gives the toast
            // instead of appending.
            if (yardPlaceModelList == null || (adapter.getmList() != null && yardPlaceModelList.size() <= 0)) {
                Toast.makeText(YardPlaceActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
            } else {
                adapter.addData(yardPlaceModelList);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_total_num:
                // Without districts the tap only starts a fetch, and no dialog opens; the user has
                // to tap again once the fetch has finished.
                if (distinctList == null) {
                    getDistinct();
                    break;
                }
                setYardDialog();
                break;
        }
    }

    private void stop() {
        xlv_yard.stopRefresh();
        xlv_yard.stopLoadMore();
    }

    /**
     * 获取大区的列表
     */
    private void getDistinct() {
        // GET with userId in the query string, using the xUtils client; it is fully qualified
        // because HttpUtils already names the Volley helper. A 200 reply fills distinctList from
        // data.list. Any other code, or a parse error, leaves it as it was, so the next add tap
        // retries.
        String url = "http://api.app.example/a/acquisition/getDistinct?userId=" + MyApplication.user.id;
        com.lidroid.xutils.HttpUtils http = new com.lidroid.xutils.HttpUtils();
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String resultStr = responseInfo.result;
                try {
                    JSONObject jo = new JSONObject(resultStr);
                    int code = jo.optInt("code");
                    String msg = jo.optString("msg");
                    String data = jo.optString("data");
                    if (code == 200) {
                        CustomerToast.makeText(getApplicationContext(), msg, Gravity.BOTTOM).show();
                        JSONObject jsonObject = new JSONObject(data);
                        String distinctStr = jsonObject.optString("list");
                        Gson gson = new Gson();
                        distinctList = gson.fromJson(distinctStr, new TypeToken<ArrayList<DistinctModel>>() {
                        }.getType());
                    } else {
                        CustomerToast.makeText(getApplicationContext(), msg, Gravity.BOTTOM).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(getApplicationContext(), "获取大区列表失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 添加场地区步骤
     */
    private void setYardDialog() {
        View dialogview = LayoutInflater.from(this).inflate(R.layout.fragment_add_yard_place, null);
        Spinner sp_area = (Spinner) dialogview.findViewById(R.id.sp_area);
        final EditText et_yard_name = (EditText) dialogview.findViewById(R.id.et_yard_name);
        TextView tv_cancel = (TextView) dialogview.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) dialogview.findViewById(R.id.tv_sure);
        AlertDialog.Builder needAmoundDialog = new AlertDialog.Builder(this, 3);
        final AlertDialog dialog = needAmoundDialog.setView(dialogview).create();
        dialog.show();

        // The spinner is filled only when districts exist, and distinctId then follows its
        // selection.
        if (distinctList != null && distinctList.size() > 0) {
            DistinctAdapter adater = new DistinctAdapter(distinctList, this, R.layout.item_spinner);
            sp_area.setAdapter(adater);
            sp_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    DistinctModel distinctModel = distinctList.get(position);
                    distinctId = distinctModel.id;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String siteName = et_yard_name.getText().toString().trim();
                // An empty name sends nothing and shows a toast.
                if (!TextUtils.isEmpty(siteName)) {
                    addSite(siteName, dialog);
                } else {
                    Toast.makeText(getApplicationContext(), "场地名称为空", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * Posts userId, distinctId and siteName. On code 200 the dialog closes and the list reloads
     * from page 1. On any other code the server message is shown and the dialog stays open so the
     * user can try again.
     */
    private void addSite(String siteName, final AlertDialog dialog) {
        String url = "http://api.app.example/a/acquisition/addSite";
        JSONObject jo = new JSONObject();
        try {
            jo.put("userId", MyApplication.user.id);
            jo.put("distinctId", distinctId);
            jo.put("siteName", siteName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.doPostJson(url, "addsite", jo, new VolleyJsonInterface(this.getApplicationContext(), VolleyJsonInterface.mListener, VolleyJsonInterface.mErrorListtener) {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    String resultStr = result.toString();
                    System.out.println("==AsyTask==handler==addSite2==" + resultStr);
                    JSONObject jo = new JSONObject(resultStr);
                    int code = jo.optInt("code");
                    String msg = jo.optString("msg");
                    if (code == 200) {
                        CustomerToast.makeText(getApplicationContext(), msg, Gravity.BOTTOM).show();
                        dialog.dismiss();
                        // checkInput reads the search box at this moment, so the reloaded list is
                        // filtered by whatever the box holds.
                        if (checkInput()) {
                            getPartList(true);
                        }
                    } else {
                        CustomerToast.makeText(getApplicationContext(), msg, Gravity.BOTTOM).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                Toast.makeText(getApplicationContext(), "添加场地失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Called by pull-down and by the delayed callFresh; it always starts again from page 1.
        pageNo = 1;
        getPartList(true);
    }

    @Override
    public void onLoadmore() {
        // When there is no adapter yet, or canLoadMore says the total has been reached, only the
        // footer animation is ended.
        if (adapter != null && adapter.canLoadMore(totalCount)) {
            getPartList(false);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }
}
