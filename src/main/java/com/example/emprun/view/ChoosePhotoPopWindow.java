/*
 * A bottom popup that offers take photo, pick photo and cancel, all driven by one click listener
 * from the caller. The caller tells the buttons apart by the view it receives, since all three use
 * the same listener. The popup fills the width, wraps its content in height, has a partly
 * transparent black background and closes on a release above the rl_p area. The two Activity
 * constructors build the same window step by step.
 */
package com.example.emprun.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.emprun.R;

public class ChoosePhotoPopWindow extends PopupWindow {

	/**
	 * The buttons are public so the caller can compare a clicked view against them or change their
	 * text.
	 */
	public TextView btn_takephoto;
	public TextView btn_pickphoto;
	public TextView btn_cancle;


	/**
	 * The inflated content. The touch listener reads it later to find rl_p.
	 */
	private View mMenuView;

	/**
	 * This constructor sets no content, size or listeners.
	 */
	public ChoosePhotoPopWindow(Context context) {
		super(context);
	}

	public ChoosePhotoPopWindow(Activity context, View.OnClickListener itemsOnClick) {
		super(context);

		// Inflated with a null root, so the root's layout_ attributes are not applied. The popup's
		// size is instead set explicitly below.
		mMenuView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_takephoto, null);

		RelativeLayout share_pop_layout =(RelativeLayout)mMenuView.findViewById(R.id.share_pop_layout);
		btn_takephoto = (TextView) mMenuView.findViewById(R.id.btn_takephoto);
		btn_pickphoto = (TextView) mMenuView.findViewById(R.id.btn_pickphoto);
		btn_cancle = (TextView) mMenuView.findViewById(R.id.btn_cancle);
		btn_takephoto.setOnClickListener(itemsOnClick);
		btn_pickphoto.setOnClickListener(itemsOnClick);
		btn_cancle.setOnClickListener(itemsOnClick);
		this.setContentView(mMenuView);
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Being focusable lets the popup take key input, such as back, while it is shown.
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimBottom);
		// 0xb0000000 is ARGB black with alpha 0xb0, so whatever lies under the background shows
		// through dimmed.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setOutsideTouchable(true);
		this.setBackgroundDrawable(dw);

		// 点击弹窗内容区域以上的位置时关闭
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				// getTop is in rl_p's parent coordinates, and event.getY is relative to mMenuView.
				// A release with a smaller y is therefore above the content block, and that
				// dismisses the popup.
				int height = mMenuView.findViewById(R.id.rl_p).getTop();
				int y=(int) event.getY();
				if(event.getAction()==MotionEvent.ACTION_UP){
					if(y<height){
						dismiss();
					}
				}				
				// Returning true for every event, including ACTION_DOWN, is what makes the later
				// ACTION_UP reach this listener at all.
				return true;
			}
		});
	}


	/**
	 * Builds the same popup as the two-argument Activity constructor.
	 */
	public ChoosePhotoPopWindow(Activity context, View.OnClickListener itemsOnClick,String heightStr) {
		super(context);

		mMenuView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_takephoto, null);

		RelativeLayout share_pop_layout =(RelativeLayout)mMenuView.findViewById(R.id.share_pop_layout);
		btn_takephoto = (TextView) mMenuView.findViewById(R.id.btn_takephoto);
		btn_pickphoto = (TextView) mMenuView.findViewById(R.id.btn_pickphoto);
		btn_cancle = (TextView) mMenuView.findViewById(R.id.btn_cancle);
		btn_takephoto.setOnClickListener(itemsOnClick);
		btn_pickphoto.setOnClickListener(itemsOnClick);
		btn_cancle.setOnClickListener(itemsOnClick);
		this.setContentView(mMenuView);
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimBottom);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setOutsideTouchable(true);
		this.setBackgroundDrawable(dw);

		// 点击弹窗内容区域以上的位置时关闭
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				int height = mMenuView.findViewById(R.id.rl_p).getTop();
				int y=(int) event.getY();
				if(event.getAction()==MotionEvent.ACTION_UP){
					if(y<height){
						dismiss();
					}
				}
				return true;
			}
		});
	}

}
