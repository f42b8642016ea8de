/*
 * Sits in package okhttp3 so it can call the $okhttp-suffixed getters that Kotlin generates for
 * internal members, which Kotlin code outside OkHttp cannot reference.
 */
package okhttp3;

import java.util.Map;

import okhttp3.internal.cache.DiskLruCache;

/**
 * OkHttp's module-internal members, which only Java can name: a Cache's DiskLruCache and a
 * Request.Builder's tags.
 */
public final class OkHttpUtils {
    public static DiskLruCache diskLruCache(Cache cache) {
        return cache.getCache$okhttp();
    }

    public static Map<Class<?>, Object> tags(Request.Builder builder) {
        return builder.getTags$okhttp();
    }
}
