package com.tv.netstream;

import android.app.Application;

import cache.CacheWrapper;

import callbacks.TaggedCallback;

import checks.Preconditions;

import com.google.firebase.messaging.FirebaseMessaging;
import com.tencent.mmkv.MMKV;

import component.AppComponent;

import config.ConfigComponent;
import config.RemoteSettings;

import core.CoreApp;

import executors.CallbackExecutor;

import interceptors.ApiInterceptor;

import messaging.MessagingStore;

import network.AppContext;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.OkHttpUtils;
import okhttp3.internal.cache.DiskLruCache;

import setup.ClientConfigurer;

import tasks.ListenerEntry;
import tasks.PendingTask;
import tasks.TaskDefaults;

public final class App extends Application {
    public static AppComponent component;

    /**
     * Everything here is published through static fields, so code reading AppContext relies on
     * this method having run through.
     */
    @Override
    public final void onCreate() {
        super.onCreate();

        // Assigned first so the static component is already set for everything run later in this
        // method.
        component = new AppComponent(this);
        MMKV.c(this);

        FirebaseMessaging messaging;

        MessagingStore store = FirebaseMessaging.k;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(CoreApp.getDefault());
        }

        // Fails here rather than at the first use of messaging below.
        Preconditions.checkResultNotNull(messaging, "getInstance()");

        PendingTask pendingTask = messaging.g;
        TaggedCallback callback = new TaggedCallback("latest", 27);
        CallbackExecutor executor = TaskDefaults.executor;
        PendingTask listenerTask = new PendingTask();
        ListenerEntry entry = new ListenerEntry(executor, callback, listenerTask);
        // The entry is added before flush() is called; swapping the two would flush without it.
        pendingTask.listeners.add(entry);
        pendingTask.flush();

        CoreApp coreApp = CoreApp.getDefault();
        // ensureReady() has to run before the component lookup on the next line.
        coreApp.ensureReady();
        RemoteSettings settings = ((ConfigComponent) coreApp.components.get(ConfigComponent.class)).getDefault();
        Preconditions.checkResultNotNull(settings, "getInstance()");

        settings.refresh();
        String apiUrl = settings.values.getString("api_url");
        ClientConfigurer clientConfigurer = new ClientConfigurer(this);

        // The base URL and the app are set before the client exists, so anything reading
        // AppContext.client finds both already in place.
        AppContext.baseUrl = apiUrl;

        AppContext.app = this;

        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();

        clientConfigurer.invoke(builder);

        // Checked after the configurer runs so ApiInterceptor is added once, even if the
        // configurer already added it.
        if (!builder.interceptors().contains(ApiInterceptor.INSTANCE)) {
            builder.addInterceptor(ApiInterceptor.INSTANCE);
        }

        OkHttpClient client = builder.build();
        Preconditions.checkValueNotNull(client, "value");
        // Second check on the built client makes sure AppContext.client always carries
        // ApiInterceptor; newBuilder() keeps the client's other settings.
        if (!client.interceptors().contains(ApiInterceptor.INSTANCE)) {
            client = client.newBuilder().addInterceptor(ApiInterceptor.INSTANCE).build();
        }

        AppContext.client = client;

        Cache cache = client.cache();

        CacheWrapper cacheWrapper;
        // Without a disk cache on the client, AppContext.cache is null, and readers must allow for
        // that.
        if (cache != null) {
            DiskLruCache diskLruCache = OkHttpUtils.diskLruCache(cache);
            Preconditions.checkResultNotNull(diskLruCache, "diskLruCache(it)");
            cacheWrapper = new CacheWrapper(diskLruCache);
        } else {
            cacheWrapper = null;
        }
        AppContext.cache = cacheWrapper;
    }

}
