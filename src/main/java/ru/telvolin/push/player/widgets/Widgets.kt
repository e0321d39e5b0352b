package ru.telvolin.push.player.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatTextView

/** The video surface of the push player. */
@Keep
class SdkVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : VideoView(context, attrs, defStyleAttr)

/** Play/pause control of the push player, bound to its video view. */
@Keep
class SdkMediaController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var videoView: VideoView? = null

    fun bind(videoView: VideoView) {
        this.videoView = videoView
        setOnClickListener { toggle() }
    }

    fun toggle() {
        val video = videoView ?: return
        if (video.isPlaying) video.pause() else video.start()
    }
}

/** The player's toolbar: push title and close. */
@Keep
class SdkToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context).also { addView(it) }

    fun setTitle(title: CharSequence) {
        titleView.text = title
    }

    fun setOnCloseListener(onClose: () -> Unit) {
        setOnClickListener { onClose() }
    }
}

/** Title text of the player toolbar. */
@Keep
class SdkToolbarTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr)

/** The picture banner of a push over the player. */
@Keep
class SdkBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)

/** Error shown when the push video cannot be played. */
@Keep
class SdkErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    fun show(onRetry: () -> Unit) {
        visibility = VISIBLE
        setOnClickListener {
            visibility = GONE
            onRetry()
        }
    }
}
