/*
 * Shows the Unc content in this activity once SDK injection completes, or an unavailability alert
 * when no usable WebView exists. Every use of the injected unc field sits in the postInject
 * callback, so it runs only after injection has set it.
 */
package ru.telvolin.push.unc.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.take
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.presentation.ui.SdkBaseActivity
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.unc.Unc
import ru.telvolin.push.unc.domain.repository.UncSettingsRepositoryImpl
import ru.telvolin.push.utils.extensions.isWebViewAvailable

class UncActivity : SdkBaseActivity() {

    lateinit var unc: Unc

    /**
     * True only when a WebView is available and either settings are off or the stored setting does
     * not disable it; with settings off the repository is never read.
     */
    private val isWebViewSupported: Boolean
        get() = isWebViewAvailable() && (!PushSdk.isSettingsEnabled
                || !UncSettingsRepositoryImpl(this).readWebViewDisabled())

    override fun injectDependencies(postInject: (() -> Unit)?) {
        // Wait until all dependencies are resolved in separate coroutine
        lifecycleScope.launch {
            // take(1) ends the collect after the first emission, so injection happens once and
            // postInject runs after it.
            SdkInjector.isReady()
                .take(1)
                .collect { SdkInjector.inject(this@UncActivity) }

            postInject?.invoke()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustSystemBarsColor()
        if (isWebViewSupported) {
            intent.parseInTermsData()
            injectDependencies {
                unc.setup(window.decorView.findViewById<View>(android.R.id.content) as ViewGroup, intent.extras?.apply { putString("push_sdk_param_msisdn", notificationMsisdn) }, { forceFinish() })
            }
        } else {
            injectDependencies {
                unc.showAlertFeatureNotAvailable(this)
                forceFinish()
            }
        }
    }
}
