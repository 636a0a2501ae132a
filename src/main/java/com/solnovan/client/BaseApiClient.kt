/*
 * Builds Retrofit service proxies for several backend APIs, all sharing one lazily created
 * OkHttpClient and one Gson per client object. Subclasses supply the environment configuration and
 * the production flag, which select each base URL and the logging level, and they may add
 * interceptors. Each service getter builds a fresh Retrofit around that shared client. Because of
 * this, calls from every service go through one dispatcher and can be cancelled together.
 */
package com.solnovan.client

import com.google.gson.Gson
import com.solnovan.api.CommonV3Api
import com.solnovan.api.HomeFeedSlidesAPI
import com.solnovan.api.OutageApi
import com.solnovan.api.PlatformJsApi
import com.solnovan.api.WithdrawalApi
import com.solnovan.enums.ApiVersion
import com.solnovan.enums.EnvironmentConfig
import com.solnovan.util.GsonProvider
import com.solnovan.util.LogRequestsInterceptor
import com.solnovan.util.MethodUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

abstract class BaseApiClient {

    private var okHttpClient: OkHttpClient? = null
    private val gson: Gson = GsonProvider.buildGson()

    private val httpClient: OkHttpClient
        get() {
            // The client is built once and then reused, so its interceptors and logging level are
            // fixed when the first service is created.
            if (okHttpClient == null) {
                okHttpClient = createHttpClient()
            }
            return okHttpClient ?: createHttpClient()
        }

    open val networkInterceptors: List<Interceptor>
        get() = ArrayList()

    /**
     * createHttpClient reads this once and appends the logging interceptor to the returned list.
     */
    open val interceptors: MutableList<Interceptor>
        get() = ArrayList()

    abstract val isProduction: Boolean

    abstract val environmentConfig: EnvironmentConfig

    val commonV3Api: CommonV3Api
        get() = createV3Service(CommonV3Api::class.java)

    /**
     * The outage and platform services use their own base URLs but the same client, call adapters
     * and converter as the V3 services.
     */
    val outageApi: OutageApi
        get() {
            val retrofit = outageRetrofitBuilder.build()
            return retrofit.create(OutageApi::class.java)
        }

    val withdrawalApi: WithdrawalApi
        get() = createV3Service(WithdrawalApi::class.java)

    val homeFeedSlidesApi: HomeFeedSlidesAPI
        get() = createV3Service(HomeFeedSlidesAPI::class.java)

    val platformJsApi: PlatformJsApi
        get() {
            val retrofit = platformRetrofitBuilder.build()
            return retrofit.create(PlatformJsApi::class.java)
        }

    private val outageRetrofitBuilder: Retrofit.Builder
        get() {
            return configureRetrofit(Retrofit.Builder().baseUrl(getOutageApiUrl()))
        }

    private val platformRetrofitBuilder: Retrofit.Builder
        get() {
            return configureRetrofit(Retrofit.Builder().baseUrl(getPlatformApiUrl()))
        }

    /**
     * The mobile URL varies with both version and isProduction, the outage URL with neither, and
     * the platform URL only with isProduction.
     */
    open fun getMobileApiUrl(version: ApiVersion): String {
        return environmentConfig.getBaseMobileApiUrl(version, isProduction)
    }

    open fun getOutageApiUrl(): String {
        return environmentConfig.outageApiUrl
    }

    open fun getPlatformApiUrl(): String {
        return environmentConfig.getPlatformApiUrl(isProduction)
    }

    private fun createHttpClient(): OkHttpClient {
        val client = OkHttpClient.Builder()
        val interceptors = interceptors
        val networkInterceptors = networkInterceptors

        // Add necessary interceptors.
        val loggingInterceptor = HttpLoggingInterceptor {
            HttpLoggingInterceptor.Logger.DEFAULT.log(LogRequestsInterceptor.maskCredentials(it))
        }
        loggingInterceptor.redactHeader("Authorization")
        // Production builds log nothing. Other builds log full headers and bodies, with the
        // Authorization value redacted and each line passed through maskCredentials.
        loggingInterceptor.level =
            if (isProduction) HttpLoggingInterceptor.Level.NONE else HttpLoggingInterceptor.Level.BODY
        // It is added after the subclass interceptors, so it logs each request as those earlier
        // interceptors left it.
        interceptors.add(loggingInterceptor)

        for (interceptor in interceptors) {
            client.addInterceptor(interceptor)
        }
        for (networkInterceptor in networkInterceptors) {
            client.addNetworkInterceptor(networkInterceptor)
        }
        return client.build()
    }

    private fun baseRetrofitBuilder(version: ApiVersion): Retrofit.Builder {
        return configureRetrofit(
            Retrofit.Builder()
                .baseUrl(getMobileApiUrl(version))
        )
    }

    /**
     * Both the RxJava 2 and RxJava 1 adapters are registered, and Retrofit uses the first one that
     * accepts a method's return type.
     */
    private fun configureRetrofit(retrofitBuilder: Retrofit.Builder): Retrofit.Builder {
        return retrofitBuilder
            .client(httpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonCustomConverterFactory.create(gson))
    }

    /**
     * A new Retrofit is built on every call. The V3 getters call this on each read, so two reads
     * of commonV3Api return distinct proxies that share one client.
     */
    protected fun <T> createService(serviceClass: Class<T>, version: ApiVersion): T {
        val retrofitBuilder = baseRetrofitBuilder(version)
        val retrofit = retrofitBuilder.build()
        return retrofit.create(serviceClass)
    }

    fun <T> createV3Service(serviceClass: Class<T>): T {
        return createService(serviceClass, ApiVersion.V3)
    }

    /**
     * If no client exists yet, reading httpClient creates one, and there is nothing to cancel.
     * Otherwise this cancels queued and running calls from every service of this object.
     */
    fun cancelAllApiCalls() = MethodUtils.trySilent {
        httpClient.dispatcher.cancelAll()
    }
}
