// Stand-in for JPush's JPushInterface: the push service is not on this host; setAlias keeps the
// alias as set, which is all its callers need.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static String alias;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }
}
