/*
 * Maps each IconBlockType to the resources its block needs: the header text, the header icon
 * painter and a fallback drawable id. All three are composable because they read resources and
 * LibraryTheme.images, so they can only be called during composition.
 */
package ru.telvolin.books.ui.compose.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun IconBlockType.toHeaderText(): String {
    return stringResource(
        id = when (this) {
            IconBlockType.AUTHOR -> R.string.ui_authors_title
            IconBlockType.GENRE -> R.string.ui_genre_title
            IconBlockType.SERIES -> R.string.ui_series_title
            IconBlockType.PUBLISHER -> R.string.ui_publisher_title
            IconBlockType.NARRATOR -> R.string.ui_audio_executor_title
        }
    )
}

@Composable
fun IconBlockType.toPainter(): Painter? {
    return when (this) {
        IconBlockType.AUTHOR -> painterResource(id = LibraryTheme.images.personIcon)
        // GENRE has no header icon, so callers receive null and must handle it.
        IconBlockType.GENRE -> null
        IconBlockType.SERIES -> painterResource(id = LibraryTheme.images.seriesIcon)
        IconBlockType.PUBLISHER -> painterResource(id = LibraryTheme.images.publisherIcon)
        IconBlockType.NARRATOR ->  painterResource(id = LibraryTheme.images.personIcon)
    }
}

@Composable
fun IconBlockType.toErrorRes(): Int? {
    return when (this) {
        IconBlockType.AUTHOR -> LibraryTheme.images.personIcon
        // Unlike toPainter, GENRE gets an image here, so every listed type has a fallback id even
        // though the return type allows null.
        IconBlockType.GENRE -> LibraryTheme.images.podcastIcon
        IconBlockType.SERIES -> LibraryTheme.images.seriesIcon
        IconBlockType.PUBLISHER -> LibraryTheme.images.publisherIcon
        IconBlockType.NARRATOR -> LibraryTheme.images.personIcon
    }
}
