package com.example.emprun.activity.dotinformation;

import com.example.emprun.activity.OaWebViewActivity;

/**
 * 网点维护的说明页：与 OaWebViewActivity 一样打开 extra "url" 给的页面
 */
public class DotWebViewActivity extends OaWebViewActivity {
}
