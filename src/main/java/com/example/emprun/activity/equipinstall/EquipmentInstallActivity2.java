package com.example.emprun.activity.equipinstall;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.emprun.R;
import com.example.emprun.activity.BaseActivity;
import com.example.emprun.bean.SaveInstall;

/**
 * 设备安装（第二步）
 * Written for the first commit, which names this class but lacks it. Its only caller,
 * EquipmentInstallActivity, starts it from "下一步" with the checked install form as the
 * Serializable extra "saveInstall" (device code, remark, status "0"/"1", abnormal reasons, the
 * ids of the task, final location and field type from getInstallDetail). Nothing in the first
 * commit shows what this step then asks for or where it saves, so it shows the device code it
 * was given and goes back to the first step; it does not post to EquipmentInstallActivity.handler.
 */
public class EquipmentInstallActivity2 extends BaseActivity {
	private TextView tv_deviceNum;//设备编码
	private SaveInstall si;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_equipment_install2);
		initTitle("设备安装");
		findView();
		initData();
	}

	private void findView() {
		ImageView iv_back=(ImageView)findViewById(R.id.iv_back);
		iv_back.setVisibility(View.VISIBLE);
		tv_deviceNum=(TextView)findViewById(R.id.tv_deviceNum);
	}

	private void initData() {
		si=(SaveInstall)getIntent().getSerializableExtra("saveInstall");
		if(si!=null){
			tv_deviceNum.setText(si.deviceNum);
		}
	}
}
