// Stand-in for the MSA OAID SDK's native loader (JLibrary): no device ids here; no-op.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {

    public static void InitEntry(Context context) {
    }
}
