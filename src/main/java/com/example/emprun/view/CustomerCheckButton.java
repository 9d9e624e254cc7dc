/*
 * A text button that toggles between a selected and an unselected style. A tap flips isChecked and
 * restyles tv_content. It shows a green stroke and green text when checked, and a gray stroke and
 * gray text otherwise. The class has no listener, so callers read the state through isChecked() or
 * getContent() when they need it.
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

public class CustomerCheckButton extends LinearLayout {
    private boolean isChecked = false;

    @InjectView(R.id.tv_content)
    TextView btnContent;

    private Context context;

    public CustomerCheckButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The layout is inflated into this LinearLayout. Injection must follow before
        // showCheckStatus touches btnContent.
        View view = View.inflate(context, R.layout.view_checkbutton, this);
        ButterKnife.inject(this, view);
        showCheckStatus();
    }

    private void showCheckStatus(){
        // Both the background and the text colour follow isChecked, so each change of state must
        // call this to stay in sync.
        btnContent.setBackgroundDrawable(isChecked ? context.getResources().getDrawable(R.drawable.btn_stroke_green_8px) : context.getResources().getDrawable(R.drawable.btn_stroke_gray_c_8px));
        btnContent.setTextColor(isChecked ? context.getResources().getColor(R.color.text_green_22) : context.getResources().getColor(R.color.text_gray3));
    }

    public void setChecked(boolean isChecked){
        // Sets the state and restyles without telling anyone, unlike a user tap, which gives no
        // notice either.
        this.isChecked = isChecked;
        showCheckStatus();
    }

    public boolean isChecked(){
        return isChecked;
    }

    public void setContent(String content){
        // A null content becomes an empty string. getContent then returns "" and not null.
        btnContent.setText(content == null ? "" : content);
    }
    public String getContent(){
        // Reads the label shown on screen, not a separately stored value.
        return btnContent.getText().toString();
    }

    @OnClick(R.id.tv_content)
    public void onClick() {
        isChecked = !isChecked;
        showCheckStatus();
    }

}
