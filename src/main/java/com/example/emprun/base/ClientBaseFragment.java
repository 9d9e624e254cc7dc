/*
 * Abstract base fragment whose onCreateView runs a fixed order: the subclass builds the view, then
 * the optional setTitle hook runs, then initData, and then the view is returned. It also keeps a
 * lazily created loading dialog and helpers that dim and restore the host window around a popup.
 */
package com.example.emprun.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.example.emprun.utils.CustomProgressDialog;

/**
 * 功能描述：基类
 */
public abstract class ClientBaseFragment extends Fragment
{
	//加载动画
	private CustomProgressDialog mCustomDialog = null;  
	
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    	 // initView runs first so setTitle and initData can use the views it built; container and
    	 // savedInstanceState are not passed on.
    	 View view = initView(inflater); 	 
    	 setTitle();//设置标题
    	 initData();//初始化数据
         return view;
    }
    
    /*
     * 初始化
     */
    public abstract View initView(LayoutInflater inflater);
    
    //设置标题
	protected  void setTitle()	//此类子类可以不用实现也能实现，只有当UI和title有交互的时候才去实现
	{   
    	
	}
    
	/*
	 * 初始化数据
	 */
	protected abstract void initData();
	
    /** 
     * 启动 等待dialog
     */
    protected void startProgressDialog(){
        if ( mCustomDialog == null ){
        	// The dialog is built from the host activity, so call this only while the fragment is
        	// attached.
        	mCustomDialog = CustomProgressDialog.createDialog(getActivity());
        }
        mCustomDialog.show();
    }
    
   /** 
	 * 结束 等待dialog
	 */
    protected void stopProgressDialog(){
        if ( mCustomDialog != null ){
        	mCustomDialog.dismiss();
        	// Clearing the field makes the next start create a new dialog.
        	mCustomDialog = null;
        }
    }
    
    /**
     * 设置添加屏幕的背景透明度
     */
    public void setActivityBackground(Context context) {
        // context must be an Activity, or the cast throws ClassCastException.
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = 0.4f;
        ((Activity)context).getWindow().setAttributes(lp);
    }
    /**
     * 取消窗口弹出效果
     */
    public void closePopupWindow(PopupWindow popupWindow, Context context) {
        // A null popup leaves the window alpha unchanged.
        if (popupWindow != null) {
            popupWindow.dismiss();
            WindowManager.LayoutParams lp =  ((Activity)context).getWindow().getAttributes();;
            lp.alpha = 1f;
            ((Activity)context).getWindow().setAttributes(lp);
        }
    }
}
