/*
 * Extension helpers that turn book, badge and icon models into flags and UI values for content
 * cards. An item counts as text when its type is BOOK, SUMMARY or COMICS. It counts as audio when
 * its own type is AUDIO or PODCAST, but related items count only when they are AUDIO. Badge
 * styling is built from the first badge alone.
 */
package ru.telvolin.books.mappersui.mappers

import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.entity.pojo.book.BaseRelationModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.subscriptions.offer.IconNameEnum
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.entity.BadgeStyledUi
import ru.telvolin.books.ui.compose.entity.skins.SkinUI
import ru.telvolin.books.ui.compose.entity.skins.SkinsUI
import ru.telvolin.books.ui.compose.utils.getColorFromString

/**
 * True when the item itself is text, or when any relation is text; relations whose contentType is
 * null never count.
 */
fun List<BaseRelationModel>.isExistBook(contentType: ContentType): Boolean {
    return contentType.isTextContent() || any { it.contentType?.isTextContent() == true }
}

/**
 * PODCAST is checked only for the item itself, so a related podcast does not set this flag; an
 * empty list with BOOK type gives false.
 */
fun List<BaseRelationModel>.isExistAudio(contentType: ContentType): Boolean {
    return contentType is ContentType.AUDIO || contentType is ContentType.PODCAST ||
        any { it.contentType is ContentType.AUDIO }
}

/**
 * Badges with empty or whitespace-only names are ignored, so an empty list or all-blank names give
 * false.
 */
fun List<BaseBadgeModel>.isExistBadge(): Boolean {
    return any { it.name.isNotBlank() }
}

fun List<BaseBadgeModel>.toFirstBadgeUi(): BadgeStyledUi {
    val badge = firstOrNull()
    // Any of the four color strings failing to parse makes the whole let yield null, so styles are
    // either complete for both themes or absent.
    val skinUI = badge?.styles?.let { styles ->
        SkinsUI(
            SkinUI(
                styles.light.backgroundColor.getColorFromString() ?: return@let null,
                styles.light.textColor.getColorFromString() ?: return@let null
            ),
            SkinUI(
                styles.dark.backgroundColor.getColorFromString() ?: return@let null,
                styles.dark.textColor.getColorFromString() ?: return@let null
            )
        )
    }
    // An empty list gives an empty name and null styles.
    return BadgeStyledUi(
        name = badge?.name ?: "",
        styles = skinUI
    )
}

private fun ContentType.isTextContent(): Boolean {
    return this is ContentType.BOOK || this is ContentType.SUMMARY || this is ContentType.COMICS
}

/**
 * The when has no else branch, so a new IconNameEnum entry will not compile until it is mapped
 * here.
 */
fun IconNameEnum.toIconResId(): Int {
    return when (this) {
        IconNameEnum.DONE -> R.drawable.ui_ic_done
        IconNameEnum.INFO -> R.drawable.ui_ic_info
        IconNameEnum.ERROR -> R.drawable.ui_ic_error
        IconNameEnum.WARNING -> R.drawable.ui_ic_warning
    }
}
