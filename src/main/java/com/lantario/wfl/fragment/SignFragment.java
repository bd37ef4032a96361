/*
 * Shows a calendar of the current month's sign-in days and a button to sign in for today.
 * onActivityCreated sends the sign-list request and then, in initView, wires the button and gives
 * the calendar an empty current month. When the list comes back, initData replaces the calendar
 * data with the parsed dates and disables the button if today is among them. A successful sign-in
 * calls initData again to refresh the calendar and button.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.Request;
import com.lantario.wfl.R;
import com.lantario.wfl.http.HttpClient;
import com.lantario.wfl.http.HttpResponseHandler;
import com.lantario.wfl.model.InvokeResult;
import com.lantario.wfl.signcalendar.MonthSignData;
import com.lantario.wfl.signcalendar.SignCalendar;
import com.lantario.wfl.ui.UIHelper;
import com.lantario.wfl.ui.pulltozoomview.PullToZoomScrollViewEx;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

// 签到界面
public class SignFragment extends Fragment {
	
	@Bind(R.id.my_sign_calendar)
    SignCalendar signCalendar;
	
    @Bind(R.id.signing)
	Button btnSignin;
	
    /**
     * Assigned before initData and initView, because their callbacks use it for toasts and
     * strings.
     */
    private Activity context;
    private View root;
    private PullToZoomScrollViewEx scrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // initData only sends the request. Until the response is handled, initView's empty month
        // supplies the calendar's data.
        initData();
        initView();
    }
    
    void initView(){
		btnSignin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				HttpClient.signin(UIHelper.getUid(), new HttpResponseHandler(){

					@Override
					public void onFailure(Request request, IOException e) {
						UIHelper.ToastMessage(context.getApplicationContext(), context.getString(R.string.request_failed));
					}

					@Override
					public void onSuccess(String content) {
						Log.e("SignFragment", "body:"+content);
						// The whole body maps to InvokeResult. When isOk is false the server's
						// message is shown; otherwise the list is reloaded so today's mark and the
						// button state update.
						InvokeResult result = JSON.parseObject(content, InvokeResult.class);
						
						if(!result.isOk()){
							UIHelper.ToastMessage(context.getApplicationContext(), result.getMsg());
						}
						else{
							UIHelper.ToastMessage(context.getApplicationContext(), "签到成功!");
							initData();
						}
						
					}});
				
			}
		});
		
		List<MonthSignData> signDatas = new ArrayList<MonthSignData>();

        MonthSignData monthData = new MonthSignData();
        java.util.Date date = new java.util.Date();
		// getYear returns the year minus 1900, so adding 1900 restores the full year. getMonth
		// returns 0 for January and is passed on unchanged.
		monthData.setYear(date.getYear()+1900);
		monthData.setMonth(date.getMonth());
        List<java.util.Date> signDates = new ArrayList<java.util.Date>();
        monthData.setSignDates(signDates);
        signDatas.add(monthData);

		Log.i("SignFragment", "date:"+date);
        signCalendar.setToday(date);
        
        signCalendar.setSignDatas(signDatas);
    }
    
    private void initData() {
    	HttpClient.getSignList(UIHelper.getUid(), new HttpResponseHandler(){

			@Override
			public void onFailure(Request request, IOException e) {
				UIHelper.ToastMessage(context.getApplicationContext(), context.getString(R.string.request_failed));
			}

			@Override
			public void onSuccess(String content) {
				Log.e("SignFragment", "body:"+content);
				JSONObject jo = JSON.parseObject(content);
				// The data member is parsed again as an object whose days member is a JSON array.
				// That array becomes a list of strings expected in yyyy-MM-dd form.
				List<String> signlist = JSONArray.parseArray(JSON.parseObject(jo.getString("data")).getString("days"), String.class);
				
				List<MonthSignData> signDatas = new ArrayList<MonthSignData>();

		        MonthSignData monthData = new MonthSignData();
		        java.util.Date date = new java.util.Date();
				monthData.setYear(date.getYear()+1900);
				monthData.setMonth(date.getMonth());
		        List<java.util.Date> signDates = new ArrayList<java.util.Date>();

		        // hassign turns true once any entry equals today's date formatted the same way,
		        // and after that the string comparison is skipped.
		        boolean hassign = false;
		        for (int i = 0; i < signlist.size(); i++) {
                    try {
						SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
						
						if(!hassign){
							if(formatter.format(date).equals(signlist.get(i))) hassign = true;
						}
						
						// An entry that fails to parse is printed and skipped, while the remaining
						// dates still reach the calendar.
						java.util.Date d = formatter.parse(signlist.get(i));
			            signDates.add(d);
					} catch (ParseException e) {
						System.out.println(e.getMessage());
					}
		        }
		        
		        monthData.setSignDates(signDates);
		        signDatas.add(monthData);

				Log.i("SignFragment", "date:"+date);
		        signCalendar.setToday(date);
		        signCalendar.setSignDatas(signDatas);
		        // When today is in the list, the button stops taking clicks and its label says
		        // today is signed.
		        if(hassign){
		        	btnSignin.setClickable(false);
		        	btnSignin.setText("今日已签到");
		        }
			}});
    }
	
}
