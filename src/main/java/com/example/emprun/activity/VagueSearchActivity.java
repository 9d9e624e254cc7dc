/*
 * Looks up dots by name within an area and hands the choice back to the screen that started this
 * one through setResult. A search posts the trimmed input and the areaId from the starting Intent,
 * then shows either the result list or the create panel. Picking a row returns isNewDot "2" with
 * that row's id. The create link and the name dialog both return isNewDot "1" with an empty id and
 * the typed name. Every return path calls finish right after setResult.
 */
package com.example.emprun.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.example.emprun.R;
import com.example.emprun.adapter.DotByAddressAdapter;
import com.example.emprun.bean.DotByAddress;
import com.example.emprun.utils.DialogUtils;
import com.example.emprun.view.CustomerToast;
import com.example.emprun.volley.HttpUtils;
import com.example.emprun.volley.VolleyJsonInterface;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONObject;

public class VagueSearchActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_search;
    private EditText et_input;
    private ListView lv_dotName;
    private String inputDotName;
    private String areaId;
    /**
     * Stays 0, the same value as Activity.RESULT_CANCELED, on every return; the outcome travels
     * only in the Intent extras.
     */
    private int resultCode=0;
    private View ll_nor;
    private View ll_create;
    private TextView tv_create;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vague_search);
        initTitle("模糊查询");
        // Read once here; CheckIn refuses to search while it is empty.
        areaId = getIntent().getStringExtra("areaId");
        findView();
    }

    /**
     * In the initial state the list and ll_nor are visible, and the create panel stays hidden
     * until a search comes back with nothing.
     */
    private void findView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(this);

        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_search.setOnClickListener(this);

        et_input = (EditText) findViewById(R.id.et_input);
        lv_dotName = (ListView) findViewById(R.id.lv_dotName);
        lv_dotName.setVisibility(View.VISIBLE);
        ll_nor = findViewById(R.id.ll_nor);
        ll_nor.setOnClickListener(this);
        ll_nor.setVisibility(View.VISIBLE);
        ll_create = findViewById(R.id.ll_create);
        ll_create.setVisibility(View.GONE);
        tv_create = (TextView) findViewById(R.id.tv_create);
        tv_create.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                if (CheckIn()) {
                    search(inputDotName, areaId);
                }
                break;
            case R.id.ll_nor:
                showDialog();
                break;
            case R.id.tv_create:
                // inputDotName is set only by CheckIn, so this returns the text of the last search
                // attempt, not what is typed now. Before any search it is null and nothing
                // happens.
                if (!TextUtils.isEmpty(inputDotName)) {
                    // The explicit target class is not started here; setResult only carries this
                    // Intent's extras back to the caller.
                    Intent intent = new Intent(VagueSearchActivity.this,EquipmentInfoActivity.class);
                    intent.putExtra("isNewDot", "1");
                    intent.putExtra("dotIdNew", "");
                    intent.putExtra("dotAddress",inputDotName);
                    setResult(resultCode,intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Lets the user type a new dot name in a dialog. A blank or whitespace-only entry shows a
     * toast and keeps the dialog open, and any other entry is returned as a new dot.
     */
    private void showDialog(){

        try {
            View view = View.inflate(this,R.layout.dialog_create_dotname,null);
            final EditText et_dotName = (EditText) view.findViewById(R.id.et_dotName);
            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            final AlertDialog dialog = alertDialog.setView(view).create();
            dialog.show();
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String dotName = et_dotName.getText().toString().trim();
                    if (!TextUtils.isEmpty(dotName)) {
                        Intent intent = new Intent(VagueSearchActivity.this,EquipmentInfoActivity.class);
                        intent.putExtra("isNewDot", "1");
                        intent.putExtra("dotIdNew", "");
                        intent.putExtra("dotAddress",dotName);
                        setResult(resultCode,intent);
                        finish();
                    }else{
                        Toast.makeText(getApplicationContext(),"请输入新网点", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Trims the input into inputDotName as a side effect and returns true only when both it and
     * areaId are non-empty. The name is checked first, so when both are missing, the empty-input
     * toast is the one shown.
     */
    private boolean CheckIn() {
        boolean res = false;
        inputDotName = et_input.getText().toString().trim();
        if (TextUtils.isEmpty(inputDotName)) {
            CustomerToast.makeText(getApplicationContext(), "输入为空", Gravity.BOTTOM).show();
        } else if (TextUtils.isEmpty(areaId)) {
            CustomerToast.makeText(getApplicationContext(), "区的id为空", Gravity.BOTTOM).show();
        } else {
            res = true;
        }
        return res;
    }

    /**
     * Posts the name and the area id, the latter under the key "distinctId", and switches the
     * views according to the reply.
     */
    private void search(String dotName, String areaId) {
        final ProgressDialog  dialog = DialogUtils.showProgressDialog(VagueSearchActivity.this);
        String url = "http://api.server.example/a/acquisition/getDotByAddress";
        JSONObject jo = new JSONObject();
        try {
            jo.put("dotName", dotName);
            jo.put("distinctId", areaId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.doPostJson(url, "getdotbyaddress", jo, new VolleyJsonInterface(getApplicationContext(), VolleyJsonInterface.mListener, VolleyJsonInterface.mErrorListtener) {
            @Override
            public void onSuccess(JSONObject result) {
                DialogUtils.closeDialog(dialog);
                try {
                    String resultStr = result.toString();
                    JSONObject jo = new JSONObject(resultStr);
                    int code = jo.optInt("code");
                    String msg = jo.optString("msg");
                    if (code == 200) {
                        // data is a nested object serialised as a string, so it is parsed again
                        // before its list field is read. A missing data value makes the JSONObject
                        // constructor throw, and the catch below swallows it, leaving the views
                        // unchanged.
                        String data = jo.optString("data");
                        JSONObject dataJson = new JSONObject(data);
                        String dataList = dataJson.optString("list");
                        Gson gson = new Gson();
                        // Gson fills dotNameList, which the click listener indexes later. A
                        // missing list arrives as an empty string, for which Gson returns null,
                        // and the check below sends that case to the create panel.
                        dotNameList = gson.fromJson(dataList, new TypeToken<ArrayList<DotByAddress>>() {
                        }.getType());

                        if (dotNameList != null && dotNameList.size() > 0) {
                            lv_dotName.setVisibility(View.VISIBLE);
                            ll_nor.setVisibility(View.VISIBLE);
                            ll_create.setVisibility(View.GONE);
                            DotByAddressAdapter adapter = new DotByAddressAdapter(dotNameList, VagueSearchActivity.this, R.layout.item_spinner);
                            lv_dotName.setAdapter(adapter);
                            lv_dotName.setOnItemClickListener(dotNameListener);
                        }else{
                            lv_dotName.setVisibility(View.GONE);
                            ll_nor.setVisibility(View.GONE);
                            ll_create.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-200 code also offers creating a new dot and shows the server's
                        // msg.
                        lv_dotName.setVisibility(View.GONE);
                        ll_nor.setVisibility(View.GONE);
                        ll_create.setVisibility(View.VISIBLE);
                        CustomerToast.makeText(getApplicationContext(), msg, Gravity.BOTTOM).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Only the progress dialog closes; the views keep their previous state and no
                // message is shown.
                DialogUtils.closeDialog(dialog);
            }
        });
    }

    /**
     * Replaced on each successful search. The adapter and the click listener read the same list,
     * so a row position maps directly to an index here.
     */
    ArrayList<DotByAddress> dotNameList ;
    AdapterView.OnItemClickListener dotNameListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (dotNameList != null && dotNameList.size() > 0) {
                DotByAddress dotByAddress = dotNameList.get(position);
                String address = dotByAddress.dotName;
                Intent intent = new Intent(VagueSearchActivity.this,EquipmentInfoActivity.class);
                // "2" marks an existing dot chosen from the list, as against "1" for a newly typed
                // one.
                intent.putExtra("isNewDot", "2");
                intent.putExtra("dotIdNew", dotByAddress.id);
                intent.putExtra("dotAddress",address);
                setResult(resultCode,intent);
                finish();
            }
        }
    };



}
