/*
 * A two-option selector made of two labels side by side. Position 0 is tv1 and position 1 is tv2.
 * The chosen label is drawn in text_green_22 and the other in text_gray_9. checkFlag stays false
 * until the user taps a label, so isCheck() tells whether the user has made a choice. setCheck
 * does not set the flag. Both a tap and setCheck report the position to the listener. At start tv1
 * is highlighted and checkPosition is 0, even though isCheck() is still false.
 */
package com.example.emprun.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.example.emprun.R;

public class MyRadioButton extends LinearLayout{

    @InjectView(R.id.tv_1)
    TextView tv1;
    @InjectView(R.id.tv_2)
    TextView tv2;
    /**
     * Becomes true on the first tap and never goes back to false.
     */
    private boolean checkFlag = false;
    private int checkPosition = 0;

    public interface OnCheckChangeListener{
        void check(int position);
    }

    private OnCheckChangeListener onCheckChangeListener;

    public MyRadioButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = View.inflate(context, R.layout.view_my_radiobutton, this);
        ButterKnife.inject(this, view);
        // Horizontal orientation places tv1 and tv2 in one row.
        setOrientation(HORIZONTAL);
        changeSelecte(checkPosition);
    }

    @OnClick({R.id.tv_1, R.id.tv_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                // The guard only sets the flag once. Setting it again would have the same effect.
                if(!checkFlag)
                    checkFlag = true;
                checkPosition = 0;
                // The labels are recoloured before the listener is called, so the listener sees
                // the new state on screen.
                changeSelecte(checkPosition);
                if(onCheckChangeListener != null)
                    onCheckChangeListener.check(checkPosition);
                break;
            case R.id.tv_2:
                if(!checkFlag)
                    checkFlag = true;
                checkPosition = 1;
                changeSelecte(checkPosition);
                if(onCheckChangeListener != null)
                    onCheckChangeListener.check(checkPosition);
                break;
        }
    }

    /**
     * Any position other than 0 highlights tv2. For example, setCheck(5) shows tv2 while
     * getCheckPosition returns 5.
     */
    private void changeSelecte(int position){
        if(position == 0){
            tv1.setTextColor(getResources().getColor(R.color.text_green_22));
            tv2.setTextColor(getResources().getColor(R.color.text_gray_9));
        }else{
            tv1.setTextColor(getResources().getColor(R.color.text_gray_9));
            tv2.setTextColor(getResources().getColor(R.color.text_green_22));
        }
    }

    public boolean isCheck(){
        return checkFlag;
    }

    public int getCheckPosition(){
        return checkPosition;
    }

    public void setCheck(int position){
        // The position is stored as given, with no range check, and checkFlag is left unchanged.
        checkPosition = position;
        changeSelecte(checkPosition);
        if(onCheckChangeListener != null)
            onCheckChangeListener.check(position);
    }

    /**
     * The first argument labels tv1 (position 0) and the second labels tv2 (position 1). A null
     * argument becomes an empty string.
     */
    public void setText(String unSelectText, String selectedText){
        tv1.setText(unSelectText == null ? "" : unSelectText);
        tv2.setText(selectedText == null ? "" : selectedText);
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener){
        this.onCheckChangeListener = onCheckChangeListener;
    }
}
