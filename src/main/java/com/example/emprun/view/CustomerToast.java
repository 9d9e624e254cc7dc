/*
 * A toast with a custom layout, handed out through static makeText methods. Both methods reuse one
 * shared CustomerToast. Each call inflates a fresh toast layout, puts the message in it, sets it
 * as the toast's view, and returns the same instance. A toast returned earlier is therefore the
 * same object and shows the newest message.
 */
package com.example.emprun.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.emprun.R;
import com.example.emprun.utils.SPUtils;

/**
 * toast
 */
public class CustomerToast extends Toast {
	/**
	 * One shared instance is kept, made and inflated from the application context, so it holds no
	 * activity.
	 */
	private static CustomerToast consumer;
	/**
	 * Holds the instance most recently returned by makeText, which is always the shared one.
	 */
	private static Toast toast;

	private static CustomerToast getInstance(Context context) {
		if (consumer == null) {
			consumer = new CustomerToast(context.getApplicationContext());
		}
		return consumer;
	}

	public CustomerToast(Context context) {
		super(context);
	}

	/**
	 * v is a Gravity value. The y offset is 200 px, or 120 px when the "isHighPixels" flag in the
	 * "toast" preferences is false. The flag defaults to true when unset.
	 */
	public static Toast makeText(Context s, String toastMsg, int v) {
		toast = getInstance(s);

		// inflater初始化inflate将xml布局转换为view
		LayoutInflater inflater = (LayoutInflater) s.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A null root means the layout is created standalone and then becomes the toast's whole
		// view.
		View layout = inflater.inflate(R.layout.toast, null);

		// 通过id获取文本内容
		TextView t = (TextView) layout.findViewById(R.id.textview);
		t.setText(toastMsg);
		toast.setView(layout);
		boolean isHighPixels = SPUtils.getBooleanPreference(s, "toast", "isHighPixels", true);
		if (isHighPixels){
			toast.setGravity(v, 0, 200);
		}else{
			toast.setGravity(v, 0, 120);
		}
		// The duration is fixed at LENGTH_SHORT. The caller still has to call show().
		toast.setDuration(Toast.LENGTH_SHORT);
		return toast;
	}

	/**
	 * Same steps as the three-argument form, but always centered with a 100 px y offset.
	 */
	public static Toast makeText(Context s, String toastMsg) {
		toast = getInstance(s);

		// inflater初始化inflate将xml布局转换为view
		LayoutInflater inflater = (LayoutInflater) s.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.toast, null);

		// 通过id获取文本内容
		TextView t = (TextView) layout.findViewById(R.id.textview);
		t.setText(toastMsg);
		toast.setView(layout);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 100);
		return toast;
	}
}
