/*
 * A checkbox built from an icon and a label. A tap on ll_content flips isChecked, swaps the icon
 * between icon_cb_res and icon_cb_nor, and reports the new state to the listener, if one is set.
 * setChecked does the same for a value given in code. It reports even when the value does not
 * change.
 */
package com.example.emprun.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.example.emprun.R;

public class CustomerCheckBox extends LinearLayout {
    /**
     * Starts unchecked, so a new box shows icon_cb_nor.
     */
    private boolean isChecked = false;

    public interface OnCheckChangeListener{
        void onCheckChange(boolean isChecked);
    }
    private OnCheckChangeListener listener;

    @InjectView(R.id.iv_status)
    ImageView ivStatus;
    @InjectView(R.id.tv_content)
    TextView tvContent;
    @InjectView(R.id.ll_content)
    LinearLayout llContent;

    private Context context;

    /**
     * This is the only constructor, so the view is made from XML or with an explicit AttributeSet.
     */
    public CustomerCheckBox(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = View.inflate(context, R.layout.view_checkbox, this);
        // Injection must come before showCheckStatus, because ivStatus is null until then.
        ButterKnife.inject(this, view);
        showCheckStatus();
    }


    @OnClick(R.id.ll_content)
    public void onClick() {
        isChecked = !isChecked;
        // The icon is redrawn before the listener runs, so the listener sees the new state on
        // screen.
        showCheckStatus();
        if(listener != null){
            listener.onCheckChange(isChecked);
        }
    }

    private void showCheckStatus(){
        // The state is shown as the ImageView's background, not its image source.
        ivStatus.setBackgroundDrawable(isChecked ? context.getResources().getDrawable(R.drawable.icon_cb_res) : context.getResources().getDrawable(R.drawable.icon_cb_nor));
    }

    public void setChecked(boolean isChecked){
        // There is no equality check, so setChecked(true) on a checked box still calls the
        // listener with true.
        this.isChecked = isChecked;
        showCheckStatus();
        if(listener != null){
            listener.onCheckChange(isChecked);
        }
    }

    public boolean isChecked(){
        return isChecked;
    }

    public void setContent(String content){
        // A null content becomes an empty label.
        tvContent.setText(content == null ? "" : content);
    }

    public void setCheckedListener(OnCheckChangeListener listener){
        this.listener = listener;
    }
}
