/*
 * Loads the first page of the account's transaction records with one POST and lists them. A failed
 * request shows a fixed toast. A reply whose success flag is false shows the server's errormsg.
 * Otherwise Gson parses the data.list array into DealList items and hands them to DealAdapter.
 */
package com.bn.ddcx.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.adapter.DealAdapter;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.DealList;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * Transaction list: the money records of the account (top-ups, charges, refunds), first page.
 */
public class DealActivity extends BaseActivity {

    private ListView lvDeal;

    /**
     * Static entry point for other screens; each call starts a new instance of this screen.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, DealActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal);
        ((TextView) findViewById(R.id.tv_title)).setText("交易清单");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        lvDeal = findViewById(R.id.lv_deal);
        // ll_empty takes the list's place until an adapter with rows is set, and also when the
        // request fails or the list comes back empty.
        lvDeal.setEmptyView(findViewById(R.id.ll_empty));
        OkHttpUtils.post().url("https://api.charging.example/api-order/api/v1/my/Transrecord")
                .addParams("Page", "1").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(DealActivity.this, "数据获取失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // The reply is first read as a plain JSON object so the success flag can be
                // checked before mapping; false returns before the list is touched.
                JsonObject json = new JsonParser().parse(response).getAsJsonObject();
                if (!json.get("success").getAsBoolean()) {
                    Toast.makeText(DealActivity.this, json.get("errormsg").getAsString(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The TypeToken carries the generic List<DealList> type that Gson needs; a plain
                // class literal would lose the element type.
                List<DealList> list = new Gson().fromJson(json.getAsJsonObject("data").get("list"),
                        new TypeToken<List<DealList>>() {}.getType());
                lvDeal.setAdapter(new DealAdapter(DealActivity.this, list));
            }
        });
    }
}
