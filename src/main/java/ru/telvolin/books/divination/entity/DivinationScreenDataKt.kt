/*
 * Builds divination screen data from the server book list, choosing each header text by theme and
 * converting books to id-and-cover entries.
 */
@file:JvmName("DivinationScreenDataKt")

package ru.telvolin.books.divination.entity

import ru.telvolin.books.divination.R
import ru.telvolin.books.entity.pojo.divination.DivinationBookModel
import ru.telvolin.books.entity.pojo.divination.DivinationQuotationBooksList
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Keeps only the middle-size image URL of each book.
 */
internal fun DivinationBookModel.toUi(): DivinationUiBook = DivinationUiBook(
    bookId = bookId,
    imageUrl = imageUrl.middle,
)

internal fun DivinationQuotationBooksList.toUi(): DivinationScreenData {

    // When isNewYearTheme is true, all three texts come from string resources and server values
    // are ignored. Books are shuffled on every call and cut to LIMIT_MAX_BOOKS: 45 books give 30
    // random ones, and 12 give all 12 reordered.
    return DivinationScreenDataUi.Data(
        title = isNewYearTheme.isChristmasTheme(
            commonString = UiText.DynamicText(title),
            newYearString = UiText.ResourceText(R.string.divination_new_year_header_title)
        ),
        description = isNewYearTheme.isChristmasTheme(
            commonString = UiText.DynamicText(description),
            newYearString = UiText.ResourceText(R.string.divination_new_year_header_description)
        ),
        buttonText = isNewYearTheme.isChristmasTheme(
            commonString = UiText.DynamicText(buttonText),
            newYearString = UiText.ResourceText(R.string.divination_new_year_header_button)
        ),
        isNewYearTheme = isNewYearTheme,
        bookIds = books.shuffled().take(LIMIT_MAX_BOOKS).map { it.toUi() }
    )
}

// Picks the New Year variant of a text when the theme is on
fun Boolean.isChristmasTheme(
    commonString: UiText,
    newYearString: UiText,
): UiText = when {
    this -> newYearString
    else -> commonString
}

/**
 * Also sets the placeholder book count, so both states share one maximum size.
 */
internal const val LIMIT_MAX_BOOKS = 30
