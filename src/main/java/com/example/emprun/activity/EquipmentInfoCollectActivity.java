/*
 * Shows devices in two tabs inside a NoScrollViewPager, using one fragment class set to type 1 or
 * type 2, and keeps the rb_not_collect / rb_collected radio group in step with the pager. When the
 * intent carries tag "check" and a deviceId, it requests collection data for that device. If the
 * returned list has entries, it opens EquipmentInfoActivity in type "1" with the first one. A
 * handler for tv_total_num opens a popup with two entry modes: a confirm dialog that leads to
 * EquipmentInfoActivity in type "2", or YardPlaceActivity. The activity registers with the default
 * EventBus in onCreate, unregisters in onDestroy, and closes itself when a CHECKTO_QUIPMENTINFO
 * event arrives.
 */
package com.example.emprun.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.eltetia.lib.server2.ServerException;
import cn.eltetia.lib.server2.subscribers.ResponseListener;

import com.example.emprun.R;
import com.example.emprun.adapter.FragmentAdapter;
import com.example.emprun.bean.EquipmentInfoCollectModel;
import com.example.emprun.bean.EquipmentInfoModel;
import com.example.emprun.fragment.EquipmentInfoCollectNotFragment;
import com.example.emprun.http.HttpServiceImp;
import com.example.emprun.utils.MyEvent;
import com.example.emprun.view.NoScrollViewPager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EquipmentInfoCollectActivity extends FragmentActivity implements
		View.OnClickListener {
	private RadioGroup rg_status;
	private RadioButton rb_not_collect;
	private RadioButton rb_collected;
	private NoScrollViewPager viewPager;
	private ArrayList<Fragment> viewList;
	private FragmentAdapter fragadapter;
	private EquipmentInfoCollectNotFragment fragment1;
	private EquipmentInfoCollectNotFragment fragment2;
	private ImageView iv_search;
	private String searchContent;
	private MyApplication app;
	private ImageView iv_back;
	private TextView tv_title;
	private TextView tv_total_num;

	private TextView tv_not_collect;

	private TextView tv_collected;
	private View tv_top;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The check keeps register from being called twice for the same activity instance.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		// Only the "check" tag starts the lookup; "check".equals(tag) also copes with a missing
		// extra, which just shows the tabs.
		String tag = getIntent().getStringExtra("tag");
		if ("check".equals(tag)) {// 在列表选择了设备，跳转来查看设备信息
			String deviceId = getIntent().getStringExtra("deviceId");
			getCoolectList(deviceId);
		}
		setContentView(R.layout.activity_equipment_info_collect);
		app = (MyApplication) getApplication();
		findView();

		setListener();

	}

	/**
	 * 请求数据
	 */
	private void getCoolectList(String deviceId) {
		// Only onSuccess acts on the result; start, failure and completion defer to the base
		// listener, so a failed lookup leaves the user on this screen with no message.
		HttpServiceImp
				.getIntance()
				.eequipmentInfoCollect(this, MyApplication.user.id, "1", "1",
						deviceId,
						new ResponseListener<EquipmentInfoCollectModel>() {

							@Override
							public void onStart() {
								super.onStart();
							}

							@Override
							public void onSuccess(
									EquipmentInfoCollectModel equipmentInfoCollectModel) {
								super.onSuccess(equipmentInfoCollectModel);
								// A null model or null list throws inside this block, which is
								// caught and printed, so nothing opens.
								try {
									List<EquipmentInfoModel> collectedList = equipmentInfoCollectModel.list;
									if (collectedList != null
											&& collectedList.size() > 0) {
										// Only the first match is forwarded even if several come
										// back; an empty list opens nothing.
										EquipmentInfoModel equipmentInfoModel = collectedList
												.get(0);
										Intent intent = new Intent(
												EquipmentInfoCollectActivity.this,
												EquipmentInfoActivity.class);
										intent.putExtra("type", "1");// 采集
										Bundle bundle = new Bundle();
										bundle.putSerializable(
												"equipmentInfoModel",
												equipmentInfoModel);
										intent.putExtras(bundle);
										startActivity(intent);
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

							@Override
							public void onFailure(ServerException exception) {
								super.onFailure(exception);
							}

							@Override
							public void onComplete() {
								super.onComplete();
							}
						});
	}

	/**
	 * find控件
	 */
	private void findView() {
		iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setVisibility(View.VISIBLE);
		iv_back.setOnClickListener(this);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("设备信息采集");
		tv_total_num = (TextView) findViewById(R.id.tv_total_num);
		tv_total_num.setText("补录+");
		tv_total_num.setVisibility(View.GONE);

		tv_top = findViewById(R.id.tv_top);

		rg_status = (RadioGroup) findViewById(R.id.rg_status);
		rb_not_collect = (RadioButton) findViewById(R.id.rb_not_collect);
		rb_collected = (RadioButton) findViewById(R.id.rb_collected);
		iv_search = (ImageView) findViewById(R.id.iv_search);


		// List order ties index 0 to rb_not_collect and index 1 to rb_collected; isCheck and the
		// page listener both rely on this mapping.
		fragment1 = new EquipmentInfoCollectNotFragment();
		fragment1.setType(1);
		fragment2 = new EquipmentInfoCollectNotFragment();
		fragment2.setType(2);
		viewList = new ArrayList<Fragment>();
		viewList.add(fragment1);
		viewList.add(fragment2);

		fragadapter = new FragmentAdapter(getSupportFragmentManager(), viewList);
		// 为viewpager设置adpater
		viewPager = (NoScrollViewPager) findViewById(R.id.viewPager);
		viewPager.setAdapter(fragadapter);
		// A limit of 3 is above the two pages, so both fragments stay alive while the user
		// switches tabs.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setCurrentItem(0);
		// The colours are set here to match page 0 as the starting state, because later colour
		// changes happen only in onPageSelected.
		rb_not_collect.setTextColor(getResources().getColor(R.color.title_bg));
		rb_collected.setTextColor(getResources().getColor(R.color.black));

	}

	/**
	 * 设置监听
	 */
	@SuppressWarnings("deprecation")
	private void setListener() {
		// Pager to radio: checking a button here also fires rg_status's listener, which calls
		// setCurrentItem on the page already shown and then isCheck, so the fragment is refreshed
		// through that path.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				if (position == 0) {
					rb_not_collect.setChecked(true);
					rb_not_collect.setTextColor(getResources().getColor(
							R.color.title_bg));
					rb_collected.setTextColor(getResources().getColor(
							R.color.black));
				} else if (position == 1) {

					rb_collected.setChecked(true);

					rb_not_collect.setTextColor(getResources().getColor(
							R.color.black));
					rb_collected.setTextColor(getResources().getColor(
							R.color.title_bg));
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		// Radio to pager, for example: tapping rb_collected moves to page 1 and calls isCheck(1),
		// which refreshes fragment2; the page change then recolours both buttons.
		rg_status
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkId) {
						switch (checkId) {
						case R.id.rb_not_collect:
							viewPager.setCurrentItem(0);
							isCheck(0);
							break;
						case R.id.rb_collected:
							viewPager.setCurrentItem(1);
							isCheck(1);
							break;

						}
					}
				});

	}

	/**
	 * 切换时，去调用不同接口，刷新数据
	 * 
	 * @param index
	 */
	private void isCheck(int index) {
		// index must be 0 or 1 to match viewList; the cast holds because both entries are
		// EquipmentInfoCollectNotFragment.
		EquipmentInfoCollectNotFragment fragment = (EquipmentInfoCollectNotFragment) viewList
				.get(index);
		fragment.onPageSelected(index);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		// Shows the entry-mode popup anchored to this view.
		case R.id.tv_total_num:// +号选择录入模式
			showPopupWindow(tv_total_num);
			break;
		}

	}

	/**
	 * 添加设备录入模式
	 * 
	 * @param v
	 */
	private void showPopupWindow(View v) {
		// The popup is placed below the view passed in; each option dismisses it, either before
		// showing the dialog or after starting YardPlaceActivity.
		View view = LayoutInflater.from(this).inflate(
				R.layout.popupwindow_collect_enter, null);
		View ll_allenter = view.findViewById(R.id.rl_all_enter);
		View ll_sanenter = view.findViewById(R.id.rl_san_enter);
		final PopupWindow popupWindow = new PopupWindow(view,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		popupWindow.showAsDropDown(v);
		ll_allenter.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				popupWindow.dismiss();
				showDialog();
			}
		});
		ll_sanenter.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(EquipmentInfoCollectActivity.this,
						YardPlaceActivity.class);
				startActivity(intent);

				popupWindow.dismiss();
			}
		});

	}

	/**
	 * 跳转到录入模式填写的页面
	 */
	private void showDialog() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.dialog_collect_tip, null);
		final View tv_cancel = view.findViewById(R.id.tv_cancel);
		final View tv_sure = view.findViewById(R.id.tv_sure);
		AlertDialog.Builder needAmoundDialog = new AlertDialog.Builder(this,
				AlertDialog.THEME_HOLO_LIGHT);
		needAmoundDialog.setView(view);

		// The dialog is created from the custom view, so its own buttons close it through the
		// listeners below rather than through builder buttons.
		final AlertDialog dialog = needAmoundDialog.create();
		dialog.show();

		tv_cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		tv_sure.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {// type=2录入
				dialog.dismiss();
				Intent intent = new Intent(EquipmentInfoCollectActivity.this,
						EquipmentInfoActivity.class);
				// Unlike the "1" path in getCoolectList, no equipmentInfoModel is attached here,
				// so the next screen starts without device data.
				intent.putExtra("type", "2");
				startActivity(intent);
			}
		});
	}

	/**
	 * 监听事件，关闭界面
	 * 
	 * @param event
	 */
	public void onEventMainThread(MyEvent event) {
		String eventType = event.message;
		// Any other message is ignored, so this screen closes only on this one event type.
		if (eventType.equals(MyEvent.CHECKTO_QUIPMENTINFO)) {
			finish();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the guarded register in onCreate, so a finished activity no longer receives
		// events.
		EventBus.getDefault().unregister(this);
	}

}
