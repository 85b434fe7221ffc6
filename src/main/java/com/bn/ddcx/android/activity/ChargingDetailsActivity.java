/*
 * Shows the user's charging records in a pull-to-refresh list with a totals header, and lets the
 * user act on each record: cancel it, restart it, top it up with a payment, take out a battery, or
 * open a detail screen. onResume starts a refresh whose listener sets pager to 1 and posts the
 * list request with code 100. onSuccess then merges pages into datalist, puts running records
 * first, drops duplicate ids and requests the totals with code 200. Most requests report back to
 * this activity's onSuccess and onFailure by request code, and answers to refunds (101) and quick
 * pay (103) start a list reload. ChargingDetailsAdapter builds rows from datalist and writes
 * through the shared holder and Hour fields, which initData and settimeall also use, so those
 * helpers only act on the row getView is building at that moment.
 */
package com.bn.ddcx.android.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.andview.refreshview.XRefreshView;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.dcrewrite.CarChargingActivity;
import com.bn.ddcx.android.activity.dcrewrite.ChargeOrderDetailActivity;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.AppChargeBean;
import com.bn.ddcx.android.bean.ChargingCancelBean;
import com.bn.ddcx.android.bean.MineBean;
import com.bn.ddcx.android.bluetooth.BleGattItem;
import com.bn.ddcx.android.bluetooth.ClientManager;
import com.bn.ddcx.android.bluetooth.MyBleConnectResponse;
import com.bn.ddcx.android.bluetooth.MySearchResponse;
import com.bn.ddcx.android.bluetooth.bledata.MyBleDataManager;
import com.bn.ddcx.android.bluetooth.bledata.MyBleDataNotify;
import com.bn.ddcx.android.bluetooth.bledata.MyBleDeviceBean;
import com.bn.ddcx.android.utils.DateUtils;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.LogUtils;
import com.bn.ddcx.android.utils.SoftInputUtils;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.CustomDialog;
import com.bn.ddcx.android.view.MyAlertDialog;
import com.bn.ddcx.android.view.MyDialog;
import com.bn.ddcx.android.view.OnRequestListener;
import com.inuker.bluetooth.library.search.SearchResult;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity is its own OnRequestListener, so request codes 100, 101, 103 and 200 all arrive in
 * onSuccess/onFailure below, and it is also the EasyPermissions callback for the Bluetooth
 * permission request.
 */
public class ChargingDetailsActivity extends BaseActivity implements OnRequestListener, EasyPermissions.PermissionCallbacks {

	/**
	 * Row view types returned by getItemViewType: chargeType2 for device type 3, chargeType3 for
	 * device type 7, and chargeType1 for every other device type.
	 */
	public static final int chargeType1 = 0;
	public static final int chargeType2 = 1;
	public static final int chargeType3 = 2;
	/**
	 * Written to shared preferences under "payor", together with "backid", just before a top-up
	 * payment is started from either money dialog.
	 */
	public static String PAYor = "tag_chargingDetailsActivity";
	/**
	 * Backing list for the adapter. onSuccess rebuilds it with running records (state 1) first,
	 * and the Bluetooth callbacks insert or remove at index 0.
	 */
	private List<AppChargeBean.DataBean> datalist = new ArrayList<>();
	ChargingDetailsAdapter adapter;

	@Bind(R.id.lv_incharging)
	ListView lvIncharging;
	@Bind(R.id.ll_no_result)
	LinearLayout llUncharging;
	@Bind(R.id.iv_back)
	ImageView ivBack;
	@Bind(R.id.tv_title)
	TextView tvTitle;

	private View view;
	/**
	 * Holder of the row most recently built by getView; initData and settimeall write into it, so
	 * calling them outside getView would change whichever row was built last.
	 */
	private ChargingDetailsHolder holder;
	private ChargingCarHolder carHolder;
	/**
	 * Shared request helper; each call gets a request code and the listener that receives the
	 * response.
	 */
	VolleyUtils volley = new VolleyUtils();
	private StringRequest stringRequest;
	/**
	 * Planned hours of the row being built; getView assigns it before initData compares the
	 * elapsed hours against it.
	 */
	private float Hour;
	private String createtime;
	@Bind(R.id.custom_view)
	XRefreshView customView;
	/**
	 * onActivityResult writes the returned state into datalist at this index, so it must be set
	 * before the result-producing screen is started.
	 */
	private int operation_pos;/*记录被点击条目的位置*/

	/**
	 * Replaced with a new Dialog on each moneyDialogShow call; its listeners dismiss this same
	 * instance.
	 */
	private Dialog dialog;
	private View mHeader;
	/**
	 * Header text views filled from the code-200 totals response; they are found in initTitle
	 * after the header is inflated.
	 */
	TextView tvChargeTimes;
	TextView tvChargeHours;

	private static final String TAG = "ChargingDetailsActivity";

