/*
 * Handles a tap on a push. After injection it reports the tap and the opening, asks
 * PushIntentHandlerImpl for a target intent built from the extras, starts that intent if there is
 * one, and always finishes.
 */
package ru.telvolin.push.presentation.relay

import android.content.ActivityNotFoundException
import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.presentation.notification.handler.PushIntentHandlerImpl
import ru.telvolin.push.presentation.ui.Contract
import ru.telvolin.push.presentation.ui.SdkBaseActivity
import ru.telvolin.push.utils.Logging

/**
 * Receives a push tap: reports the tap and the opening, then opens the push's target (web page,
 * notification centre, deep link or the app) and closes.
 */
@Keep
class RelayActivity : SdkBaseActivity() {

    lateinit var presenter: Contract.Presenter

    override fun injectDependencies(postInject: (() -> Unit)?) {
        lifecycleScope.launch {
            // Waits for the first ready signal, injects the presenter, and only then calls
            // postInject.
            SdkInjector.isReady().take(1).collect { SdkInjector.inject(this@RelayActivity) }
            postInject?.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras are captured before injection. An intent without extras yields an empty
        // bundle instead of null.
        val extras = intent.extras ?: Bundle()
        injectDependencies {
            presenter.sendAnalyticsPushTap(intent)
            presenter.sendCallbackOpened(intent)
            // A null target means nothing is started.
            PushIntentHandlerImpl().resolveTarget(this, extras)?.let {
                try {
                    startActivity(it)
                } catch (e: ActivityNotFoundException) {
                    Logging.e(e)
                }
            }
            forceFinish()
        }
    }
}
