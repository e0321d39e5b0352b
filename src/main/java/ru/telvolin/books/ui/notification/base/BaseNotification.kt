/*
 * Ties a notification view to NotificationManager, which is asked to show or dismiss it. The
 * public show and dismiss only pass managerCallback to the manager, and that callback's own show
 * and dismiss act on the layout. The layout's state changes are relayed to the optional
 * NotificationEvent. SHOWED and DISMISSED are also reported back to the manager. A downward swipe,
 * or the view leaving its window while the manager still lists it, also ends the notification
 * through the manager.
 */
package ru.telvolin.books.ui.notification.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

abstract class BaseNotification<NL : BaseNotificationLayout>(
    val context: Context,
    val notificationLayout: NL,
    val notificationEvent: NotificationEvent?,
) {

    /**
     * When null, the callback lets the layout choose its own root instead of a given parent.
     */
    private var parentViewGroup: ViewGroup? = null

    interface NotificationEvent {
        fun onClick()

        fun onShowing() {}
        fun onShowed() {}
        fun onDismissing() {}
        fun onDismissed() {}
    }

    protected abstract fun getDuration(): Long

    /**
     * The same callback object goes into every manager call for this notification: show, dismiss
     * and lifecycle reports.
     */
    protected val managerCallback = object : NotificationManager.Callback {
        override fun show() {
            if (parentViewGroup == null) {
                notificationLayout.show()
            } else {
                parentViewGroup?.let { notificationLayout.show(it) }
            }
        }

        override fun dismiss() {
            notificationLayout.dismiss()
        }
    }

    init {
        initSwipe()

        notificationLayout.apply {
            onStateChanged = { state ->
                when (state) {
                    NotificationState.SHOWING -> {
                        notificationEvent?.onShowing()
                    }

                    NotificationState.SHOWED -> {
                        // SHOWING and DISMISSING reach only the event listener, while SHOWED and
                        // DISMISSED are also reported to the manager.
                        NotificationManager.onShown(managerCallback)
                        notificationEvent?.onShowed()
                    }

                    NotificationState.DISMISSING -> {
                        notificationEvent?.onDismissing()
                    }

                    NotificationState.DISMISSED -> {
                        NotificationManager.onDismissed(managerCallback)
                        notificationEvent?.onDismissed()
                    }

                    else -> {}
                }
            }
            onAttachStateChangeListener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    // The detach is reported only if the manager still treats this callback as
                    // current or next, and the report is posted to the main looper instead of
                    // running inside the detach callback.
                    if (NotificationManager.isCurrentOrNext(managerCallback)) {
                        Handler(Looper.getMainLooper()).post {
                            NotificationManager.onDismissed(managerCallback)
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initSwipe() {
        notificationLayout.setOnTouchListener(object : OnSwipeTouchListener(context) {
            // A downward swipe goes through the manager and does not hide the layout directly.
            override fun onSwipeBottom() {
                NotificationManager.dismiss(managerCallback)
            }
        })
    }

    /**
     * Hands the subclass duration and the callback to the manager and does not touch the view
     * itself.
     */
    fun show() {
        NotificationManager.show(getDuration(), managerCallback)
    }

    fun dismiss() {
        NotificationManager.dismiss(managerCallback)
    }
}
