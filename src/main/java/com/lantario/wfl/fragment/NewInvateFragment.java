/*
 * Shows the invite screen. Signed-out users see a login prompt; signed-in users see their invite
 * code, earnings and invitee counts, with share and help buttons. onCreateView inflates the layout
 * and binds the view fields, and onActivityCreated stores the activity and wires the buttons. Each
 * onResume re-checks login and, when logged in, fetches the invite link, logo and totals from the
 * server. The share button opens its dialog only once that fetch has set hasGetData, and the
 * dialog's choice decides whether the link is copied, sent as text, or posted with the logo
 * through the Umeng share SDK.
 */
package com.lantario.wfl.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.Request;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.lantario.wfl.R;
import com.lantario.wfl.http.HttpClient;
import com.lantario.wfl.http.HttpResponseHandler;
import com.lantario.wfl.model.InvateTotalInfo;
import com.lantario.wfl.model.MyInvateInfo;
import com.lantario.wfl.ui.ShareDialog;
import com.lantario.wfl.ui.UIHelper;
import com.lantario.wfl.ui.pulltozoomview.PullToZoomScrollViewEx;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

//邀请界面
public class NewInvateFragment extends Fragment {

    /**
     * These fields are package-private because the generated binder in the same package assigns
     * them directly. They stay null until ButterKnife.bind runs in onCreateView.
     */
    @Bind(R.id.invate_layout_login)
    LinearLayout layout_login;
    @Bind(R.id.invate_layout_info)
    LinearLayout layout_info;
    
    @Bind(R.id.invate_login)
    Button btnLogin;
	@Bind(R.id.invate_info_allmoney)
    TextView txtAllMoney;
    @Bind(R.id.invate_info_allperson)
    TextView txtAllPerson;
    @Bind(R.id.invate_info_ymoney)
    TextView txtYMoney;
    @Bind(R.id.invate_info_yperson)
    TextView txtYPerson;
    @Bind(R.id.invate_desc)
    TextView txtDesc;
    @Bind(R.id.invate_id)
    TextView txtInvateId;
	
	@Bind(R.id.invate_op_share)
	Button btnShare;
    @Bind(R.id.invate_op_help)
	Button btnHelp;

    /**
     * The hosting activity, set in onActivityCreated. Every toast, clipboard call and share action
     * uses it, so none of them can run before that callback.
     */
    private Activity context;
    private View root;
    private PullToZoomScrollViewEx scrollView;

