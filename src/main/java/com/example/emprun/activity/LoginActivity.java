/*
 * Shows the sign-in form, or goes straight to MainActivity when MyApplication already holds a user
 * with a non-empty id. On the form path it records the screen size in the application object and
 * stores a high-resolution flag in preferences. Pressing the login button runs checkIn, which
 * validates both fields and stores their trimmed text. login then posts them as JSON. A 200
 * response carrying a user is deserialized with Gson, written to the user file by saveUser and
 * stored in MyApplication.user before MainActivity starts; MyApplication.restoreUser reads that
 * same file on the next launch.
 */
package com.example.emprun.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.example.emprun.R;
import com.example.emprun.bean.UserInfo;
import com.example.emprun.utils.DialogUtils;
import com.example.emprun.utils.SPUtils;
import com.example.emprun.utils.SoftKeyWindowUtils;
import com.example.emprun.utils.ToastUtil;
import com.example.emprun.volley.HttpUtils;
import com.example.emprun.volley.VolleyJsonInterface;
import com.google.gson.Gson;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener{

    private AutoCompleteTextView  username;
    private EditText password;
    private Button btn_login;

    private String userName;
    private String passWord;
    private MyApplication app;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        app= (MyApplication) getApplication();


        // A caller can pass a message under the "content" extra to be shown as a toast on arrival,
        // whichever branch runs next.
        if(getIntent()!=null&&getIntent().hasExtra("content")){
            ToastUtil.show(this,getIntent().getStringExtra("content"));

        }
        // finish() removes the login screen from the back stack, so Back from MainActivity does
        // not come back here.
        if (checkUserInfo()) {
            Intent intent=new Intent(this,MainActivity.class);
            startActivity(intent);
            finish();
        }else{

            findView();

            SoftKeyWindowUtils.hideSoftKeyWindow(this);
            DisplayMetrics dm=new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);

            app.widthPixels=dm.widthPixels;
            app.heightPixels=dm.heightPixels;

            // Worked example: a 720 by 1280 screen gives 921600 pixels, below the threshold, so
            // isHighPixels is stored as false; any product at or above 2073600 stores true.
            int pixels=app.heightPixels*app.widthPixels;
            if(pixels>=2073600){
                SPUtils.setBooleanPreferences(getApplicationContext(),"toast","isHighPixels",true);
            }else{
                SPUtils.setBooleanPreferences(getApplicationContext(),"toast","isHighPixels",false);
            }

        }

    }

    //检查是否已有登录用户
    private boolean checkUserInfo(){
        // Returns true only when a user object exists and its id is non-empty, so a restored user
        // with an empty id still gets the form.
        MyApplication app= (MyApplication) getApplication();
        if(app.user!=null&&!TextUtils.isEmpty(app.user.id)&&app.user!=null){

            return true;
        }
        return false;
    }

    private void findView(){
        username= (AutoCompleteTextView) findViewById(R.id.username);
        password= (EditText) findViewById(R.id.password);
        btn_login= (Button) findViewById(R.id.btn_login);
        // The activity handles clicks itself, and onClick dispatches on the view id.
        btn_login.setOnClickListener(this);
    }

    //点击空白处隐藏键盘

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached for touches that no child view consumes, such as taps on blank areas, so the
        // keyboard closes there.
        SoftKeyWindowUtils.hideSoftKeyWindow(this);
        return super.onTouchEvent(event);
    }

    //检测账号
    private boolean checkIn(){
        // Trimming makes input of only spaces count as empty; the trimmed values stay in fields so
        // onClick can pass them to login.
        userName = username.getText().toString().trim();
        passWord = password.getText().toString().trim();

        // Only the first problem is reported: with an empty username the password is not checked.
        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(getApplicationContext(), "输入用户名为空", Toast.LENGTH_SHORT).show();

        } else if (TextUtils.isEmpty(passWord)) {
            Toast.makeText(getApplicationContext(), "输入密码为空", Toast.LENGTH_SHORT).show();

        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_login:
                if (checkIn()) {
                    login(userName, passWord);
                }
                break;
                default:
                break;
        }

    }
    /**
     * Shows a progress dialog, builds the request body and sends the POST; each callback closes
     * the dialog before doing anything else.
     */
    private void login(final String userName, String passWord) {
        final ProgressDialog dialog = DialogUtils.showProgressDialog(this);
        JSONObject obj = new JSONObject();
        try {
            obj.put("loginName", userName);
            obj.put("pwd", passWord);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url ="https://device-admin.example/a/device/mobileLogin";
        HttpUtils.doPostJson(url, "login", obj, new VolleyJsonInterface(
                getApplicationContext(), VolleyJsonInterface.mListener,
                VolleyJsonInterface.mErrorListtener) {

            @Override
            public void onSuccess(JSONObject result) {
                DialogUtils.closeDialog(dialog);
                try {
                    String resultStr =result.toString();
                    JSONObject jo=new JSONObject(resultStr);
                    int code = jo.optInt("code");
                    String msg = jo.optString("msg");
                    String data = jo.optString("data");
                    // Any other code shows the server's msg and leaves the form in place. With
                    // 200, data is parsed again as an object; if it has no user entry, the toast
                    // appears but nothing else happens. Parse failures are caught below and only
                    // logged.
                    if (code==200){
                        Toast.makeText(LoginActivity.this.getApplicationContext(), msg,Toast.LENGTH_SHORT).show();
                        JSONObject object=new JSONObject(data);
                        if(!TextUtils.isEmpty(object.optString("user"))){
                            Gson gson=new Gson();
                            UserInfo user=gson.fromJson(object.optString("user"), UserInfo.class);
                            // Saving before startActivity means MyApplication.user is already set
                            // when MainActivity opens.
                            LoginActivity.this.saveUser(user);
                            Intent intent=new Intent(LoginActivity.this,MainActivity.class);
                            LoginActivity.this.startActivity(intent);
                            LoginActivity.this.finish();
                        }
                    }else{
                        Toast.makeText(LoginActivity.this.getApplicationContext(),msg,Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // This override only closes the dialog and shows no message of its own.
                DialogUtils.closeDialog(dialog);

            }

        });
    }
    /**
     * Serializes the user with Java object streams into the file "user" in internal storage,
     * replacing any earlier copy, for MyApplication.restoreUser to read back; writeObject throws
     * unless UserInfo is Serializable.
     */
    private void saveUser(UserInfo user){
        ObjectOutputStream output=null;
        try
        {
            File userFile = new File(getFilesDir(),"user");
            output=new ObjectOutputStream(
                    new BufferedOutputStream(
                            new FileOutputStream(userFile)));

            output.writeObject(user);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (null != output)
            {
                try
                {
                    output.close();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        ((MyApplication)getApplication()).user = user;
    }
}
