package cache

import okhttp3.internal.cache.DiskLruCache

/** The client's disk cache, kept in AppContext.cache. */
class CacheWrapper(val cache: DiskLruCache)