	/**
	 * Location and phone-state permissions checked before a Bluetooth search; a grant for request
	 * code PERMISSIONS makes onPermissionsGranted retry cancelBleDevice.
	 */
	static final String[] mPerms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};
	private static final int PERMISSIONS = 100; //权限请求码

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_charging_details);
		// Binding must happen before initTitle and initRefresh, because both use the bound views
		// straight away.
		ButterKnife.bind(this);
		initTitle();
		initRefresh();
	}

	/**
	 * 启动充电记录页面
	 */
	public static void startActivity(Context therein) {
		Intent intent = new Intent(therein, ChargingDetailsActivity.class);
		therein.startActivity(intent);
	}

	/**
	 * 取消蓝牙设备充电
	 */
	private void cancelBleDevice() {
		// Has three paths. If the current MAC is already connected, the cancel command is written
		// at once. Otherwise, with permissions granted, it searches by name, connects to the
		// device found and then writes the command. Without permissions it asks for them and is
		// retried from onPermissionsGranted.
		if (ClientManager.isConnect(MyBleDataManager.currentMacAddress())) {
			CustomDialog.show(ChargingDetailsActivity.this, true, "蓝牙取消充电中...");
			MyBleDataManager.cancelChargeDevice(writeBleItem);
		} else if (EasyPermissions.hasPermissions(this, mPerms)) {
			/**
			 * 按名称搜索蓝牙设备
			 */
			ClientManager.searchDevicesByName("NDB1793-UART", new MySearchResponse() {
				@Override
				public void onSearchStarted() {
					CustomDialog.show(ChargingDetailsActivity.this, true, "蓝牙搜索中...");
				}

				@Override
				public void onDeviceFounded(SearchResult device) {
					CustomDialog.close();
					CustomDialog.show(ChargingDetailsActivity.this, true, "蓝牙连接中...");
					ClientManager.connectDevice(device.getAddress(), new MyBleConnectResponse() {
						@Override
						public void bleConnectSuccess(final BleGattItem mNotify, BleGattItem mWrite) {
							CustomDialog.close();
							// Both GATT items are kept in fields so later writes reuse this
							// connection. notify is registered before the cancel is written so
							// that the device's reply reaches notifyRespose.
							notifyBleItem = mNotify;
							writeBleItem = mWrite;
							notifyBleItem.deviceId = "100001";
							writeBleItem.deviceId = "100001";
							/**
							 * 开启监听
							 */
							MyBleDataManager.notify(notifyBleItem, notifyRespose);
							CustomDialog.show(ChargingDetailsActivity.this, true, "蓝牙取消充电中...");
							MyBleDataManager.cancelChargeDevice(writeBleItem);
						}

						@Override
						public void bleConnectError() {
							CustomDialog.close();
							Toast.makeText(ChargingDetailsActivity.this, "蓝牙连接失败", Toast.LENGTH_SHORT).show();
						}

						@Override
						public void bleConnectFailed() {
							CustomDialog.close();
							Toast.makeText(ChargingDetailsActivity.this, "蓝牙连接出错", Toast.LENGTH_SHORT).show();
						}
					});
				}

				@Override
				public void onSearchStopped() {
					CustomDialog.close();
				}

				@Override
				public void onSearchCanceled() {
					CustomDialog.close();
				}

				@Override
				public void onSearchNone() {
					Toast.makeText(ChargingDetailsActivity.this, "未能找到设备", Toast.LENGTH_SHORT).show();
				}
			});
		} else {
			// The outcome comes back through onRequestPermissionsResult, which hands it to
			// EasyPermissions and from there to onPermissionsGranted or onPermissionsDenied.
			EasyPermissions.requestPermissions(this, "蓝牙连接设备,需要蓝牙权限和定位权限",
					PERMISSIONS, mPerms);
		}
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		if (requestCode == PERMISSIONS) {
			cancelBleDevice();
		}
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// Only a permanent denial sends the user to the app settings screen; an ordinary denial
		// shows nothing, and the cancel is not retried.
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			new AppSettingsDialog.Builder(this)
					.setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
					.setTitle("必需权限")
					.build()
					.show();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// This forwarding is what makes EasyPermissions call the two callbacks above.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	/**
	 * 蓝牙监听回调
	 */
	MyBleDataNotify notifyRespose = new MyBleDataNotify() {
		// Each callback except deviceStartSuccess closes the progress dialog opened by
		// cancelBleDevice, so no path leaves the spinner showing.
		@Override
		public void onNotifySuccess() {
			CustomDialog.close();
		}

		@Override
		public void onNotifyFailed() {
			CustomDialog.close();
		}

		@Override
		public void deviceStartFailed() {
			CustomDialog.close();
		}

		@Override
		public void deviceStartSuccess(String message) {

		}

		@Override
		public void devcesSearchResults(MyBleDeviceBean bleDeviceBean) {
			CustomDialog.close();
		}

		@Override
		public void deviceCancelSuccess() {
			CustomDialog.close();
			Toast.makeText(ChargingDetailsActivity.this, "取消充电成功", Toast.LENGTH_SHORT).show();
			// The pending Bluetooth record is read before clearRecordData wipes it. Only index 0
			// is compared because onFailure inserts that record at the top of the list.
			AppChargeBean.DataBean recordBle = MyBleDataManager.getRecordBle();
			MyBleDataManager.clearRecordData();
			if (datalist.size() > 0 && datalist.get(0).getDeviceNumber().equals(recordBle.getDeviceNumber())) {
				datalist.remove(0);
				adapter.notifyDataSetChanged();
			}
		}

		@Override
		public void deviceCancelFailed() {
			CustomDialog.close();
			Toast.makeText(ChargingDetailsActivity.this, "取消充电失败", Toast.LENGTH_SHORT).show();
		}
	};
	private BleGattItem notifyBleItem;
	private BleGattItem writeBleItem;

	/**
	 * One-based page number sent as "Page". It is reset to 1 on pull-down and incremented in
	 * onLoadMore, and onSuccess replaces the list only when it is 1, otherwise it appends.
	 */
	private int pager = 1;
	/**
	 * Row to drop locally after a successful refund (code 101); -1 means none, and the 101 success
	 * branch resets it to -1.
	 */
	int delPos = -1;

	private void initRefresh() {
		customView.setPullRefreshEnable(true);
		// Pull-up loading starts disabled; onSuccess turns it on once 10 or more rows are present
		// and never turns it off again.
		customView.setPullLoadEnable(false);
		// The last refresh time is shared with CxTopActivity through a static field and written
		// back there after each pull-down refresh.
		customView.restoreLastRefreshTime(CxTopActivity.lastRefreshTime);
		customView.setMoveHeadWhenDisablePullRefresh(true);
		customView.setAutoRefresh(false);
		//为XRefreshView设置监听
		customView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
			//下拉刷新
			@Override
			public void onRefresh(boolean isPullDown) {
				// The refresh animation stops after a fixed 2 seconds whatever the request's
				// progress; onSuccess also stops it when the list response arrives.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						customView.stopRefresh();
						customView.stopLoadMore();
						CxTopActivity.lastRefreshTime = customView.getLastRefreshTime();
					}
				}, 2000);
				// Page 1 makes onSuccess clear datalist before adding the response, so a pull-down
				// always rebuilds the list from scratch.
				pager = 1;
				getDataFromsev("https://api.charge-service.example/api-order/api/v1/scan/AppCharging");
			}

			//上拉加载更多
			@Override
			public void onLoadMore(boolean isPullUp) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// Uses 10 rows per page as the test: 20 rows may have more, so page 3 is
						// requested, while 23 means the last page came back short and only the
						// "all data" toast is shown.
						if (datalist.size() % 10 == 0) {
							pager++;
							getDataFromsev("https://api.charge-service.example/api-order/api/v1/scan/AppCharging");
						} else {
							Toast.makeText(ChargingDetailsActivity.this, "已是全部数据", Toast.LENGTH_SHORT).show();
						}
						customView.stopRefresh();
						customView.stopLoadMore();
					}
				}, 2000);
			}

			@Override
			public void onRelease(float direction) {
				super.onRelease(direction);
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the first page every time the screen returns to the foreground, for example
		// after a payment or detail screen closes.
		customView.startRefresh();
	}

	/**
	 * 设置标题栏的信息
	 */
	private void initTitle() {
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ChargingDetailsActivity.this.finish();
			}
		});
		tvTitle.setText("充电记录");
		mHeader = getLayoutInflater().inflate(R.layout.recard_recharge_top_header, null);
		// The header becomes list position 0, which is why both click listeners subtract 1 from
		// the clicked position before indexing datalist.
		lvIncharging.addHeaderView(mHeader);
		tvChargeTimes = (TextView) mHeader.findViewById(R.id.tv_charge_times);
		tvChargeHours = (TextView) mHeader.findViewById(R.id.tv_charge_hours);

	}

	@Override
	public void onBackPressed() {
		ChargingDetailsActivity.this.finish();
	}

	/**
	 * holder接收数据源
	 */
	private void initData(final float money, final String Createtime) {
		//解析开始时间
		SimpleDateFormat timedate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// If Createtime does not parse, date2 stays at the current time, so the elapsed time is
		// about 0 minutes.
		Date date2 = new Date();
		try {
			date2 = timedate.parse(Createtime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long createtime = date2.getTime();
		// Stores the start time in milliseconds under "createtime" in shared preferences; each row
		// built overwrites it.
		App.sp.edit().putLong("createtime", createtime).commit();
		//当前时间
		long nowtime = System.currentTimeMillis();
		//判断时间差
		int timelong = (int) ((nowtime - createtime) / 1000 / 60);

		// Splits the elapsed minutes into whole hours and leftover minutes, e.g. 135 minutes gives
		// 2 and 15.
		BigDecimal bg = new BigDecimal(timelong);
		BigDecimal dd = BigDecimal.valueOf(60);
		BigDecimal[] results = bg.divideAndRemainder(dd);
		Log.i(TAG, results[0].toString() + "............." + results[1].toString() + "..." + Hour);
		/*已充电时长达到设定小时数即充电完成*/
		if (Integer.parseInt(results[0].toString()) > Hour) {
			holder.tv_light_status.setText("充电完成");
		} else if (Integer.parseInt(results[0].toString()) == Hour && Integer.parseInt(results[1].toString()) >= 0) {
			holder.tv_light_status.setText("充电完成");
		} else {
			holder.charging_cancel.setVisibility(View.VISIBLE);

		}
	}


	@Override
	public void onSuccess(int requestCode, String response) {
		// Every response closes the shared progress dialog first, whether or not that request
		// opened one.
		CustomDialog.close();
		LogUtils.json(response);
		switch (requestCode) {
			case 100:
				Log.i(TAG, "onSuccess: 100" + response);
				customView.stopRefresh();
				customView.stopLoadMore();
				//总的充电记录列表
				AppChargeBean obj = JsonUtil.jsonToBean(response, AppChargeBean.class);
				if (obj == null) {
					Toast.makeText(this, "数据解析异常", Toast.LENGTH_SHORT).show();
					return;
				}
				if (obj.isSuccess()) {
					llUncharging.setVisibility(View.GONE);
					lvIncharging.setVisibility(View.VISIBLE);
					if (pager == 1) {//如果是第一页,删除所有项,重新填入信息
						datalist.clear();
						if (obj.getData() != null) {
							datalist.addAll(obj.getData());
						}
					} else {
						if (obj.getData() != null) {
							datalist.addAll(obj.getData());
						}
					}
					// Enables pull-up loading once a full page of 10 rows is present.
					if (datalist.size() >= 10) {
						customView.setPullLoadEnable(true);
					}
					// A stable partition: running records (state 1) move ahead of all others while
					// each group keeps its server order.
					List<AppChargeBean.DataBean> notOver = new ArrayList<>();
					List<AppChargeBean.DataBean> over = new ArrayList<>();
					for (int i = 0; i < datalist.size(); i++) {
						if (datalist.get(i).getState() == 1) {
							notOver.add(datalist.get(i));
						} else {
							over.add(datalist.get(i));
						}
					}
					datalist.clear();
					datalist.addAll(notOver);
					datalist.addAll(over);
					// Removes every later row whose id equals an earlier row's, keeping the first
					// occurrence. Scanning j from the end means each removal only shifts rows
					// already visited.
					for (int i = 0; i < datalist.size() - 1; i++) {
						for (int j = datalist.size() - 1; j > i; j--) {
							if (datalist.get(j).getId() == datalist.get(i).getId()) {
								datalist.remove(j);
							}
						}
					}
					if (datalist.size() > 0) {
						// Totals for the header are requested only when at least one row exists;
						// the code-200 handler checks the same condition before writing them.
						getData("https://api.charge-service.example/api-business/api/v1/my/Index");
						// The adapter and its click listener are created on the first non-empty
						// response and reused afterwards, so later responses only call
						// notifyDataSetChanged.
						if (adapter == null) {
							adapter = new ChargingDetailsAdapter();
							lvIncharging.setAdapter(adapter);
							//点击记录跳转到对应的详情界面
							lvIncharging.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
									// Subtracts the header row; a tap on the header gives -1 and
									// is ignored.
									int pos = position - 1;
									if (pos < 0) return;
									// Routing order: invitation code "Code" opens the emergency
									// record. Device type 3 opens the car charging screen (state
									// 1) or order detail (states 2 and 3). Type 7 opens a screen
									// whose result updates the row. Other types open the item
									// screen unless the record is closed (state 2).
									if (datalist.get(pos).getInvitationCode() != null && !TextUtils.isEmpty(datalist.get(pos).getInvitationCode()) && datalist.get(pos).getInvitationCode().equals("Code")) {
										Log.i(TAG, "onItemClick: " + datalist.get(pos).getId());
										Intent intent = new Intent(ChargingDetailsActivity.this, EmergencyActivity.class);
										intent.putExtra("itemId", datalist.get(pos).getId() + "");
										startActivity(intent);
									} else if (datalist.get(pos).getDeviceType() == 3 || datalist.get(pos).getDeviceType() == 7) {
										if (datalist.get(pos).getDeviceType() == 3) {
											int state = datalist.get(pos).getState();
											switch (state) {
												case 1: //正在充电
													operation_pos = pos;
													int backId = datalist.get(pos).getId();
													CarChargingActivity.startActivity(ChargingDetailsActivity.this, backId + "");
													break;
												case 2: //充电关闭
												case 3: //充电完成
													operation_pos = pos;
													int backId1 = datalist.get(pos).getId();
													ChargeOrderDetailActivity.startActivity(ChargingDetailsActivity.this, backId1 + "");
													break;
											}
										} else if (datalist.get(pos).getDeviceType() == 7) {
											Intent intent = new Intent(ChargingDetailsActivity.this, ChargeUFCSuccessActivity.class);
											intent.putExtra("itemId", datalist.get(pos).getId() + "");
											operation_pos = pos;
											// Request code 1 pairs with onActivityResult, which
											// writes the returned state into datalist at
											// operation_pos.
											startActivityForResult(intent, 1);
										}
									} else if (datalist.get(pos).getState() != 2) {
										Intent intent = new Intent(ChargingDetailsActivity.this, ChargingItemActivity.class);
										intent.putExtra("itemID", datalist.get(pos).getId() + "");
										intent.putExtra("state", datalist.get(pos).getState());
										startActivity(intent);
									} else if (datalist.get(pos).getState() == 2) {
										Toast.makeText(ChargingDetailsActivity.this, "记录已关闭", Toast.LENGTH_SHORT).show();
									}

								}
							});
						} else {
							adapter.notifyDataSetChanged();
						}
					} else if (pager == 1) {
						lvIncharging.setVisibility(View.GONE);
						llUncharging.setVisibility(View.VISIBLE);
					} else {
						lvIncharging.setVisibility(View.VISIBLE);
						llUncharging.setVisibility(View.GONE);
					}
				} else {
					Toast.makeText(this, obj.getErrormsg() + "", Toast.LENGTH_SHORT).show();
				}
				break;
			case 101:
				// Refund answer from refund(). On success the list is reloaded and the row at
				// delPos is also removed locally, so it disappears before the reload returns.
				ChargingCancelBean chargingCancelBean = JsonUtil.jsonToBean(response, ChargingCancelBean.class);
				if (chargingCancelBean == null) {
					Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show();
					return;
				}

				if (chargingCancelBean.isSuccess()) {
					Toast.makeText(this, chargingCancelBean.getErrormsg() + ",请前往对应账户查看", Toast.LENGTH_SHORT).show();
					getDataFromsev("https://api.charge-service.example/api-order/api/v1/scan/AppCharging");
					if (datalist.size() > 0) {
						if (chargingCancelBean.get$id() != null) {
							String s = chargingCancelBean.get$id();
							if (s.equals(datalist.get(0))) {
							}
						}
						if (delPos > -1) {
							datalist.remove(delPos);
						}
						adapter.notifyDataSetChanged();
						delPos = -1;
					} else {
						if (delPos > -1) {
							datalist.remove(delPos);
						}
						adapter.notifyDataSetChanged();
						delPos = -1;
					}
				} else {
					Toast.makeText(this, chargingCancelBean.getErrormsg(), Toast.LENGTH_SHORT).show();

					// A failed refund whose message contains "分钟" still triggers a list reload;
					// other failures only show the toast.
					if (chargingCancelBean.getErrormsg() != null && chargingCancelBean.getErrormsg().contains("分钟")) {
						getDataFromsev("https://api.charge-service.example/api-order/api/v1/scan/AppCharging");
					}
				}
				break;
			case 103:
				// Quick-pay answer from toPay: the body is not inspected, and only a reload of the
				// current page is started.
				getDataFromsev("https://api.charge-service.example/api-order/api/v1/scan/AppCharging");
				break;
			case 200:
				LogUtils.json(response);
				MineBean mineBean = JsonUtil.jsonToBean(response, MineBean.class);
				if (mineBean == null) return;

				if (mineBean.getSuccess()) {
					if (datalist.size() > 0) {
						// The hours total is formatted to two decimals, e.g. 3.456 shows as 3.46,
						// and both totals are written only while the list has rows.
						tvChargeHours.setText("" + String.format("%.2f", mineBean.getData().getTotalCharge().getTotalHour()));
						tvChargeTimes.setText("" + (mineBean.getData().getTotalCharge().getTotalTimes()));
					}
				} else {
					String errormsg = mineBean.getErrormsg();
					// An error containing "invalidtoken" opens the login screen without finishing
					// this activity.
					if (errormsg.contains("invalidtoken")) {
						Intent intent = new Intent(this, Login1Activity.class);
						startActivity(intent);
					}
				}
				break;
		}
	}

	/**
	 * Called from onFailure for the Bluetooth fallback. Its click listener only checks for closed
	 * records, not the device-type routing installed in onSuccess, and whichever listener is
	 * installed first stays, because both are set only while adapter is null.
	 */
	private void setAdapter() {
		if (adapter == null) {
			adapter = new ChargingDetailsAdapter();
			lvIncharging.setAdapter(adapter);
			//点击记录跳转到详情界面
			lvIncharging.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					//列表带有头部视图，需减去头部位置
					int pos = position - 1;
					if (pos < 0) return;
					if (datalist.get(pos).getState() == 2) {
						Toast.makeText(ChargingDetailsActivity.this, "记录已关闭", Toast.LENGTH_SHORT).show();
					} else {
						Intent intent = new Intent(ChargingDetailsActivity.this, ChargingItemActivity.class);
						intent.putExtra("itemID", datalist.get(pos).getId() + "");
						intent.putExtra("state", datalist.get(pos).getState());
						startActivity(intent);
					}

				}
			});
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFailure(int requestCode, String error) {
		// Only a failed list request (code 100) is handled. A stored Bluetooth record that is
		// missing from the list is shown at the top if the DateUtils check on its start time
		// passes; otherwise the stored record is cleared.
		switch (requestCode) {
			case 100:
				AppChargeBean.DataBean recordBle = MyBleDataManager.getRecordBle();
				if (recordBle != null && !datalist.contains(recordBle)) {
					/*判断记录时间是否可以充电*/
					boolean compareIsInSixMin = DateUtils.compareIsInSixMin(recordBle.getCreateTime(), ":");
					if (compareIsInSixMin) {
						/*将该记录添加到首位*/
						if (datalist.size() == 0) {
							// Both branches insert at index 0; the device-number check keeps the
							// same device from being inserted twice in a row.
							datalist.add(0, recordBle);
						} else if (!datalist.get(0).getDeviceNumber().equals(recordBle.getDeviceNumber())) {
							datalist.add(0, recordBle);
						}
						setAdapter();
					} else {
						MyBleDataManager.clearRecordData();
					}
				}

				break;
		}

	}

	private void reStartPower(String itemId, int ways) {
		Map<String, String> params = new HashMap<>();
		params.put("Token", App.token);
		params.put("DeviceNumber", itemId);
		params.put("TransId", ways + "");
		CustomDialog.show(this, true, "正在重新启动...");
		// Uses its own listener with code 1001, so this response never reaches the activity's
		// onSuccess. The energy_append handler passes the record id as ways, so TransId carries
		// that id.
		volley.postRequestData(1001, "https://api.charge-service.example/api-order/api/v1/scan/ResendDevicerInstruction", params, new OnRequestListener() {
			@Override
			public void onSuccess(int requestCode, String response) {
				CustomDialog.close();
				ChargingCancelBean chargingCancelBean = JsonUtil.jsonToBean(response, ChargingCancelBean.class);
				if (chargingCancelBean.isSuccess()) {
					Toast.makeText(ChargingDetailsActivity.this, "重新启动成功", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(ChargingDetailsActivity.this, chargingCancelBean.getErrormsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(int requestCode, String error) {
				CustomDialog.close();
				Toast.makeText(ChargingDetailsActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 自定义对话框(弹框以及输入金额)
	 *
	 * @param deviceNumber
	 * @param deviceWay
	 */
	private void showmoneyinput(final String deviceNumber, final int deviceWay, final int id, final float accountmoney) {
		// x holds the validated amount; it is reset here and on every edit so that a value from an
		// earlier dialog or earlier text cannot be submitted.
		x = 0;
		final MyDialog dialog = new MyDialog(this, false, R.layout.money_input_dialog);
		dialog.setBottom();//位置
		dialog.setMatchParentTransparent(0.3f);//宽度和背景变暗
		final EditText etMoney = (EditText) dialog.findViewById(R.id.et_money);

		TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
		TextView sure = (TextView) dialog.findViewById(R.id.sure);
		etMoney.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				x = 0;
				// Only 1 to 4 characters are parsed, then rounded half-up to cents: ".456" becomes
				// 0.46, while "100.5" has 5 characters and leaves x at 0, as does non-numeric
				// text.
				if (s.length() > 0 && s.length() < 5) {
					if (!isNumber(s.toString())) return;
					double v = Double.parseDouble(s.toString());
					BigDecimal b = new BigDecimal(v);
					x = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				}
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoftInputUtils.closeInput(etMoney);
				dialog.cancel();
			}
		});
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Accepts 0.01 to 100. With quick pay on and x not above accountmoney it pays
				// directly through toPay (answer code 103). Otherwise it opens PayActivity for
				// request code 1 and dims this window, which onActivityResult restores.
				if (x > 0 && x <= 100) {
					// Both preference writes happen before either payment path is taken.
					App.sp.edit().putString("payor", PAYor).commit();
					App.sp.edit().putString("backid", "" + id).commit();
					//判断快捷支付开关
					if (App.quickpaySwitch == true && x <= accountmoney) {
						toPay("https://api.charge-service.example/api-order/api/v1/scan/RePay", 3, deviceNumber, x + "", deviceWay, id);
					} else {
						Intent intent = new Intent(ChargingDetailsActivity.this, PayActivity.class);
						intent.putExtra("DeviceNumber", deviceNumber);
						intent.putExtra("chargingways", "" + deviceWay);
						intent.putExtra("howmuch", x + "");
						intent.putExtra("backid", id + "");
						intent.putExtra("backone", PayActivity.TAG_Back);
						LogUtils.i("ItemID:..." + id);
						startActivityForResult(intent, 1);
						backgroundAlpha(0.5f);         //0.0-1.0
						ChargingDetailsActivity.this.overridePendingTransition(R.anim.pop_enter_anim, 0);
					}
					SoftInputUtils.closeInput(etMoney);
					dialog.cancel();
				} else {
					Toast toast = Toast.makeText(ChargingDetailsActivity.this, "请输入0.01-100的充电金额", Toast.LENGTH_SHORT);
					//显示位置
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}

			}
		});
		dialog.show();
		// Waits 200 ms after show, then posts to the UI thread because TimerTask runs on a
		// background thread; the one-shot timer cancels itself on its first run.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				timer.cancel();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dialog.showKeyboard(etMoney);
					}
				});
			}
		}, 200);
	}

	//设置屏幕背景透明效果
	public void backgroundAlpha(float bgAlpha) {
		// Dims or restores the whole activity window: 0.5 while PayActivity is open, and 1.0 on
		// every onActivityResult.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha; //0.0-1.0
		getWindow().setAttributes(lp);
	}

	/**
	 * A top-up dialog that previews the charging time an amount buys at perhour money per hour. On
	 * confirm it pays like showmoneyinput, except that it checks only for empty or zero input and
	 * starts PayActivity without a result code.
	 */
	private void moneyDialogShow(final String deviceNumber, final int deviceWay, final int id, final float perhour, final float accountmoney) {
		dialog = new Dialog(this);
		dialog.setContentView(R.layout.layout_energy_append);
		dialog.setCanceledOnTouchOutside(false);
		ImageView del = (ImageView) dialog.findViewById(R.id.dialog_del);
		final EditText et_money = (EditText) dialog.findViewById(R.id.et_money);
		final TextView tv_appendtime = (TextView) dialog.findViewById(R.id.tv_appendtime);
		Button btn_sure = (Button) dialog.findViewById(R.id.btn_sure);
		et_money.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() > 0 && s.length() < 5) {
					if (!isNumber(s.toString())) return;
					double money = Double.parseDouble(s.toString());
					// time1 is in hours, and sethour takes hundredths of an hour: 5 at 2 per hour
					// gives 2.5 hours, 250 hundredths, shown as 2 hours and 30 minutes.
					time1 = money / perhour;
					sethour(time1 * 100);
				} else if (s.length() == 0) {
					tv_appendtime.setText("");
				}
			}

			private void sethour(double hundredths) {
				int hour = (int) (hundredths / 100);
				// Leftover hundredths become minutes (100 hundredths = 60 minutes), and rounding
				// up to 60 carries into the hour: 199.5 gives 1 hour and 60 minutes, shown as 2
				// hours.
				long minute = Math.round((hundredths % 100) * 0.6);
				if (minute == 60) {
					hour++;
					minute = 0;
				}
				if (hour == 0 && minute != 0) {
					tv_appendtime.setText(minute + "分钟");
				} else if (hour != 0 && minute == 0) {
					tv_appendtime.setText(hour + "小时");
				} else if (hour != 0 && minute != 0) {
					tv_appendtime.setText(hour + "小时" + minute + "分钟");
				} else {
					tv_appendtime.setText("");
				}
			}
		});
		del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		btn_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog closes before validation, so empty or zero input ends with a toast
				// and the user has to reopen the dialog.
				dialog.dismiss();
				String money1 = et_money.getText().toString().trim();
				if (TextUtils.isEmpty(money1)) {
					Toast.makeText(ChargingDetailsActivity.this, "请输入续充金额", Toast.LENGTH_SHORT).show();
					return;
				} else {
					float appendMoney = Float.parseFloat(money1);
					if (appendMoney == 0 || appendMoney == 0.00) {
						Toast.makeText(ChargingDetailsActivity.this, "请输入有效金额", Toast.LENGTH_SHORT).show();
						return;
					}
					//判断快捷支付开关
					if (App.quickpaySwitch == true && appendMoney <= accountmoney) {
						toPay("https://api.charge-service.example/api-order/api/v1/scan/RePay", 3, deviceNumber, money1, deviceWay, id);
					} else {
						App.sp.edit().putString("payor", PAYor).commit();
						App.sp.edit().putString("backid", "" + id).commit();
						Intent intent = new Intent(ChargingDetailsActivity.this, PayActivity.class);
						intent.putExtra("DeviceNumber", deviceNumber);
						intent.putExtra("chargingways", "" + deviceWay);
						intent.putExtra("howmuch", appendMoney + "");
						intent.putExtra("backid", id + "");
						startActivity(intent);
						//进入动画
						ChargingDetailsActivity.this.overridePendingTransition(R.anim.pop_exit_anim, 0);
					}
				}
			}
		});
		// The keyboard opens when the dialog is shown and closes on dismiss, whether the dismiss
		// comes from the delete icon or the confirm button.
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				et_money.requestFocus();
				//弹出键盘
				SoftInputUtils.showSoftInput(ChargingDetailsActivity.this);
			}
		});

		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				SoftInputUtils.hideSoftInput(ChargingDetailsActivity.this);
			}
		});
		dialog.show();
	}

	/**
	 * Quick-payment request posted with code 103; both callers pass PayType 3, and Hour is fixed
	 * at "0" with an empty InvitationCode.
	 */
	private void toPay(String url, int paytype, String DeviceNumber, String Money, int chargingways, int id) {
		Map<String, String> map = new HashMap<>();
		map.put("Token", App.token);
		map.put("DeviceNumber", DeviceNumber);
		map.put("Money", Money + "");
		map.put("Ways", chargingways + "");
		map.put("PayType", paytype + "");
		map.put("Source", "2");
		map.put("TransactionType", "2");
		map.put("Id", id + "");
		map.put("Hour", "0");
		map.put("InvitationCode", "");
		volley.postRequestData(103, url, map, this);
	}

	/**
	 * Latest hours computed by moneyDialogShow's text watcher from the typed amount.
	 */
	double time1;
	/**
	 * Validated top-up amount shared between showmoneyinput's text watcher and its confirm button;
	 * 0 means no valid amount.
	 */
	double x;


	/**
	 * 设置当前花费的显示
	 */
	private void settimeall(float money, float alltime, int plugChargingFlag, int billingType, int deviceStatus) {
		// alltime is hours times 100, so 1.5 hours arrives as 150 and gives hour 1 and remainder
		// 50.
		int hour = (int) (alltime / 100);
		double remainder = alltime % 100;
		long minute = Math.round(remainder * 0.6);
		// Only a zero duration on a running billing-type-2 record gets the special text, with
		// characters 8 to 13 in blue. Every other branch shows the privilege line when
		// plugChargingFlag (the record's ways) is 6, and the spent money otherwise.
		if (hour == 0 && remainder == 0 && billingType == 2 && deviceStatus == 1) { //计费类型为2且正在充电
			SpannableString ss = new SpannableString("当前花费：1元共计算中...小时");
			ss.setSpan(new ForegroundColorSpan(Color.parseColor("#3F88FB")), 8, 14, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			holder.detailstv_start_time.setText(ss);
		} else if (hour == 0 && remainder != 0) {
			if (plugChargingFlag == 6) {

				holder.detailstv_start_time.setText("充电特权：1次");

			} else {
				holder.detailstv_start_time.setText("当前花费：" + money + "元");
			}

		} else if (hour != 0 && remainder == 0) {
			if (plugChargingFlag == 6) {
				holder.detailstv_start_time.setText("充电特权：1次");

			} else {
				holder.detailstv_start_time.setText("当前花费：" + money + "元");
			}

		} else if (hour != 0 && remainder != 0) {
			if (plugChargingFlag == 6) {
				holder.detailstv_start_time.setText("充电特权：1次");

			} else {
				holder.detailstv_start_time.setText("当前花费：" + money + "元");
			}

		} else {
			if (plugChargingFlag == 6) {
				holder.detailstv_start_time.setText("充电特权：1次");
			} else {
				holder.detailstv_start_time.setText("当前花费：" + money + "元");
			}
		}
	}

	/**
	 * 判断是否为纯数字
	 */
	public boolean isNumber(String numberString) {
		// Accepts integers such as "12" and decimal strings containing a dot such as "1.5"; "1e3"
		// parses as a double but has no dot, so it is rejected.
		return isInteger(numberString) || isDouble(numberString);
	}

	/**
	 * 判断是否为整数
	 *
	 * @param str 传入的字符串
	 * @return 是整数返回true, 否则返回false
	 */
	public boolean isInteger(String str) {
		try {
			Integer.parseInt(str);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * 判断是否为浮点数，包括double和float
	 *
	 * @param str 传入的字符串
	 * @return 是浮点数返回true, 否则返回false
	 */
	public boolean isDouble(String str) {
		try {
			Double.parseDouble(str);
			if (str.contains(".")) {
				return true;
			}
		} catch (NumberFormatException e) {
			return false;
		}
		return false;
	}

	/**
	 * 请求充电记录列表
	 */
	private void getDataFromsev(String url) {
		// Always posts code 100 with the current pager, so callers set pager first; reloads after
		// answers 101 and 103 reuse whatever page is current.
		Map<String, String> map = new HashMap<String, String>();
		map.put("Token", App.token);
		map.put("Page", pager + "");
		volley.postRequestData(100, url, map, ChargingDetailsActivity.this);
	}

	/**
	 * 请求充电统计数据
	 */
	private void getData(String url) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("Token", App.token);

		// Totals request with code 200; only the token is sent.
		volley.postRequestData(200, url, map, ChargingDetailsActivity.this);
	}

	private void refund(String url, String DeviceNumber, final int DeviceWay, int TransId) {
		// Opens a progress dialog that onSuccess closes. Id is fixed at "0" and the record id
		// travels as TransId; the confirm handler sets delPos before calling this.
		CustomDialog.show(this, false, "取消充电中...");
		Map<String, String> params = new HashMap<String, String>();
		params.put("Token", App.token);
		params.put("DeviceNumber", DeviceNumber);
		params.put("DeviceWay", DeviceWay + "");
		params.put("TransId", TransId + "");
		params.put("Id", "0");
		volley.postRequestData(101, url, params, this);
	}

	private void chargingcancel(String url, final String DeviceNumber, final int DeviceWay) {
		// Goes straight to the app's shared Volley queue rather than VolleyUtils. Volley calls
		// getParams to build the POST body, errors are ignored, and success reloads the list.
		stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String s) {
				ChargingCancelBean cbean = JsonUtil.jsonToBean(s, ChargingCancelBean.class);
				if (cbean.isSuccess()) {
					Toast.makeText(ChargingDetailsActivity.this, cbean.getErrormsg() + ",请前往余额账户查看", Toast.LENGTH_SHORT).show();
					getDataFromsev("https://api.charge-service.example/api-order/api/v1/scan/AppCharging");
				} else {
					Toast.makeText(ChargingDetailsActivity.this, cbean.getErrormsg(), Toast.LENGTH_SHORT).show();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {

			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> map = new HashMap<>();
				map.put("Token", App.token);
				map.put("DeviceNumber", DeviceNumber);
				map.put("DeviceWay", DeviceWay + "");
				return map;
			}
		};
		App.queue.add(stringRequest);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Window alpha is restored on every return, undoing the dimming applied before PayActivity
		// opens.
		backgroundAlpha(1.0f);
		// Only result code 1 for request 1 updates a row: the returned "state" extra, or 0 if it
		// is absent, overwrites the state of the row at operation_pos.
		if (requestCode == 1 && resultCode == 1) {
			Log.i(TAG, "onActivityResult: " + operation_pos + data.getIntExtra("state", 0));
			datalist.get(operation_pos).setState(data.getIntExtra("state", 0));
			adapter.notifyDataSetChanged();
		}
	}

	private float perhour(float money, float hour) {
		// Money per hour, e.g. 6 over 3 hours gives 2; as float division, a zero hour yields
		// Infinity or NaN instead of throwing.
		return money / hour;
	}

	/**
	 * Reads datalist directly, so callers must call notifyDataSetChanged after changing the list;
	 * getItemId returns the position, not the record id.
	 */
	class ChargingDetailsAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return datalist.size();
		}

		@Override
		public Object getItem(int position) {
			return datalist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getItemViewType(int position) {
			Log.i(TAG, "getItemViewType: " + datalist.get(position).getDeviceType());
			if (datalist.get(position).getDeviceType() == 3) {
				return chargeType2;
			}
			if (datalist.get(position).getDeviceType() == 7) {
				return chargeType3;
			}
			return chargeType1;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A fresh row view and holder are inflated on every call without using convertView, so
			// each row gets new listeners bound to its own position.
			int ways = datalist.get(position).getWays();
			int type = getItemViewType(position);
			// Car records (device type 3) use their own compact layout and return early, so none
			// of the holder logic below applies to them.
			if (type == chargeType2) {
				Log.i(TAG, "getView: chargeType1");
				view = LayoutInflater.from(ChargingDetailsActivity.this).inflate(R.layout.item_charging_detail, null);
				LinearLayout ll_color_left = (LinearLayout) view.findViewById(R.id.ll_color_left);

				carHolder = new ChargingCarHolder();
				carHolder.tv_item_charging_detail_title = view.findViewById(R.id.tv_item_charging_detail_title);
				carHolder.tv_item_charging_detail_state = view.findViewById(R.id.tv_item_charging_detail_state);
				carHolder.tv_item_charging_detail_startTime = view.findViewById(R.id.tv_item_charging_detail_startTime);
				carHolder.tv_item_charging_detail_pay_price = view.findViewById(R.id.tv_item_charging_detail_pay_price);
				carHolder.tv_item_charging_detail_charging_time = view.findViewById(R.id.tv_item_charging_detail_charging_time);

				carHolder.tv_item_charging_detail_title.setText(datalist.get(position).getDeviceName());
				if (datalist.get(position).getState() == 1) {
					carHolder.tv_item_charging_detail_state.setText("正在充电");
					carHolder.tv_item_charging_detail_state.setTextColor(Color.parseColor("#FA6424"));
					ll_color_left.setBackgroundResource(R.drawable.bg_ll_orange_r10);
				} else {
					carHolder.tv_item_charging_detail_state.setText("充电结束");
					ll_color_left.setBackgroundResource(R.drawable.bg_blue);
					carHolder.tv_item_charging_detail_state.setTextColor(Color.parseColor("#3F88FB"));
				}
				// The "T" separator in CreateTime is replaced with a space for display.
				carHolder.tv_item_charging_detail_startTime.setText(datalist.get(position).getCreateTime().replace("T", " "));
				carHolder.tv_item_charging_detail_charging_time.setText(datalist.get(position).getTimeLong() + "分钟");
				DecimalFormat df = new DecimalFormat("0.00");
				// UsedMoney is shown with two decimals, e.g. 5 as "5.00元".
				carHolder.tv_item_charging_detail_pay_price.setText(df.format(datalist.get(position).getUsedMoney()) + "元");

				return view;
			}
			// Type 7 rows use the AC layout with a coloured side bar; ll_color_left stays null for
			// the other layout, which the state colouring below checks.
			if (getItemViewType(position) == chargeType1 || (getItemViewType(position) == chargeType3)) {
				Log.i(TAG, "getView: chargeType0");
				holder = new ChargingDetailsHolder();
				if (getItemViewType(position) == chargeType1) {
					view = LayoutInflater.from(ChargingDetailsActivity.this).inflate(R.layout.charging_details_item, null);
					holder.ll_color_left = null;
				} else {
					view = LayoutInflater.from(ChargingDetailsActivity.this).inflate(R.layout.charging_details_item_ac, null);
					holder.ll_color_left = (LinearLayout) view.findViewById(R.id.ll_color_left);
				}

				holder.detailstv_money = (TextView) view.findViewById(R.id.detailstv_money);
				holder.charging_cancel = (TextView) view.findViewById(R.id.charging_cancel);
				holder.energy_append = (TextView) view.findViewById(R.id.energy_append);
				holder.detailstv_time = (TextView) view.findViewById(R.id.detailstv_time);
				holder.detailstv_start_time = (TextView) view.findViewById(R.id.detailstv_start_time);
				holder.tv_charging_time = (TextView) view.findViewById(R.id.tv_charging_time);
				holder.tv_light_status = (TextView) view.findViewById(R.id.tv_light_status);
				holder.img_lighting = (ImageView) view.findViewById(R.id.img_lighting);
				holder.ll_action = (LinearLayout) view.findViewById(R.id.ll_action);
				holder.tv_completed_get_cabinet = (TextView) view.findViewById(R.id.tv_completed_get_cabinet);
				holder.tv_charge_electr = (TextView) view.findViewById(R.id.tv_charge_electr);
				holder.top_line = view.findViewById(R.id.top_line);
				holder.ll_energy_append = (LinearLayout) view.findViewById(R.id.ll_energy_append);
				view.setTag(holder);
			}
			// Hides the divider above the first row only.
			if (position == 0) {
				holder.top_line.setVisibility(View.GONE);
			} else {
				holder.top_line.setVisibility(View.VISIBLE);
			}

			final AppChargeBean.DataBean dataBean = datalist.get(position);
			dataBean.getBillingType();
			// Bluetooth records use ":" as the separator argument, others "T". The result decides
			// between cancel and restart versus top-up or take-out below, and the click listeners
			// capture it.
			final boolean compareIsInSixMin = DateUtils.compareIsInSixMin(dataBean.getCreateTime(), dataBean.isBle() ? ":" : "T");
			// createtime and Hour are activity fields overwritten for each row; initData reads
			// Hour and writes the holder, so both must already belong to this row.
			createtime = datalist.get(position).getCreateTime();
			final String Createtime = createtime.replace("T", " ");
			holder.energy_append.setVisibility(View.VISIBLE);
			//初始化费用开始时刷新的时间以及当前的费用
			Hour = (float) dataBean.getHour();
			initData((float) dataBean.getMoney(), Createtime);
			final String deviceNumber = dataBean.getDeviceNumber();
			final int deviceWay = dataBean.getDeviceWay();
			// accountmoney and money both come from the record's Money; a zero money blocks top-up
			// in the energy_append handler.
			final float accountmoney = (float) dataBean.getMoney();
			final int backId = datalist.get(position).getId();
			final float money = (float) dataBean.getMoney();
			String ble = "T";
			if (dataBean.isBle()) {//如果是蓝牙模式
				ble = ":";
			}
			if (datalist.get(position).getCreateTime() != null && !TextUtils.isEmpty(datalist.get(position).getCreateTime())) {
				holder.detailstv_money.setText("开始时间: " + DateUtils.getCreateTime(datalist.get(position).getCreateTime(), ble));
			}
			// Type 7 rows leave the end time blank; other rows label TimeLong as the end time, and
			// a missing TimeLong shows a fixed midnight text.
			if (datalist.get(position).getTimeLong() != null && !TextUtils.isEmpty(datalist.get(position).getTimeLong())) {
				if (getItemViewType(position) == chargeType3) {
					holder.tv_charging_time.setText("");
				} else {
					holder.tv_charging_time.setText("结束时间: " + datalist.get(position).getTimeLong());
				}
			} else {
				holder.tv_charging_time.setText("结束时间: 明天 0:00");
			}
			if (dataBean.getUsedElectricity() != null && !TextUtils.isEmpty(dataBean.getUsedElectricity())) {
				holder.tv_charge_electr.setText("消耗电量: " + dataBean.getUsedElectricity() + "度");
			} else {
				holder.tv_charge_electr.setText("消耗电量: 0.00度");
			}

			if (datalist.get(position).getState() == 1) {
				if (holder.ll_color_left != null) {
					holder.ll_color_left.setBackgroundResource(R.drawable.bg_ll_orange_r10);
				}
			} else {
				if (holder.ll_color_left != null) {
					holder.ll_color_left.setBackgroundResource(R.drawable.bg_blue);
				}
			}
			//设置设备名称和当前花费
			if (dataBean.getDeviceType() == 3 || dataBean.getDeviceType() == 7) {
				DecimalFormat df = new DecimalFormat("0.00");
				String money1 = df.format(dataBean.getUsedMoney());
				if (TextUtils.isEmpty(money1) || money1.equals("null")) {
					money1 = "0";
				}
				SpannableString ss = new SpannableString("当前花费:" + money1 + "元");
				// The span starts after the 5-character label, so only the amount and the currency
				// sign are blue.
				ss.setSpan(new ForegroundColorSpan(Color.parseColor("#3F88FB")), 5, ("当前花费:" + money1 + "元").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				holder.detailstv_start_time.setText(ss);
				holder.charging_cancel.setVisibility(View.GONE);
				holder.energy_append.setVisibility(View.GONE);
				holder.tv_completed_get_cabinet.setVisibility(View.GONE);
				holder.detailstv_time.setText(datalist.get(position).getDeviceName());
			} else {
				if (datalist.get(position).getDeviceType() == 2) {
					holder.detailstv_time.setText(datalist.get(position).getDeviceName() + "(" + datalist.get(position).getDeviceWay() + "号柜)");
				} else {
					holder.detailstv_time.setText(datalist.get(position).getDeviceName());
				}
				// Set from this row before settimeall. initData above already read this row's
				// value.
				Hour = (float) datalist.get(position).getHour();
				// The planned hours in hundredths, e.g. 1.5 hours becomes 150, which is the unit
				// settimeall expects.
				float alltime = Hour * 100;
				if (dataBean.getBillingType() == 1) {//按照实际使用费用显示
					// Billing type 1 passes UsedMoney and the others pass the prepaid Money; the
					// record's ways goes in as plugChargingFlag.
					settimeall((float) dataBean.getUsedMoney(), alltime, dataBean.getWays(), dataBean.getBillingType(), datalist.get(position).getState());
				} else {
					settimeall((float) dataBean.getMoney(), alltime, dataBean.getWays(), dataBean.getBillingType(), datalist.get(position).getState());
				}
				Log.i(TAG, "getView: " + dataBean.getUsedElectricity());
			}


			// Hidden by default: states 2 and 3 and the other end states show it again, then
			// billing types 0 and 2 and device type 1 hide it once more.
			holder.tv_charge_electr.setVisibility(View.GONE);
			// For a running cabinet (type 2) not yet taken out, energy_append is the only button:
			// cancel inside the DateUtils window, take-out after it. Other running types show
			// cancel plus restart inside the window, and remote top-up outside it.
			if (datalist.get(position).getState() == 1) {
				holder.ll_action.setVisibility(View.VISIBLE);
				holder.tv_light_status.setText("正在充电...");
				holder.tv_light_status.setTextColor(Color.parseColor("#F8B033"));
				holder.img_lighting.setVisibility(View.VISIBLE);
				holder.tv_completed_get_cabinet.setVisibility(View.GONE);
				holder.tv_charge_electr.setVisibility(View.GONE);
				holder.tv_charging_time.setVisibility(View.GONE);
				if (dataBean.getDeviceType() == 2) {
					holder.charging_cancel.setText("");
					holder.charging_cancel.setBackground(null);
					if (dataBean.getTranTakeOut() != 2) {//尚未取出时不显示取消充电按钮
						holder.charging_cancel.setText("");
						holder.charging_cancel.setBackground(null);
						if (compareIsInSixMin) {
							holder.energy_append.setText("取消充电");
							holder.energy_append.setTextColor(Color.parseColor("#AEAEAE"));
							holder.energy_append.setBackgroundResource(R.drawable.bg_graystroke_r5);
						} else {
							holder.energy_append.setText("取出电瓶");
							holder.energy_append.setTextColor(Color.parseColor("#FFFFFF"));
							holder.energy_append.setBackgroundResource(R.drawable.bg_bluebtn_r5);
						}
					}
				} else {
					if (compareIsInSixMin) {
						holder.charging_cancel.setText("取消充电");
						holder.charging_cancel.setBackgroundResource(R.drawable.bg_graystroke_r5);
						holder.energy_append.setText("重新启动");

						if (dataBean.getDeviceType() == 4) {
							holder.charging_cancel.setVisibility(View.GONE);

						}
					} else {
						holder.charging_cancel.setText("");
						holder.charging_cancel.setBackground(null);
						holder.energy_append.setText("远程续充");
						if (dataBean.getBillingType() == 3) {//计费类型为3时不显示续充按钮
							holder.energy_append.setVisibility(View.GONE);
						}
						// Billing type 1 hides the whole action bar, not just the top-up button.
						if (dataBean.getBillingType() == 1) {//计费类型为1时不显示续充按钮
							holder.energy_append.setVisibility(View.GONE);
							/*
							* 操作栏不显示
							* */
							holder.ll_action.setVisibility(View.GONE);

						}
						// Ways 9 and 8 also hide the top-up button.
						if (ways == 9) {
							holder.energy_append.setVisibility(View.GONE);
						}
						if (dataBean.getWays() == 8) {
							holder.energy_append.setVisibility(View.GONE);
						}
					}
				}
			} else if (datalist.get(position).getState() == 2) {
				holder.ll_action.setVisibility(View.GONE);
				holder.tv_light_status.setText("充电关闭");
				holder.tv_light_status.setTextColor(Color.parseColor("#AEAEAE"));
				holder.img_lighting.setVisibility(View.GONE);
				holder.tv_completed_get_cabinet.setVisibility(View.GONE);
				holder.tv_charge_electr.setVisibility(View.VISIBLE);
				holder.tv_charging_time.setVisibility(View.INVISIBLE);
			} else if (datalist.get(position).getState() == 3) {
				holder.ll_action.setVisibility(View.GONE);
				holder.charging_cancel.setVisibility(View.GONE);
				holder.tv_light_status.setText("充电完成");
				holder.tv_light_status.setTextColor(Color.parseColor("#3F88FB"));
				holder.img_lighting.setVisibility(View.GONE);
				holder.tv_charge_electr.setVisibility(View.VISIBLE);
				holder.tv_charging_time.setVisibility(View.VISIBLE);
				if (dataBean.getDeviceType() == 2) {
					if (dataBean.getTranTakeOut() == 2) {
						holder.energy_append.setText("已取出");
						holder.energy_append.setTextColor(Color.parseColor("#AEAEAE"));
						holder.energy_append.setBackgroundResource(R.drawable.bg_graystroke_r5);
						holder.energy_append.setBackground(null);
						holder.tv_completed_get_cabinet.setVisibility(View.GONE);
						holder.energy_append.setVisibility(View.VISIBLE);
						holder.ll_action.setVisibility(View.VISIBLE);
						holder.ll_energy_append.setGravity(Gravity.END);
						LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						holder.energy_append.setLayoutParams(linearParams);
					} else {
						holder.energy_append.setText("取出电瓶");
						holder.energy_append.setTextColor(Color.parseColor("#3F88FB"));
						holder.energy_append.setBackgroundResource(R.drawable.bg_bluebtn_r5);
						holder.tv_completed_get_cabinet.setVisibility(View.GONE);
						holder.energy_append.setVisibility(View.VISIBLE);
						holder.ll_action.setVisibility(View.VISIBLE);
					}

				} else {
					holder.tv_completed_get_cabinet.setVisibility(View.GONE);
				}
			} else {
				holder.ll_action.setVisibility(View.GONE);
				holder.tv_charge_electr.setVisibility(View.VISIBLE);
				holder.tv_charging_time.setVisibility(View.VISIBLE);
				// For types 3 and 7 the end state selects the reason text; any state not listed
				// keeps the status text set earlier in the row.
				if (dataBean.getDeviceType() == 3 || dataBean.getDeviceType() == 7) {
					if (dataBean.getState() == 4) {
						holder.tv_light_status.setText("充满自停");
					}
					if (dataBean.getState() == 5) {
						holder.tv_light_status.setText("拔掉断电");
					} else if (dataBean.getState() == 6) {
						holder.tv_light_status.setText("过载断电");
					} else if (dataBean.getState() == 7) {
						holder.tv_light_status.setText("设备异常");
					} else if (dataBean.getState() == 8) {
						holder.tv_light_status.setText("空载断电");
					} else if (dataBean.getState() == 9) {
						holder.tv_light_status.setText("充电异常");
					} else if (dataBean.getState() == 104) {
						holder.tv_light_status.setText("充满自停");
					} else if (dataBean.getState() == 105) {
						holder.tv_light_status.setText("功率过大");
					} else if (dataBean.getState() == 106) {
						holder.tv_light_status.setText("温度过高断电");
					} else if (dataBean.getState() == 107) {
						holder.tv_light_status.setText("未插插头");
					} else if (dataBean.getState() == 108) {
						holder.tv_light_status.setText("未知断电");
					}
				} else {
					holder.tv_light_status.setText("结束充电 ");
				}
				holder.tv_light_status.setTextColor(Color.parseColor("#3F88FB"));
				holder.img_lighting.setVisibility(View.GONE);
				holder.tv_completed_get_cabinet.setVisibility(View.GONE);
			}
			// Billing types 0 and 2 never show consumed energy, whatever the state branch set
			// above.
			if (dataBean.getBillingType() == 0 || dataBean.getBillingType() == 2) {
				holder.tv_charge_electr.setVisibility(View.GONE);
			}
			if (dataBean.getDeviceType() == 1) {//设备类型为1时不显示消耗电量
				holder.tv_charge_electr.setVisibility(View.GONE);
			}
			//点击完成领取，不可以取消充电，而是取出充电宝
			final String finalDeviceNumber = deviceNumber;
			// Opens the take-out result screen for a cabinet that has not been taken out.
			// Listeners read datalist at click time through position, while deviceNumber,
			// deviceWay and backId are fixed when the row is built.
			View.OnClickListener onClickListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (datalist.get(position).getDeviceType() == 2) {
						if (datalist.get(position).getTranTakeOut() != 2) {
							Intent intent = new Intent(ChargingDetailsActivity.this, ExtractResultActivity.class);
							intent.putExtra("resultType", 2);
							intent.putExtra("itemID", backId + "");
							intent.putExtra("ways", deviceWay + "");
							intent.putExtra("deviceNumber", deviceNumber + "");
							startActivity(intent);
						}
					}
				}
			};
			holder.tv_completed_get_cabinet.setOnClickListener(onClickListener);
			holder.charging_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Cabinets are cancelled through energy_append instead, so this button does
					// nothing for them.
					if (datalist.get(position).getDeviceType() == 2) {
						/**
						 * 设备类型为2时不在此取消充电
						 */
						return;
					}
					// Outside the DateUtils window the button does nothing, which matches its
					// blank label in that case.
					if (!compareIsInSixMin) return;
					new MyAlertDialog(ChargingDetailsActivity.this).showDialogForCancel(true, "",
							"确定要取消充电？", new MyAlertDialog.OnCallbackListener() {
								@Override
								public void onConfirmClick(AlertDialog dialog) {
									// delPos is set before the refund so that the code-101 success
									// branch can drop this row locally.
									delPos = position;
									/*取消充电*/
									if (datalist.get(position).getDeviceType() == 2) {
										//智能柜
										String refundUrl = "https://api.charge-service.example/api-order/api/v1/scan/CabinetQXRefund";
										refund(refundUrl, deviceNumber, deviceWay, backId);
									} else {
										String refundUrl = "https://api.charge-service.example/api-order/api/v1/scan/Refund";
										refund(refundUrl, deviceNumber, deviceWay, backId);
									}
									dialog.dismiss();
								}

								@Override
								public void onCancelClick(AlertDialog dialog) {
									dialog.dismiss();
								}
							});
				}
			});
			holder.energy_append.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//正在充电时
					if (datalist.get(position).getState() == 1) {
						if (datalist.get(position).getDeviceType() == 2) {
							if (compareIsInSixMin) {
								final String refundUrl = "https://api.charge-service.example/api-order/api/v1/scan/CabinetQXRefund";
								new MyAlertDialog(ChargingDetailsActivity.this).showDialogForCancel(true, "",
										"确定要取消充电？", new MyAlertDialog.OnCallbackListener() {
											@Override
											public void onConfirmClick(AlertDialog dialog) {
												refund(refundUrl, deviceNumber, deviceWay, backId);
												dialog.dismiss();
											}

											@Override
											public void onCancelClick(AlertDialog dialog) {
												dialog.dismiss();
											}
										});
							} else {
								if (datalist.get(position).getTranTakeOut() != 2) {

									Intent intent = new Intent(ChargingDetailsActivity.this, ExtractResultActivity.class);
									intent.putExtra("resultType", 2);
									intent.putExtra("itemID", backId + "");
									intent.putExtra("ways", deviceWay + "");
									intent.putExtra("deviceNumber", deviceNumber + "");
									startActivity(intent);
								}
							}
						} else {
							if (compareIsInSixMin) {
								// The record id is passed as reStartPower's ways argument and is
								// sent as TransId.
								reStartPower(finalDeviceNumber, backId);
							} else {
								// A record with zero money is refused with a toast instead of
								// opening the amount dialog.
								if (money == 0 || money == 0.00) {
									Toast.makeText(ChargingDetailsActivity.this, "免费设备禁止续充！", Toast.LENGTH_SHORT).show();
								} else {
									showmoneyinput(deviceNumber, deviceWay, backId, accountmoney);
								}
							}
						}
					} else if (datalist.get(position).getState() == 3) {
						if (datalist.get(position).getTranTakeOut() != 2) {
							Intent intent = new Intent(ChargingDetailsActivity.this, ExtractResultActivity.class);
							intent.putExtra("resultType", 2);
							intent.putExtra("itemID", backId + "");
							intent.putExtra("ways", deviceWay + "");
							intent.putExtra("deviceNumber", deviceNumber + "");
							startActivity(intent);
						}

					}
				}
			});
			//应急充电的记录不显示操作按钮
			if (datalist.get(position).getInvitationCode() != null && !TextUtils.isEmpty(datalist.get(position).getInvitationCode()) && datalist.get(position).getInvitationCode().equals("Code")) {
				holder.tv_light_status.setText("应急充电");
				holder.tv_light_status.setTextColor(Color.parseColor("#333333"));
				holder.ll_action.setVisibility(View.GONE);
				holder.img_lighting.setVisibility(View.GONE);
			}

			return view;
		}
	}

	/**
	 * 记录充电情况
	 */
	class ChargingCarHolder {
		//标题
		TextView tv_item_charging_detail_title;
		//状态
		TextView tv_item_charging_detail_state;
		//开始时间
		TextView tv_item_charging_detail_startTime;
		//当前花费
		TextView tv_item_charging_detail_pay_price;
		//充电时长
		TextView tv_item_charging_detail_charging_time;
	}

	/**
	 * 绑定holder
	 */
	class ChargingDetailsHolder {
		//开始时间
		TextView detailstv_money;
		//取消充电
		TextView charging_cancel;
		//续充/重新启动按钮
		TextView energy_append;
		//设备名称
		TextView detailstv_time;
		//当前花费
		TextView detailstv_start_time;
		//结束时间
		TextView tv_charging_time;
		//充电状态
		TextView tv_light_status;
		//充电中图标
		ImageView img_lighting;
		//完成领取
		TextView tv_completed_get_cabinet;
		//消耗电量
		TextView tv_charge_electr;
		//顶部线
		View top_line;
		//侧边栏变色
		LinearLayout ll_color_left;
		/**
		 * Container of energy_append; it is right-aligned for cabinet rows that have already been
		 * taken out.
		 */
		LinearLayout ll_energy_append;
		/**
		 * Action bar, shown for running records and for completed cabinets; hidden for closed,
		 * other completed, billing-type-1 and emergency records.
		 */
		LinearLayout ll_action;
	}

}
