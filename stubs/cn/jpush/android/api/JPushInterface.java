// Stand-in for JPush (JPushInterface): there is no push service here; alias and tag calls are no-ops.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }

    public static void cleanTags(Context context, int sequence) {
    }
}
