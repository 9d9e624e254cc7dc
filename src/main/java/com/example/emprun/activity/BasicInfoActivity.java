/*
 * Edits the basic information of the two parties of a protocol: the first party (甲方), whose fields
 * are fully editable, and the second party (乙方), whose name, address and customer phone are fixed.
 * On creation it fills the fields from the list shared through MyApplication, then overwrites them
 * with intent data when the type extra is "get". Saving validates the required fields, rebuilds
 * the shared list as one type "1" entry and one type "2" entry, and returns a result. Leaving by
 * the back key or back icon compares the fields with the shared list and asks for confirmation on
 * any difference.
 */
package com.example.emprun.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.emprun.R;
import com.example.emprun.bean.SdyProtocolPartnerInfo;
import com.example.emprun.view.CustomerToast;

import java.util.ArrayList;

/**
 * 基本信息
 */
public class BasicInfoActivity extends BaseActivity implements OnClickListener {

    private ImageView iv_back;
    /**
     * Only the first-party fields and the second-party contacts and mobile phone are switched by
     * isEnable/isNotEnable; the other three second-party fields are filled and disabled once in
     * findView.
     */
    private EditText et_first_name, et_first_address, et_first_contacts,         //甲方
            et_first_telephone, et_first_mobilephone, et_two_name, et_two_address,//乙方
            et_two_contacts, et_two_customePhone, et_two_mobilePhone;
    /**
     * Filled by checkInput and then passed to saveBasicInfos, so they only hold current screen
     * values right after checkInput has run.
     */
    private String firstName, firstAddress, firstContent,
            firstTelePhone, firstMobilePhone,//甲方
            twoName, twoAddress, twoContacts, twoCustomerPhone,
            twoMobilePhone;//乙方
    private TextView tv_save;
    private MyApplication app;
    /**
     * When the shared list was non-empty at creation, this is the same object as
     * app.SdyProtocolList, so the clear in saveBasicInfos also empties the shared list before
     * refilling it.
     */
    private ArrayList<SdyProtocolPartnerInfo> sdyProtocolList;
    /**
     * isFirst is true when no shared list data existed at creation, which makes saveBack ask for
     * confirmation first; isEnable records the editability chosen in setGetProtocolData.
     */
    private boolean isFirst,isEnable=true;
    private String status,protocolForm;
    /**
     * Passed unchanged to setResult; nothing in the shown code assigns it another value.
     */
    private int resultCode=0;
    /**
     * Only set when the type extra is "get"; holds the signer entries sent by the caller.
     */
    private ArrayList<SdyProtocolPartnerInfo> baseInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // findView must run before initData, because initData writes text into the views that
        // findView looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_info);
        initTitle("基本信息");
        app = (MyApplication) getApplication();
        findView();
        initData();
        Intent intent = getIntent();
        // status and protocolForm must be read before setGetProtocolData, which decides
        // editability from them; when type is not "get" neither enable method is called.
        status=intent.getStringExtra("status");
        protocolForm=intent.getStringExtra("protocolForm");
        String type = intent.getStringExtra("type");
        if("get".equals(type)){
            //签署人全部数据信息
            baseInfoList = (ArrayList<SdyProtocolPartnerInfo>) intent.getExtras()
                    .getSerializable("baseInfo");
            setGetProtocolData(type);
        }
    }

    /**
     * Editable only when protocolForm is "0" and status is "0" or "4"; for example status "4" with
     * protocolForm "0" enables editing, while status "1" makes the fields read-only and hides the
     * save button.
     */
    private void setGetProtocolData(String type) {
        //status为0或4且protocolForm为0时可以编辑
        if(("0".equals(status)&&"0".equals(protocolForm))||("4".equals(status)&&"0".equals(protocolForm))){
            isEnable();
            isEnable=true;
        }else{
            //状态不可以编辑NotEnable
            isNotEnable();
            isEnable=false;
        }
        if("get".equals(type)){
            //接收传过来的数据
            for(int i=0;i<baseInfoList.size();i++){
                SdyProtocolPartnerInfo sdyProtocolPartnerInfo = baseInfoList.get(i);
                // Type "1" fills all five first-party fields; type "2" fills only contacts and
                // mobile phone because the other second-party values are fixed; type "3" and any
                // other type are ignored.
                if("1".equals(sdyProtocolPartnerInfo.partnerType)){
                    et_first_name.setText(sdyProtocolPartnerInfo.partnerName);
                    et_first_address.setText(sdyProtocolPartnerInfo.partnerAddress);
                    et_first_contacts.setText(sdyProtocolPartnerInfo.contacts);
                    et_first_telephone.setText(sdyProtocolPartnerInfo.customerTelephone);
                    et_first_mobilephone.setText(sdyProtocolPartnerInfo.mobilePhone);
                }else if("2".equals(sdyProtocolPartnerInfo.partnerType)){
                    et_two_contacts.setText(sdyProtocolPartnerInfo.contacts);
                    et_two_mobilePhone.setText(sdyProtocolPartnerInfo.mobilePhone);
                }else if("3".equals(sdyProtocolPartnerInfo.partnerType)){
                }
            }
        }
    }

    private void findView() {
        //甲方
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(this);
        et_first_name = (EditText) findViewById(R.id.et_first_name);
        et_first_address = (EditText) findViewById(R.id.et_first_address);
        et_first_contacts = (EditText) findViewById(R.id.et_first_contacts);
        et_first_telephone = (EditText) findViewById(R.id.et_first_telephone);
        et_first_mobilephone = (EditText) findViewById(R.id.et_first_mobilephone);

        //乙方
        et_two_name = (EditText) findViewById(R.id.et_two_name);
        // These three second-party values are set here and disabled, and no later method enables
        // them, so checkInput always reads these fixed texts back.
        et_two_name.setText("示例企业");
        et_two_name.setEnabled(false);
        et_two_address = (EditText) findViewById(R.id.et_two_address);
        et_two_address.setText("示例市示例大道1号");
        et_two_address.setEnabled(false);
        et_two_contacts = (EditText) findViewById(R.id.et_two_contacts);
        et_two_customePhone = (EditText) findViewById(R.id.et_two_customePhone);
        et_two_customePhone.setText("4000000000");
        et_two_customePhone.setEnabled(false);
        et_two_mobilePhone = (EditText) findViewById(R.id.et_two_mobilePhone);

        //保存
        tv_save = (TextView) findViewById(R.id.tv_save);
        // The back icon and the save button share this activity's onClick, which tells them apart
        // by view id.
        tv_save.setOnClickListener(this);
    }

    /**
     * 是否点击保存了，没有点击保存则弹出提示
     *
     * @return
     */
    private boolean isClickSave() {
        // Returns false at the first field whose trimmed text differs from the matching shared
        // entry; for example a stored partnerName "A" matches a field holding "A " after trimming,
        // but a stored null never matches because equals(null) is false.
        try {
            String firstName = et_first_name
                    .getText().toString().trim();   //甲方名字
            String firstAdress = et_first_address
                    .getText().toString().trim();   //甲方地址
            String firstContents = et_first_contacts
                    .getText().toString().trim();   //甲方联系人
            String firstTelePhones = et_first_telephone
                    .getText().toString().trim();   //甲方联系电话
            String firstMobile = et_first_mobilephone
                    .getText().toString().trim();   //甲方移动电话
            String twoContactss = et_two_contacts
                    .getText().toString().trim();   //乙方联系人
            String twoMobildPhone = et_two_mobilePhone
                    .getText().toString().trim();   //乙方移动电话

            ArrayList<SdyProtocolPartnerInfo> sdyProtocolList = app.SdyProtocolList;

            // With a null or empty shared list there is nothing to compare, so the method reports
            // the data as saved and the back handlers finish without a dialog.
            if (sdyProtocolList != null && sdyProtocolList.size() > 0) {
                for (int i = 0; i < sdyProtocolList.size(); i++) {
                    SdyProtocolPartnerInfo sdyProtocolPartnerInfo = sdyProtocolList.get(i);
                    if ("1".equals(sdyProtocolPartnerInfo.partnerType)) {   //甲方
                        if (!firstName.equals(sdyProtocolPartnerInfo.partnerName)) {
                            return false;   //甲方名字
                        } else if (!firstAdress.equals(sdyProtocolPartnerInfo.partnerAddress)) {
                            return false;   //甲方地址
                        } else if (!firstContents.equals(sdyProtocolPartnerInfo.contacts)) {
                            return false;   //甲方联系人
                        } else if (!firstTelePhones.equals(sdyProtocolPartnerInfo.customerTelephone)) {
                            return false;   //甲方联系电话
                        } else if (!firstMobile.equals(sdyProtocolPartnerInfo.mobilePhone)) {
                            return false;   //甲方移动电话
                        }
                    } else if ("2".equals(sdyProtocolPartnerInfo.partnerType)) {    //乙方
                        if (!twoContactss.equals(sdyProtocolPartnerInfo.contacts)) {
                            return false;   //乙方联系人
                        } else if (!twoMobildPhone.equals(sdyProtocolPartnerInfo.mobilePhone)) {
                            return false;   //乙方移动电话
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is only printed, and control falls through to return true.
            e.printStackTrace();
        }

        return true;
    }

    /**
     * 设置可以编辑
     */
    private void isEnable(){
        // Covers the seven user-editable fields and shows the save button; isNotEnable below is
        // its exact inverse.
        et_first_name.setEnabled(true);
        et_first_address.setEnabled(true);
        et_first_contacts.setEnabled(true);
        et_first_telephone.setEnabled(true);
        et_first_mobilephone.setEnabled(true);
        et_two_contacts.setEnabled(true);
        et_two_mobilePhone.setEnabled(true);
        tv_save.setVisibility(View.VISIBLE);
    }
    /**
     * 设置不可以编辑
     */
    private void isNotEnable(){
        et_first_name.setEnabled(false);
        et_first_address.setEnabled(false);
        et_first_contacts.setEnabled(false);
        et_first_telephone.setEnabled(false);
        et_first_mobilephone.setEnabled(false);
        et_two_contacts.setEnabled(false);
        et_two_mobilePhone.setEnabled(false);
        tv_save.setVisibility(View.GONE);
    }
    /***
     * 初始化数据
     */
    private void initData() {
        // A non-empty shared list is reused by reference and shown in the fields, and isFirst
        // becomes false; otherwise a fresh empty list is used and isFirst becomes true.
        if (app.SdyProtocolList != null && app.SdyProtocolList.size() > 0) {
            sdyProtocolList = app.SdyProtocolList;
            isFirst = false;
            for (int i = 0; i < sdyProtocolList.size(); i++) {
                SdyProtocolPartnerInfo sdyProtocolPartnerInfo = sdyProtocolList.get(i);
                // Same partner-type mapping as in setGetProtocolData, minus the type "3" branch.
                if ("1".equals(sdyProtocolPartnerInfo.partnerType)) {
                    et_first_name.setText(sdyProtocolPartnerInfo.partnerName);
                    et_first_address.setText(sdyProtocolPartnerInfo.partnerAddress);
                    et_first_contacts.setText(sdyProtocolPartnerInfo.contacts);
                    et_first_telephone.setText(sdyProtocolPartnerInfo.customerTelephone);
                    et_first_mobilephone.setText(sdyProtocolPartnerInfo.mobilePhone);
                } else if ("2".equals(sdyProtocolPartnerInfo.partnerType)) {
                    et_two_contacts.setText(sdyProtocolPartnerInfo.contacts);
                    et_two_mobilePhone.setText(sdyProtocolPartnerInfo.mobilePhone);
                }
            }
        } else {
            sdyProtocolList = new ArrayList<>();
            isFirst = true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode,
                             KeyEvent event) {
        // Only the first key-down is handled; repeat events from a held key fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isClickSave()) {
                // app.isClickSave records for other screens whether the fields matched the saved
                // data when leaving.
                app.isClickSave = true;
                finish();
            } else {
                app.isClickSave = false;    //没有点击保存
                // Confirming finishes without calling setResult or touching the shared list, so
                // the edits are dropped.
                new AlertDialog.Builder(this)
                        .setMessage("您的信息尚未保存，确认退出？")
                        .setPositiveButton("确认",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        finish();
                                    }
                                })
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {

                                    }
                                }).show();
            }
            // Consuming the event stops the default back handling, so the activity only closes via
            // finish in the branches above.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Same leave logic as the back key in onKeyDown.
            case R.id.iv_back:  //返回
                if (isClickSave()) {
                    app.isClickSave = true;
                    finish();
                } else {
                    app.isClickSave = false;    //没有点击保存
                    new AlertDialog.Builder(this)
                            .setMessage("您的信息尚未保存，确认退出？")
                            .setPositiveButton("确认",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            finish();
                                        }
                                    })
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                        }
                                    }).show();
                }
                break;
            case R.id.tv_save:  //保存
                // The flag is reset before saving; a successful save finishes through setIntent,
                // while a failed check leaves the activity open.
                app.isClickSave = false;
                saveBack();
                break;
        }

    }

    private void saveBack() {
        // On the first save a confirmation dialog is shown and checkInput runs only after the user
        // confirms; later saves validate and store directly.
        if (isFirst) {
            new AlertDialog.Builder(this)
                    .setMessage("确认保存？")
                    .setPositiveButton("确认",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    if (checkInput()) {
                                        // The arguments are the member strings that checkInput
                                        // just filled, so this call must stay after the checkInput
                                        // check.
                                        saveBasicInfos(firstName, firstAddress,
                                                firstContent,
                                                firstTelePhone, firstMobilePhone,
                                                twoName, twoAddress, twoContacts,
                                                twoCustomerPhone, twoMobilePhone);
                                    }
                                }
                            })
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                }
                            }).show();
        } else {    //保存
            if (checkInput()) {
                saveBasicInfos(firstName, firstAddress, firstContent,
                        firstTelePhone, firstMobilePhone, twoName, twoAddress,
                        twoContacts, twoCustomerPhone, twoMobilePhone);
            }
        }

    }

    private void setIntent(String isSave) {
        // setResult only delivers this intent's extras to the calling activity's result handler;
        // isSave "1" is the only value sent.
        Intent it = new Intent(this, SdyProtocolInfoActivity.class);
        it.putExtra("isSave", isSave);
        setResult(resultCode,it);
        finish();
    }

    /**
     * 保存信息返回
     *
     * @param firstName      甲方名字
     * @param firstAddress   甲方地址
     * @param firstContent   甲方联系人
     * @param firstTelePhone 甲方电话
     * @param firstMobile    甲方移动电话
     * @param twoName        乙方名字
     * @param twoAddress     乙方地址
     * @param twoContacts    乙方联系人
     * @param twoTelePhone   乙方电话
     * @param twoMobilePhone 乙方移动电话
     */
    private void saveBasicInfos(String firstName, String firstAddress,
                                String firstContent, String firstTelePhone,
                                String firstMobile, String twoName,
                                String twoAddress, String twoContacts,
                                String twoTelePhone, String twoMobilePhone) {
        // The list is rebuilt from scratch, so any entries other than the two added below, such as
        // a type "3" entry, are dropped.
        sdyProtocolList.clear();
        SdyProtocolPartnerInfo partnerInfoOne = new SdyProtocolPartnerInfo();
        partnerInfoOne.partnerName = firstName;
        partnerInfoOne.partnerAddress = firstAddress;
        partnerInfoOne.partnerType = "1";
        partnerInfoOne.contacts = firstContent;
        partnerInfoOne.customerTelephone = firstTelePhone;
        partnerInfoOne.mobilePhone = firstMobile;

        // The first-party entry always goes first with type "1", and the second-party entry
        // follows with type "2".
        sdyProtocolList.add(partnerInfoOne);
        SdyProtocolPartnerInfo partnerInfoTwo = new SdyProtocolPartnerInfo();
        partnerInfoTwo.partnerName = twoName;
        partnerInfoTwo.partnerAddress = twoAddress;
        partnerInfoTwo.partnerType = "2";
        partnerInfoTwo.contacts = twoContacts;
        partnerInfoTwo.customerTelephone = twoTelePhone;
        partnerInfoTwo.mobilePhone = twoMobilePhone;

        sdyProtocolList.add(partnerInfoTwo);
        // Publishing the list makes a later isClickSave comparison match these values and makes
        // the next opening of this screen take the non-first path.
        app.SdyProtocolList = sdyProtocolList;
        setIntent("1");
    }

    /**
     * 判断不能为空字段
     *
     * @return
     */
    private boolean checkInput() {
        // Reads all ten fields into the member strings as a side effect that saveBack relies on,
        // even when validation fails.
        boolean bool = false;
        firstName = et_first_name.getText().toString().trim();   //甲方名字
        firstAddress = et_first_address.getText().toString().trim();   //甲方地址
        firstContent = et_first_contacts.getText().toString().trim();   //甲方联系人
        firstTelePhone = et_first_telephone.getText().toString().trim();   //甲方联系电话
        firstMobilePhone = et_first_mobilephone.getText().toString().trim();   //甲方移动电话

        twoName = et_two_name.getText().toString().trim();   //乙方名字
        twoAddress = et_two_address.getText().toString().trim();   //乙方地址
        twoContacts = et_two_contacts.getText().toString().trim();   //乙方联系人
        twoCustomerPhone = et_two_customePhone.getText().toString().trim();    //乙方客服电话
        twoMobilePhone = et_two_mobilePhone.getText().toString().trim();   //乙方移动电话

        // Only the first empty required field gets a toast; for example with both the first-party
        // name and address empty, only "甲方名称为空" is shown and false is returned.
        if (TextUtils.isEmpty(firstName)) {
            CustomerToast.makeText(getApplicationContext(), "甲方名称为空", Gravity.BOTTOM)
                    .show();
        } else if (TextUtils.isEmpty(firstAddress)) {
            CustomerToast.makeText(getApplicationContext(), "甲方地址为空", Gravity.BOTTOM)
                    .show();
        } else if (TextUtils.isEmpty(firstContent)) {
            CustomerToast.makeText(getApplicationContext(), "甲方联系人为空", Gravity.BOTTOM)
                    .show();
        } else if (TextUtils.isEmpty(firstMobilePhone)) {
            CustomerToast.makeText(getApplicationContext(), "甲方移动电话为空", Gravity.BOTTOM)
                    .show();
        } else if (TextUtils.isEmpty(twoContacts)) {
            CustomerToast.makeText(getApplicationContext(), "乙方联系人为空", Gravity.BOTTOM)
                    .show();
        } else if (TextUtils.isEmpty(twoMobilePhone)) {
            CustomerToast.makeText(getApplicationContext(), "乙方移动电话为空", Gravity.BOTTOM)
                    .show();
        } else {
            // Reached only when all six required fields are non-empty after trimming.
            bool = true;
        }
        return bool;
    }

}
