/*
 * Search screen that looks up devices by a typed key and keeps a search history in shared
 * preferences as one '#'-joined string, newest first. Typing filters that history into a
 * suggestion list. The keyboard search action, a suggestion tap or a history-tag tap each set key
 * and call search, which posts key with the start coordinates as command 100; onSuccess then lists
 * the returned devices. Tapping a device records its number and opens the login screen or the
 * charging screen, depending on App.token. The string history and the list historylist are
 * separate copies, and the list is refilled from preferences only in inithistory and showHistroy.
 */
package com.bn.ddcx.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.adapter.SearchAdapter;
import com.bn.ddcx.android.adapter.VagueAdapter;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.ChargingBean;
import com.bn.ddcx.android.bean.SearchDeatailsBean;
import com.bn.ddcx.android.utils.DensityUtils;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.LogUtils;
import com.bn.ddcx.android.utils.SoftInputUtils;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.CustomDialog;
import com.bn.ddcx.android.view.MyAlertDialog;
import com.bn.ddcx.android.view.OnRequestListener;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity implements OnRequestListener, View.OnClickListener {

    private static final String TAG = "SearchActivity";
    EditText etText;
    LinearLayout llEt;
    LinearLayout llTop;
    TextView tvCancel;
    ListView searchList;
    ImageView clear;
    ImageView etClear;
    TagFlowLayout idFlowlayout;
    LinearLayout llHistory;
    TextView tvTips;
    ListView vagueList;
    InputMethodManager imm;
    /**
     * Term sent by search(). It is set from the edit text, a suggestion or a history tag, and
     * emptied by the et_clear button.
     */
    private String key;
    /**
     * Mutable list behind the tag adapter and queryData. The adapter keeps this same instance, so
     * it is always changed in place and never reassigned.
     */
    private List<String> historylist = new ArrayList<>();
    /**
     * Stored history string, newest first. For example, inserting "A" and then "B" yields "B#A".
     */
    private String history;
    private LayoutInflater mInflater;
    /**
     * Results of the last non-empty search, indexed by searchList positions in the item click
     * handler.
     */
    List<SearchDeatailsBean.DataBean>  mDatas;
    /**
     * Number of the most recently tapped device, read by the 1003 branch of onSuccess.
     */
    private String deviceNumber;
    private VagueAdapter vagueAdapter;
    /**
     * Suggestions shared by reference with vagueAdapter, so it is cleared and refilled in place
     * and the adapter is then notified.
     */
    private List<String> vaguelist = new ArrayList<>();
    TagAdapter<String> tagAdapter;
    /**
     * Coordinates from the launching intent, sent with every search and handed to SearchAdapter.
     */
    Double startlat;
    Double startlon;
    String[] strings;
    private VolleyUtils volley = new VolleyUtils();
    LinearLayout.LayoutParams params ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // Bundle.getDouble returns 0.0 when the extra is absent.
            startlat = intent.getExtras().getDouble("startlat");
            startlon = intent.getExtras().getDouble("startlon");
        }

        // On Lollipop and later the status bar is made transparent. On older versions it is made
        // translucent, and resetParams then shifts the top bar down.
        Window window = getWindow();
        //设置状态栏的颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 清除透明状态栏标识
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //修改状态栏文字颜色为黑色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // 增加状态栏显示标识
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_search);

        // Must follow setContentView so the views exist; init dereferences the bound fields right
        // away.
        ButterKnife.bind(this);

        showSoftInputFromWindow(this, etText);
        init();
    }

    private void init() {
        mInflater = LayoutInflater.from(this);
        etText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SoftInputUtils.closeInput(etText);
                    // Adds the term to history only if it is not already an exact entry. With
                    // history "B#A", searching "A" leaves the history unchanged.
                    if (!hasData(etText.getText().toString().trim())) {
                        insertData(etText.getText().toString().trim());

                    }
                    key = etText.getText().toString().trim();
                    search();
                    // Returning true consumes the search action; other actions fall through to
                    // default handling.
                    return true;
                }
                return false;
            }
        });
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > 0) {
                    etClear.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-blank text switches to suggestions, while erasing the text back to blank
                // restores the history view through showHistroy.
                if (s.toString().trim().length() > 0) {
                    etClear.setVisibility(View.VISIBLE);
                    etText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                    String query = etText.getText().toString();
                    // queryData only appends, so the previous suggestions are cleared first.
                    vaguelist.clear();
                    queryData(query);
                } else {
                    showHistroy();
                }

            }
        });
        vagueAdapter = new VagueAdapter(this, vaguelist);
        vagueList.setDivider(null);
        vagueList.setAdapter(vagueAdapter);
        vagueList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The suggestion is read before the list is cleared, because clearing invalidates
                // position.
                key = vaguelist.get(position);
                vaguelist.clear();
                vagueAdapter.notifyDataSetChanged();
                search();
            }
        });
        tvCancel.setOnClickListener(this);
        clear.setOnClickListener(this);
        etClear.setOnClickListener(this);
        searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // mDatas is filled by onSuccess before searchList has any rows, so it matches the
                // clicked position.
                if (!hasData(mDatas.get(position).getNumber())) {
                    insertData(mDatas.get(position).getNumber());
                }
                // Without a token the device number goes to the login screen; otherwise it goes to
                // the charging screen.
                if (TextUtils.isEmpty(App.token)){
                    startActivity(new Intent(SearchActivity.this, Login1Activity.class).putExtra("DeviceNumber",mDatas.get(position).getNumber()));
                }else {
                    deviceNumber = mDatas.get(position).getNumber();
                    startActivity(new Intent(SearchActivity.this, DeviceChargingActivity.class).putExtra("DeviceNumber", mDatas.get(position).getNumber()));
                }

            }
        });
        // inithistory must run after vagueAdapter is created, because showHistroy and the watcher
        // later rely on both adapters.
        inithistory();
        resetParams();
    }

    /**
     * Adds a 7 dp top margin to llTop, converted to pixels. This happens only below Lollipop, the
     * case where onCreate set the translucent status flag.
     */
    private void resetParams() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){

            params = (LinearLayout.LayoutParams) llTop.getLayoutParams();
            int top = DensityUtils.dp2px(this,7);
            params.topMargin = top;
            llTop.setLayoutParams(params);
        }
    }

    /**
     * Loads the stored history into historylist, switches to the history view and attaches the tag
     * adapter and its click handler.
     */
    private void inithistory() {
        history = App.sp.getString("searchlist", "");
        LogUtils.i(history);
        if (!TextUtils.isEmpty(history)) {
            // Splitting "B#A" gives ["B","A"], so tags appear newest first.
            strings = history.split("#");

            // Arrays.asList returns a fixed-size view, so its entries are copied into the mutable
            // historylist that clear() later empties.
            List<String> stringList = Arrays.asList(strings);
            historylist.addAll(stringList);
        }
        tvTips.setText("历史搜索");
        idFlowlayout.setVisibility(View.VISIBLE);
        vagueList.setVisibility(View.GONE);
        clear.setVisibility(View.VISIBLE);
        tagAdapter = new TagAdapter<String>(historylist) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.rec_item,
                        idFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        };
        idFlowlayout.setAdapter(tagAdapter);
        idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Setting the text fires the text watcher, which fills suggestions before search()
                // sends the request.
                key = historylist.get(position);
                etText.setText(key);
                if (etText.getText()!=null&&! etText.getText().equals("")){
                    // Moves the cursor to the end of the inserted term.
                    etText.setSelection(etText.getText().length());
                }
                etText.setFocusable(true);
                etText.setFocusableInTouchMode(true);
                etText.requestFocus();
                search();
                return true;
            }
        });
    }

    /**
     * Prepends a non-empty keyword and commits synchronously. historylist is not touched, so the
     * new tag shows only after showHistroy reloads it.
     */
    private void insertData(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (TextUtils.isEmpty(history)) {
            App.sp.edit().putString("searchlist", keyword).commit();
            history = keyword;
        } else {
            history = keyword + "#" + history;
            App.sp.edit().putString("searchlist", history).commit();
        }
    }

    /**
     * 根据输入内容从历史记录中筛选关联搜索
     *
     * @param keyword
     */
    private void queryData(String keyword) {
        // Substring match against the untrimmed text. With history ["abc","xb"], the input "b"
        // yields both entries.
        for (int i = 0; i < historylist.size(); i++) {
            if (historylist.get(i).contains(keyword)) {
                vaguelist.add(historylist.get(i));
            }
        }
        // Any match shows the suggestion list in place of the tags and hides the clear-history
        // button; no match restores the tag view.
        if (vaguelist.size() > 0) {
            tvTips.setText("关联搜索");
            idFlowlayout.setVisibility(View.GONE);
            clear.setVisibility(View.GONE);
            vagueList.setVisibility(View.VISIBLE);
        } else {
            tvTips.setText("历史搜索");
            clear.setVisibility(View.VISIBLE);
            idFlowlayout.setVisibility(View.VISIBLE);
            vagueList.setVisibility(View.GONE);
        }
        vagueAdapter.notifyDataSetChanged();
    }

    /**
     * Matches whole entries only, so "ab" is not found in "abc#x".
     */
    private boolean hasData(String keyword) {
//从历史记录中查询指定的数据

        return Arrays.asList(history.split("#")).contains(keyword);

    }

    /**
     * Wipes only the stored string; the caller clears the in-memory lists and refreshes the
     * adapter.
     */
    private void deleteData() {
        App.sp.edit().putString("searchlist", "").commit();
        history = "";
    }

    public void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /*** * 判断软件盘是否显示 *
     *
     * @return */
    private boolean isSoftShowing() {
        // The manager is cached in imm because onStop and the cancel button call
        // hideSoftInputFromWindow on it after this check.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.isActive();
    }

    @Override protected void onStop() {
        super.onStop();
        if (isSoftShowing()) {
            //强制隐藏键盘
            imm.hideSoftInputFromWindow(etText.getApplicationWindowToken(),0);
        }
    }
    @Override
    public void onSuccess(int commandId, String result) {
            // The progress dialog opened by search() is closed before any branch runs.
            CustomDialog.close();
        switch (commandId) {
            case 100:
                Log.i(TAG, "onSuccess: " + result);
                LogUtils.json(result);
                SearchDeatailsBean deatailsBean = (SearchDeatailsBean) JsonUtil.jsonToBean(result, SearchDeatailsBean.class);
                if (deatailsBean.isSuccess()) {
                    // Non-empty results hide the history, keep mDatas for the click handler, and
                    // install a fresh adapter for each search.
                    if (deatailsBean.getData().size()>0) {
                        llHistory.setVisibility(View.GONE);
                        searchList.setVisibility(View.VISIBLE);
                        vagueList.setVisibility(View.GONE);
                        mDatas = deatailsBean.getData();
                        SearchAdapter adapter = new SearchAdapter(this, startlat, startlon, deatailsBean.getData());
                        searchList.setDivider(null);
                        searchList.setAdapter(adapter);
                    } else {
                        vagueList.setVisibility(View.GONE);
                        llHistory.setVisibility(View.VISIBLE);
                        idFlowlayout.setVisibility(View.VISIBLE);
                        searchList.setVisibility(View.GONE);
                        clear.setVisibility(View.VISIBLE);
                        Toast.makeText(this, "搜索结果为空", Toast.LENGTH_SHORT).show();
                    }


                }
                break;
            // Parses with Gson and routes to a charging screen by device type, passing the
            // deviceNumber saved on tap.
            case 1003:
                Log.i(TAG, "onSuccess: 1003" + result);
                if (!TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();
                    ChargingBean chargBean = gson.fromJson(result, ChargingBean.class);
                    if (chargBean.getSuccess()) {
                        // Types 3 and 7 open ChargeUFCActivity, type 1 opens ChargingActivity, and
                        // any other type only shows a toast.
                        if (chargBean.getData().getDevice().getDeviceType() == 3 || chargBean.getData().getDevice().getDeviceType() == 7) {
                            startActivity(new Intent(this, ChargeUFCActivity.class).putExtra("DeviceNumber", deviceNumber));
                        } else if (chargBean.getData().getDevice().getDeviceType() == 1) {
                            startActivity(new Intent(this, ChargingActivity.class).putExtra("DeviceNumber", deviceNumber));
                        } else {

                            Toast.makeText(this, "未知设备", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // An unsuccessful response shows the server's error message.
                        Toast.makeText(this, chargBean.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(int commandId, String error) {
        CustomDialog.close();
        switch (commandId) {
            case 100:
                CustomDialog.close();
                break;
        }
    }

    /**
     * 搜索
     */
    private void search() {
        // A blank key only shows a toast, so no request is sent and no dialog is opened.
        if (TextUtils.isEmpty(key)) {
            Toast.makeText(this, "请输入或选择搜索内容", Toast.LENGTH_SHORT).show();
            return;

        }
        CustomDialog.show(this, false, "正在搜索数据...");

        String url = "https://api.chargeapp.example/api-device/api/v1/search/GetDeviceByAddressNo";
        // All values are sent as strings. A start latitude of 0.0 is sent as "0.0".
        Map<String, String> param = new HashMap<>();
        param.put("Key", key);
        param.put("Latitude", startlat + "");
        param.put("Longitude", startlon + "");
        // Command id 100 routes the reply to case 100 of onSuccess or onFailure.
        volley.postRequestData(100, url, param, this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel: {
                //键盘的收回
                if (isSoftShowing()) {
                    //强制隐藏键盘
                    imm.hideSoftInputFromWindow(etText.getApplicationWindowToken(),0);
                }
                // The keyboard is hidden before finishing so it does not linger over the previous
                // screen.
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            }


            case R.id.iv_clear: {
                new MyAlertDialog(this).showDialogForIOS(false, "提示", "是否清空历史搜索记录？", new MyAlertDialog.OnCallbackListener() {
                    @Override
                    public void onConfirmClick(AlertDialog dialog) {
                        // Clears the stored string, then both in-memory lists, then notifies the
                        // tag adapter so the tags disappear.
                        SearchActivity.this.deleteData();
                        historylist.clear();
                        vaguelist.clear();

                        if (tagAdapter != null) {
                            tagAdapter.notifyDataChanged();
                        }

                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                });


                break;
            }
            case R.id.et_clear: {
                // Setting empty text fires the watcher, whose blank branch restores the history
                // view.
                key = "";
                etText.setText(key);
                break;
            }
        }
    }

    /**
     * Resets the screen to the history state and reloads the history from preferences so that
     * entries added by insertData appear as tags.
     */
    private void showHistroy() {
        llHistory.setVisibility(View.VISIBLE);
        idFlowlayout.setVisibility(View.VISIBLE);
        tvTips.setText("历史搜索");
        etClear.setVisibility(View.GONE);
        vaguelist.clear();
        if (vagueAdapter != null) {
            vagueAdapter.notifyDataSetChanged();
        }

        vagueList.setVisibility(View.GONE);
        searchList.setVisibility(View.GONE);
        clear.setVisibility(View.VISIBLE);
        history = App.sp.getString("searchlist", "");
        // When the stored history is empty, historylist is left as it is.
        if (!TextUtils.isEmpty(history)) {
            strings = history.split("#");
            List<String> stringList = Arrays.asList(strings);
            historylist.clear();
            historylist.addAll(stringList);
        }
        // tagAdapter is created in inithistory, so this call needs inithistory to have run first.
        tagAdapter.notifyDataChanged();
    }

}
