/*
 * Offers two ways to log in: WeChat authorization through the Umeng share API, or a separate
 * mobile-number activity. The WeChat path passes through umAuthListener twice, first to finish
 * authorization and then to receive the profile, which is posted to HttpClient.login. Once either
 * path succeeds, it tells the hosting MainActivity to show its fragment and mark the user logged
 * in, so the host must be a MainActivity.
 */
package com.lantario.wfl.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lantario.wfl.R;
import com.lantario.wfl.activity.LoginWithMobileActivity;
import com.lantario.wfl.activity.MainActivity;
import com.lantario.wfl.http.HttpClient;
import com.lantario.wfl.http.HttpResponseHandler;
import com.lantario.wfl.model.AppLoginInfo;
import com.lantario.wfl.model.AppLoginResult;
import com.lantario.wfl.ui.UIHelper;
import com.lantario.wfl.ui.pulltozoomview.PullToZoomScrollViewEx;

import java.io.IOException;
import java.util.Map;

public class LoginFragment extends Fragment {

    private Activity context;
    private Fragment thisfragment;
    private View root;
    private PullToZoomScrollViewEx scrollView;

    @Bind(R.id.login_submit)
    Button btnLogin;
    @Bind(R.id.login_mobile_submit)
    Button btnLoginWithMobile;

    private UMShareAPI mShareAPI = null;
    /**
     * Serves as both the request code and the result code the mobile login activity must return,
     * so onActivityResult compares both values with it.
     */
    static final int MOBILE_LOGIN_RETCODE = 1;

    int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // Kept so the click listener can call startActivityForResult on the fragment, which routes
        // the result to this fragment's onActivityResult instead of the activity's.
        thisfragment = this;
        initData();
        initView();
    }


    void initView() {
        // mShareAPI must be set here, before either button can be tapped, since the login click
        // and the listener both use it.
        mShareAPI = UMShareAPI.get(context);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.ToastMessage(context.getApplicationContext(), "处理中,请稍后...");
                SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
                mShareAPI.doOauthVerify(context, platform, umAuthListener);
            }
        });
        btnLoginWithMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LoginWithMobileActivity.class);
                thisfragment.startActivityForResult(intent, MOBILE_LOGIN_RETCODE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request or result code, such as a cancelled mobile login, is ignored without
        // feedback.
        if (requestCode == MOBILE_LOGIN_RETCODE && resultCode == MOBILE_LOGIN_RETCODE) {
            ((MainActivity) context).showFragment(true);
            ((MainActivity) context).updateLogin(true);
            UIHelper.ToastMessage(context.getApplication(), "登录成功返回!");

        }
    }

    private void initData() {

    }

    /**
     * Receives both steps of the WeChat login: action 0 leads to getPlatformInfo with this same
     * listener, and action 2 carries the profile map; any other action value is only logged.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
            Log.e("Login","umAuthListener onComplete action:"+i);

            // authorization done: request the user profile
            if(i==0){
                mShareAPI.getPlatformInfo(context, platform, umAuthListener);
            }
            // profile received: log in with it
            if(i==2){
                AppLoginInfo appLoginInfo = new AppLoginInfo();
                // The keys unionid, nickname and headimgurl are read from the profile map, and a
                // missing key puts null into the login request.
                appLoginInfo.setUnionid(map.get("unionid"));
                appLoginInfo.setNickname(map.get("nickname"));
                appLoginInfo.setHeadimgurl(map.get("headimgurl"));
                HttpClient.login(appLoginInfo, new HttpResponseHandler() {
                    @Override
                    public void onSuccess(String body) {
                        Log.e("SignFragment", "body:" + body);
                        // The body parses straight into AppLoginResult; when isOk is false its
                        // message is shown, otherwise getData is stored as the uid via
                        // UIHelper.setUid.
                        AppLoginResult result = JSON.parseObject(body, AppLoginResult.class);
                        if (!result.isOk()) {
                            UIHelper.ToastMessage(context.getApplicationContext(), result.getMsg());
                        } else {
                            UIHelper.setUid(result.getData());
                            ((MainActivity) context).showFragment(true);
                            ((MainActivity) context).updateLogin(true);
                            UIHelper.ToastMessage(context.getApplicationContext(), "登录授权成功:");
                        }
                    }
                    @Override
                    public void onFailure(Request request, IOException e) {

                    }
                });
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
            // onError and onCancel only show a toast, so the user stays on this screen and may tap
            // login again.
            UIHelper.ToastMessage(context.getApplicationContext(), "登录授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int i) {
            UIHelper.ToastMessage(context.getApplicationContext(), "取消登录授权");
        }
    };
}
