/*
 * Supplies the app-wide CryptoManager through Hilt as a KeystoreCryptoManager built around the
 * injected SessionStore.
 */
package com.jalletia.resi_login.data.di

import app.security.biometric.CryptoManager
import app.security.biometric.KeystoreCryptoManager
import config.LoginBuildConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import session.SessionStore
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class LoginModule {
    /**
     * Scoped to SingletonComponent, so one instance is created and reused at every injection site.
     */
    @Singleton
    @Provides
    fun provideCryptographyManager(
        sessionStore: SessionStore,
        loginConfig: LoginBuildConfig
    ) : CryptoManager {
        return KeystoreCryptoManager(
            sessionStore
        )
    }
}
