/*
 * Lists the content-type filter choices for the sort sheet. Each entry supplies its display string
 * resource through ResHolder's res property, and enum order fixes each entry's ordinal.
 */
package ru.telvolin.books.bottomsheets.sort.content.type

import androidx.annotation.StringRes
import ru.telvolin.books.bottomsheets.sort.ResHolder
import ru.telvolin.books.core.R

@Suppress("MagicNumber")
enum class ContentTypeBottomSheet(@StringRes override val res: Int) : ResHolder {
    ALL(R.string.core_all_categories),
    BOOK(R.string.core_books),
    AUDIO(R.string.core_audio),
    COMICS(R.string.core_comics),
    PRESS(R.string.core_press),
    PODCAST(R.string.core_podcast),
}
