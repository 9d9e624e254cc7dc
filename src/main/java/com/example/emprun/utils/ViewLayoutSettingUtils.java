/*
 * Sizes a view by writing new width and height into its layout params and applying them. Every
 * method starts from the screen width in MyApplication.dm and subtracts a dp margin turned into
 * pixels as density * dp + 0.5f. Some use the full width, some half of it, and some split it into
 * columns. Height then follows a given width:height ratio, or is made equal to the width or half
 * of it. Apart from changeImageView, each method writes into v.getLayoutParams() directly, so the
 * view must already have layout params, usually from being inflated into or added to a parent.
 */
package com.example.emprun.utils;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.emprun.activity.MyApplication;

/**
 * 改变控件大小的类
 */

public class ViewLayoutSettingUtils {

    /**
     * 改变imageview的大小
     * @param iv_bg
     * @param screenPadding
     * @param imagePicWidth
     * @param imagePicHeight
     */
    public static void changeImageView(ImageView iv_bg,int screenPadding,int imagePicWidth,int imagePicHeight){
        // The margin is applied on both sides. For example, with widthPixels 1080, density 3 and
        // screenPadding 15, each side is 15 * 3 + 0.5 = 45.5 px, so the width is 1080 - 91 = 989.
        float screenWidth = MyApplication.dm.widthPixels - 2 * (MyApplication.dm.density * screenPadding + 0.5f);
        // screenWidth is a float, so this is float division and the ratio keeps its fraction. A
        // 750x400 picture on a width of 989 gives 989 / 750 * 400 = 527.47, which is cast to 527.
        // If imagePicWidth is 0 the result is Infinity, which the int cast turns into
        // Integer.MAX_VALUE.
        float screenHeight = screenWidth / imagePicWidth * imagePicHeight;
        ViewGroup.LayoutParams params = iv_bg.getLayoutParams();
        // Only this method handles a view with no params yet, by creating plain
        // ViewGroup.LayoutParams of the computed size.
        if(params == null){
            params = new ViewGroup.LayoutParams((int)screenWidth,(int)screenHeight);
        }else{
            params.width = (int)screenWidth;
            params.height = (int)screenHeight;
        }
        Log.e("viewHeight",screenHeight+"");
        iv_bg.setLayoutParams(params);
    }


    /**
     * 改变view的大小
     * @param v view
     * @param screenPadding 边距
     * @param imagePicWidth 宽
     * @param imagePicHeight 高
     */
    public static void changeView(View v, int screenPadding, int imagePicWidth, int imagePicHeight) {
        // Same arithmetic as changeImageView, but it has no null branch, so the view must already
        // carry layout params.
        float screenWidth = MyApplication.dm.widthPixels - 2 * (MyApplication.dm.density * screenPadding + 0.5f);
        float screenHeight = screenWidth / imagePicWidth * imagePicHeight;
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.width = (int) screenWidth;
        params.height = (int) screenHeight;
        v.setLayoutParams(params);
    }

    /**
     * 改变view的大小
     * @param v view
     * @param screenPadding1 左边距
     * @param screenPadding2 右边距
     */
    public static void changeViewTwoChild(View v, int screenPadding1,int screenPadding2) {
        float p = screenPadding1 + screenPadding2;
        // widthPixels / 2 is integer division, so an odd width drops its half pixel. The two
        // paddings are summed and subtracted once. For example, 1080 / 2 = 540, and paddings 10 +
        // 5 at density 3 give 45.5, so the width is 494.5, cast to 494.
        float screenWidth = MyApplication.dm.widthPixels/2 - (MyApplication.dm.density * p + 0.5f);
        // The height equals the width, giving a square cell.
        float screenHeight = screenWidth;
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.width = (int) screenWidth;
        params.height = (int) screenHeight;
        v.setLayoutParams(params);
    }

    public static void changeViewTwoChild(View v,float screenPadding1,float screenPadding2,int with,int hight) {
        float p = screenPadding1 + screenPadding2;
        float screenWidth = MyApplication.dm.widthPixels/2 - (MyApplication.dm.density * p + 0.5f);
        // The cast to float keeps hight / with from being integer division. For example, 3 / 4
        // gives 0.75 here, whereas int division would give 0 and a zero height.
        float screenHeight = screenWidth * ((float)hight/with);
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.width = (int) screenWidth;
        params.height = (int) screenHeight;
        Log.e("viewWidth + viewHeight",screenWidth+"\n"+screenHeight);
        v.setLayoutParams(params);
    }
    /**
     * 改变view的大小
     * @param v view
     * @param screenPadding1 左边距
     * @param screenPadding2 右边距
     */
    public static void changeViewTwoChild2(View v, int screenPadding1,int screenPadding2) {
        float p = screenPadding1 + screenPadding2;
        float screenWidth = MyApplication.dm.widthPixels/2 - (MyApplication.dm.density * p + 0.5f);
        // The height is half the width, so a 494 px cell is 247 px tall.
        float screenHeight = screenWidth/2;
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.width = (int) screenWidth;
        params.height = (int) screenHeight;
        v.setLayoutParams(params);
    }

    /**
     * 改变view的大小
     * @param v view
     * @param screenPadding 边距
     * @param imagePicWidth 宽
     * @param imagePicHeight 高
     */
    public static void changeNewsView(View v, float screenPadding, int imagePicWidth, int imagePicHeight) {
        // A single padding value is subtracted from half the screen width. The height then follows
        // the picture ratio, as in changeImageView.
        float screenWidth = MyApplication.dm.widthPixels/2 - (MyApplication.dm.density * screenPadding + 0.5f);
        float screenHeight = screenWidth / imagePicWidth * imagePicHeight;
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.width = (int) screenWidth;
        params.height = (int) screenHeight;
        v.setLayoutParams(params);
    }

    public static void changeCountryGrideView(View v, float totalPadding, int with, int hight) {
        // totalPadding is meant to cover all margins and gaps together. It is converted once and
        // subtracted from the full width before splitting into three equal columns.
        float screenWidth = MyApplication.dm.widthPixels - (MyApplication.dm.density * totalPadding + 0.5f);
        screenWidth = screenWidth/3;
        // Float division keeps the ratio exact before the int casts below.
        float screenHeight = screenWidth / with * hight;

        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.width = (int) screenWidth;
        params.height = (int) screenHeight;
        v.setLayoutParams(params);

    }

    public static void changeSignGetGrideView(View v, float totalPadding, int with) {
        float screenWidth = MyApplication.dm.widthPixels - (MyApplication.dm.density * totalPadding + 0.5f);
        // with is used as the column count. For example, 1080 - (3 * 20 + 0.5) = 1019.5, and
        // divided by 4 that gives 254.875, cast to 254.
        screenWidth = screenWidth/with;
        // The cells are square.
        float screenHeight = screenWidth;

        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.width = (int) screenWidth;
        params.height = (int) screenHeight;
        v.setLayoutParams(params);

    }
}
