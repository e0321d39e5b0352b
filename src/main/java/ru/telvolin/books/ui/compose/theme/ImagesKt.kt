/*
 * Provides the drawable resource ids that make up LibraryImages for the light and dark themes. The
 * two builders fill the same seventeen entries, so the set a screen shows depends only on which
 * function its caller picks, and each call returns a new LibraryImages.
 */
package ru.telvolin.books.ui.compose.theme

import ru.telvolin.books.ui.R

/**
 * Light variants. errorBookCover and errorCollectionCover are the only entries that name the same
 * drawables as darkImages.
 */
public fun lightImages(): LibraryImages = LibraryImages(
    errorBookCover = R.drawable.ui_ic_book_substrate,
    errorBackgroundBookCover = R.drawable.ui_ic_book_substrate_background_light,
    errorCollectionCover = R.drawable.ui_ic_collection_substrate,
    personIcon = R.drawable.ui_ic_person,
    publisherIcon = R.drawable.ui_ic_publisher,
    seriesIcon = R.drawable.ui_ic_series,
    searchIcon = R.drawable.ic_vector_search_light,
    deleteCrossIcon = R.drawable.ic_delete_cross_light,
    divinationIcon = R.drawable.ui_ic_divination_light,
    divinationPhoneIconHoliday = R.drawable.ui_ic_new_year_divination_phone_light,
    errorScreenIcon = R.drawable.ui_error_icon,
    favoriteMainTablet = R.drawable.ui_ic_favorite_main_tablet,
    checkboxOn = R.drawable.ui_search_check_box_on,
    checkboxOff = R.drawable.ui_search_check_box_off,
    filterBookNotFound = R.drawable.ui_filter_not_book_found,
    podcastIcon = R.drawable.ui_ic_podcast_placeholder_light,
    publisherMifIcon = R.drawable.ui_icon_mif_publisher
)

/**
 * Night or dark counterparts of every lightImages entry except errorBookCover and
 * errorCollectionCover, which reuse the same drawables. The ids are generated R fields, so a
 * missing drawable fails the build rather than the screen.
 */
public fun darkImages(): LibraryImages = LibraryImages(
    errorBookCover = R.drawable.ui_ic_book_substrate,
    errorBackgroundBookCover = R.drawable.ui_ic_book_substrate_background_night,
    errorCollectionCover = R.drawable.ui_ic_collection_substrate,
    personIcon = R.drawable.ui_ic_person_dark,
    publisherIcon = R.drawable.ui_ic_publisher_dark,
    seriesIcon = R.drawable.ui_ic_series_dark,
    searchIcon = R.drawable.ic_vector_search_night,
    deleteCrossIcon = R.drawable.ic_delete_cross_night,
    divinationIcon = R.drawable.ui_ic_divination_night,
    divinationPhoneIconHoliday = R.drawable.ui_ic_new_year_divination_phone_night,
    errorScreenIcon = R.drawable.ui_error_icon_night,
    favoriteMainTablet = R.drawable.ui_ic_favorite_main_tablet_night,
    checkboxOn = R.drawable.ui_search_check_box_on_night,
    checkboxOff = R.drawable.ui_search_check_box_off_night,
    filterBookNotFound = R.drawable.ui_filter_not_book_found_dark,
    podcastIcon = R.drawable.ui_ic_podcast_placeholder_night,
    publisherMifIcon = R.drawable.ui_icon_mif_publisher_night
)
