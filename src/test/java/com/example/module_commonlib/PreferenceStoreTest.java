/*
 * Checks two things. Values written through PreferenceUtil before init must read back after init
 * with the Robolectric application. ApiConfig must turn the stored environment into base URLs.
 */
package com.example.module_commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.example.module_commonlib.constants.CommonConstants;
import com.example.module_commonlib.di.config.ApiConfig;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * The preference store the Application opens, and the server environment chosen through it.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    @Test
    public void valuesSurviveInTheAppsSharedPreferences() {
        PreferenceUtil.setString("token", "abc");
        PreferenceUtil.setBoolean("isFirst", true);
        PreferenceUtil.setList("tags", Arrays.asList("a", "b"));

        // The writes above ran before init, through the fallback context. Re-opening the same
        // named file here means the reads below pass only if the values landed in it.
        PreferenceUtil.init((Context) RuntimeEnvironment.getApplication());
        assertEquals("abc", PreferenceUtil.getString("token"));
        assertTrue(PreferenceUtil.getBoolean("isFirst"));
        List<String> tags = PreferenceUtil.getList("tags", String.class);
        assertEquals(Arrays.asList("a", "b"), tags);
        // what was never stored reads as empty
        assertEquals("", PreferenceUtil.getString("missing"));
        assertFalse(PreferenceUtil.getBoolean("missing"));
        assertTrue(PreferenceUtil.getList("missing", String.class).isEmpty());
    }

    @Test
    public void theStoredEnvironmentChoosesTheBaseUrl() {
        // With no environment stored, the stored development base URL is used and a trailing slash
        // is appended.
        PreferenceUtil.setString(ApiConfig.DEV_BASE_URL_KEY, "http://127.0.0.1:9999");
        assertEquals("http://127.0.0.1:9999/", ApiConfig.getApiBaseUrl());

        PreferenceUtil.setString(CommonConstants.API_URL_CONFIG, CommonConstants.URL_CONFIG_ONLINE);
        // reload is needed for the static production flag and base URL to pick up the new setting.
        ApiConfig.reload();
        assertTrue(ApiConfig.IS_PRODUCTION);
        assertEquals(ApiConfig.API_BASE_URL, ApiConfig.H5_BASE_URL + "/");

        // An unrecognised environment value falls back to development.
        PreferenceUtil.setString(CommonConstants.API_URL_CONFIG, "unknown");
        assertEquals(CommonConstants.URL_CONFIG_DEV, ApiConfig.getUrlConfig());
    }
}
