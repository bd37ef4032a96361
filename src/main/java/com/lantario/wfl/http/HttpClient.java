/*
 * Sends the app's HTTP calls through one shared OkHttpClient whose connect timeout is set to 30
 * seconds once, in the static initializer. Each endpoint method builds a list of name/value pairs,
 * adds a path to one of two base addresses and hands off to get or post. Both of those check
 * connectivity first; when offline they show a toast and return without calling the handler.
 * Otherwise they URL-encode the pairs in UTF-8 and enqueue the request, and results reach the
 * caller only through the handler's sendSuccessMessage or sendFailureMessage.
 */
package com.lantario.wfl.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.lantario.wfl.R;
import com.lantario.wfl.common.AppContext;
import com.lantario.wfl.model.AppLoginInfo;
import com.lantario.wfl.model.BindMobileInfo;
import com.lantario.wfl.model.MobileLoginInfo;
import com.lantario.wfl.model.MyDataItem;
import com.lantario.wfl.model.SearchParam;
import com.lantario.wfl.model.ToCashItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class HttpClient {

	private static final String HTTP_DOMAIN = "http://sye.zhongsou.com/ent/rest";
	private static final String API_DOMAIN = "http://api-server.example/api/app";

	//推荐商户
	private static final String SHOP_RECOMMEND = "dpSearch.recommendShop";
	private static final String UTF_8 = "UTF-8";

	/**
	 * Content type of every post body. The body is the same key=value text joined by ampersands
	 * that get places after the question mark.
	 */
	private static final MediaType MEDIA_TYPE = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

	/**
	 * One client is shared by every request, so all calls share its connection pool and
	 * dispatcher. The timeout is applied to it before first use, in the static block below.
	 */
	private static final OkHttpClient client = new OkHttpClient();
	/**
	 * Page size that getRecommendShops writes into the search parameters.
	 */
	public static final int PAGE_SIZE = 10;

	static {
		client.setConnectTimeout(30, TimeUnit.SECONDS);
	}

	/**
	 * 判断网络是否可用
	 */
	public static boolean isNetworkAvailable() {
		// Stays false unless an active network reports being both available and connected. Any
		// exception during the lookup is logged and also yields false.
		boolean bisConnFlag = false;
		try {
			ConnectivityManager conManager = (ConnectivityManager) AppContext
					.getInstance().getSystemService(
							Context.CONNECTIVITY_SERVICE);
			// getActiveNetworkInfo returns null when no network is active, which the null check
			// below covers.
			NetworkInfo network = conManager.getActiveNetworkInfo();
			if (network != null && network.isAvailable()
					&& network.isConnected()) {
				bisConnFlag = true;
			}
		} catch (Exception e) {
			Log.v("ConnectivityManager", e.getMessage());
		}
		return bisConnFlag;
	}

	public static void get(String url, List<BasicNameValuePair> rq,
			final HttpResponseHandler httpResponseHandler) {
		// When offline, a short toast is shown and neither handler method runs, so a caller
		// waiting on the handler gets no signal.
		if (!isNetworkAvailable()) {
			Toast.makeText(AppContext.getInstance(),
					R.string.no_network_connection_toast, Toast.LENGTH_SHORT)
					.show();
			return;
		}

		// Example: the pairs uid=7 and page=2 turn url into url followed by ?uid=7&page=2. A null
		// or empty list leaves url unchanged.
		if (rq != null && rq.size() > 0) {
			String p = URLEncodedUtils.format(rq, UTF_8);
			url += "?" + p;
		}
		Request request = new Request.Builder().url(url).build();

		// enqueue returns at once. The callbacks run later on an OkHttp dispatcher thread, not on
		// the caller's thread.
		client.newCall(request).enqueue(new Callback() {

			@Override
			public void onResponse(Response response) throws IOException {
				// Any HTTP status, including error codes, arrives here as a response. Only
				// transport-level failures such as timeouts or unreachable hosts go to onFailure.
				httpResponseHandler.sendSuccessMessage(response);
			}

			@Override
			public void onFailure(final Request request, final IOException e) {
				httpResponseHandler.sendFailureMessage(request, e);
			}
		});
	}

	public static void post(String url, List<BasicNameValuePair> rq,
			final HttpResponseHandler httpResponseHandler) {
		if (!isNetworkAvailable()) {
			Toast.makeText(AppContext.getInstance(),
					R.string.no_network_connection_toast, Toast.LENGTH_SHORT)
					.show();
			return;
		}

		// With no pairs the body is empty text, but the request is still a POST carrying the form
		// content type.
		String p = "";
		if (rq != null && rq.size() > 0) {
			p = URLEncodedUtils.format(rq, UTF_8);
		}

		RequestBody body = RequestBody.create(MEDIA_TYPE, p);
		Request request = new Request.Builder().url(url).post(body).build();

		client.newCall(request).enqueue(new Callback() {

			@Override
			public void onResponse(Response response) {
				Log.e("HttpClient", "HttpClient onResponse:" + response.body());
				httpResponseHandler.sendSuccessMessage(response);
			}

			@Override
			public void onFailure(final Request request, final IOException e) {
				httpResponseHandler.sendFailureMessage(request, e);
			}
		});
	}

	public static void getRecommendShops(SearchParam searchParam,
			final HttpResponseHandler httpResponseHandler) {
		//北京的经纬度
		 double latitude = 39.982314, longitude = 116.409671;
		// These setters overwrite any location, city and page size the caller placed in
		// searchParam, while the caller's pno is kept.
		searchParam.setLat(latitude);
		searchParam.setLng(longitude);
		searchParam.setCity("beijing");
		searchParam.setPsize(PAGE_SIZE);

		Map<String, Object> params = new HashMap<>();
		params.put("city", searchParam.getCity());
		params.put("lat", searchParam.getLat());
		params.put("lng", searchParam.getLng());
		params.put("pno", searchParam.getPno());
		params.put("psize", searchParam.getPsize());

		// The whole SearchParam is serialized by fastjson and then Base64-encoded into the single
		// p value. Base64.DEFAULT adds line breaks, which get then percent-encodes along with the
		// rest of the query.
		String p = JSON.toJSONString(searchParam);
		p = Base64.encodeToString(p.getBytes(), Base64.DEFAULT);

		List<BasicNameValuePair> rq = new ArrayList<>();
		// After get formats the list, the query reads m=dpSearch.recommendShop&p= followed by the
		// encoded JSON.
		rq.add(new BasicNameValuePair("m", SHOP_RECOMMEND));
		rq.add(new BasicNameValuePair("p", p));

		// get() appends the encoded pairs as the query string
		String url = HTTP_DOMAIN;

		get(url, rq, httpResponseHandler);
	}

	/**
	 * Even with no parameters the call goes through post, so it sends an empty form body.
	 */
	public static void getRankList(final HttpResponseHandler httpResponseHandler) {

		List<BasicNameValuePair> rq = new ArrayList<>();

		String url = API_DOMAIN + "/rank/list";

		post(url, rq, httpResponseHandler);
	}

	public static void getSignList(String uid,
			final HttpResponseHandler httpResponseHandler) {

		List<BasicNameValuePair> rq = new ArrayList<>();

		rq.add(new BasicNameValuePair("uid", uid));
		String url = API_DOMAIN + "/my/signinlist";

		post(url, rq, httpResponseHandler);

	}

	public static void signin(String uid,
			final HttpResponseHandler httpResponseHandler) {

		List<BasicNameValuePair> rq = new ArrayList<>();

		rq.add(new BasicNameValuePair("uid", uid));
		String url = API_DOMAIN + "/my/signin";

		post(url, rq, httpResponseHandler);

	}

	public static void getMyInfo(String uid,
			final HttpResponseHandler httpResponseHandler) {

		List<BasicNameValuePair> rq = new ArrayList<>();

		rq.add(new BasicNameValuePair("uid", uid));
		String url = API_DOMAIN + "/my/info";

		post(url, rq, httpResponseHandler);

	}

	public static void getInvateIncome(String uid,
			final HttpResponseHandler httpResponseHandler) {

		List<BasicNameValuePair> rq = new ArrayList<>();

		rq.add(new BasicNameValuePair("uid", uid));
		String url = API_DOMAIN + "/my/invateincome";

		post(url, rq, httpResponseHandler);

	}

	public static void getSpreadIncome(String uid,
			final HttpResponseHandler httpResponseHandler) {

		List<BasicNameValuePair> rq = new ArrayList<>();

		rq.add(new BasicNameValuePair("uid", uid));
		// The spread-income fragment calls this. Its handler reads the result from the data key of
		// the response body.
		String url = API_DOMAIN + "/my/spreadincome";

		post(url, rq, httpResponseHandler);

	}

	/**
	 * 得到提现列表
     */

	public static void getToCash(String uid,
			final HttpResponseHandler httpResponseHandler) {

		List<BasicNameValuePair> rq = new ArrayList<>();

		rq.add(new BasicNameValuePair("uid", uid));
		String url = API_DOMAIN + "/my/tocashlist";

		post(url, rq, httpResponseHandler);

	}

	/**
	 * 申请提现
     */

	public static void toCash(String uid,ToCashItem toCashItem,
			final HttpResponseHandler httpResponseHandler) {

		List<BasicNameValuePair> rq = new ArrayList<>();

		rq.add(new BasicNameValuePair("uid", uid));
		// Objects such as ToCashItem are sent as a single data pair holding fastjson's JSON text,
		// which the form encoding then escapes.
		rq.add(new BasicNameValuePair("data", JSON.toJSONString(toCashItem)));
		String url = API_DOMAIN + "/my/tocash";

		post(url, rq, httpResponseHandler);

	}

	public static void getInvate(String uid,
			final HttpResponseHandler httpResponseHandler) {

		List<BasicNameValuePair> rq = new ArrayList<>();

		rq.add(new BasicNameValuePair("uid", uid));
		String url = API_DOMAIN + "/my/invate";

		post(url, rq, httpResponseHandler);

	}

	public static void getInvateInfo(String uid,
			final HttpResponseHandler httpResponseHandler) {

		List<BasicNameValuePair> rq = new ArrayList<>();

		rq.add(new BasicNameValuePair("uid", uid));
		String url = API_DOMAIN + "/my/invateinfo";

		post(url, rq, httpResponseHandler);

	}

	public static void getArticleCategory(
			final HttpResponseHandler httpResponseHandler) {

		List<BasicNameValuePair> rq = new ArrayList<>();

		String url = API_DOMAIN + "/article/category";

		post(url, rq, httpResponseHandler);

	}

	public static void getArticle(String cid, int page,
			final HttpResponseHandler httpResponseHandler) {

		List<BasicNameValuePair> rq = new ArrayList<>();

		rq.add(new BasicNameValuePair("cid", cid));
		// Integers become text through concatenation with an empty string, so page 3 is sent as
		// page=3.
		rq.add(new BasicNameValuePair("page", page + ""));
		String url = API_DOMAIN + "/article/list";

		post(url, rq, httpResponseHandler);

	}

	/**
	 * Overloads the method above by parameter types: (String, int) requests a category page of
	 * articles, and (String, String) requests one article for a user.
	 */
	public static void getArticle(String uid, String aid,
			final HttpResponseHandler httpResponseHandler) {

		List<BasicNameValuePair> rq = new ArrayList<>();

		rq.add(new BasicNameValuePair("uid", uid));
		rq.add(new BasicNameValuePair("aid", aid));
		String url = API_DOMAIN + "/article/view";

		post(url, rq, httpResponseHandler);

	}

	public static void setFavorite(String uid, String aid, int type,
			final HttpResponseHandler httpResponseHandler) {

		List<BasicNameValuePair> rq = new ArrayList<>();

		rq.add(new BasicNameValuePair("uid", uid));
		rq.add(new BasicNameValuePair("aid", aid));
		// type is sent as decimal text, for example type=1.
		rq.add(new BasicNameValuePair("type", type + ""));
		String url = API_DOMAIN + "/article/favorite";

		post(url, rq, httpResponseHandler);

	}

	public static void getFavorite(String uid, int page,
			final HttpResponseHandler httpResponseHandler) {

		List<BasicNameValuePair> rq = new ArrayList<>();

		rq.add(new BasicNameValuePair("uid", uid));
		rq.add(new BasicNameValuePair("page", page + ""));
		String url = API_DOMAIN + "/my/favorite";

		post(url, rq, httpResponseHandler);

	}

	public static void getMyData(String uid,
			final HttpResponseHandler httpResponseHandler) {

		List<BasicNameValuePair> rq = new ArrayList<>();

		rq.add(new BasicNameValuePair("uid", uid));
		String url = API_DOMAIN + "/my/data";

		post(url, rq, httpResponseHandler);

	}

	public static void saveMyData(String uid, MyDataItem item,final HttpResponseHandler httpResponseHandler) {

		List<BasicNameValuePair> rq = new ArrayList<>();

		rq.add(new BasicNameValuePair("uid", uid));
		rq.add(new BasicNameValuePair("data", JSON.toJSONString(item)));
		String url = API_DOMAIN + "/my/savedata";

		post(url, rq, httpResponseHandler);

	}

	public static void login(AppLoginInfo item,final HttpResponseHandler httpResponseHandler) {

		List<BasicNameValuePair> rq = new ArrayList<>();

		// Login sends no uid pair, only the serialized AppLoginInfo under data.
		rq.add(new BasicNameValuePair("data", JSON.toJSONString(item)));
		String url = API_DOMAIN + "/login";

		post(url, rq, httpResponseHandler);

	}
	/**
	 * 手机号登陆
     */
	public static void loginWithMobile(MobileLoginInfo item,final HttpResponseHandler httpResponseHandler) {

		List<BasicNameValuePair> rq = new ArrayList<>();

		// Same shape as login: the whole MobileLoginInfo goes as JSON text in one data pair,
		// posted to its own path.
		rq.add(new BasicNameValuePair("data", JSON.toJSONString(item)));
		String url = API_DOMAIN + "/login/withmobile";

		post(url, rq, httpResponseHandler);

	}

	public static void getCode(String uid, String mobile,
			final HttpResponseHandler httpResponseHandler) {

		List<BasicNameValuePair> rq = new ArrayList<>();

		rq.add(new BasicNameValuePair("uid", uid));
		rq.add(new BasicNameValuePair("mobile", mobile));
		// The mobile number is posted as plain form text next to uid.
		String url = API_DOMAIN + "/bindmobile/getcode";

		post(url, rq, httpResponseHandler);

	}

	public static void bindMobile(String uid, BindMobileInfo item,
			final HttpResponseHandler httpResponseHandler) {

		List<BasicNameValuePair> rq = new ArrayList<>();

		rq.add(new BasicNameValuePair("uid", uid));
		// Combines a uid pair with the BindMobileInfo serialized as JSON under data.
		rq.add(new BasicNameValuePair("data", JSON.toJSONString(item)));
		String url = API_DOMAIN + "/bindmobile";

		post(url, rq, httpResponseHandler);

	}

	public static void wakeupTudi(String uid,
			final HttpResponseHandler httpResponseHandler) {

		List<BasicNameValuePair> rq = new ArrayList<>();

		rq.add(new BasicNameValuePair("uid", uid));
		String url = API_DOMAIN + "/my/wakeuptudi";

		post(url, rq, httpResponseHandler);

	}

	public static void getNews(String uid, int page,
			final HttpResponseHandler httpResponseHandler) {

		List<BasicNameValuePair> rq = new ArrayList<>();

		rq.add(new BasicNameValuePair("page", page + ""));
		String url = API_DOMAIN + "/notice";

		post(url, rq, httpResponseHandler);

	}

	public static void getNotice(String uid, String aid,
			final HttpResponseHandler httpResponseHandler) {

		List<BasicNameValuePair> rq = new ArrayList<>();
		rq.add(new BasicNameValuePair("uid", uid));
		// The aid argument is sent under the key id, not aid.
		rq.add(new BasicNameValuePair("id", aid));
		String url = API_DOMAIN + "/notice/view";

		post(url, rq, httpResponseHandler);

	}

	public static void getRandArticle(
			final HttpResponseHandler httpResponseHandler) {

		List<BasicNameValuePair> rq = new ArrayList<>();

		String url = API_DOMAIN + "/article/randget";

		post(url, rq, httpResponseHandler);

	}
	public static void getAdList(String uid, int page,
								 final HttpResponseHandler httpResponseHandler) {

		List<BasicNameValuePair> rq = new ArrayList<>();
		rq.add(new BasicNameValuePair("uid", uid));
		// Pages the ad list for a user. The page number is sent as decimal text, like the other
		// paged calls.
		rq.add(new BasicNameValuePair("page", page + ""));
		String url = API_DOMAIN + "/ad/list";

		post(url, rq, httpResponseHandler);

	}
	public static void getAd(String uid, String aid,
							 final HttpResponseHandler httpResponseHandler) {

		List<BasicNameValuePair> rq = new ArrayList<>();
		rq.add(new BasicNameValuePair("uid", uid));
		rq.add(new BasicNameValuePair("aid", aid));
		String url = API_DOMAIN + "/ad/view";

		post(url, rq, httpResponseHandler);

	}
	/**
	 * 启动页
	 */
	public static void launch (String uid,String deviceid,String deviceinfo,String version,
							   final HttpResponseHandler httpResponseHandler) {

		List<BasicNameValuePair> rq = new ArrayList<>();
		// The pairs are encoded in the order they are added, so the form body lists uid, deviceid,
		// deviceinfo and version in that order.
		rq.add(new BasicNameValuePair("uid", uid));
		rq.add(new BasicNameValuePair("deviceid", deviceid));
		rq.add(new BasicNameValuePair("deviceinfo",deviceinfo));
		rq.add(new BasicNameValuePair("version", version));
		String url = API_DOMAIN + "/common/launch";

		post(url, rq, httpResponseHandler);

	}

}
