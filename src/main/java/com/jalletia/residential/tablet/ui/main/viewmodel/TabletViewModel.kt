package com.jalletia.residential.tablet.ui.main.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import session.SessionStore

/**
 * Idle dimming: every touch restarts a countdown of APP_DIM_TIME seconds (60 when unset); when it
 * runs out screenDimmed turns true, and the next touch turns it false again.
 */
@HiltViewModel
class TabletViewModel @Inject constructor(private val sessionStore: SessionStore) : ViewModel() {

    private val dimmed = MutableLiveData(false)
    val screenDimmed: LiveData<Boolean> = dimmed

    var timer: CountDownTimer? = null

    fun resetTimer() {
        if (dimmed.value != false) dimmed.value = false
        timer?.cancel()
        val seconds = sessionStore.getPlainString("SessionStore.APP_DIM_TIME")?.toLongOrNull() ?: 60L
        timer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                dimmed.value = true
            }
        }.start()
    }

    override fun onCleared() {
        timer?.cancel()
    }
}
