package ru.telvolin.design

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * Обертка для каллбека логики появления снекбара на экране.
 *
 * onDismissed вызывается после того, как Snackbar закрывается однократно и больше не отображается
 */
internal open class MTSSnackbarBaseCallback : BaseTransientBottomBar.BaseCallback<Snackbar>() {

    /**
     * The empty body lets subclasses override only the events they handle.
     */
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {}

}
