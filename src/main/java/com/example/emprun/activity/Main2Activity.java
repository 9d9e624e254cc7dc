/*
 * Shows a two-item grid menu for one scanned device code, which arrives in the "code" extra and is
 * shown in the title bar's right-hand text. Item 0 opens OaWebViewActivity on a device page with
 * that code as its deviceId query parameter, and item 1 opens UploadPicActivity with the code as
 * "scanCode". findView, setHomeMenu and setListener must run in that order, because setListener
 * needs both the grid view and the filled menu list.
 */
package com.example.emprun.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.emprun.R;
import com.example.emprun.adapter.MainAdapter;
import com.example.emprun.bean.HomeMenu;

import java.util.ArrayList;

public class Main2Activity extends BaseActivity {
    private GridView gv_home;
    private TextView tv_right;
    private TextView tv_scannum;

    private ArrayList<HomeMenu> homeList;
    private String scanNum;
    private View ll_right;
    private ImageView iv_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        initTitle("边柜功能");
        // Read before findView, which puts it into tv_right.
        scanNum=getIntent().getStringExtra("code");
        findView();
        setHomeMenu();
        setListener();
    }
    private void findView(){
        iv_back= (ImageView) findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        ll_right= findViewById(R.id.ll_right);
        ll_right.setVisibility(View.VISIBLE);
        tv_scannum= (TextView) findViewById(R.id.tv_scannum);
        tv_scannum.setVisibility(View.VISIBLE);
        tv_right= (TextView) findViewById(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(scanNum);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow simply closes this screen.
                finish();
            }
        });
        gv_home= (GridView) findViewById(R.id.gv_home);
    }
    private void setHomeMenu() {
        // Grid positions follow insertion order, and the switch in onItemClick relies on it: the
        // first entry added is position 0 and the second is position 1, so reordering one means
        // reordering the other.
        homeList=new ArrayList<>();
        HomeMenu home1 = new HomeMenu();
        home1.mainImage=R.mipmap.ic_launcher;
        home1.mainMessage="边柜调试";
        homeList.add(home1);

        HomeMenu home2 = new HomeMenu();
        home2.mainImage=R.mipmap.ic_launcher;
        home2.mainMessage="边柜拍照";
        homeList.add(home2);
    }
    private void setListener(){
        // With an empty list, neither the adapter nor the click listener is set.
        if (homeList!=null&&homeList.size()>0){
            MainAdapter adapter=new MainAdapter(this,homeList);
            gv_home.setAdapter(adapter);
            gv_home.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position){
                        case 0:
                            Intent intent1=new Intent(Main2Activity.this,OaWebViewActivity.class);
                            // The scanned code is appended as the deviceId value of the page
                            // address.
                            intent1.putExtra("url","https://device-admin.example/a/device?deviceId="+scanNum);
                            startActivity(intent1);
                            break;
                            case 1:
                                Intent intent2=new Intent(Main2Activity.this,UploadPicActivity.class);
                                intent2.putExtra("scanCode",scanNum);
                                startActivity(intent2);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }
}
