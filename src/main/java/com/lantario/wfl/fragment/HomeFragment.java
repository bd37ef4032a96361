/*
 * Runs the home screen: a login prompt or the user's account summary, a grid of navigation tiles,
 * up to two notices, a banner ad and a pull-to-refresh list of articles. onCreateView inflates the
 * layout and binds the view fields, then onActivityCreated captures the activity, wires the
 * listeners and the article adapter in initView, and starts the notice, article and ad requests.
 * Each server reply arrives in an HttpResponseHandler callback that parses the JSON body and
 * writes into the bound views or the shared adapter. onResume re-checks login on every return to
 * the screen and refetches the account summary when logged in.
 */
package com.lantario.wfl.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.lantario.wfl.R;
import com.lantario.wfl.activity.MainActivity;
import com.lantario.wfl.http.HttpClient;
import com.lantario.wfl.http.HttpResponseHandler;
import com.lantario.wfl.model.ArticleListItem;
import com.lantario.wfl.model.InvokeResult;
import com.lantario.wfl.model.MyInfoItem;
import com.lantario.wfl.model.NoticeListItem;
import com.lantario.wfl.ui.CustomImageView;
import com.lantario.wfl.ui.UIHelper;
import com.lantario.wfl.ui.pulltorefresh.PullToRefreshBase;
import com.lantario.wfl.ui.pulltorefresh.PullToRefreshListView;
import com.lantario.wfl.ui.pulltozoomview.PullToZoomScrollViewEx;
import com.lantario.wfl.ui.quickadapter.BaseAdapterHelper;
import com.lantario.wfl.ui.quickadapter.QuickAdapter;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The host must be a MainActivity, since the hot-article link casts the activity to that type.
 */
