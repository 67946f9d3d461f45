/*
 * Builds the networking stack and shared session objects for Hilt's singleton component.
 * provideOkHttpClient assembles a client whose cookie interceptors use the one SessionStore, and
 * provideRetrofit wraps such a client with Gson and main-thread callbacks. The login, user and
 * smart-device providers each turn a Retrofit into an interface implementation. The client and
 * Retrofit providers are unscoped, so each injection point builds its own pair, while the API
 * services, configs, SessionStore and DrarezaManager are built once.
 */
package com.jalletia.residential.tablet.data.di

import android.content.Context
import com.google.gson.Gson
import com.jalletia.resi_common.service.NetworkConnectivityInterceptor
import com.jalletia.resi_common.service.SessionCookieInterceptor
import com.jalletia.resi_common.service.SetCookieInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import appconfig.AppBuildConfig
import api.LoginApiService
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import commonconfig.CommonBuildConfig
import api.SmartDeviceApi as SmartControlsApiService
import config.BackendUrl
import config.DrarezaManager
import config.ServerConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.SessionStore
import util.AppExecutors
import api.UserApi as UserApiService

@Module
@InstallIn(SingletonComponent::class)
class BaseApplicationModule {
    /**
     * Applied to each client's dispatcher in provideOkHttpClient, where it must be at least 1; a
     * value of 0 fails when a client is built.
     */
    @JvmField
    val maxRequests = 1
    /**
     * Connecting gets 10 seconds, while reading and writing each get 30, counted per socket wait
     * rather than for the whole call.
     */
    @JvmField
    val connectTimeoutSeconds = 10L
    @JvmField
    val readTimeoutSeconds = 30L
    @JvmField
    val writeTimeoutSeconds = 30L

    @Provides
    @Singleton
    fun provideBuildConfig() =
        AppBuildConfig()

    @Provides
    @Singleton
    fun provideLoginApiService(retrofit: Retrofit): LoginApiService =
        retrofit.create(LoginApiService::class.java)

    @Provides
    @Singleton
    fun provideUserApiService(retrofit: Retrofit): UserApiService =
        retrofit.create(UserApiService::class.java)

    @Provides
    @Singleton
    fun provideSmartControlsApiService(retrofit: Retrofit): SmartControlsApiService =
        retrofit.create(SmartControlsApiService::class.java)

    @Provides
    @Singleton
    fun provideCommonBuildConfig(buildConfig: AppBuildConfig) =
        CommonBuildConfig(
            "com.jalletia.residential.othctablet",
            BackendUrl.value
        )

    /**
     * A singleton store shared by the cookie interceptors, DrarezaManager and CallController, so
     * they all read and write the same session.
     */
    @Provides
    @Singleton
    fun provideSessionStore(
        @ApplicationContext context: Context,
        buildConfig: AppBuildConfig,
    ) = SessionStore(context, "com.jalletia.residential.othctablet")

    /**
     * Points the smart-device manager at the same BackendUrl.value that serves as Retrofit's base
     * URL.
     */
    @Provides
    @Singleton
    fun provideSmartControlsBuildConfig(
        @ApplicationContext context: Context,
        buildConfig: AppBuildConfig,
    ) = ServerConfig(
        context,
        BackendUrl.value,
        "",
        1L,
        "HA1",
        // scanDevicesEnabled: the controls home offers the Bluetooth set-up of a new device
        true,
    )

    /**
     * Gets a fresh client from provideOkHttpClient, so its calls carry the same interceptors,
     * timeouts and one-at-a-time limit, but in a queue separate from Retrofit's.
     */
    @Provides
    @Singleton
    fun provideSmartControlsManager(
        okHttpClient: OkHttpClient,
        config: ServerConfig,
        sessionStore: SessionStore,
    ) = DrarezaManager(okHttpClient, config, sessionStore)

    @Provides
    internal fun getHttpLoggingInterceptor() =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }

    @Provides
    internal fun provideOkHttpClient(
        @ApplicationContext context: Context,
        sessionStore: SessionStore,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        buildConfig: AppBuildConfig,
    ): OkHttpClient {
        // Interceptors run in the order added, so the connectivity check sees each request before
        // the two cookie interceptors.
        val builder = OkHttpClient.Builder().apply {
            addInterceptor(NetworkConnectivityInterceptor(context))
            addInterceptor(SessionCookieInterceptor(sessionStore))
            addInterceptor(SetCookieInterceptor(sessionStore))

            // Set standard timeout values
            connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
            readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
            writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS)

            // Redirects are followed, including between http and https, and OkHttp may retry a
            // request after some connection failures.
            followRedirects(true)
            followSslRedirects(true)
            retryOnConnectionFailure(true)
        }
        return builder.build().apply {
            // Let only one request run at a time
            val dispatcher = this.dispatcher
            // OkHttp's default limit is 64 concurrent requests; with 1, calls wait in this
            // client's queue and run one after another.
            require(maxRequests >= 1) { "max < 1: $maxRequests" }
            dispatcher.maxRequests = maxRequests
        }
    }

    /**
     * Unscoped, so each API provider gets its own Retrofit and OkHttpClient, and the one-request
     * limit holds per client, not across the app.
     */
    @Provides
    internal fun provideRetrofit(
        okHttpClient: OkHttpClient,
        buildConfig: AppBuildConfig,
    ): Retrofit {
        val gson = Gson()
        return Retrofit.Builder().run {
            // Retrofit throws if the base URL's path does not end in "/", so BackendUrl.value must
            // end with one.
            baseUrl(BackendUrl.value + "")
            this.addConverterFactory(GsonConverterFactory.create(gson))
            client(okHttpClient)
            // Callbacks on the main thread, as Retrofit does by itself on a device (view models set
            // LiveData values from them)
            callbackExecutor(AppExecutors.instance.mainThread)
            build()
        }
    }

}
