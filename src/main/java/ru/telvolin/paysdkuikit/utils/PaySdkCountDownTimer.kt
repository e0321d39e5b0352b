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
     * Cancels without an onFinish notification; the flag is cleared once cancel returns.
     */
    fun cancelWithOutNotify() {
        cancelNotify = true
        cancel()
        cancelNotify = false
    }

    override fun onFinish() {
        if (!cancelNotify) {
            countDownTimerFinished?.invoke()
        }
        cancelNotify = false
    }
}
