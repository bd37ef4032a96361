/*
 * Shows a share dialog built from the popup_share layout and reports which share row was tapped.
 * onCreate sets the layout and fills the seven view fields through ButterKnife, then initView
 * attaches the listeners. The cancel button dismisses the dialog. Each of the six rows passes a
 * fixed number from 1 to 6 to the IShareBack given through setshareClick. Without a callback, row
 * taps do nothing and the dialog stays open.
 */
package com.lantario.wfl.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantario.wfl.R;

public class ShareDialog extends Dialog {
    /**
     * Stays null until setshareClick is called. Each row listener reads it at tap time, so a
     * callback set after the dialog is shown still takes effect.
     */
    IShareBack iShareBack = null;
    Context context;
    public ShareDialog(Context context) {
        super(context);
        this.context = context;
    }
    /**
     * Passes theme straight to Dialog, for callers that want a style resource other than the
     * default.
     */
    public ShareDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public void setshareClick(IShareBack iShareBack) {
        this.iShareBack = iShareBack;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.popup_share);
        // This must run after setContentView and before initView. The bound fields are null until
        // this call, and initView would throw NullPointerException on them.
        ButterKnife.bind(this);
        initView();
    }

    void initView() {
        // Captured because inside the anonymous listeners, this refers to the listener and not to
        // the dialog.
        final Dialog dialog = this;
        //取消
        btn_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //朋友圈
        ll_wxcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iShareBack != null){
                    iShareBack.onClickButton(1);
                }
            }
        });
        //微信好友
        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iShareBack != null){
                    iShareBack.onClickButton(2);
                }
            }
        });
        //qq好友
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iShareBack != null){
                    iShareBack.onClickButton(3);
                }
            }
        });
        //qq空间
        ll_qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iShareBack != null){
                    iShareBack.onClickButton(4);
                }
            }
        });
        //新浪微博
        ll_sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iShareBack != null){
                    iShareBack.onClickButton(5);
                }
            }
        });
        //复制链接
        ll_copylink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iShareBack != null){
                    iShareBack.onClickButton(6);
                }
            }
        });
    }

    @Bind(R.id.dialog_cancel)
    Button btn_dialog_cancel;   // 取消按钮

    @Bind(R.id.ll_wxcircle)
    LinearLayout ll_wxcircle;
    @Bind(R.id.ll_wechat)
    LinearLayout ll_wechat;
    @Bind(R.id.ll_qq)
    LinearLayout ll_qq;
    @Bind(R.id.ll_qzone)
    LinearLayout ll_qzone;
    @Bind(R.id.ll_sina)
    LinearLayout ll_sina;
    @Bind(R.id.ll_copylink)
    LinearLayout ll_copylink;

    /**
     * 分享接口回调
     */
    public interface IShareBack {
        /**
         * orgType is 1 for ll_wxcircle, 2 for ll_wechat, 3 for ll_qq, 4 for ll_qzone, 5 for
         * ll_sina and 6 for ll_copylink. The cancel button never calls it.
         */
        void onClickButton(int orgType);
    }
}
