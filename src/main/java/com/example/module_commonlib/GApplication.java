package com.example.module_commonlib;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$main;
import com.alibaba.android.arouter.routes.ARouter$$Group$$voice;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.di.component.DaggerApplicationComponent;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_commonlib.di.config.ModuleInjector;
import com.example.module_commonlib.di.module.ConfigModule;
import com.example.module_commonlib.moduleresolve.voice.VoiceModule;
import com.example.module_loglib.AppLogger;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.qcloud.uikit.BaseUIKitConfigs;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import javax.inject.Inject;

/**
 * The app's Application base. At start it opens the preference store, reads the server
 * environment ("urlConfig", see ApiConfig), builds the network graph for that environment's base
 * URL (DaggerApplicationComponent -> ModuleInjector -> DaggerAppComponent -> RemoteDataSource),
 * starts the app log, the chat service (TUIKit: its user-status listener passes a forced
 * offline to the listeners that IMLoginHelper and MainActivity add), the voice engine and the
 * routes that ActToActManager opens.
 */
public class GApplication extends Application {
    /** The chat service's app id (the chat service is the in-process stand-in, see stubs). */
    private static final int IM_SDK_APP_ID = 0;

    public static Context appContext;
    public static GApplication mInstance;

    @Inject
    ModuleInjector component;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        appContext = getApplicationContext();
        PreferenceUtil.init(this);
        AppLogger.init(this);
        ApiConfig.reload();
        DaggerApplicationComponent.builder()
                .setApplicationModule(new ConfigModule(ApiConfig.API_BASE_URL))
                .build()
                .inject(this);
        ApiClient.apiService = component.component;
        TUIKit.init(this, IM_SDK_APP_ID, BaseUIKitConfigs.getDefaultConfigs());
        VoiceModule.init();
        // The routes of the @Route annotations (the annotation processor's tables, see stubs/)
        ARouter.init(this);
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$main());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$voice());
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static GApplication getInstance() {
        return mInstance;
    }

    /**
     * The network graph: its {@code component} is the shared RemoteDataSource.
     */
    public static ModuleInjector getAppComponent() {
        return mInstance.component;
    }

    /**
     * The cloud storage client used for uploads.
     */
    public static CosXmlService createCosService() {
        return new CosXmlService(appContext);
    }
}
