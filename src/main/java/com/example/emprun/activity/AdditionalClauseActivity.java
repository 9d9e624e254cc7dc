package com.example.emprun.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.emprun.R;

/**
 * 附加条款
 */
public class AdditionalClauseActivity extends BaseActivity implements View.OnClickListener{

	private ImageView iv_back;
	private TextView tv_additionalClause;
	private String additionalClause;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_additional_clause);
		// 标题栏信息初始化
	    initTitle("附加协议");
	    // Must be read before findView, which uses it. A missing or empty extra leaves the
	    // layout's own text.
	    additionalClause = getIntent().getStringExtra("additionalClause");
		findView();
	}
	
	private void findView(){
		iv_back = ((ImageView)findViewById(R.id.iv_back));
		// The back icon is shown and wired here; tapping it only finishes this screen.
		iv_back.setVisibility(View.VISIBLE);
		iv_back.setOnClickListener(this);
		
		tv_additionalClause = (TextView) findViewById(R.id.tv_additionalClause);
		if(!TextUtils.isEmpty(additionalClause)){
			tv_additionalClause.setText(additionalClause);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			this.finish();
			break;
		default:
			break;
		}
	}
}
