package com.solnovan.util.video

import android.content.Context
import com.facebook.FacebookSdk
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.solnovan.CommonsApplication
import com.solnovan.R
import com.solnovan.util.DeviceUtil
import com.solnovan.util.Log
import com.solnovan.util.NetworkUtils
import com.solnovan.util.ResourcesUtils
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.OkHttpClient

object DataSourceFactoryProvider {

    /** ExoPlayer cache evicting least recently used videos above 5 MB (in bytes). */
    private val exoPlayerCacheLazy = lazy {
        // The lazy holder makes all callers share one SimpleCache, because ExoPlayer allows only
        // one SimpleCache per directory. The evictor caps total cached content at 5,242,880 bytes.
        SimpleCache(getCacheDirectory(),
            LeastRecentlyUsedCacheEvictor(5 * 1024 * 1024L))
    }

    /**
     * Cache policy for OkHttp: accept stale responses up to 30 days when connected, otherwise only use the cache.
     */
    private fun buildCacheControl(context: Context?) = when (NetworkUtils.isConnected(context)) {
        // maxStale lets OkHttp serve a cached response up to 30 days past expiry. When offline,
        // FORCE_CACHE never touches the network and fails with 504 if nothing is cached.
        true -> CacheControl.Builder().maxStale(30, TimeUnit.DAYS).build()
        else -> CacheControl.FORCE_CACHE
    }

    /**
     * One client is built on first use and shared by all callers. With followSslRedirects(false), redirects between HTTP
     * and HTTPS are not followed. The cache limit is the free internal memory read at build time.
     */
    private val okHttpClientLazy = lazy {
        OkHttpClient.Builder()
            .followSslRedirects(false)
            .cache(Cache(File(FacebookSdk.getCacheDir(), "okhttp"), DeviceUtil.getAvailableInternalMemorySizeBytes()))
            .build()
    }

    private fun buildOkHttpClient(): OkHttpClient = okHttpClientLazy.value

    private fun createHttpDataSourceFactory(
        context: Context?,
        useOkHttp: Boolean,
        userAgent: String,
        bandwidthMeter: DefaultBandwidthMeter): HttpDataSource.BaseFactory {
        // The bandwidth meter is only passed to the default HTTP factory; the OkHttp factory
        // ignores it.
        return if (useOkHttp)
            OkHttpDataSourceFactory(buildOkHttpClient(), userAgent, buildCacheControl(context))
        else
            DefaultHttpDataSourceFactory(userAgent, bandwidthMeter)
    }

    /**
     * Exo-player cache used by this class to cache e.g. videos
     */
    private fun getExoPlayerCache(): SimpleCache =
        exoPlayerCacheLazy.value

    /**
     * Returns the directory where cached media is saved.
     *
     * @return a directory for holding cached media.
     */
    private fun getCacheDirectory(): File = File(FacebookSdk.getCacheDir(), "media")

    /**
     * A null context falls back to the application context.
     */
    private fun resolveContext(context: Context?): Context =
        context ?: CommonsApplication.getAppContext()

    fun createDataSourceFactory(context: Context?, useCache: Boolean): DataSource.Factory =
        when (useCache) {
            // The cached path always uses OkHttp underneath; the uncached path always uses the
            // default HTTP factory.
            true -> CacheDataSourceFactory.create(resolveContext(context))
            false -> createDefaultDataSourceFactory(resolveContext(context), false)
        }

    fun createDefaultDataSourceFactory(context: Context?,
                                       useOkHttp: Boolean): DefaultDataSourceFactory {
        val userAgent = Util.getUserAgent(resolveContext(context),
                ResourcesUtils.getString(resolveContext(context), R.string.app_name))
        val bandwidthMeter: DefaultBandwidthMeter =
                DefaultBandwidthMeter.Builder(resolveContext(context)).build()
        // DefaultDataSourceFactory serves file, asset and content URIs itself and hands http(s)
        // URIs to the given factory.
        return DefaultDataSourceFactory(resolveContext(context), bandwidthMeter,
            createHttpDataSourceFactory(context, useOkHttp, userAgent, bandwidthMeter
            ))
    }

    /**
     * Provides a [DataSource.Factory] creating [CacheDataSource]s that read from the cache and use the data source to fill it.
     */
    class CacheDataSourceFactory private constructor(context: Context) : DataSource.Factory {
        private val TAG: String = CacheDataSourceFactory::class.java.name
        /**
         * Built once per factory instance and reused for every data source it creates.
         */
        private val defaultFactory: DefaultDataSourceFactory = createDefaultDataSourceFactory(context, useOkHttp = true)

        companion object {
            fun create(context: Context): CacheDataSourceFactory = CacheDataSourceFactory(context)
        }

        override fun createDataSource(): DataSource {
            // Upstream reads fill the cache through the sink, in files of at most 314,572,800
            // bytes. FLAG_BLOCK_ON_CACHE waits when another reader holds the same span.
            // FLAG_IGNORE_CACHE_ON_ERROR reads upstream after a cache error.
            return CacheDataSource(
                getExoPlayerCache(),
                defaultFactory.createDataSource(),
                FileDataSource(),
                CacheDataSink(getExoPlayerCache(), 300 * 1024 * 1024L),
                CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
                object : CacheDataSource.EventListener {
                    override fun onCachedBytesRead(cacheSizeBytes: Long, cachedBytesRead: Long) {
                        Log.d(TAG, "Cache size bytes: $cacheSizeBytes. Cache bytes read: $cachedBytesRead")
                    }

                    // Left empty, so reads that bypass the cache are not logged.
                    override fun onCacheIgnored(reason: Int) {
                    }
                })
        }
    }
}
