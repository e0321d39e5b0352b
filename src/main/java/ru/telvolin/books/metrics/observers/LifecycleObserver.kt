package ru.telvolin.books.metrics.observers

import android.app.Activity

/**
 * Интерфейс для слушателей изменений жизненных циклов все активити.
 */
interface LifecycleObserver {
    /**
     * Both callbacks receive the activity whose state changed.
     */
    fun onPause(activity: Activity)
    fun onResume(activity: Activity)
}
