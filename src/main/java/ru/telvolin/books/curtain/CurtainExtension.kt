/*
 * Maps each curtain content category to its UI resources: a pair of string resource IDs for title
 * and description, and an image resource taken from the image set in the current composition. Both
 * mappings are exhaustive whens, so a new category won't compile until it is added to both.
 */
package ru.telvolin.books.curtain

import androidx.compose.runtime.Composable

/**
 * The pair's first value is the title resource and the second is the description, e.g. PRESS
 * yields curtain_press to curtain_press_description.
 */
internal fun CurtainContentType.toTitleAndDescriptionRes(): Pair<Int, Int> {
    return when (this) {
        CurtainContentType.BOOKS -> R.string.curtain_books to R.string.curtain_books_description
        CurtainContentType.COMICS -> R.string.curtain_comics to R.string.curtain_comics_description
        CurtainContentType.AUDIO -> R.string.curtain_audio to R.string.curtain_audio_description
        CurtainContentType.PODCASTS -> R.string.curtain_podcasts to R.string.curtain_podcasts_description
        CurtainContentType.FREE -> R.string.curtain_free to R.string.curtain_free_description
        CurtainContentType.ORIGINALS -> R.string.curtain_originals to R.string.curtain_originals_description
        CurtainContentType.EXCLUSIVE -> R.string.curtain_exclusives to R.string.curtain_exclusives_description
        CurtainContentType.PRESS -> R.string.curtain_press to R.string.curtain_press_description
    }
}

@Composable
internal fun CurtainContentType.toBlumb(): Int {
    // The image set is read from the current composition, so this must stay @Composable and only
    // runs inside composition.
    val images = LocalCurtainBlumbImages.current
    return when (this) {
        CurtainContentType.BOOKS -> images.bookBlumb
        CurtainContentType.COMICS -> images.comicsBlumb
        CurtainContentType.AUDIO -> images.audioBlumb
        CurtainContentType.PODCASTS -> images.podcastsBlumb
        CurtainContentType.FREE -> images.freeBlumb
        CurtainContentType.ORIGINALS -> images.originalsBlumb
        CurtainContentType.EXCLUSIVE -> images.exclusiveBlumb
        CurtainContentType.PRESS -> images.pressBlumb
    }
}
