/*
 * Supplies Hilt's singleton component with the camera-list and intercom configuration and service
 * objects, plus the login configuration. The Retrofit injected here comes from
 * BaseApplicationModule, and each API provider turns it into an interface implementation. The
 * CallRequest built here, which carries a PendingIntent back to MainActivity, is handed together
 * with the shared SessionStore to CallController. Every provider is @Singleton, so each object,
 * including that PendingIntent, is built once per process.
 */
package com.jalletia.residential.tablet.data.di

import app.intercom.call.CallController
import app.intercom.call.CallRequest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.jalletia.residential.tablet.ui.main.view.MainActivity
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import api.CameraListApiService
import appconfig.AppBuildConfig
import config.CameraListBuildConfig
import javax.inject.Singleton
import config.LoginBuildConfig
import retrofit2.Retrofit
import session.SessionStore
import api.IntercomApiService

@Module
@InstallIn(SingletonComponent::class)
class ApplicationModule {
    @Provides
    @Singleton
    fun provideCameraListBuildConfig(buildConfig: AppBuildConfig) =
        CameraListBuildConfig(
            1L,
            false,
            true,
        )


    @Provides
    @Singleton
    fun provideCameraListApiService(retrofit: Retrofit): CameraListApiService =
        retrofit.create(CameraListApiService::class.java)

    @Provides
    @Singleton
    fun provideIntercomBuildConfig(
        @ApplicationContext context: Context,
        buildConfig: AppBuildConfig
    ) = CallRequest(
        context,
        false,
        run {
            // The intent reopens MainActivity, and CLEAR_TOP brings an existing instance forward
            // by closing activities above it rather than stacking a new copy. The requestCode is
            // the low 32 bits of the current time, so it may be negative. FLAG_IMMUTABLE is
            // required for PendingIntents on Android 12 and later, and UPDATE_CURRENT refreshes
            // the extras of a matching pending intent.
            val intent =
                Intent(context, MainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }

            // Create a PendingIntent
            PendingIntent.getActivity(
                context,
                // Use a different requestCode on each call
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        },
        true,
        1L,
    )

    @Provides
    @Singleton
    fun provideIntercomApiService(retrofit: Retrofit): IntercomApiService =
        retrofit.create(IntercomApiService::class.java)

    /**
     * Receives the same singleton CallRequest and SessionStore that every other consumer gets.
     */
    @Provides
    @Singleton
    fun provideIntercomManager(
        @ApplicationContext context: Context,
        config: CallRequest,
        sessionStore: SessionStore,
    ) = CallController(context, config, sessionStore)

    @Provides
    @Singleton
    fun provideLoginBuildConfig(
        buildConfig: AppBuildConfig
    ) = LoginBuildConfig(
        "com.jalletia.residential.othctablet",
        1L,
        "HA1",
        "ANDROID",
        "RESIDENT",
        true,
        false,
        true,
    )
}
