package com.jalletia.residential.tablet.ui.main.view

import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import session.SessionStore

/** The launcher: opens the main screen, which decides between login and home from the session. */
@AndroidEntryPoint
class SplashScreenActivity : Hilt_SplashScreenActivity() {
    @Inject
    lateinit var sessionStore: SessionStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
