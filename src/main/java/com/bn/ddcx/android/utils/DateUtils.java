/*
 * Static helpers that format the current time, parse date-time strings in a few fixed patterns,
 * and turn time differences or minute counts into display strings. Parsing uses SimpleDateFormat
 * in the default time zone. date2TimeStamp and timeStamp both work in epoch seconds, which is what
 * compareIsInSixMin compares. Several parsers catch failures and return an empty string, zero or a
 * fixed boolean instead of throwing.
 */
package com.bn.ddcx.android.utils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /**
     * 获取当前时间
     */
    public static String getCurTime() {
        // Fourteen digits, year through second, with no separators.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = sdf.format(curDate);
        return str;
    }

    public static String getSeverFormatCurTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd:HH-mm-ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = sdf.format(curDate);
        return str;
    }

    /**
     * Splits startCat at flag, or at a space when flag is absent, into exactly two parts: a
     * dash-separated year-month-day and a time whose dashes become colons. A date in the current
     * year yields "MM-dd time", another year yields "yyyy-MM.dd time", and any other shape yields
     * an empty string.
     */
    public static String getCreateTime(String startCat, String flag) {
        String resultStr = "";
        String[] createSourceTime;
        if (startCat.contains(flag)) {
            createSourceTime = startCat.split(flag);
            if (createSourceTime.length != 2) {
                return resultStr;
            }
        } else if (startCat.contains(" ")) {
            createSourceTime = startCat.split(" ");
            if (createSourceTime.length != 2) {
                return resultStr;
            }
        } else {
            return resultStr;
        }
        String time = createSourceTime[0];
        String t = createSourceTime[1];

        t = t.replace("-", ":");

        String[] s = time.split("-");

        if (s.length != 3) {
            return resultStr;
        }
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String years = sdf.format(date);

        SimpleDateFormat sdf1 = new SimpleDateFormat("dd");
        String days = sdf1.format(date);

        // The year is compared as text, so s[0] must match the four-digit year exactly.
        if (years.equals(s[0])) {
            int day = Integer.valueOf(days) - Integer.valueOf(s[2]);
            if (day == 0) {
                resultStr = s[1] + "-" + s[2] + " " + t;
            } else if (day == 1) {
                resultStr = s[1] + "-" + s[2] + " " + t;
            } else {
                resultStr = s[1] + "-" + s[2] + " " + t;
            }
        } else {
            resultStr = s[0] + "-" + s[1] + "." + s[2] + " " + t;
        }
        return resultStr;
    }

    /**
     * Takes the part before the first space, splits it on "/" and builds "month月day日" from the
     * second and third fields, so "Y/03/05 10:00" gives "03月05日". Null or short input is caught
     * and gives an empty string.
     */
    public static String getMonthAndDay(String str) {
        String resultstr = "";
        try {
            String sub = str.split(" ")[0];
            String[] strs = sub.split("/");
            resultstr = strs[1] + "月" + strs[2] + "日";
        } catch (Exception e) {

        }
        return resultstr;
    }

    /**
     * 判断给定时间与当前时间相差是否在6分钟内
     */
    public static boolean compareIsInSixMin(String time, String flag) {
        String sorurce = "";
        String t = "";
        // When flag splits the string, the first two pieces are rejoined with a space so the
        // patterns below can parse them. Otherwise the input must already contain a space.
        if (time.split(flag).length > 1) {
            sorurce = time.split(flag)[0];
            t = time.split(flag)[1];
            t = sorurce + " " + t;
        } else {
            if (time.length() > 0 && time.contains(" ")) {
                t = time;
            } else {
                return false;
            }
        }
        String strTime = date2TimeStamp(t, "yyyy-MM-dd HH:mm:ss");
        // An empty string from date2TimeStamp marks a parse failure, so the pattern with dashes in
        // the time is tried next.
        if (strTime.equals("")) {
            strTime = date2TimeStamp(t, "yyyy-MM-dd HH-mm-ss");
        }
        if (strTime.equals("")) {
            return false;
        } else {
            String lastTime = timeStamp();
            long start = Integer.valueOf(strTime);
            // True when fewer than 360 seconds have passed. A time in the future gives a negative
            // difference and so is also true.
            return Integer.valueOf(lastTime) - start < 6 * 60;
        }
    }

    /**
     * 判断给定时间距当前时间是否不超过min分钟，解析失败时返回true
     */
    public static boolean compareIsInTime(String time, int min) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 24小时
            long from = sdf.parse(time).getTime();
            long to = System.currentTimeMillis();
            // The limit is in milliseconds, e.g. min 5 gives 300000.
            return to - from <= min * 60 * 1000;
        } catch (
                ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    public static double timeCat(String startTime, String endTime) {
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Each time is truncated to whole seconds before subtracting. Any parse failure
            // returns 0, the same result as two equal times.
            long accTime = (df.parse(endTime).getTime() / 1000 - df.parse(startTime).getTime() / 1000);
            return accTime;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 时间间隔  如：01:01
     */
    public static String usedTime(String startDate, String endDate) {
        String lastTime = "00:00";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //时间格式
            DecimalFormat df = new DecimalFormat("0");
            int start = (int) (sdf.parse(startDate).getTime() / 1000);    //开始时间
            int end = (int) (sdf.parse(endDate).getTime() / 1000);        //结束时间
            // For example, 3725 seconds gives h 1, m 2 and the string "01:02". Leftover seconds
            // are dropped, and hours of ten or more are printed without padding.
            int used = end - start; //秒数，时间间隔
            if (used < 0) {
                // Separate fixed strings are returned for an end before the start and for a parse
                // failure, so not every result has the HH:MM shape.
                return "预约时间错误";
            }
            int h = used / 60 / 60; //小时
            int m = (used / 60) % 60; //分钟
            if (h > 0) {
                if (h < 10) {
                    if (m < 10) {
                        lastTime = "0" + h + ":0" + m;
                    } else {
                        lastTime = "0" + h + ":" + m;
                    }

                } else {
                    if (m < 10) {
                        lastTime = h + ":0" + m;
                    } else {
                        lastTime = h + ":" + m;
                    }
                }

            } else {
                if (m < 10) {
                    lastTime = "00:0" + m;
                } else {
                    lastTime = "00:" + m;
                }
            }
        } catch (Exception e) {
            return "预约时间异常";
        }
        return lastTime;
    }

    /*
     * 将时间转换为时间戳
     */
    public static String date2TimeStamp(String date_str, String formatString) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(formatString);
            // Returns epoch seconds as a decimal string, the same unit that timeStamp returns.
            return String.valueOf(sdf.parse(date_str).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty string signals that date_str did not match formatString.
        return "";
    }

    /*
     * 获取当前时间戳
     */
    public static String timeStamp() {
        long time = System.currentTimeMillis() / 1000;
        return String.valueOf(time);
    }


    /**
     * 分钟转时间格式  把数字分钟转换成*小时*分钟
     */
    public static String minToTime(String min) {
        StringBuilder time = new StringBuilder();
        Integer howMin = Integer.valueOf(min);
        int h = 0;
        //小时
        h = howMin / 60;
        //分钟
        int m = 0;
        m = howMin % 60;
        // For example, "125" gives "2小时5分钟" and "60" gives "1小时". Only zero produces "0分钟". A
        // negative count appends neither part and returns an empty string.
        if (howMin == 0) {
            return "0分钟";
        }
        if (h > 0) {
            time.append(h + "小时");
        }
        if (m > 0) {
            time.append(m + "分钟");
        }
        return time.toString();
    }

    /**
     * 分钟转时间格式  把数字分钟转换成*小时*分钟
     */
    public static String doubleMinToTime(String min) {
        StringBuilder time = new StringBuilder();
        Double doubleMin = Double.valueOf(min);
        int h = 0;
        //小时
        h = (int) (doubleMin / 60);
        //分钟
        int m = 0;
        // Fractions are truncated after the modulo, so "90.7" gives h 1, m 30 and "1小时30分钟". "0.5"
        // passes the zero check but returns an empty string.
        m = (int) (doubleMin % 60);
        if (doubleMin == 0) {
            return "0分钟";
        }
        if (h > 0) {
            time.append(h + "小时");
        }
        if (m > 0) {
            time.append(m + "分钟");
        }
        return time.toString();
    }
}
