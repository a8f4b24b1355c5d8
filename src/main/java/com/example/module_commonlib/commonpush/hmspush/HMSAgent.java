package com.example.module_commonlib.commonpush.hmspush;

import android.app.Activity;

import com.example.module_commonlib.commonpush.hmspush.common.handler.ConnectHandler;
import com.example.module_commonlib.commonpush.hmspush.push.handler.GetTokenHandler;

/**
 * Entry point to Huawei Mobile Services push. HMS is not part of this build, so connecting and
 * requesting a push token both answer at once with the "HMS not available" code.
 */
public final class HMSAgent {

    /** Result code: HMS is not available on this device/build. */
    private static final int RESULT_HMS_NOT_AVAILABLE = -1005;

    private HMSAgent() {
    }

    /**
     * Connects to HMS; the handler receives the connect result.
     */
    public static void connect(Activity activity, ConnectHandler handler) {
        if (handler != null) {
            handler.onConnect(RESULT_HMS_NOT_AVAILABLE);
        }
    }

    /**
     * Push operations.
     */
    public static final class Push {
        private Push() {
        }

        /**
         * Requests the push token; the handler receives the request result.
         */
        public static void getToken(GetTokenHandler handler) {
            if (handler != null) {
                handler.onResult(RESULT_HMS_NOT_AVAILABLE);
            }
        }
    }
}
