/*
 * Loads images through the ImageLoader builder and delivers them either as Compose LoadingPainter
 * state or as a Bitmap callback. Each painter function runs the request inside produceState,
 * starting from a placeholder painter and restarting whenever its keys change. Loader callbacks
 * pass through baseBitmapListener, which tags each bitmap with a status; baseListener then maps
 * that status to a progress state and writes the result. A flag set in awaitDispose stops late
 * results from being written after the composable leaves. Backend painters build their URL from an
 * ImagePathManager taken from the application context.
 */
package ru.telvolin.books.core.manager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.load.model.GlideUrl
import java.io.File
import org.joda.time.LocalDate
import ru.telvolin.books.core.CoreDependenciesProvider
import ru.telvolin.books.core.manager.image.BitmapLoaderListener
import ru.telvolin.books.core.manager.image.Blur
import ru.telvolin.books.core.manager.image.CoreDiskCacheStrategy
import ru.telvolin.books.core.manager.image.CoreRequestOptions
import ru.telvolin.books.core.manager.image.GlideRequestTracker
import ru.telvolin.books.core.manager.image.ImageLoader
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.compose.utils.toPx

/**
 * Returns the result only through the callback; if the request fails, the callback may receive the
 * substrate drawable as a bitmap or null.
 */
fun bookCoverBitmap(context: Context, url: String, onBitmapReady: (Bitmap?) -> Unit) {
    baseBackendBitmapCallback(
        context = context,
        url = url,
        errorId = R.drawable.ui_ic_book_substrate,
        onBitmapReady = onBitmapReady
    )
}

@Composable
fun bookCoverPainter(url: String, blur: Blur? = null, tracker: GlideRequestTracker? = null): LoadingPainter {
    return fullUrlPainter(
        url = url,
        errorIcon = LibraryTheme.images.errorBookCover,
        blur = blur,
        tracker = tracker
    )
}

@Composable
fun loadCollectionsCover(url: String, tracker: GlideRequestTracker? = null): LoadingPainter {
    return fullUrlPainter(
        url = url,
        errorIcon = LibraryTheme.images.errorCollectionCover,
        tracker = tracker
    )
}

/**
 * The keys are spread into produceState, so a change to any key cancels the current load and
 * starts a new one. When errorIcon is null, no request options are set at all, so blur is ignored.
 */
@Composable
private fun baseBackendPainter(
    keys: Array<out Any?>,
    @DrawableRes errorIcon: Int?,
    blur: Blur? = null,
    tracker: GlideRequestTracker? = null,
    fullUrlProvider: (ImagePathManager) -> GlideUrl
): LoadingPainter {
    val context = LocalContext.current
    // Remembered, so the provider lookup runs once per composition and not on every recomposition;
    // it throws if the application does not supply dependencies.
    val pathProvider = remember { context.getImagePathManager() }
    // Resolved here because painterResource is composable and cannot be called inside the
    // produceState coroutine.
    val errorIconPainter = errorIcon?.let { painterResource(id = it) } ?: ColorPainter(Color.Transparent)
    return produceState(fakeLoadingPainter, *keys) {
        var isDisposed = false
        try {
            ImageLoader.Builder(context)
                .load(fullUrlProvider(pathProvider))
                .apply {
                    errorIcon?.let { errorRes ->
                        setRequestOptions(
                            CoreRequestOptions(error = errorRes, blur = blur)
                        )
                    }
                }
                .load(baseListener(context) { isDisposed }, tracker)
        } catch (ignore: Exception) {
            if (!isDisposed) {
                value = LoadingPainter(errorIconPainter, LoadingPainter.ProgressState.Error)
            }
        }
        // Suspends until the state leaves composition; the flag then makes every listener callback
        // drop its result.
        awaitDispose { isDisposed = true }
    }.value
}

@Composable
fun fullUrlPainter(
    url: String,
    blur: Blur? = null,
    tracker: GlideRequestTracker? = null,
    @DrawableRes errorIcon: Int? = null
): LoadingPainter {
    val context = LocalContext.current
    // Only url is a key, so a change to blur, tracker or errorIcon alone does not restart the
    // load.
    return produceState(fakeLoadingPainter, url) {
        var isDisposed = false
        // An empty url skips the request and goes straight to the Error state.
        if (url.isNotEmpty()) {
            ImageLoader.Builder(context)
                .load(url)
                .setRequestOptions(
                    CoreRequestOptions(
                        error = errorIcon ?: -1,
                        blur = blur,
                        cacheExpiredDate = LocalDate.now().toString()
                    )
                )
                .load(baseListener(context) { isDisposed }, tracker)
        } else {
            // The error resource is converted to a bitmap; a missing icon falls back to a
            // transparent painter.
            val icon = errorIcon?.let { errorRes ->
                AppCompatResources.getDrawable(context, errorRes)
            }
            if (!isDisposed) {
                value = LoadingPainter(
                    painter = icon?.toBitmap()?.asImageBitmap()?.let { BitmapPainter(it) }
                        ?: ColorPainter(Color.Transparent),
                    state = LoadingPainter.ProgressState.Error
                )
            }
        }
        awaitDispose { isDisposed = true }
    }.value
}