public class HomeFragment extends Fragment {
	private Activity context;
	private View root;
	private PullToZoomScrollViewEx scrollView;
	@Bind(R.id.home_layout_login) LinearLayout layout_login;
	@Bind(R.id.home_layout_info) LinearLayout layout_info;
	@Bind(R.id.home_login) Button btnLogin;
	@Bind(R.id.home_money_all) TextView txtAllMoney;
	@Bind(R.id.home_money_today) TextView txtTodayMoney;
	@Bind(R.id.home_money_spread) TextView txtSpreadMoney;
	@Bind(R.id.home_money_tudi) TextView txtTudiMoney;
	@Bind(R.id.home_info_headimage) CustomImageView imgHeadImage;
	@Bind(R.id.home_info_nickname) TextView txtNickName;
	@Bind(R.id.home_layout_cat1) LinearLayout layCat1;
	@Bind(R.id.home_layout_cat2) LinearLayout layCat2;
	@Bind(R.id.home_layout_cat3) LinearLayout layCat3;
	@Bind(R.id.home_nav_1) LinearLayout nav1;
	@Bind(R.id.home_nav_2) LinearLayout nav2;
	@Bind(R.id.home_nav_3) LinearLayout nav3;
	@Bind(R.id.home_nav_4) LinearLayout nav4;
	@Bind(R.id.home_nav_5) LinearLayout nav5;
	@Bind(R.id.home_nav_6) LinearLayout nav6;
	@Bind(R.id.home_nav_7) LinearLayout nav7;
	@Bind(R.id.home_nav_8) LinearLayout nav8;
	@Bind(R.id.home_layout_news) LinearLayout layout_news;
	@Bind(R.id.home_news_1) LinearLayout news_1;
	@Bind(R.id.home_news_1_title) TextView txtNews1Title;
	@Bind(R.id.home_news_2) LinearLayout news_2;
	@Bind(R.id.home_news_2_title) TextView txtNews2Title;
	@Bind(R.id.home_news_more) TextView txtNewsMore;
	@Bind(R.id.home_hot_article_more) TextView txtHotArticleMore;
	@Bind(R.id.listView) PullToRefreshListView listView;
	@Bind(R.id.home_ad) ViewGroup bannerContainer;
	boolean hasGetData = false;
	String invateUrl = "";
	String logo = "";
	/**
	 * Ids of the first two notices, set by loadNewsData and read by the news_1 and news_2 click
	 * handlers; each stays an empty string until a reply supplies at least that many notices.
	 */
	String news_1_id = "";
	String news_2_id = "";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		View view = inflater.inflate(R.layout.fragment_home, container, false);
	    // Binding here, before any other method runs, fills every @Bind field; the rest of the
	    // class dereferences them without null checks.
	    ButterKnife.bind(this, view);
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The activity is stored first because initView's listeners and every later callback use
		// context.
		context = getActivity();
		// initView must come before loadData: it creates the adapter that loadData's callback
		// appends to.
		initView();
		loadNewsData();
		loadData();
		initAd();
	}
	
	BannerView bv;
	void initAd(){
		bv = new BannerView(context, ADSize.BANNER, "YOUR_AD_APP_ID", "YOUR_AD_POSITION_ID");
		bv.setRefresh(30);
		bv.setADListener(new AbstractBannerADListener(){
			  // With no ad only the error code is logged, and the container keeps the visibility
			  // the layout gave it; it is made visible only in onADReceiv.
			  @Override public void onNoAD(int arg0) {
			    Log.i("AD_DEMO", "BannerNoAD，eCode=" + arg0);
			  }
			  @Override public void onADReceiv() {
			    Log.i("AD_DEMO", "ONBannerReceive");
				bannerContainer.setVisibility(View.VISIBLE);
			  }
		});

		// The banner is attached before loadAD so a received ad has a place to render; bv is kept
		// in a field so onDestroy can release it.
		bannerContainer.addView(bv);
		bv.loadAD();
	}
    
    void copyInvateCode(){
	    android.text.ClipboardManager cmb = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
	    cmb.setText(UIHelper.getUid());
	    UIHelper.ToastMessage(context.getApplicationContext(), "邀请码已复制!");
    }
    
    void copyInvateLink(){
	    android.text.ClipboardManager cmb = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
	    cmb.setText(invateUrl);
	    UIHelper.ToastMessage(context.getApplicationContext(), "邀请链接已复制!");
    }
    
    /**
     * Sets the starting login/info visibility and attaches all handlers. Most tiles check
     * UIHelper.isLogin() at click time rather than at setup, so a tile pressed after logging in
     * elsewhere opens its screen instead of the login page; nav4, nav8, the notice links and the
     * hot-article link open with no login check.
     */
    @SuppressLint("SimpleDateFormat")
	void initView(){
		//check if to show login layout.
		if (UIHelper.isLogin()){
			layout_login.setVisibility(View.GONE);
			layout_info.setVisibility(View.VISIBLE);
		}
		else{
			layout_login.setVisibility(View.VISIBLE);
			layout_info.setVisibility(View.GONE);
		}
		btnLogin.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
		        UIHelper.showLogin(context);
			}
	    });
		
		// layCat1 and layCat2 both lead to the spread-income screen, while layCat3 leads to
		// showInvateIncomeActivity.
		layCat1.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if (UIHelper.isLogin()){
					  UIHelper.showSpreadIncomeActivity(context);
				}
				else{
					UIHelper.showLogin(context);
				}
			}	
		});
		layCat2.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if (UIHelper.isLogin()){
					  UIHelper.showSpreadIncomeActivity(context);
				}
				else{
					UIHelper.showLogin(context);
				}
			}	
		});
		layCat3.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if (UIHelper.isLogin()){
					  UIHelper.showInvateIncomeActivity(context);
				}
				else{
					UIHelper.showLogin(context);
				}
			}	
		});
		
		nav1.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if (UIHelper.isLogin()){
					// Sign-in is sent for the current uid, and the reply is parsed as an
					// InvokeResult whose message is toasted when it is not ok.
					HttpClient.signin(UIHelper.getUid(), new HttpResponseHandler(){
						@Override
						public void onSuccess(String body) {
							Log.e("SignFragment", "body:" + body);
							InvokeResult result = JSON.parseObject(body, InvokeResult.class);
							if (!result.isOk()) {
								UIHelper.ToastMessage(context.getApplicationContext(), result.getMsg());
							} else {
								UIHelper.ToastMessage(context.getApplicationContext(), "签到成功!");
								// After a successful sign-in the account summary is fetched again
								// so the header shows the server's current figures.
								initData();
							}
						}

						@Override
						public void onFailure(Request request, IOException e) {

						}
					});
				}
				else{
					UIHelper.showLogin(context);
				}
			}	
		});
		nav2.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if(UIHelper.isLogin()){
					UIHelper.showToCashActivity(context);
				}else{
					UIHelper.showLogin(context);
				}
			}	
		});
		nav3.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if (UIHelper.isLogin()){
					UIHelper.showToCashListActivity(context);
				}
				else{
					UIHelper.showLogin(context);
				}
			}	
		});
		nav4.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				UIHelper.showSettingActivity(context);
			}	
		});
		nav5.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if (UIHelper.isLogin()){
					UIHelper.showFavoriteActivity(context);
				}
				else{
					UIHelper.showLogin(context);
				}
			}	
		});
		nav6.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if (UIHelper.isLogin()){
					// Here the server's message is toasted whether the result is ok or not, and
					// network failures are ignored.
					HttpClient.wakeupTudi(UIHelper.getUid(), new HttpResponseHandler(){
						@Override
						public void onSuccess(String body) {
							Log.e("SignFragment", "body:" + body);
							InvokeResult result = JSON.parseObject(body, InvokeResult.class);
							UIHelper.ToastMessage(context.getApplicationContext(), result.getMsg());
						}

						@Override
						public void onFailure(Request request, IOException e) {

						}
					});
				}
				else{
					UIHelper.showLogin(context);
				}
			}	
		});
		nav7.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if (UIHelper.isLogin()){
					UIHelper.showSystemSettingActivity(context);
				}
				else{
					UIHelper.showLogin(context);
				}
			}	
		});
		nav8.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				UIHelper.showHelpActivity1(context);
			}	
		});
		
		txtNewsMore.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				UIHelper.showNoticeListActivity(context);
			}	
		});
		
		news_1.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				UIHelper.showNoticeViewActivity(context, news_1_id);
			}	
		});
		news_2.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				UIHelper.showNoticeViewActivity(context, news_2_id);
			}	
		});
		
		// Hands off to the host through MainActivity.swithTo with index 3 rather than starting an
		// activity.
		txtHotArticleMore.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				((MainActivity)context).swithTo(3);
			}	
		});
		
		adapter = new QuickAdapter<ArticleListItem>(context, R.layout.article_list_item) {
			@Override
			protected void convert(BaseAdapterHelper helper, ArticleListItem item) {
				Log.e("FavoriteActivity", "QuickAdapter convert.");
				// The thumbnail URL is image_host, then the item's thumbnail path, then a fixed
				// suffix; host "H/" and thumbnail "a.png" give "H/a.png!500x300.jpg".
				helper.setImageUrl(R.id.article_thumbnail, getString(R.string.image_host) + item.getThumbnail()+ "!500x300.jpg");
				helper.setText(R.id.article_title, item.getTitle());
				helper.setText(R.id.article_readcount, Integer.toString(item.getReadcount()));
				// A formatter is built per row, so no SimpleDateFormat instance is shared; the
				// pattern gives a four-digit year, month and day joined by hyphens.
				SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd");
				helper.setText(R.id.article_createtime, time.format(item.getCreatetime()));
			}
		};
		// Enables the load-more footer whose text loadData switches between its loading, result
		// and error states.
		listView.withLoadMoreView();
		listView.setAdapter(adapter);
		// Pull-to-refresh refetches the account summary and another batch of random articles; the
		// batch goes through adapter.addAll, so existing rows stay.
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				initData();
				loadData();
			}
		});
		// Reaching the last row fetches one more random batch, so the list grows each time its end
		// comes into view.
		listView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				loadData();
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

				// List positions are one ahead of adapter indexes, so list position 1 opens the
				// adapter's first article, index 0.
				if (adapter.getItem(position - 1) != null) {
					String aid = adapter.getItem(position - 1).getId();
					UIHelper.showArticleViewActivity(context, aid);
				}
			}
		});
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Picasso requests tagged with the activity pause while the list flings and resume
				// in any other scroll state, saving work on rows that scroll past; the head image
				// in initData carries the same tag.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
					Picasso.with(context).pauseTag(context);
				} else {
					Picasso.with(context).resumeTag(context);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
    }
    
	QuickAdapter<ArticleListItem> adapter;
	/**
	 * Each call requests one batch from getRandArticle and appends it; no page number is passed.
	 */
	private void loadData() {
		listView.setLoadMoreViewTextLoading();
		HttpClient.getRandArticle(new HttpResponseHandler() {
			@Override
			public void onSuccess(String body) {
				Log.e("getArticle body:", body);
				// The refresh indicator is stopped on both success and failure so a pull never
				// stays spinning.
				listView.onRefreshComplete();
				JSONObject jsonObject = JSON.parseObject(body);
				// The articles are the array under the reply's "data" key; a null parse becomes an
				// empty list so the footer and adapter calls below still run.
				List<ArticleListItem> list = JSONArray.parseArray(jsonObject.getString("data"), ArticleListItem.class);
				if (list == null)
					list = new ArrayList<ArticleListItem>();
				listView.updateLoadMoreViewText(list);
				adapter.addAll(list);
				Log.e("FavoriteActivity", "load data done.");
			}
			@Override
			public void onFailure(Request request, IOException e) {
				listView.onRefreshComplete();
				listView.setLoadMoreViewTextError();
			}
		});
	}
	
	private class DownImageTask extends AsyncTask<String, Integer, String> {
		Uri loguri;
		@Override
		protected String doInBackground(String... params) {
			loguri = null; 
			//下载图片
			File cache = new File(	Environment.getExternalStorageDirectory(), "cache");
		    if(!cache.exists()){
		    	cache.mkdirs();
		    }
			try {
				loguri = UIHelper.getImageURI(logo, cache);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
		@Override
		protected void onPostExecute(String result) {
			if (loguri == null){
				UIHelper.ToastMessage(context, "获取分享资料失败!");
			}else{
				String text = "我发啦-分享热点文章，传递价值阅读\n↓↓点击加入↓↓\n" + invateUrl;
				UIHelper.shareToTimeLine(context, text, loguri);
			}
		}
	}
	
	/**
	 * Fetches the account summary for the current uid and writes nickname, balance, three income
	 * figures and the head image. A reply whose "data" parses to null leaves every view as it was,
	 * and failures are ignored.
	 */
	private void initData(){
		HttpClient.getMyInfo(UIHelper.getUid(), new HttpResponseHandler(){
			@Override
			public void onSuccess(String body) {
				Log.e("SignFragment", "body:" + body);
				JSONObject jsonObject = JSON.parseObject(body);
				MyInfoItem myinfo = JSON.parseObject(jsonObject.getString("data"), MyInfoItem.class);
				if (myinfo != null){
					// Figures are shown as the server sends them with "元" appended; no number
					// formatting happens here.
					txtNickName.setText("昵称：" + myinfo.getNickname());
					txtAllMoney.setText("余额：" + myinfo.getUnclearmoney() + "元");
					txtTudiMoney.setText(myinfo.getInviteincome() + "元");
					txtSpreadMoney.setText(myinfo.getSpreadincome() + "元");
					txtTodayMoney.setText(myinfo.getTodayincome() + "元");
			        // The head image falls back to default_image while loading and on error, and
			        // is tagged with the activity so the list's fling handler pauses it too.
			        Picasso.with(context)
			        .load(myinfo.getHeadimage())
			        .placeholder(R.drawable.default_image)
			        .error(R.drawable.default_image)
			        .tag(context)
			        .into(imgHeadImage);
				}
			}
			@Override
			public void onFailure(Request request, IOException e) {
			}
		});
	}
	/**
	 * Requests page 1 of notices and shows at most the first two.
	 */
	private void loadNewsData() {
		// The whole news block starts hidden and is shown only when at least one notice arrives.
		layout_news.setVisibility(View.GONE);
		HttpClient.getNews(UIHelper.getUid() ,1, new HttpResponseHandler(){
			@Override
			public void onSuccess(String body) {
				Log.e("SpreadInComeActivity", "body:" + body);
				JSONObject jsonObject = JSON.parseObject(body);
				// "data" here is a page object, and the notices sit under its "records" key; a reply
				// without data, such as a refusal, has no notices.
				JSONObject pageInfo = JSON.parseObject(jsonObject.getString("data"));
				List<NoticeListItem> list = pageInfo == null ? null : JSONArray.parseArray(pageInfo.getString("records"), NoticeListItem.class);
				if ( list == null)
					list = new ArrayList<NoticeListItem>();

				// Cases by count: zero hides news_1 and keeps the block hidden; one fills news_1
				// and hides news_2; two or more fill both, and any further notices are ignored.
				if (list.size() > 0) {
					txtNews1Title.setText(list.get(0).getTitle());
					layout_news.setVisibility(View.VISIBLE);
					news_1_id = list.get(0).getId();
				} else {
					news_1.setVisibility(View.GONE);
				}
				if (list.size() > 1) {
					txtNews2Title.setText(list.get(1).getTitle());
					news_2_id = list.get(1).getId();
				} else {
					news_2.setVisibility(View.GONE);
				}
			}

			@Override
			public void onFailure(Request request, IOException arg1) {
				// A failed request leaves the block hidden, as it was set before the call.
				layout_news.setVisibility(View.GONE);
			}
		});
	}
	
	/**
	 * Runs after onActivityCreated and again each time the fragment returns, so a login done in
	 * another screen takes effect here. When logged out, the three income texts get the dashed
	 * text, but the balance and nickname texts are left as they were.
	 */
	@Override
	public void onResume() {
		super.onResume();
		Log.e("NewInvateFragment", "onResume");

		
		if (UIHelper.isLogin()){
			layout_login.setVisibility(View.GONE);
			layout_info.setVisibility(View.VISIBLE);
			initData();
		}
		else{
			layout_login.setVisibility(View.VISIBLE);
			layout_info.setVisibility(View.GONE);
			txtTodayMoney.setText("-.--元");
			txtSpreadMoney.setText("-.--元");
			txtTudiMoney.setText("-.--元");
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
		// bv comes from initAd, so this relies on onActivityCreated having run before the fragment
		// is destroyed.
		bv.destroy();
	}

	
	
}
