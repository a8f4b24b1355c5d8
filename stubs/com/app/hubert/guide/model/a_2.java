// Stands in for NewbieGuide 2.x: model.GuidePage under its obfuscated name "a_2".
// a() = newInstance(), a(boolean) = setEverywhereCancelable, a(resId, ids...) = setLayoutRes.
package com.app.hubert.guide.model;

public class a_2 extends GuidePage {

    public static a_2 a() {
        return new a_2();
    }

    public a_2 a(boolean cancelable) {
        setEverywhereCancelable(cancelable);
        return this;
    }

    public a_2 a(int resId, int... clickToDismissIds) {
        setLayoutRes(resId, clickToDismissIds);
        return this;
    }
}
