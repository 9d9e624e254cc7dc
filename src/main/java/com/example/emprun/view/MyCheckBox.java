/*
 * A checkbox drawn from an icon and a label. It shows checkImage when checked and image when
 * unchecked. The label is the same text in both states. setAssignment provides the drawables, the
 * text and the initial state. setChecked and click change only the state, and every change goes
 * through updateImage. The class registers no click listener and reports changes to no one, so its
 * owner calls click() or setChecked() and reads getCheck().
 */
package com.example.emprun.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.emprun.R;

public class MyCheckBox extends LinearLayout{

    LinearLayout ll_check;
    Drawable checkImage;    //选中图片
    Drawable image;         //未选中图片
    ImageView iv_check;     //图标的view
    String textview;        //显示图标的字符
    TextView tv_check;
    boolean isCheck = false;    //默认
	
	/**
	 * Inflates nothing, so the child view fields stay null when this constructor is used.
	 */
	public MyCheckBox(Context context) {
		super(context);
	}
	
	public MyCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
        View view = View.inflate(getContext(), R.layout.view_my_checkbox, this);
        ll_check = (LinearLayout) view.findViewById(R.id.ll_checkBox);
        iv_check = (ImageView) view.findViewById(R.id.iv_checkBox);
        tv_check = (TextView) view.findViewById(R.id.tv_checkBox);
        // The drawables and text are still null here, so the icon starts empty and the label shows
        // nothing until setAssignment is called.
        updateImage(isCheck);
	}



     /**
     * 加载参数
	 * @param checkImage1
     * @param checkText1
     * @param image1
     * @param isCheck
     */
    public void setAssignment(Drawable checkImage1,String checkText1,Drawable image1,Boolean isCheck){
        //初始化两个图片内容
        this.checkImage = checkImage1;
        // checkText1 is shown in both states. image1 is the unchecked icon.
        this.image = image1;
        this.textview = checkText1;
        // isCheck is a Boolean that gets unboxed, so passing null throws a NullPointerException.
        this.isCheck = isCheck;
        updateImage(isCheck);
    }

    /**
     * 设置选择状态
     * @param state
     */
    public void setChecked(boolean state) {
        // Only the display changes. No listener exists to notify.
        this.isCheck = state;
        updateImage(isCheck);
    }

    /**
     * 获取选择状态
     * @return
     */
    public boolean getCheck() {
        return this.isCheck;
    }

    /**
     * 更改图片内容
     * @param state
     */
    private void updateImage(boolean state) {
        // Both branches set the same text. Only the icon differs.
        if(state) {
            this.iv_check.setImageDrawable(checkImage);
            this.tv_check.setText(textview);
        } else {
            this.iv_check.setImageDrawable(image);
            this.tv_check.setText(textview);
        }
    }

    /**
     * 设置选择
     */
    public void click() {
        // Flips the state, so two calls leave it where it started.
        if(this.isCheck) {
            this.isCheck = false;
            updateImage(isCheck);
        } else {
            this.isCheck = true;
            updateImage(isCheck);
        }
    }

}
