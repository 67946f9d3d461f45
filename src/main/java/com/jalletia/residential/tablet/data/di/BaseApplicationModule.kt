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
import dd.AppBuildConfig
import api.LoginApiService
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import ke.b0_2
import mb.CommonBuildConfig
import api.SmartDeviceApi as SmartControlsApiService
import config.DrarezaManager
import config.ServerConfig
import retrofit2.Retrofit
import session.SessionStore
import we.a_2
import api.UserApi as UserApiService

@Module
@InstallIn(SingletonComponent::class)
class BaseApplicationModule {
    /**
     * Applied to the client's dispatcher in provideOkHttpClient. At 1, requests run one at a time.
     * A value below 1 makes the require there throw IllegalArgumentException.
     */
    @JvmField
    val maxRequests = 1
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
            "https://api.example/"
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

    @Provides
    @Singleton
    fun provideSmartControlsBuildConfig(
        @ApplicationContext context: Context,
        buildConfig: AppBuildConfig,
    ) = ServerConfig(
        context,
        "https://api.example/",
        "",
        1L,
        "HA1",
        false,
    )

    @Provides
    @Singleton
    fun provideSmartControlsManager(
        okHttpClient: b0_2,
        config: ServerConfig,
        sessionStore: SessionStore,
    ) = DrarezaManager(okHttpClient, config, sessionStore)

    /**
     * Not scoped, so each client gets a new logging interceptor.
     */
    @Provides
    internal fun getHttpLoggingInterceptor() =
        a_2().apply { b = a_2.a_3.BODY }

    @Provides
    internal fun provideOkHttpClient(
        @ApplicationContext context: Context,
        sessionStore: SessionStore,
        httpLoggingInterceptor: a_2,
        buildConfig: AppBuildConfig,
    ): b0_2 {
        // Interceptors run in the order added, so the connectivity check happens before cookies
        // are attached or stored.
        val builder = b0_2.a_2().apply {
            a(NetworkConnectivityInterceptor(context))
            a(SessionCookieInterceptor(sessionStore))
            a(SetCookieInterceptor(sessionStore))

            // Set standard timeout values
            r = le.c_2.b("timeout", connectTimeoutSeconds, TimeUnit.SECONDS)
            s = le.c_2.b("timeout", readTimeoutSeconds, TimeUnit.SECONDS)
            t = le.c_2.b("timeout", writeTimeoutSeconds, TimeUnit.SECONDS)

            h = true
            i = true
            f = true
        }
        return b0_2(builder).apply {
            // Let only one request run at a time
            val dispatcher = n
            require(maxRequests >= 1) { "max < 1: $maxRequests" }
            synchronized(dispatcher) {
                dispatcher.a = maxRequests
            }
            dispatcher.b()
        }
    }

    /**
     * Unscoped like the client, so each Retrofit instance gets its own client and a default Gson.
     */
    @Provides
    internal fun provideRetrofit(
        okHttpClient: b0_2,
        buildConfig: AppBuildConfig,
    ): Retrofit {
        val gson = Gson()
        return Retrofit.Builder().run {
            // Retrofit rejects a base URL whose path does not end in "/", so whatever is appended
            // must keep that ending.
            baseUrl("https://api.example/" + "")
            this.addConverterFactory(kf.a_2(gson))
            client(okHttpClient)
            build()
        }
    }

}
