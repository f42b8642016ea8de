/*
 * Plain static fields, unsynchronized and null until something assigns them, so they must be set
 * before any network code reads them.
 */
package network;

import android.app.Application;

import cache.CacheWrapper;

import okhttp3.OkHttpClient;

/**
 * What App.onCreate publishes for the network code: the API base URL, the app, the client and
 * its disk cache (null when the client has none).
 */
public final class AppContext {
    public static String baseUrl;
    public static Application app;
    public static OkHttpClient client;
    public static CacheWrapper cache;
}
