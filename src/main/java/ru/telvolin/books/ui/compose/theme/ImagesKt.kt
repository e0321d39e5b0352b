package ru.telvolin.books.ui.compose.theme

import ru.telvolin.books.ui.R

/**
 * lightImages and darkImages must set the same fields. A theme switch swaps the whole
 * LibraryImages, so a field given a light drawable here needs its counterpart in darkImages.
 * bookSubstrate and collectionSubstrate use the same drawable in both themes.
 */
public fun lightImages(): LibraryImages = LibraryImages(
    bookSubstrate = R.drawable.ui_ic_book_substrate,
    bookSubstrateBackgroundLight = R.drawable.ui_ic_book_substrate_background_light,
    collectionSubstrate = R.drawable.ui_ic_collection_substrate,
    person = R.drawable.ui_ic_person,
    publisher = R.drawable.ui_ic_publisher,
    series = R.drawable.ui_ic_series,
    vectorSearchLight = R.drawable.ic_vector_search_light,
    deleteCrossLight = R.drawable.ic_delete_cross_light,
    divinationLight = R.drawable.ui_ic_divination_light,
    newYearDivinationPhoneLight = R.drawable.ui_ic_new_year_divination_phone_light,
    authorizationErrorIcon = R.drawable.ui_error_icon,
    favoriteMainTabletBook = R.drawable.ui_ic_favorite_main_tablet,
    searchCheckBoxOn = R.drawable.ui_search_check_box_on,
    searchCheckBoxOff = R.drawable.ui_search_check_box_off,
    filterNotBookFound = R.drawable.ui_filter_not_book_found,
    podcastPlaceholderLight = R.drawable.ui_ic_podcast_placeholder_light,
    mifPublisher = R.drawable.ui_icon_mif_publisher
)

/**
 * Fields whose names end in Light still hold night drawables here. The suffix is part of the field
 * name and does not mark the theme. bookSubstrate and collectionSubstrate are identical to
 * lightImages.
 */
public fun darkImages(): LibraryImages = LibraryImages(
    bookSubstrate = R.drawable.ui_ic_book_substrate,
    bookSubstrateBackgroundLight = R.drawable.ui_ic_book_substrate_background_night,
    collectionSubstrate = R.drawable.ui_ic_collection_substrate,
    person = R.drawable.ui_ic_person_dark,
    publisher = R.drawable.ui_ic_publisher_dark,
    series = R.drawable.ui_ic_series_dark,
    vectorSearchLight = R.drawable.ic_vector_search_night,
    deleteCrossLight = R.drawable.ic_delete_cross_night,
    divinationLight = R.drawable.ui_ic_divination_night,
    newYearDivinationPhoneLight = R.drawable.ui_ic_new_year_divination_phone_night,
    authorizationErrorIcon = R.drawable.ui_error_icon_night,
    favoriteMainTabletBook = R.drawable.ui_ic_favorite_main_tablet_night,
    searchCheckBoxOn = R.drawable.ui_search_check_box_on_night,
    searchCheckBoxOff = R.drawable.ui_search_check_box_off_night,
    filterNotBookFound = R.drawable.ui_filter_not_book_found_dark,
    podcastPlaceholderLight = R.drawable.ui_ic_podcast_placeholder_night,
    mifPublisher = R.drawable.ui_icon_mif_publisher_night
)
