/*
 * Hosts the payment push screen. Once the SDK graph is ready it sets up the payment component,
 * injects the view model, hands it the launching intent and follows its state. Banks brings up the
 * chooser bottom sheet, NoBanks reveals the in-layout dialog whose button opens the link with no
 * package set, and Loading changes nothing. The chooser fragment calls open and reads viewModel
 * from this activity.
 */
package ru.telvolin.push.nspk.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import ru.telvolin.push.databinding.PushsdkActivityNspkBinding
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.presentation.ui.SdkBaseActivity
import ru.telvolin.push.utils.Logging

/**
 * Opens a payment push: lists the bank apps that take the payment link; with none installed it
 * says so and offers the link in a browser.
 */
@Keep
class NspkActivity : SdkBaseActivity() {

    lateinit var viewModel: NspkViewModel

    private lateinit var binding: PushsdkActivityNspkBinding

    override fun injectDependencies(postInject: (() -> Unit)?) {
        lifecycleScope.launch {
            // take(1) runs the block for the first ready signal only, so setup and injection
            // happen once. postInject runs after collect returns, which puts it after injection.
            SdkInjector.isReady().take(1).collect {
                SdkInjector.setupNspkComponent(this@NspkActivity)
                SdkInjector.inject(this@NspkActivity)
            }
            postInject?.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PushsdkActivityNspkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.nspkContainerDialog.visibility = android.view.View.GONE
        injectDependencies {
            viewModel.onCreate(intent)
            viewModel.nspkState.observe(this) { state ->
                when (state) {
                    NspkViewModel.State.Loading -> Unit
                    is NspkViewModel.State.Banks -> showChooser()
                    NspkViewModel.State.NoBanks -> showNoBanks()
                }
            }
        }
    }

    private fun showChooser() {
        // The tag check keeps a second sheet from stacking when the observer fires again, such as
        // when LiveData re-delivers Banks to a new observer.
        if (supportFragmentManager.findFragmentByTag(NspkChooserFragment.TAG) == null) {
            NspkChooserFragment().show(supportFragmentManager, NspkChooserFragment.TAG)
        }
    }

    private fun showNoBanks() {
        binding.nspkContainerDialog.visibility = android.view.View.VISIBLE
        binding.nspkDialogButton.setOnClickListener {
            open(Intent(Intent.ACTION_VIEW, viewModel.link).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    internal fun open(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logging.e(e)
        }
        // The activity finishes whether or not a handler was found; a missing handler is only
        // logged.
        forceFinish()
    }

    internal val link: Uri get() = viewModel.link
}
