/*
 * Screen that shows a header with a back button and an app version line, then starts DOW for the
 * current user. onCreate inflates activity_setting, binds views, keeps itself in context, fills
 * the header in initView and then calls initJfq. DOW's show is called only after its init reports
 * success through DLoadListener.
 */
package com.lantario.wfl.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dow.android.DOW;
import cn.dow.android.listener.DLoadListener;

import com.lantario.wfl.R;
import com.lantario.wfl.ui.UIHelper;
import com.lantario.wfl.ui.swipebacklayout.SwipeBackActivity;
import com.lantario.wfl.utils.Utils;

public class JfqActivity extends SwipeBackActivity {

    private static final String TAG = JfqActivity.class.getSimpleName();
    /**
     * Holds this activity for the listener's onSuccess, where a bare this would refer to the
     * listener instead.
     */
    JfqActivity context;

    @Bind(R.id.btnBack)
    Button btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;

    @Bind(R.id.setting_version)
    TextView txtsetting_version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        context = this;


        initView();
        initJfq();

    }


    void initJfq(){
        //初始化并显示积分墙
        DOW.getInstance(this).init(UIHelper.getUid(), new DLoadListener() {
            @Override
            public void onSuccess() {
                Log.v(TAG, "积分墙初始化完成");
                DOW.getInstance(context).show(context);
            }

            @Override
            public void onStart() {
                Log.v(TAG, "积分墙初始化开始");
            }

            @Override
            public void onLoading() {
                Log.v(TAG, "积分墙初始化中...");
            }

            @Override
            public void onFail() {
                Log.v(TAG, "积分墙初始化失败");
            }
        });

    }

    void initView() {
        textHeadTitle.setText("关于我发啦");

        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JfqActivity.this.finish();
            }
        });

        // The version from Utils.getVersion is appended after the fixed app-name text, separated
        // by a space.
        txtsetting_version.setText("我发啦 " + Utils.getVersion(this));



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
