/*
 * Maps each curtain content category to a drawable background and supplies the matching set
 * through composition. ProvideCurtainBlumbImages picks the night or day set from a theme flag and
 * publishes it in LocalCurtainBlumbImages, and composables below it read that local. Reading the
 * local outside such a provider fails at once with an error, so the provider must wrap any content
 * that uses it.
 */
package ru.telvolin.books.curtain

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import ru.telvolin.books.ui.compose.theme.LibraryTheme

class CurtainBlumbImages(
    @DrawableRes val bookBlumb: Int,
    @DrawableRes val comicsBlumb: Int,
    @DrawableRes val audioBlumb: Int,
    @DrawableRes val originalsBlumb: Int,
    @DrawableRes val exclusiveBlumb: Int,
    @DrawableRes val pressBlumb: Int,
    @DrawableRes val freeBlumb: Int,
    @DrawableRes val podcastsBlumb: Int,
)

/**
 * A static local suits values that rarely change; when the provided set does change, the whole
 * provided subtree recomposes, not only the composables that read it.
 */
internal val LocalCurtainBlumbImages = staticCompositionLocalOf<CurtainBlumbImages> {
    error("No CurtainImages provided")
}

private fun lightImages() = CurtainBlumbImages(
    bookBlumb = R.drawable.curtain_book_image_background,
    comicsBlumb = R.drawable.curtain_comics_image_background,
    audioBlumb = R.drawable.curtain_audio_image_background,
    originalsBlumb = R.drawable.curtain_originals_image_background,
    exclusiveBlumb = R.drawable.curtain_exclusive_image_background,
    pressBlumb = R.drawable.curtain_press_image_background,
    freeBlumb = R.drawable.curtain_free_image_background,
    podcastsBlumb = R.drawable.curtain_podcasts_image_background
)

private fun darkImages() = CurtainBlumbImages(
    bookBlumb = R.drawable.curtain_book_image_background_night,
    comicsBlumb = R.drawable.curtain_comics_image_background_night,
    audioBlumb = R.drawable.curtain_audio_image_background_night,
    originalsBlumb = R.drawable.curtain_originals_image_background_night,
    exclusiveBlumb = R.drawable.curtain_exclusive_image_background_night,
    pressBlumb = R.drawable.curtain_press_image_background_night,
    freeBlumb = R.drawable.curtain_free_image_background_night,
    podcastsBlumb = R.drawable.curtain_podcasts_image_background_night
)

@Composable
internal fun ProvideCurtainBlumbImages(
    darkTheme: Boolean = LibraryTheme.colors.isDark,
    content: @Composable () -> Unit
) {
    // A new instance is built on every recomposition. For example, darkTheme true yields the
    // _night drawables for all eight categories, and false yields the plain ones.
    val images = if (darkTheme) darkImages() else lightImages()
    CompositionLocalProvider(
        LocalCurtainBlumbImages provides images,
        content = content
    )
}
