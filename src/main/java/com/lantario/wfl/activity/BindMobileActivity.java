/*
 * Screen where the signed-in user links a mobile number: it asks the server to send a code to the
 * number, then submits the number, two password entries and the code. ButterKnife fills the widget
 * fields in onCreate before initView wires the click listeners, so initView must not run earlier.
 * Both requests go through HttpClient keyed by UIHelper.getUid(). Each reply body is parsed as an
 * AppLoginResult, whose isOk decides between showing the server's message and taking the success
 * path.
 */
package com.lantario.wfl.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.lantario.wfl.R;
import com.lantario.wfl.http.HttpClient;
import com.lantario.wfl.http.HttpResponseHandler;
import com.lantario.wfl.model.AppLoginResult;
import com.lantario.wfl.model.BindMobileInfo;
import com.lantario.wfl.ui.UIHelper;
import com.lantario.wfl.ui.swipebacklayout.SwipeBackActivity;
import com.lantario.wfl.utils.MyCountTimer;

import java.io.IOException;

public class BindMobileActivity extends SwipeBackActivity {

    public static final int MOBILE_LOGIN_OK_CODE = 1;

    /**
     * Widget fields stay package-private because the ViewBinder assigns them directly; making them
     * private would break binding.
     */
    @Bind(R.id.btnBack)
    Button btnBack;

    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;

    @Bind(R.id.bindmobile_submit)
    Button btnSubmit;
    @Bind(R.id.bindmobile_name)
    EditText txtMobile;
    @Bind(R.id.bindmobile_password)
    EditText txtPassword;
    @Bind(R.id.bindmobile_password2)
    EditText txtPassword2;
    @Bind(R.id.bindmobile_vcode)
    EditText txtVcode;
    @Bind(R.id.bindmobile_sendcode)
    Button btnSendcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bindmobile);
        ButterKnife.bind(this);

        initView();
    }

    void initView(){
        textHeadTitle.setText("绑定手机号码");

        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindMobileActivity.this.finish();
            }
        });


        btnSendcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the length is checked, so any 11-character entry passes. A 10-digit entry
                // shows a toast and sends no request.
                String mobile = txtMobile.getText().toString();
                if (mobile.length() != 11) {
                    //出错
                    UIHelper.ToastMessage(getApplication(), "请输入正确的手机号码!");
                    return;
                }

                HttpClient.getCode(UIHelper.getUid(),txtMobile.getText().toString(), new HttpResponseHandler() {
                    @Override
                    public void onSuccess(String body) {
                        Log.e("SignFragment","body:"+body);

                        AppLoginResult appResp = JSON.parseObject(body, AppLoginResult.class);
                        if (!appResp.isOk()) {
                            UIHelper.ToastMessage(getApplicationContext(), appResp.getMsg());
                        } else {

                            UIHelper.ToastMessage(getApplication(), "发送验证码成功!");

                            // btnSendcode is handed to a new MyCountTimer only after the server
                            // confirms the send; a rejected or failed request starts no timer.
                            MyCountTimer timeCount=new MyCountTimer(btnSendcode);
                            timeCount.start();
                        }
                    }
                    @Override
                    public void onFailure(Request request, IOException e) {
                        // Network failures show the shared request_failed string rather than any
                        // server text, since no body was received.
                        UIHelper.ToastMessage(getApplicationContext(), getString(R.string.request_failed));
                    }
                });
            }
        });


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No field is checked here before the request, so a bad entry surfaces to the user
                // through appResp.getMsg() in the reply handler.
                BindMobileInfo bind = new BindMobileInfo();
                bind.setMobile(txtMobile.getText().toString());
                bind.setPassword(txtPassword.getText().toString());
                bind.setPassword2(txtPassword2.getText().toString());
                bind.setVcode(txtVcode.getText().toString());

                HttpClient.bindMobile(UIHelper.getUid(),bind, new HttpResponseHandler() {
                    @Override
                    public void onSuccess(String body) {
                        Log.e("SignFragment", "body:" + body);

                        AppLoginResult appResp = JSON.parseObject(body, AppLoginResult.class);
                        if (!appResp.isOk()) {
                            UIHelper.ToastMessage(getApplicationContext(), appResp.getMsg());
                        } else {

                            UIHelper.ToastMessage(getApplication(), "手机号码绑定成功!");

                            // The screen closes only on success; on a rejection it stays open with
                            // the entries kept, so the user can correct them.
                            BindMobileActivity.this.finish();

                        }

                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        UIHelper.ToastMessage(getApplicationContext(), getString(R.string.request_failed));
                    }
                });


            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


}
