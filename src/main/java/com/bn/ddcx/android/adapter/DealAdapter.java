/*
 * Binds a list of DealList transaction records to rows of the item_deal layout. getView reuses
 * rows through a ViewHolder kept in each view's tag. It picks the payment label from ways, and the
 * transaction label, sign and colour from transactionType. It sums the Bao and Money strings into
 * a two-decimal amount, and shows the time as today's hour and minute or as a weekday plus month
 * and day. The static getWeek and strToDate turn the leading yyyy-MM-dd part of the creation time
 * into a weekday name.
 */
package com.bn.ddcx.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.bean.DealList;

import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DealAdapter extends BaseAdapter {

    private static final String TAG = "DealAdapter";
    /**
     * Row data, held as passed in; getCount treats null as empty, but getItem and getView index it
     * directly.
     */
    private List<DealList> mDealList;
    private Context mContext;

    public DealAdapter(Context context, List<DealList> list) {
        mDealList = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mDealList == null ? 0 : mDealList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDealList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Inflation and the findViewById lookups run only for a fresh row; a recycled row already
        // carries its ViewHolder in the tag, which is read back below in both cases.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_deal,parent,false);
            holder = new ViewHolder();

            holder.tv_deal_type = (TextView) convertView.findViewById(R.id.tv_deal_type);
            holder.tv_device_title = (TextView) convertView.findViewById(R.id.tv_device_title);
            holder.tv_deal_pay_type = (TextView) convertView.findViewById(R.id.tv_deal_pay_type);
            holder.ll_deal_device = (LinearLayout) convertView.findViewById(R.id.ll_deal_device);
            holder.tv_deal_pay_money = (TextView) convertView.findViewById(R.id.tv_deal_pay_money);
            holder.tv_deal_device_number = (TextView) convertView.findViewById(R.id.tv_deal_device_number);
            holder.tv_deal_pay_symbol = (TextView) convertView.findViewById(R.id.tv_deal_pay_symbol);
            holder.tv_deal_pay_date = (TextView) convertView.findViewById(R.id.tv_deal_pay_date);

            convertView.setTag(holder);
        }

        holder = (ViewHolder) convertView.getTag();

        DealList dealList = mDealList.get(position);

        String createTime = dealList.getCreateTime();
        // Assumes createTime is at least 16 characters shaped like yyyy-MM-dd HH:mm: characters
        // 0-10 give the date compared with today, 11-16 the hour and minute, 5-10 the month and
        // day; a shorter string throws StringIndexOutOfBoundsException.
        String mCreateTime =  createTime.substring(0, 10);
        String mCreateTime2 =  createTime.substring(11, 16);
        String mCreateTime3 =  createTime.substring(5, 10);


        //ways: 1-微信 2-支付宝 3-余额支付 6-充电特权卡 7-线上卡
        int ways = dealList.getWays();
        //transactionType: 1-账户充值 2-扫码充电 9-退款
        int transactionType = dealList.getTransactionType();
        Log.i(TAG, "getView: " + transactionType);
        holder.tv_deal_device_number.setText(dealList.getDeviceNumber());
        // Reset to visible on every bind because top-up rows hide it and the same row view may
        // later be reused for a charging record.
        holder.tv_device_title.setVisibility(View.VISIBLE);

        if (ways == 1) {

            holder.tv_deal_pay_type.setText("【微信】");
            //充值的情况
            if (transactionType == 1) {
                holder.tv_deal_type.setText("账户充值");
                holder.tv_device_title.setVisibility(View.GONE);
                // Only this branch blanks the device number; the other top-up branches keep the
                // number set above.
                holder.tv_deal_device_number .setText("");
                //充值没有充电设备号，所以设备号置空
            } else if (transactionType == 2) {
                holder.tv_deal_type.setText("扫码充电");
            } else {
                holder.tv_deal_type.setText("未知");
            }

        } else if (ways == 2) {

            holder.tv_deal_pay_type.setText("【支付宝】");

            if (transactionType == 1) {
                holder.tv_deal_type.setText("账户充值");
                holder.tv_device_title.setVisibility(View.GONE);
            } else if (transactionType == 2) {
                holder.tv_deal_type.setText("扫码充电");
            } else {
                holder.tv_deal_type.setText("未知");
            }
        } else if (ways == 3) {

            holder.tv_deal_pay_type.setText("【余额支付】");

            if (transactionType == 1) {
                holder.tv_deal_type.setText("账户充值");
                holder.tv_device_title.setVisibility(View.GONE);
            } else if (transactionType == 2) {
                holder.tv_deal_type.setText("扫码充电");
            } else {
                holder.tv_deal_type.setText("未知");
            }

        }else if (ways == 6) {//充电特权卡充电

             // Privilege-card rows show no payment label; the transaction label is replaced again
             // below when transactionType is 2.
             holder.tv_deal_pay_type.setText("");
             holder.tv_deal_type.setText("免费充电特权卡种充电");

        }else if(ways == 7){//线上充值卡

            holder.tv_deal_pay_type.setText("【线上卡】");

            if(transactionType == 1){
                holder.tv_deal_type.setText("线上卡充值");//状态1为线上充值卡充值
                holder.tv_device_title.setVisibility(View.GONE);

            }else if(transactionType == 2){
                holder.tv_deal_type.setText("线上卡充电");//状态2为线上充值卡充电
            }else{
                holder.tv_deal_type.setText("未知");
            }
        } else{
            holder.tv_deal_pay_type.setText("未知");
        }

        // Sign and colour follow transactionType: top-ups (1) and refunds (9) get a blue plus,
        // charging (2) a dark grey minus.
        if (transactionType == 1){

            holder.tv_deal_pay_symbol.setText("+");//符号
            holder.tv_deal_pay_money.setTextColor(Color.parseColor("#3F88FB"));
            holder.tv_deal_pay_symbol.setTextColor(Color.parseColor("#3F88FB"));

            // The shown amount is Bao plus Money, both parsed from strings as float; for example
            // "12.5" and "0.3" give 12.8, which ##0.00 formats as "12.80". A null or non-numeric
            // string makes parseFloat throw.
            float bigMoney = Float.parseFloat(dealList.getBao());

            float smallmoney = Float.parseFloat(dealList.getMoney());
            float money = bigMoney+smallmoney;
            //保留两位小数
            DecimalFormat df = new DecimalFormat("##0.00");
            holder.tv_deal_pay_money.setText("" +df.format(money));

        } else if(transactionType == 2){

            holder.tv_deal_pay_money.setTextColor(Color.parseColor("#333333"));
            holder.tv_deal_pay_symbol.setTextColor(Color.parseColor("#333333"));
            holder.tv_deal_pay_symbol.setText("-");//符号和颜色

            // For charging, ways 1, 2, 3 and 7 show the same Bao plus Money sum, while ways 6
            // shows a count of one use instead of money.
            if (ways == 1){

                float bigMoney = Float.parseFloat(dealList.getBao());

                float smallmoney = Float.parseFloat(dealList.getMoney());

                float money = bigMoney+smallmoney;

                DecimalFormat df = new DecimalFormat("##0.00");

                holder.tv_deal_pay_money.setText("" + df.format(money));

            }else if(ways == 2){

                float bigMoney = Float.parseFloat(dealList.getBao());

                float smallmoney = Float.parseFloat(dealList.getMoney());

                float money = bigMoney+smallmoney;

                DecimalFormat df = new DecimalFormat("##0.00");

                holder.tv_deal_pay_money.setText("" + df.format(money));

            }else if(ways == 3){

                float bigMoney = Float.parseFloat(dealList.getBao());

                float smallmoney = Float.parseFloat(dealList.getMoney());

                float money = bigMoney+smallmoney;

                DecimalFormat df = new DecimalFormat("##0.00");

                holder.tv_deal_pay_money.setText("" + df.format(money));

            }else if(ways == 6){//充电特权卡充电

                // Overrides the privilege-card label set in the ways branch above.
                holder.tv_deal_type.setText("充电特权");

                holder.tv_deal_pay_money.setText("1"+"次");
            }else if(ways == 7){ //线上卡充电

                float bigMoney = Float.parseFloat(dealList.getBao());

                float smallmoney = Float.parseFloat(dealList.getMoney());

                float money = bigMoney+smallmoney;

                DecimalFormat df = new DecimalFormat("##0.00");

                holder.tv_deal_pay_money.setText("" + df.format(money));
            }

        }else if(transactionType == 9){//显示退款的条目
            holder.tv_deal_pay_symbol.setText("+");//符号

            holder.tv_deal_pay_money.setTextColor(Color.parseColor("#3F88FB"));
            holder.tv_deal_pay_symbol.setTextColor(Color.parseColor("#3F88FB"));

            float bigMoney = Float.parseFloat(dealList.getBao());

            float smallmoney = Float.parseFloat(dealList.getMoney());

            float money = bigMoney+smallmoney;

            DecimalFormat df = new DecimalFormat("##0.00");

            holder.tv_deal_pay_money.setText("" + df.format(money));

            holder.tv_deal_type.setText("充电退款");
        }else{
            // Any other transactionType shows only Money, without Bao, and sets neither sign nor
            // colour.
            DecimalFormat df = new DecimalFormat("##0.00");

            float money = Float.parseFloat(dealList.getMoney());

            holder.tv_deal_pay_money.setText("" + df.format(money));

        }


        // Today's date in the default time zone, in the same yyyy-MM-dd shape as the first ten
        // characters of createTime, so a plain string comparison decides whether the record is
        // from today.
        String mCurrentTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        if (mCreateTime != null && !"".equals(mCreateTime)) {

            if (mCurrentTime.equals(mCreateTime)){

                holder.tv_deal_pay_date.setText("今天 "+ mCreateTime2);
            } else {
                //获取日期是星期几
                String week =getWeek(mCreateTime);

                // For any other day the weekday name from getWeek is followed by the MM-dd part of
                // createTime.
                holder.tv_deal_pay_date.setText(week + " "+ mCreateTime3);
            }
        }

        return convertView;
    }

    /**
     * Caches the row's child views so a recycled row skips the findViewById lookups.
     */
    class ViewHolder {

        TextView tv_device_title;
        TextView tv_deal_type;
        TextView tv_deal_pay_type;
        TextView tv_deal_pay_money;
        TextView tv_deal_device_number;
        TextView tv_deal_pay_date;
        LinearLayout ll_deal_device;
        TextView tv_deal_pay_symbol;
    }

    //获取日期是星期几的代码
    public static String getWeek(String pTime) {


        // Returns the full weekday name for a yyyy-MM-dd string; the EEEE pattern uses the default
        // locale's day names.
        String Week = "";


        // A null from a failed parse in strToDate is passed on to Calendar.setTime.
        Date date = strToDate(pTime);

        Calendar c = Calendar.getInstance();

        c.setTime(date);

        SimpleDateFormat sdf = new SimpleDateFormat("EEEE");

        Week += sdf.format(c.getTime());



        return Week;
    }


    /**
     * Parses only the leading yyyy-MM-dd, so trailing text is ignored; DateFormat.parse with a
     * ParsePosition returns null instead of throwing when the text cannot be parsed.
     */
    public static Date strToDate(String strTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        ParsePosition pos = new ParsePosition(0);

        Date strtodate = formatter.parse(strTime, pos);

        return strtodate;

    }
}
