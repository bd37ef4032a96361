/*
 * Lets the user request a cash withdrawal. onCreate binds the views and calls initView, which sets
 * the header and attaches two listeners. The type spinner shows or hides the Alipay fields. The
 * submit button builds a ToCashItem from the form and posts it through HttpClient.toCash. The
 * server's reply is parsed as an InvokeResult and reported in a toast.
 */
package com.lantario.wfl.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.lantario.wfl.R;
import com.lantario.wfl.http.HttpClient;
import com.lantario.wfl.http.HttpResponseHandler;
import com.lantario.wfl.model.InvokeResult;
import com.lantario.wfl.model.ToCashItem;
import com.lantario.wfl.ui.UIHelper;
import com.lantario.wfl.ui.swipebacklayout.SwipeBackActivity;

import java.io.IOException;
import java.util.List;

public class ToCashActivity extends SwipeBackActivity {

    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.btnBack)
    Button btnBack;

    @Bind(R.id.tocash_type)
    Spinner sp_tocash_type;

    @Bind(R.id.tocash_money)
    Spinner sp_tocash_money;
    @Bind(R.id.tocash_submit)
    Button btn_submit;

    @Bind(R.id.tocash_alipayaccount)
    EditText txt_alipayAccount;
    @Bind(R.id.tocash_alipayname)
    EditText txt_alipayName;


    private ArrayAdapter<String> arr_adapter;
    private List<String> data_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_tocash);
        ButterKnife.bind(this);
        initView();


    }

    void initView() {
        textHeadTitle.setText("我要提现");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToCashActivity.this.finish();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ToCashItem item = new ToCashItem();
                // The type sent is the spinner's position, not its label, so position 0 is the
                // type that hides the Alipay fields.
                item.setType(sp_tocash_type.getSelectedItemPosition());
                // The amount comes from the selected spinner label parsed as a whole number; for
                // example, a label of 100 gives money 100.
                item.setMoney(Integer.parseInt(sp_tocash_money.getSelectedItem().toString()));
                // The Alipay fields are read even when hidden, so for type 0 they carry whatever
                // text they last held.
                item.setAlipayaccount(txt_alipayAccount.getText().toString());
                item.setAlipayname(txt_alipayName.getText().toString());

                HttpClient.toCash(UIHelper.getUid(), item, new HttpResponseHandler() {
                    @Override
                    public void onSuccess(String body) {

                        Log.e("SignFragment", "body:" + body);
                        // The whole body maps to InvokeResult. When isOk is false the server's
                        // message is shown; otherwise a fixed success text is shown.
                        InvokeResult ret = JSON.parseObject(body, InvokeResult.class);
                        if (!ret.isOk())
                            UIHelper.ToastMessage(getApplicationContext(), ret.getMsg());
                        else
                            UIHelper.ToastMessage(getApplication(), "申请提现成功!");

                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        // A network failure shows the shared request-failed string and leaves the
                        // form as entered, so the user can submit again.
                        UIHelper.ToastMessage(getApplicationContext(), getString(R.string.request_failed));
                    }
                });
            }
        });
        // the first type needs no Alipay account fields
        sp_tocash_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

                // GONE also removes the fields from the layout, so the form closes up. The spinner
                // fires this listener after its first layout too, which sets the starting
                // visibility.
                if(pos ==0){
                    txt_alipayName.setVisibility(View.GONE);
                    txt_alipayAccount.setVisibility(View.GONE);
                }else{
                    txt_alipayName.setVisibility(View.VISIBLE);
                    txt_alipayAccount.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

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

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * @see Activity#onStop()
     */
    @Override
    public void onStop() {
        super.onStop();
    }
}
