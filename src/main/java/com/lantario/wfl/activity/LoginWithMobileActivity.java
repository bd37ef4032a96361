/*
 * Shows a login form of mobile number and password and sends it to the server. onCreate inflates
 * the layout, binds the views and then calls initView, which wires the back and submit buttons.
 * Submit copies the two texts into a MobileLoginInfo for HttpClient.loginWithMobile. The handler
 * parses the reply as an AppLoginResult and either toasts its message or stores its data as the
 * uid through UIHelper.setUid, sets MOBILE_LOGIN_OK_CODE and finishes. A request failure only
 * toasts, which leaves the form open for another try.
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
import com.lantario.wfl.model.MobileLoginInfo;
import com.lantario.wfl.ui.UIHelper;
import com.lantario.wfl.ui.swipebacklayout.SwipeBackActivity;

import java.io.IOException;

public class LoginWithMobileActivity  extends SwipeBackActivity {

    @Bind(R.id.btnBack)
    Button btnBack;

    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;

    @Bind(R.id.login_with_mobile_submit)
    Button btnSubmit;

    @Bind(R.id.login_name)
    EditText txtName;

    @Bind(R.id.login_password)
    EditText txtPassword;


    /**
     * Result code set after a successful login. Its value 1 differs from the RESULT_CANCELED of 0
     * that a plain finish reports, so the caller can tell the two apart.
     */
    public final static int MOBILE_LOGIN_OK_CODE = 0x1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginwithmobile);
        // Must follow setContentView and precede initView, which touches the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    void initView() {
        textHeadTitle.setText("用户登录");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MobileLoginInfo logininfo = new MobileLoginInfo();
                logininfo.setMobile(txtName.getText().toString());
                logininfo.setPassword(txtPassword.getText().toString());

                HttpClient.loginWithMobile(logininfo, new HttpResponseHandler() {
                    @Override
                    public void onSuccess(String body) {
                        Log.e("SignFragment", "body:" + body);
                        AppLoginResult result = JSON.parseObject(body, AppLoginResult.class);
                        // On refusal the screen stays open and shows the server's message.
                        if (!result.isOk()) {
                            UIHelper.ToastMessage(LoginWithMobileActivity.this.getApplicationContext(), result.getMsg());
                        } else {
                            UIHelper.setUid(result.getData());
                            setResult(MOBILE_LOGIN_OK_CODE);
                            LoginWithMobileActivity.this.finish();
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