@Composable
fun localImagePainter(
    path: String,
    key: Any? = null,
    @DrawableRes errorId: Int = LibraryTheme.images.errorBookCover,
    painter: LoadingPainter = fakeLoadingPainter
): LoadingPainter {
    val context = LocalContext.current
    // The caller's painter is shown until the first result arrives. The key lets the caller reload
    // the same path, and with both disk and memory caching off, the file is read fresh on every
    // load.
    return produceState(painter, path, key) {
        var isDisposed = false
        ImageLoader.Builder(context)
            .load(File(path))
            .setRequestOptions(
                CoreRequestOptions(
                    error = errorId,
                    diskCacheStrategy = CoreDiskCacheStrategy.NONE,
                    skipMemoryCache = true
                )
            )
            .load(baseListener(context) { isDisposed })
        awaitDispose { isDisposed = true }
    }.value
}

@Composable
fun topGenreCoverPainter(url: String, tracker: GlideRequestTracker? = null): LoadingPainter {
    return fullUrlPainter(url = url, tracker = tracker)
}

@Composable
fun schoolBannerPainter(
    bannerId: Int,
    imageWidth: Int? = null,
    tracker: GlideRequestTracker? = null
): LoadingPainter {
    // Falls back to the fixed banner width converted to pixels when no width is given.
    val width = imageWidth ?: toPx(schoolBannerImageWidth)
    return baseBackendPainter(
        keys = arrayOf(bannerId, imageWidth),
        errorIcon = null,
        tracker = tracker,
        fullUrlProvider = { manager -> GlideUrl(manager.getSchoolBannerImagePathById(bannerId, width)) }
    )
}

/**
 * A plain callback variant for non-Compose callers; there is no disposal check, so the callback
 * fires whenever the loader responds.
 */
private fun baseBackendBitmapCallback(
    context: Context,
    url: String,
    @DrawableRes errorId: Int?,
    onBitmapReady: (Bitmap?) -> Unit
) {
    try {
        ImageLoader.Builder(context)
            .load(url)
            .apply {
                errorId?.let { errorRes ->
                    setRequestOptions(
                        CoreRequestOptions(error = errorRes)
                    )
                }
            }.load(
                baseBitmapListener(context) { bitmap, _ -> onBitmapReady(bitmap) }
            )
    } catch (ignore: Exception) {
        // On a synchronous failure, the error drawable is loaded directly, or null is passed when
        // errorId is null or the resource does not resolve.
        val bitmap = errorId?.let { AppCompatResources.getDrawable(context, it)?.toBitmap() }
        onBitmapReady(bitmap)
    }
}

private fun ProduceStateScope<LoadingPainter>.baseListener(
    context: Context,
    isDisposed: () -> Boolean
): BitmapLoaderListener = baseBitmapListener(context) { bitmap, status ->
    val progress = when (status) {
        BitmapLoadedStatus.SUCCESS -> LoadingPainter.ProgressState.Success
        BitmapLoadedStatus.ERROR -> LoadingPainter.ProgressState.Error
        // A cleared resource is shown as still in progress, using the placeholder bitmap if one
        // exists.
        BitmapLoadedStatus.RES_CLEARED -> LoadingPainter.ProgressState.InProgress
    }
    // A null bitmap, such as from an error without a drawable, becomes a transparent painter
    // rather than null.
    val painter = bitmap?.asImageBitmap()?.let { BitmapPainter(it) } ?: ColorPainter(Color.Transparent)
    if (!isDisposed.invoke()) {
        value = LoadingPainter(painter = painter, state = progress)
    }
}

private fun baseBitmapListener(
    context: Context,
    onBitmapReady: (bitmap: Bitmap?, status: BitmapLoadedStatus) -> Unit
): BitmapLoaderListener {
    return object : BitmapLoaderListener {
        override fun loaded(resource: Bitmap) = onBitmapReady(resource, BitmapLoadedStatus.SUCCESS)
        override fun error(errorDrawable: Drawable?) =
            onBitmapReady(errorDrawable?.toBitmap(), BitmapLoadedStatus.ERROR)

        /**
         * Turns a resource id into a drawable and routes it through error, so it is reported with
         * ERROR status; a null id yields a null bitmap.
         */
        override fun errorId(@DrawableRes errorId: Int?) {
            val drawable = errorId?.let { AppCompatResources.getDrawable(context, it) }
            error(drawable)
        }

        override fun onResourceCleared(placeholder: Drawable?) =
            onBitmapReady(placeholder?.toBitmap(), BitmapLoadedStatus.RES_CLEARED)
    }
}

private fun Context.getImagePathManager(): ImagePathManager {
    // The application object must implement CoreDependenciesProvider; otherwise this throws
    // IllegalStateException with the given message.
    return (applicationContext as? CoreDependenciesProvider)?.dependencies?.imagePathManager
        ?: error("The application context you have passed does not implement DependenciesProvider")
}

private val schoolBannerImageWidth = 90.dp
