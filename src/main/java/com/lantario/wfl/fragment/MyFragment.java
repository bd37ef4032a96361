/*
 * Builds the user profile screen and fills its nickname, amounts and head image from a profile
 * request. The screen is a zooming scroll view with separate header, zoom and content layouts, and
 * its buttons open other screens. onActivityCreated calls initData first, which sends the request,
 * and then initView, which assembles the scroll view and binds the fields. The success handler
 * writes into those bound fields, so it depends on initView having run before the response is
 * handled. Logout clears the login through UIHelper and tells the host MainActivity to switch
 * fragments and update its login state.
 */
package com.lantario.wfl.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.lantario.wfl.R;
import com.lantario.wfl.activity.MainActivity;
import com.lantario.wfl.http.HttpClient;
import com.lantario.wfl.http.HttpResponseHandler;
import com.lantario.wfl.model.MyInfoItem;
import com.lantario.wfl.ui.UIHelper;
import com.lantario.wfl.ui.pulltozoomview.PullToZoomScrollViewEx;

import java.io.IOException;

public class MyFragment extends Fragment {

    @Bind(R.id.my_nickname)
    TextView txtNickName;
    @Bind(R.id.my_headimage)
    ImageView imgHeadimage;
    @Bind(R.id.my_unclearmoney)
    TextView txtUnclearmoney;
    @Bind(R.id.my_inviteincome)
    TextView txtInviteincome;
    @Bind(R.id.my_spreadincome)
    TextView txtSpreadincome;
    @Bind(R.id.my_logout)
    Button btnLogout;


    /**
     * Held as an Activity but cast to MainActivity in the logout handler, so the host must be a
     * MainActivity.
     */
    private Activity context;
    private PullToZoomScrollViewEx scrollView;
    /**
     * Kept so that initView can find the scroll view in the layout inflated by onCreateView.
     */
    private View root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Fields are not bound here, because the bound views live in the header and content
        // layouts that initView attaches later.
        root = inflater.inflate(R.layout.fragment_my, container, false);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();

        initData();
        initView();
    }

    void initView() {
        scrollView = (PullToZoomScrollViewEx)
                root.findViewById(R.id.my_scrollView);

        // Inflated without a parent, so these views can only be found through the scroll view
        // after they are passed to it below.
        View headView = LayoutInflater.from(context).inflate(R.layout.my_head_view, null, false);

        View zoomView = LayoutInflater.from(context).inflate(R.layout.my_zoom_view, null, false);

        View contentView = LayoutInflater.from(context).inflate(R.layout.my_content_view, null, false);

        scrollView.setHeaderView(headView);
        scrollView.setZoomView(zoomView);
        scrollView.setScrollContentView(contentView);
        // Binding follows the three setters so that the IDs inside the header and content layouts
        // can be found from scrollView.
        ButterKnife.bind(this, scrollView);

        // The two income buttons are looked up on headView directly, while the remaining buttons
        // are found through getPullRootView().
        headView.findViewById(R.id.my_btn_inviteincome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showInvateIncomeActivity(context);
            }
        });
        headView.findViewById(R.id.my_btn_spreadincome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showSpreadIncomeActivity(context);
            }
        });

        scrollView.getPullRootView().findViewById(R.id.my_btn_myinfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showMyDataActivity(context);
            }
        });
        scrollView.getPullRootView().findViewById(R.id.my_btn_bindMobile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showBindMobileActivity(context);
            }
        });
        scrollView.getPullRootView().findViewById(R.id.my_btn_tocash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showToCashActivity(context);
            }
        });
        scrollView.getPullRootView().findViewById(R.id.my_btn_tocashlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showToCashListActivity(context);
            }
        });
        scrollView.getPullRootView().findViewById(R.id.my_btn_favorites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showFavoriteActivity(context);
            }
        });

        scrollView.getPullRootView().findViewById(R.id.my_btn_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showSettingActivity(context);
            }
        });

        scrollView.getPullRootView().findViewById(R.id.my_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored login is cleared first. MainActivity then switches fragments through
                // showFragment(true) and records the logged-out state.
                UIHelper.loginOut();
                ((MainActivity) context).showFragment(true);
                ((MainActivity) context).updateLogin(false);
            }
        });
    }


    private void initData() {
        HttpClient.getMyInfo(UIHelper.getUid(), new HttpResponseHandler() {
            @Override
            public void onSuccess(String body) {
                Log.e("SignFragment", "body:" + body);
                // The profile is parsed from the string under the response's data key, and the
                // views are updated only when that parse yields an object.
                JSONObject result = JSON.parseObject(body);
                MyInfoItem myinfo = JSON.parseObject(result.getString("data"), MyInfoItem.class);
                if (myinfo != null) {
                    txtNickName.setText(myinfo.getNickname());
                    // Each amount is shown with the currency suffix appended; for example, a value
                    // of 12.5 becomes "12.5元".
                    txtUnclearmoney.setText(myinfo.getUnclearmoney() + "元");
                    txtInviteincome.setText(myinfo.getInviteincome() + "元");
                    txtSpreadincome.setText(myinfo.getSpreadincome() + "元");
                    // Picasso shows default_image while the image loads and if it fails. The tag
                    // ties the request to the activity, so it can be paused or cancelled by that
                    // tag.
                    Picasso.with(context)
                            .load(myinfo.getHeadimage())
                            .placeholder(R.drawable.default_image)
                            .error(R.drawable.default_image)
                            .tag(context)
                            .into(imgHeadimage);

                }
            }

            @Override
            public void onFailure(Request request, IOException e) {

            }
        });
    }


}
