/*
 * Base page that fills a shared title bar found by view id; a layout missing tv_title or iv_back
 * is left as it is.
 */
package com.example.emprun.activity;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.example.emprun.R;

/**
 * 功能描述：页面基类，提供标题栏的设置
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * 设置标题栏：tv_title 显示标题；iv_back 还没有点击监听时，点击关闭页面。
     * 在 setContentView 之后调用。页面之后给 iv_back 设的监听替换这里的；之前设的保持不变
     * （网页页面收到网页标题时再调用本方法，不能换掉它们自己的返回）。
     */
    protected void initTitle(String title) {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        // The null checks let pages whose layout has no title bar call this without failing.
        if (tv_title != null) {
            tv_title.setText(title);
        }
        View iv_back = findViewById(R.id.iv_back);
        if (iv_back != null && !iv_back.hasOnClickListeners()) {
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }
}
