/*
 * Lets the user view and edit a profile: nickname, name, mobile and address as text, plus four
 * coded choices shown as spinners. onCreate inflates the layout, binds the views, wires the
 * buttons in initView and then calls initData. initData fetches the stored profile for
 * UIHelper.getUid and fills the form. Submit reads the form back into a MyDataItem and sends it
 * with HttpClient.saveMyData. Both directions share one mapping: a stored code is the spinner
 * position plus 1.
 */
package com.lantario.wfl.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.Request;
import com.lantario.wfl.R;
import com.lantario.wfl.http.HttpClient;
import com.lantario.wfl.http.HttpResponseHandler;
import com.lantario.wfl.model.InvokeResult;
import com.lantario.wfl.model.MyDataItem;
import com.lantario.wfl.ui.UIHelper;
import com.lantario.wfl.ui.swipebacklayout.SwipeBackActivity;

import java.io.IOException;
import java.util.List;

public class MyDataActivity extends SwipeBackActivity {

    private ArrayAdapter<String> arr_adapter;

    private List<String> data_list;

    @Bind(R.id.btnBack)
    Button btnBack;

    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;

    @Bind(R.id.mydata_nickname)
    TextView txtNickname;

    @Bind(R.id.mydata_name)
    TextView txtName;

    @Bind(R.id.mydata_mobile)
    TextView txtMobile;

    @Bind(R.id.mydata_sex)
    Spinner cbxSex;

    @Bind(R.id.mydata_address)
    TextView txtAddress;

    @Bind(R.id.mydata_industry)
    Spinner cbxIndustry;

    @Bind(R.id.mydata_age)
    Spinner cbxAge;

    @Bind(R.id.mydata_income)
    Spinner cbxIncome;

    @Bind(R.id.mydata_submit)
    Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mydata);
        // Binding must precede initView and initData, since both reach the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    void initView() {
        textHeadTitle.setText("我的资料");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final MyDataItem info = new MyDataItem();
                // The same uid both fills the item's id and names the user in the save request.
                info.setId(UIHelper.getUid());
                info.setNickname(txtNickname.getText().toString());
                info.setName(txtName.getText().toString());
                info.setMobile(txtMobile.getText().toString());
                info.setAddress(txtAddress.getText().toString());
                // Positions are zero-based and codes start at 1, so the third entry, position 2,
                // is sent as 3.
                info.setSex(cbxSex.getSelectedItemPosition() + 1);
                info.setIndustry(cbxIndustry.getSelectedItemPosition() + 1);
                info.setAge(cbxAge.getSelectedItemPosition() + 1);
                info.setIncome(cbxIncome.getSelectedItemPosition() + 1);
                HttpClient.saveMyData(UIHelper.getUid(), info, new HttpResponseHandler() {
                    @Override
                    public void onSuccess(String body) {
                        Log.e("SignFragment", "body:" + body);
                        // A reply that is not ok keeps the form and shows the server's message.
                        // Success only toasts, and the screen stays open.
                        InvokeResult result = JSON.parseObject(body, InvokeResult.class);
                        if (!result.isOk()) {
                            UIHelper.ToastMessage(MyDataActivity.this.getApplicationContext(), result.getMsg());
                        } else {
                            UIHelper.ToastMessage(MyDataActivity.this.getApplication(), "保存成功!");
                        }
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        // A failed save keeps the form and its edits so the user can retry.
                        UIHelper.ToastMessage(getApplicationContext(), getString(R.string.request_failed));
                    }
                });
            }

        });

    }

    /**
     * Fills the form from the server, whose reply carries the profile inside a data member.
     */
    private void initData() {
        HttpClient.getMyData(UIHelper.getUid(), new HttpResponseHandler() {
            @Override
            public void onSuccess(String body) {
                Log.e("SignFragment", "body:" + body);
                // The body is parsed twice: once generically to take the text of its data member,
                // then that text as a MyDataItem. When myinfo comes back null the form is left as
                // laid out.
                JSONObject jsonObject = JSON.parseObject(body);
                MyDataItem myinfo = JSON.parseObject(jsonObject.getString("data"), MyDataItem.class);
                if (myinfo != null) {
                    txtNickname.setText(myinfo.getNickname());
                    txtName.setText(myinfo.getName());
                    txtMobile.setText(myinfo.getMobile());
                    txtAddress.setText(myinfo.getAddress());
                    // Reverses the submit mapping: a stored code of 3 selects position 2.
                    cbxSex.setSelection(myinfo.getSex() - 1);
                    cbxAge.setSelection(myinfo.getAge() - 1);
                    cbxIndustry.setSelection(myinfo.getIndustry() - 1);
                    cbxIncome.setSelection(myinfo.getIncome() - 1);
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                // Closed, so that a blank form is not saved over the stored profile.
                UIHelper.ToastMessage(getApplicationContext(), getString(R.string.request_failed));
                finish();
            }
        });
    }


    /**
     * These four lifecycle overrides only pass through to the superclass.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
