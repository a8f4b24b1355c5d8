// Stand-in for JVerification's click callback for custom views on the auth page.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {

    void onClicked(Context context, View view);
}
