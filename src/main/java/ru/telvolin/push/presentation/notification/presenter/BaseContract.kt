package ru.telvolin.push.presentation.notification.presenter

import androidx.annotation.Keep

// Base contract for MVP implementation
@Keep
internal interface BaseContract {

    @Keep
    interface View

    @Keep
    interface Presenter<T : View> {

        /**
         * Null before attachView and after detachView, so callers must check it.
         */
        var view: T?

        /**
         * If you are familiar with how presenters work, then you can consider
         * this the `onCreate` method
         */
        fun attachView(view: T) {
            this.view = view
        }

        /**
         * If you are familiar with how presenters work, then you can consider
         * this the `onDestroy` method
         */
        fun detachView() {
            // Drops the reference so a detached view is not kept alive.
            this.view = null
        }
    }
}
