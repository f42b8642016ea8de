/*
 * Sets up process-wide state when the application starts: preferences and MMKV, a subscription to
 * the "latest" messaging topic, the shared OkHttp client, and finally the AdManager. The client is
 * published through static AppContext fields together with the API base URL and the disk cache.
 * ClientConfigurer configures the builder first, and ApiInterceptor is added only where that step
 * left it out, so it is not added a second time.
 */
package com.tv.netstream;

import android.app.Application;
import android.content.SharedPreferences;

import app.internal.Checks;
import app.store.AdManager;

import cache.CacheWrapper;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import interceptors.ApiInterceptor;

import network.AppContext;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.OkHttpUtils;
import okhttp3.internal.cache.DiskLruCache;

import setup.ClientConfigurer;

public final class App extends Application {
    /**
     * Assigned in onCreate; null until the platform calls it.
     */
    public static App instance;
    public SharedPreferences preferences;
    public AdManager adManager;

    @Override
    public final void onCreate() {
        super.onCreate();

        // Assigned first so the static instance is already set for everything run later in this
        // method.
        instance = this;
        preferences = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        MMKV.initialize(this);

        FirebaseMessaging.getInstance().subscribeToTopic("latest");

        FirebaseRemoteConfig settings = FirebaseRemoteConfig.getInstance();
        // Taken from Remote Config's active values; this method starts no fetch.
        String apiUrl = settings.getString("api_url");
        ClientConfigurer clientConfigurer = new ClientConfigurer(this);

        AppContext.baseUrl = apiUrl;

        AppContext.app = this;

        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();

        clientConfigurer.invoke(builder);

        if (!builder.interceptors().contains(ApiInterceptor.INSTANCE)) {
            builder.addInterceptor(ApiInterceptor.INSTANCE);
        }

        OkHttpClient client = builder.build();
        Checks.checkValue(client, "value");
        // Re-checks the built client, so the one stored in AppContext always has ApiInterceptor.
        if (!client.interceptors().contains(ApiInterceptor.INSTANCE)) {
            client = client.newBuilder().addInterceptor(ApiInterceptor.INSTANCE).build();
        }

        AppContext.client = client;

        Cache cache = client.cache();

        CacheWrapper cacheWrapper;
        // Without an OkHttp cache, AppContext.cache is set to null, so its readers must handle
        // null.
        if (cache != null) {
            DiskLruCache diskLruCache = OkHttpUtils.diskLruCache(cache);
            Checks.checkValue(diskLruCache, "diskLruCache(it)");
            cacheWrapper = new CacheWrapper(diskLruCache);
        } else {
            cacheWrapper = null;
        }
        AppContext.cache = cacheWrapper;
        adManager = new AdManager(preferences, new Gson(), this);
    }

}
