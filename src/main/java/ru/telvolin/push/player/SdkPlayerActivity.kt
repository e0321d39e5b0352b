/*
 * Plays a video push full screen. The intent is parsed before injection. Once the SDK graph is
 * ready, the presenter reports the push tap, the opened callback and, for the action_start action,
 * a play tap, and then the player is set up. A tap on the toolbar resolves the push's target
 * through the intent handler, starts it if there is one, and finishes.
 */
package ru.telvolin.push.player

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import ru.telvolin.push.databinding.PushsdkActivityPlayerBinding
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.presentation.notification.handler.PushIntentHandler
import ru.telvolin.push.presentation.ui.Contract
import ru.telvolin.push.presentation.ui.SdkBaseActivity
import ru.telvolin.push.utils.image.ImageLoader

/** Plays the video of a video push; a tap on the toolbar opens the push's target. */
@Keep
class SdkPlayerActivity : SdkBaseActivity() {

    lateinit var presenter: Contract.Presenter

    lateinit var pushIntentHandler: PushIntentHandler

    lateinit var imageLoader: ImageLoader

    private lateinit var binding: PushsdkActivityPlayerBinding

    override fun injectDependencies(postInject: (() -> Unit)?) {
        lifecycleScope.launch {
            SdkInjector.isReady().take(1).collect { SdkInjector.inject(this@SdkPlayerActivity) }
            postInject?.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PushsdkActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        forceDarkSystemBars()
        intent.parseInTermsData()
        injectDependencies {
            presenter.sendAnalyticsPushTap(intent)
            presenter.sendCallbackOpened(intent)
            if (intent.action == "action_start") presenter.sendAnalyticsPlayTap(intent)
            setupPlayer()
        }
    }

    private fun setupPlayer() {
        binding.toolBar.setTitle(notificationTitle)
        binding.toolBar.setOnCloseListener {
            // A push without extras is resolved against an empty bundle, which resolveTarget turns
            // into the host app's launch intent. A null target, such as when a host handler took
            // the url, just finishes the activity.
            pushIntentHandler.resolveTarget(this, intent.extras ?: Bundle())?.let(::startActivity)
            forceFinish()
        }
        if (notificationIconUri.isNotEmpty()) {
            lifecycleScope.launch {
                imageLoader.load(notificationIconUri)?.let {
                    binding.previewPlaceholder.background = android.graphics.drawable.BitmapDrawable(resources, it)
                }
            }
        }
        val video = binding.videoView
        binding.mediaController.bind(video)
        // The spinner shows until the video is prepared or fails, and the preview placeholder
        // covers the video until playback starts.
        binding.progressBar.visibility = View.VISIBLE
        video.setOnPreparedListener {
            binding.progressBar.visibility = View.GONE
            binding.previewPlaceholder.visibility = View.GONE
            video.start()
        }
        // Returning true marks the error as handled, so VideoView shows no dialog of its own.
        // Retry calls setupPlayer again, which re-binds the listeners and reloads the same URI.
        video.setOnErrorListener { _, _, _ ->
            binding.progressBar.visibility = View.GONE
            binding.errorView.show { setupPlayer() }
            true
        }
        video.setVideoURI(Uri.parse(notificationVideoUri))
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.pause()
    }
}
