/*
 * Builds Glide image requests for book covers from URLs made by ImagePathManager, adding an
 * api-version header on request. loadSchoolBookCover works out a pixel width, gets the school
 * cover URL at that width and passes a fixed-URL provider to getBookCoverImageLoader. That method
 * wraps the URL in a GlideUrl or BookGlideUrl and returns a builder with placeholder options that
 * has not been started.
 */
package ru.telvolin.books.core.manager

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import ru.telvolin.books.core.manager.image.BookGlideUrl
import ru.telvolin.books.core.manager.image.CoreRequestBuilder
import ru.telvolin.books.core.manager.image.CoreRequestOptions
import ru.telvolin.books.core.manager.image.ImageLoader
import ru.telvolin.books.ui.R

/**
 * Deprecated: Don`t use it for compose. Use extensions in MtsImageLoader
 */
@Deprecated("Don`t use it for compose. Use extensions in MtsImageLoader")
class ImageLoaderManager(private val imagePathManager: ImagePathManager) {

    /**
     * Загружает изображение обложки книги в ImageView
     *
     * @param imageView ImageView, в который будет загружено изображение
     * @param schoolBookId ID книги для загрузки обложки
     */
    fun loadSchoolBookCover(imageView: ImageView, schoolBookId: Int) {

        // This one pixel width goes both into the URL's width parameter and into the size given to
        // the loader.
        val size = imageView
            .context
            .resources
            .getDimensionPixelSize(R.dimen.catalog_book_image_width)
        val url = imagePathManager.getSchoolBookImagePathById(schoolBookId, size)
        // With ignoreImageSizeForCash false a plain GlideUrl is used, so each width's URL gets its
        // own cache key, and the lambda replaces the default book URL with the school one.
        getBookCoverImageLoader(
            context = imageView.context,
            bookId = schoolBookId,
            size = size,
            ignoreImageSizeForCash = false,
            isApi3_0 = true
        ) { url }.into(imageView)
    }

    /**
     * Старая реализация загрузки обложки книги
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun getBookCoverImageLoader(
        context: Context,
        bookId: Int,
        size: Int,
        ignoreImageSizeForCash: Boolean = true,
        coreRequestOptions: CoreRequestOptions? = null,
        isApi3_0: Boolean,
        provideUrl: () -> String = { imagePathManager.getBookImagePathById(bookId, size) },
    ): CoreRequestBuilder.Builder {
        val url = provideUrl()

        val header = LazyHeaders.Builder()
            .apply {
                if (isApi3_0) {
                    addHeader("api-version", "3.0")
                }
            }
            .build()

        // An empty URL, which ImagePathManager returns when its config lookup fails, gives a null
        // model instead of a request to an empty address.
        val glideUrl = if (url.isEmpty()) {
            null
        } else if (ignoreImageSizeForCash) {
            BookGlideUrl(bookId, url, header)
        } else {
            GlideUrl(url, header)
        }

        // When the caller gives no options, the request uses the empty-item background colour and
        // the book substrate drawable.
        return ImageLoader.Builder(context)
            .load(glideUrl)
            .setRequestOptions(
                coreRequestOptions
                    ?: CoreRequestOptions(
                        R.color.background_empty_item,
                        R.drawable.ui_ic_book_substrate
                    )
            )
    }

    companion object
}
