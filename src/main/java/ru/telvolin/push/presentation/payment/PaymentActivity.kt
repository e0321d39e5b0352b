/*
 * Handles a tap on a payment push. Once SDK injection has finished, it reports the tap and the
 * opening, forwards any "url" extra to NspkActivity along with the push's extras, and then closes
 * itself.
 */
package ru.telvolin.push.presentation.payment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.nspk.presentation.NspkActivity
import ru.telvolin.push.presentation.ui.Contract
import ru.telvolin.push.presentation.ui.SdkBaseActivity

/** Receives a payment push tap: reports it and passes the payment link on to the bank chooser. */
@Keep
class PaymentActivity : SdkBaseActivity() {

    /**
     * Set by SdkInjector.inject and only usable inside the postInject callback.
     */
    lateinit var presenter: Contract.Presenter

    override fun injectDependencies(postInject: (() -> Unit)?) {
        lifecycleScope.launch {
            // Waits only for the first ready value, injects, and then runs postInject on the
            // lifecycle scope's main thread.
            SdkInjector.isReady().take(1).collect { SdkInjector.inject(this@PaymentActivity) }
            postInject?.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies {
            presenter.sendAnalyticsPushTap(intent)
            presenter.sendCallbackOpened(intent)
            // A missing or empty url skips the hand-off, but the activity still finishes.
            val url = intent.getStringExtra("url").orEmpty()
            if (url.isNotEmpty()) {
                startActivity(Intent(this, NspkActivity::class.java).apply {
                    data = Uri.parse(url)
                    // Copies all the push extras so NspkActivity gets the same data as this tap.
                    // With no extras, an empty bundle is used.
                    putExtras(intent.extras ?: Bundle())
                })
            }
            forceFinish()
        }
    }
}
