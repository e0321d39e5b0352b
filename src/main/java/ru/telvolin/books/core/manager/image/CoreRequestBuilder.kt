/*
 * Builds and starts Glide image loads from an ImageLoader's source and optional
 * CoreRequestOptions. Builder collects the options, and each of its into or load calls creates a
 * fresh CoreRequestBuilder and starts exactly one load. Every load goes through prepareBuilder,
 * which sets the source and turns the options into Glide RequestOptions. It then targets an
 * ImageView, a view-bound CustomViewTarget or a detached CustomTarget. Only the detached path
 * reports to a GlideRequestTracker, and it checks the bitmap size before delivering.
 */
package ru.telvolin.books.core.manager.image

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.signature.ObjectKey
import ru.telvolin.books.core.manager.image.transform.BlurTransformation

class CoreRequestBuilder(
    private val requestOptions: CoreRequestOptions?,
    drawableLoaderListener: DrawableLoaderListener?,
    private val imageLoader: ImageLoader
) {

    /**
     * Resolved once at construction through Context.getGlide, which throws IllegalStateException
     * if the application context does not implement GlideProvider.
     */
    private val glide = imageLoader.context.getGlide()
    /**
     * Because the parameter is a star-projected builder, one lambda serves both the Drawable and
     * the Bitmap paths; options are applied after the source is set.
     */
    private val prepareBuilder: (RequestBuilder<*>) -> Unit = { builder ->
        builder.load(imageLoader.loadSource)
        requestOptions?.let { builder.apply(it.toGlideOptions(imageLoader.context)) }
    }

    /**
     * Builder.listener always returns null, so the listener argument here is always null.
     */
    private constructor(builder: Builder) : this(
        requestOptions = builder.requestOptions,
        drawableLoaderListener = builder.listener,
        imageLoader = builder.imageLoader
    )

    fun loadDrawable(imageView: ImageView) = loadDrawable(
        requestManager = glide,
        imageView = imageView,
        setBuilder = prepareBuilder
    )

    fun loadBitmap(view: View, listener: BitmapLoaderListener) {
        loadBitmap(
            requestManager = glide,
            view = view,
            listener = listener,
            setBuilder = prepareBuilder
        )
    }

    /**
     * Unlike the view-bound overload, this load is not tied to any view, and progress can be
     * reported to the optional tracker.
     */
    fun loadBitmap(listener: BitmapLoaderListener, requestTracker: GlideRequestTracker?) {
        loadBitmap(
            requestManager = glide,
            listener = listener,
            setBuilder = prepareBuilder,
            requestTracker = requestTracker
        )
    }

    @SuppressLint("CheckResult")
    private fun loadDrawable(
        requestManager: RequestManager,
        imageView: ImageView,
        setBuilder: (RequestBuilder<Drawable>) -> Unit
    ) {
        requestManager.asDrawable()
            .also(setBuilder)
            .into(imageView)
    }

    private fun loadBitmap(
        requestManager: RequestManager,
        view: View,
        listener: BitmapLoaderListener,
        setBuilder: (RequestBuilder<Bitmap>) -> Unit
    ) {
        // CustomViewTarget ties the request to the view, and clearing the resource is forwarded to
        // the listener unchanged.
        requestManager.asBitmap()
            .also(setBuilder)
            .into(object : CustomViewTarget<View, Bitmap>(view) {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    listener.error(errorDrawable)
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                ) {
                    listener.loaded(resource)
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    listener.onResourceCleared(placeholder)
                }
            })
    }

    private fun loadBitmap(
        requestManager: RequestManager,
        listener: BitmapLoaderListener,
        setBuilder: (RequestBuilder<Bitmap>) -> Unit,
        requestTracker: GlideRequestTracker?
    ) {
        // The target is registered with the tracker inside apply, before into starts the request,
        // so the tracker knows it before any callback can fire.
        requestManager.asBitmap()
            .also(setBuilder)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    listener.error(errorDrawable)
                    // The listener is notified before the tracker drops the target.
                    requestTracker?.onRequestsFailed(this)
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                ) {
                    // The target counts as done for the tracker even if the size check then
                    // rejects the bitmap.
                    requestTracker?.onRequestIsDone(this)
                    checkSizeBitmap(bitmap = resource, listener)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // Only placeholders with a real intrinsic size are forwarded; drawables
                    // reporting -1, such as a plain colour, are passed on as null.
                    listener.onResourceCleared(
                        placeholder?.takeIf { it.intrinsicWidth > 0 && it.intrinsicHeight > 0 }
                    )
                }
            }.apply { requestTracker?.addTarget(this) }
            )
    }

    /**
     * Success requires byteCount below 104,857,600. For example, a 5000x5000 ARGB_8888 bitmap
     * (100,000,000 bytes) is delivered, but 6000x6000 (144,000,000 bytes) is not. The error
     * resource id goes out instead, null when no options are set, and if errorId throws it is
     * called again with null.
     */
    internal fun checkSizeBitmap(
        bitmap: Bitmap,
        listener: BitmapLoaderListener
    ) {
        if (bitmap.byteCount < BYTE_MAX_SIZE) {
            listener.loaded(bitmap)
        } else {
            try {
                listener.errorId(requestOptions?.error)
            } catch (e: Exception) {
                listener.errorId(null)
            }
        }
    }

    /**
     * Here -1 means unset for placeholder and error. Set ids are resolved to drawables
     * immediately, when the options are built.
     */
    private fun CoreRequestOptions.toGlideOptions(context: Context): RequestOptions =
        RequestOptions().apply {
            if (placeholder != -1) {
                placeholder(ContextCompat.getDrawable(context, placeholder))
            }
            if (error != -1) {
                error(ContextCompat.getDrawable(context, error))
            }
            if (!useAnimation) {
                dontAnimate()
            }
            // The string becomes part of the cache key, so a new value makes Glide treat cached
            // copies as different entries.
            cacheExpiredDate?.let { signature(ObjectKey(it)) }
            diskCacheStrategy(this@toGlideOptions.diskCacheStrategy.toGlideDiskCacheStrategy())
            skipMemoryCache(skipMemoryCache)
            if (isCircle) {
                circleCrop()
            }
            blur?.let {
                it.toBlurTransformation()?.also { transformation ->
                    apply(RequestOptions.bitmapTransform(transformation))
                }
            }
        }

    /**
     * The constructor is chosen by which of radius and sampling are present, so absent values keep
     * BlurTransformation's own defaults; present ones are converted with toInt.
     */
    private fun Blur.toBlurTransformation(): BlurTransformation {
        return when {
            radius != null && sampling != null -> BlurTransformation(
                algorithm = algorithm,
                radius = radius.toInt(),
                sampling = sampling.toInt()
            )

            radius != null -> BlurTransformation(algorithm = algorithm, radius = radius.toInt())
            sampling != null -> BlurTransformation(algorithm = algorithm, sampling = sampling.toInt())
            else -> BlurTransformation(algorithm = algorithm)
        }
    }

    /**
     * The when is exhaustive, so adding a CoreDiskCacheStrategy constant requires a new branch
     * here.
     */
    private fun CoreDiskCacheStrategy.toGlideDiskCacheStrategy(): DiskCacheStrategy {
        return when (this) {
            CoreDiskCacheStrategy.NONE -> DiskCacheStrategy.NONE
            CoreDiskCacheStrategy.RESOURCE -> DiskCacheStrategy.RESOURCE
            CoreDiskCacheStrategy.AUTOMATIC -> DiskCacheStrategy.AUTOMATIC
        }
    }

    /**
     * Options can change only through setRequestOptions. Each terminal call builds a new
     * CoreRequestBuilder, so one Builder can start repeated loads with the same options.
     */
    class Builder(
        val imageLoader: ImageLoader
    ) {
        var requestOptions: CoreRequestOptions? = null
            private set
        val listener: DrawableLoaderListener?
            get() = null

        fun into(imageView: ImageView) {
            CoreRequestBuilder(this).loadDrawable(imageView)
        }

        fun load(
            listener: BitmapLoaderListener,
            requestTracker: GlideRequestTracker? = null
        ) {
            CoreRequestBuilder(this).loadBitmap(listener, requestTracker)
        }

        fun into(view: View, listener: BitmapLoaderListener) {
            CoreRequestBuilder(this).loadBitmap(view, listener)
        }

        fun setRequestOptions(requestOptions: CoreRequestOptions) = apply {
            this.requestOptions = requestOptions
        }
    }

    companion object {
        /**
         * 100 * 1024 * 1024 = 104,857,600 bytes.
         */
        private const val BYTE_MAX_SIZE = 100 * 1024 * 1024
    }
}
