// Stand-in for JVerification's auth page event listener (no auth page is shown by the stand-in).
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {

    public abstract void onEvent(int cmd, String msg);
}
