package ru.telvolin.paysdkuikit.utils

import android.os.CountDownTimer

/**
 * Создание таймера обратного отчета
 */
internal class PaySdkCountDownTimer(timeUntilTimerEndsInMillis: Long) : CountDownTimer(timeUntilTimerEndsInMillis, 1000) {

    var countDownTimerFinished: (() -> Unit)? = null
    var countDownTime: ((time: Int) -> Unit)? = null

    private var cancelNotify = false

    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds, rounded down: 2999 ms left reports 2.
        countDownTime?.invoke((millisUntilFinished / 1000).toInt())
    }

    /**
     * Suppresses only the next onFinish notification, because onFinish clears the flag.
     */
    fun cancelWithOutNotify() {
        cancelNotify = true
        cancel()
    }

    override fun onFinish() {
        if (!cancelNotify) {
            countDownTimerFinished?.invoke()
        }
        cancelNotify = false
    }
}
