package com.example.module_commonlib.di.config;

import android.text.TextUtils;

import com.example.module_commonlib.constants.CommonConstants;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

/**
 * Server addresses of the environment chosen under the preference "urlConfig"
 * (urlConfig_dev, urlConfig_test, urlConfig_online; see DevelopUrlTestActivity). When nothing is
 * stored the development environment is used.
 * <p>
 * The development server runs on this machine. Its address is the preference
 * {@link #DEV_BASE_URL_KEY} when set, else http://127.0.0.1:PORT/ with PORT from the system
 * property {@link #DEV_PORT_PROPERTY} (default {@link #DEV_DEFAULT_PORT}). The test and online
 * addresses come from the system properties {@link #TEST_BASE_URL_PROPERTY} and
 * {@link #ONLINE_BASE_URL_PROPERTY}.
 * <p>
 * The fields hold the values of the environment read by the last {@link #reload()}; GApplication
 * calls it at start. Requests read {@link #getApiBaseUrl()} each time (BaseUrlInterceptor).
 */
public final class ApiConfig {
    public static final String DEV_BASE_URL_KEY = "urlConfig_dev_baseUrl";
    public static final String DEV_PORT_PROPERTY = "app.dev.port";
    public static final String DEV_DEFAULT_PORT = "8080";
    public static final String TEST_BASE_URL_PROPERTY = "app.test.baseUrl";
    public static final String ONLINE_BASE_URL_PROPERTY = "app.online.baseUrl";

    /** Base of the API, ends with '/'. */
    public static String API_BASE_URL;
    /** Base of the app's H5 pages, without a trailing '/'. */
    public static String H5_BASE_URL;
    /** Base of the agreement and rule pages, without a trailing '/'. */
    public static String WEB_BASE_URL;
    /** The event page shown in the match tab. */
    public static String EVENT_URL;
    /** True when the online environment is in use. */
    public static boolean IS_PRODUCTION;

    /** Voice engine keys (the voice engine is a stand-in, see stubs). */
    public static final String YOUME_APP_KEY = "";
    public static final String ENCRYPTED_CONFIG = "";

    static {
        reload();
    }

    private ApiConfig() {
    }

    /**
     * Reads "urlConfig" and sets the fields to that environment's addresses.
     */
    public static synchronized void reload() {
        String env = getUrlConfig();
        API_BASE_URL = getApiBaseUrl();
        H5_BASE_URL = API_BASE_URL.substring(0, API_BASE_URL.length() - 1);
        WEB_BASE_URL = H5_BASE_URL;
        EVENT_URL = H5_BASE_URL + "/event/index.html";
        IS_PRODUCTION = CommonConstants.URL_CONFIG_ONLINE.equals(env);
    }

    /**
     * The stored environment, or urlConfig_dev when none is stored.
     */
    public static String getUrlConfig() {
        String env = PreferenceUtil.getString(CommonConstants.API_URL_CONFIG);
        if (CommonConstants.URL_CONFIG_TEST.equals(env) || CommonConstants.URL_CONFIG_ONLINE.equals(env)) {
            return env;
        }
        return CommonConstants.URL_CONFIG_DEV;
    }

    /**
     * The API base URL of the current environment, ending with '/'.
     */
    public static String getApiBaseUrl() {
        String env = getUrlConfig();
        String url;
        if (CommonConstants.URL_CONFIG_TEST.equals(env)) {
            url = System.getProperty(TEST_BASE_URL_PROPERTY, "https://test.example.com/");
        } else if (CommonConstants.URL_CONFIG_ONLINE.equals(env)) {
            url = System.getProperty(ONLINE_BASE_URL_PROPERTY, "https://www.example.com/");
        } else {
            url = PreferenceUtil.getString(DEV_BASE_URL_KEY);
            if (TextUtils.isEmpty(url)) {
                url = "http://127.0.0.1:" + System.getProperty(DEV_PORT_PROPERTY, DEV_DEFAULT_PORT) + "/";
            }
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Seat-box picture shown on the ranking lists, headType 1 to 9.
     */
    public static String getSeatBoxImageUrl(int headType) {
        return H5_BASE_URL + "/img/seatbox/seatbox_" + headType + ".png";
    }
}