    /**
     * Set to true by initData's success handler. Until then a tap on the share button does
     * nothing, because invateUrl and logo still hold their initial values.
     */
    boolean hasGetData = false;
    /**
     * Invite link and logo address from the server, used when sharing or copying.
     */
    String invateUrl ="";
    String logo ="";
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_invate_new, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assigned before initView, because the listeners that method creates use it.
        context = getActivity();
        initView();
    }
    
    /**
     * Copies the user's uid, which is the same value shown as the invite code in txtInvateId.
     */
    void copyInvateCode() {
        // The clipboard service is cast to the older android.text.ClipboardManager, whose setText
        // replaces the current clip.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Activity.CLIPBOARD_SERVICE);
        clipboardManager.setText(UIHelper.getUid());
        UIHelper.ToastMessage(context.getApplicationContext(), "邀请码已复制!");
    }
    void copyInvateLink() {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Activity.CLIPBOARD_SERVICE);
        // invateUrl is only filled once initData succeeds. The dialog that reaches this method is
        // only shown after hasGetData is true.
        clipboardManager.setText(invateUrl);
        UIHelper.ToastMessage(context.getApplicationContext(), "邀请链接已复制!");
    }
    /**
     * Builds the help text as simple HTML. Html.fromHtml turns the big, small and font color tags
     * into spans and the br tags into line breaks.
     */
    void setDesc() {
        String desc = "";
        desc += "<big><font color='#ff6600'>徒弟能给我带来什么?</font></big><br/><br/>";
        desc += "<small>每邀请一个徒弟可获得0.5元奖励，以及徒弟收益20%永久额外分成。</small><br/><br/>";
        desc += "<big><font color='#ff6600'>如何招收徒弟?</font></big><br/><br/>";
        desc += "<small>把你的收徒邀请链接分享出去，有用户完成注册，即成为你的徒弟，TA可拿1元新手红包。</small><br/><br/>";
        desc += "<big><font color='#ff6600'>怎么招收更多徒弟？</font></big><br/><br/>";
        desc += "<small>在赚钱/兼职/学生等QQ群即社区论坛贴吧中发送你的收徒链接。二三线城市的初高中，技校QQ群及赌赢的百度贴吧收徒效果非常好。自己建立QQ群拉徒弟加入，分享赚钱技巧，徒弟赚得越多你提成越多，双赢哦。</small><br/><br/>";
        txtDesc.setText(Html.fromHtml(desc));
        // LinkMovementMethod makes any links in the text respond to taps; without it a tapped
        // anchor would do nothing.
        txtDesc.setMovementMethod(LinkMovementMethod.getInstance());
    }
    
    void initView(){
        
        // Sets the initial visibility. onResume repeats this check so the screen follows a login
        // made elsewhere.
        if(UIHelper.isLogin()){
            layout_login.setVisibility(View.GONE);
            layout_info.setVisibility(View.VISIBLE);
        }else{ 
            layout_login.setVisibility(View.VISIBLE);
            layout_info.setVisibility(View.GONE);
        }

        btnLogin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				UIHelper.showLogin(context);
			}
		});
        btnHelp.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                UIHelper.showHelpActivity2(context);
            }
        });
        setDesc();
        
        btnShare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(hasGetData){
					// A new dialog is built for each click. It is sized to the full display width
					// with a fixed height and anchored to the bottom-left of the screen.
					final ShareDialog dialog = new ShareDialog(context, R.style.ShareDialog);
		            Window window = dialog.getWindow();
		            WindowManager m = window.getWindowManager();
		            Display d = m.getDefaultDisplay();
		            
		            Rect frame = new Rect();  
		            View cv = window.getDecorView();  
		            cv.getWindowVisibleDisplayFrame(frame);  
		            
		            WindowManager.LayoutParams p = window.getAttributes();
		            window.setGravity(Gravity.BOTTOM|Gravity.LEFT);
		            p.width = d.getWidth();
		            p.height = 1000;
		            p.alpha = 1.0f;

		            // The changed attributes must be written back to the window, or the new width,
		            // height and gravity are not applied.
		            dialog.getWindow().setAttributes(p);
		            dialog.setshareClick(new ShareDialog.IShareBack() {
						
						@Override
						public void onClickButton(int kind) {
							dialog.dismiss();
							if(kind == 1){
								UIHelper.ToastMessage(context, "获取分享资料中...");
								new DownImageTask().execute();
							}
							else if(kind == 2){
								String cont = "我发啦-分享热点文章，传递价值阅读\n↓↓点击加入↓↓\n"+invateUrl;
	            				UIHelper.shareToFriend(context, cont);
	            			}
	            			else if(kind == 6){
	            				copyInvateLink();
	            			}
	            			else{
							// Starts from WEIXIN_CIRCLE. Kind 3 selects QQ, 4 selects QZONE and 5
							// selects SINA, while any kind not listed keeps the default.
							SHARE_MEDIA target = SHARE_MEDIA.WEIXIN_CIRCLE;
							
							switch (kind) {
		    				case 1:
		    					target = SHARE_MEDIA.WEIXIN_CIRCLE;
		    					break;
		    				case 2:
		    					target = SHARE_MEDIA.WEIXIN;
		    					break;
		    				case 3:
		    					target = SHARE_MEDIA.QQ;
		    					break;
		    				case 4:
		    					target = SHARE_MEDIA.QZONE;
		    					break;
		    				case 5:
		    					target = SHARE_MEDIA.SINA;
		    					break;
		    				}
							// The share image is built from the logo address fetched by initData.
							UMImage image = new UMImage(context, logo);
							
		            		// The listener toasts the outcome for each result, success, error or
		            		// cancel, prefixed with the platform's name.
		            		new ShareAction(context).setPlatform(target)
		                    .setCallback(new UMShareListener() {
								
								@Override
								public void onResult(SHARE_MEDIA plat) {
									UIHelper.ToastMessage(context.getApplicationContext(), plat+" 分享成功啦");
								}
								
								@Override
								public void onError(SHARE_MEDIA plat, Throwable error) {
									UIHelper.ToastMessage(context.getApplicationContext(), plat+" 分享失败啦");
								}
								
								@Override
								public void onCancel(SHARE_MEDIA plat) {
									UIHelper.ToastMessage(context.getApplicationContext(), plat+" 分享取消了");
								}
							}).withText("我发啦-分享热点文章，传递价值阅读").withTargetUrl(invateUrl).withTitle("赶快加入我发啦领取收益吧!").withMedia(image).share();
	            			}
						}
					});
		            dialog.show();
				}
			}
		});
    }
    
    private void initData() {
    	// Fetches the invite link and logo for the current uid. On success it fills txtInvateId
    	// and the two fields, then sets hasGetData so sharing becomes available.
    	HttpClient.getInvate(UIHelper.getUid(), new HttpResponseHandler(){

			@Override
			public void onFailure(Request request, IOException e) {
				UIHelper.ToastMessage(context.getApplicationContext(), context.getString(R.string.request_failed));
			}

			@Override
			public void onSuccess(String content) {
				Log.e("SignFragment", "body:"+content);
				// The response's data member is parsed a second time into MyInvateInfo. A null
				// model leaves the screen and hasGetData unchanged.
				JSONObject jo = JSON.parseObject(content);

				MyInvateInfo model = JSON.parseObject(jo.getString("data"), MyInvateInfo.class);
				
				if(model != null){
					txtInvateId.setText("您的邀请码:"+UIHelper.getUid());
					invateUrl = model.getInvateurl();
					hasGetData = true;
					logo = model.getLogo();
				}
				
			}});
    }

    void loadInvateInfo(){
        // Fetches the earnings totals and invitee counts for the current uid and writes them into
        // the four info text views.
        HttpClient.getInvateInfo(UIHelper.getUid(), new HttpResponseHandler(){

            @Override
            public void onFailure(Request request, IOException e) {
                UIHelper.ToastMessage(context.getApplicationContext(), context.getString(R.string.request_failed));
            }

            @Override
            public void onSuccess(String content) {
                Log.e("NewInvateFragment", "body:"+content);
                JSONObject jo = JSON.parseObject(content);

                InvateTotalInfo model = JSON.parseObject(jo.getString("data"), InvateTotalInfo.class);
                
                if(model != null){
                    // The pattern ##0.00 always shows two decimals and at least one integer digit,
                    // so 12.5 becomes 12.50 and 0.3 becomes 0.30 before the unit is appended.
                    DecimalFormat df = new DecimalFormat("##0.00");
                    txtAllMoney.setText(df.format(model.getAllmoney()) + "元");
                    txtYMoney.setText(df.format(model.getYesterdaymoney()) + "元");
                    txtAllPerson.setText(model.getAllperson() + "人");
                    txtYPerson.setText(model.getYesterdayperson() + "人");
                }
                
            }});
    }
    
    /**
     * Downloads the logo into a cache folder on external storage off the main thread. It then
     * shares the invite text with that image to the timeline on the main thread.
     */
    private class DownImageTask extends AsyncTask<String, Integer, String> {
    	Uri loguri = null;
    	@Override
		protected String doInBackground(String... args) {
			
			// A null loguri signals failure to onPostExecute.
			loguri = null;
            File cache = new File(Environment.getExternalStorageDirectory(), "cache");
            // Creates the cache folder on first use, including any missing parent directories.
            if (!cache.exists()) { cache.mkdirs(); }
            try {
                // Any exception here leaves loguri null, which onPostExecute turns into a failure
                // toast.
                loguri = UIHelper.getImageURI(logo, cache);
            } catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}
    	
    	@Override
		protected void onPostExecute(String result) {
    		if(loguri == null)
    			UIHelper.ToastMessage(context, "获取分享资料失败!");
    		else{
    			String cont = "我发啦-分享热点文章，传递价值阅读\n↓↓点击加入↓↓\n"+invateUrl;
    			UIHelper.shareToTimeLine(context, cont, loguri);
    		}
		}
    }
    
    /**
     * Runs on every return to this screen, so the data is refetched and the layout switches after
     * a login or logout.
     */
    @Override
    public void onResume() {
    	super.onResume();
    	Log.e("NewInvateFragment", "onResume");
    	if(UIHelper.isLogin()){
            layout_login.setVisibility(View.GONE);
            layout_info.setVisibility(View.VISIBLE);
            initData();
            loadInvateInfo();
        }else{ 
            layout_login.setVisibility(View.VISIBLE);
            layout_info.setVisibility(View.GONE);
            // Placeholders replace any totals left over from an earlier logged-in session.
            txtAllMoney.setText("-.--元");
            txtYMoney.setText("-.--元");
            txtAllPerson.setText("-人");
            txtYPerson.setText("-人");
        }
    }

    @Override
    public void onPause() {
    	super.onPause();
    	Log.e("NewInvateFragment", "onPause");
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	Log.e("NewInvateFragment", "onDestroy");
    }
}
