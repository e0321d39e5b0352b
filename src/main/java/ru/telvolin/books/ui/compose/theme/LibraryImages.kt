/*
 * Holds the drawable resource ids for the library's fallback covers, icons and checkbox states,
 * and hands them to composables through a static composition local that has no usable default.
 */
package ru.telvolin.books.ui.compose.theme

import androidx.annotation.DrawableRes
import androidx.compose.runtime.staticCompositionLocalOf

class LibraryImages(
    @DrawableRes val errorBookCover: Int,
    @DrawableRes val errorBackgroundBookCover: Int,
    @DrawableRes val errorCollectionCover: Int,
    @DrawableRes val personIcon: Int,
    @DrawableRes val publisherIcon: Int,
    @DrawableRes val seriesIcon: Int,
    @DrawableRes val searchIcon: Int,
    @DrawableRes val deleteCrossIcon: Int,
    @DrawableRes val divinationIcon: Int,
    @DrawableRes val divinationPhoneIconHoliday: Int,
    @DrawableRes val errorScreenIcon: Int,
    @DrawableRes val favoriteMainTablet: Int,
    @DrawableRes val checkboxOn: Int,
    @DrawableRes val checkboxOff: Int,
    @DrawableRes val filterBookNotFound: Int,
    @DrawableRes val podcastIcon: Int,
    @DrawableRes val publisherMifIcon: Int,
)

/**
 * The default lambda throws IllegalStateException, so any read outside ProvideLibraryTheme fails
 * instead of falling back silently.
 */
val LocalLibraryImages = staticCompositionLocalOf<LibraryImages> {
    error("No LibraryImages provided")
}
