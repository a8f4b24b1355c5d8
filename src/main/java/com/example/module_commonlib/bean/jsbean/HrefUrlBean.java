/*
 * Carries three page URLs (first page, return and callback), each both as a single string and as a
 * string array, and passes them between Android components as a Parcelable. writeToParcel writes
 * the three strings and then the three arrays, and the Parcel constructor reads them back in that
 * same order. The only constructor takes a Parcel and is protected, so outside its package and
 * subclasses instances come from CREATOR.
 */
package com.example.module_commonlib.bean.jsbean;

import android.os.Parcel;
import android.os.Parcelable;

public class HrefUrlBean implements Parcelable {
    private String firstPageUrl;
    private String returnUrl;
    private String callBackUrl;
    private String[] firstPageUrls;
    private String[] returnUrls;
    private String[] callBackUrls;

    /**
     * Reads positionally to match writeToParcel; createStringArray builds a new array of the
     * written length, or returns null when writeStringArray was given null.
     */
    protected HrefUrlBean(Parcel in) {
        firstPageUrl = in.readString();
        returnUrl = in.readString();
        callBackUrl = in.readString();
        firstPageUrls = in.createStringArray();
        returnUrls = in.createStringArray();
        callBackUrls = in.createStringArray();
    }

    /**
     * Android calls this to rebuild beans from a Parcel; newArray only allocates an array with
     * every slot null.
     */
    public static final Creator<HrefUrlBean> CREATOR = new Creator<HrefUrlBean>() {
        @Override
        public HrefUrlBean createFromParcel(Parcel in) {
            return new HrefUrlBean(in);
        }

        @Override
        public HrefUrlBean[] newArray(int size) {
            return new HrefUrlBean[size];
        }
    };

    public String getFirstPageUrl() {
        return firstPageUrl;
    }

    public void setFirstPageUrl(String firstPageUrl) {
        this.firstPageUrl = firstPageUrl;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    public String[] getFirstPageUrls() {
        return firstPageUrls;
    }

    public void setFirstPageUrls(String[] firstPageUrls) {
        this.firstPageUrls = firstPageUrls;
    }

    public String[] getReturnUrls() {
        return returnUrls;
    }

    public void setReturnUrls(String[] returnUrls) {
        this.returnUrls = returnUrls;
    }

    public String[] getCallBackUrls() {
        return callBackUrls;
    }

    public void setCallBackUrls(String[] callBackUrls) {
        this.callBackUrls = callBackUrls;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match the constructor: the three strings first, then the three arrays; swapping
     * any two writes swaps the values that come back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstPageUrl);
        dest.writeString(returnUrl);
        dest.writeString(callBackUrl);
        dest.writeStringArray(firstPageUrls);
        dest.writeStringArray(returnUrls);
        dest.writeStringArray(callBackUrls);
    }
}
