/*
 * Builds the bottom-sheet action elements for one piece of media content: wish toggle, done
 * toggle, share, and removal from the offline or read lists. Each element's click handler acts on
 * the content captured at construction, then calls onDismiss, so every action closes the sheet
 * after it runs. getBaseActions and getBaseDoneActions assemble the ordered list a sheet shows;
 * they differ only in whether the done action also needs available content. Icons, labels and
 * tints follow the current flags that the caller passes in.
 */
package ru.telvolin.books.bottomsheets.actions.base

import androidx.annotation.StringRes
import ru.telvolin.books.core.utils.bottomsheetapi.BaseActionsApi
import ru.telvolin.books.core.utils.bottomsheetapi.DoneActionApi
import ru.telvolin.books.core.utils.bottomsheetapi.ReadActionApi
import ru.telvolin.books.core.utils.bottomsheetapi.ShareActionApi
import ru.telvolin.books.core.utils.bottomsheetapi.WishActionApi
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.ActionIconColorTint
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.ActionTextColor
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetActionElement
import ru.telvolin.books.ui.compose.ext.isNotReleaseSoonContent
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Провайдер с основным набором действий над контентом
 */
internal class ContentActionsProvider(
    private val content: MediaContentWithAuthors,
    private val onDismiss: () -> Unit
) {

    /**
     * Wish toggle: with isWish true it shows the minus icon and primary tint, and a click sends
     * false; with isWish false it shows the plus icon and tertiary tint, and a click sends true.
     */
    private fun getWishActionData(
        isWish: Boolean,
        api: WishActionApi
    ) = BottomSheetActionElement(
        iconRes = if (isWish) R.drawable.ui_ic_wish_minus else R.drawable.ui_ic_wish_plus,
        text = if (isWish) UiText.ResourceText(R.string.ui_button_wish_on)
        else UiText.ResourceText(R.string.menu_wish),
        textColor = ActionTextColor.PRIMARY,
        iconColorTint = if (isWish) ActionIconColorTint.PRIMARY else ActionIconColorTint.TERTIARY
    ) {
        // Sends the inverse of the flag captured when the element was built, so the caller must
        // rebuild the list after the state changes or the label and the action will drift apart.
        api.setWish(content, !isWish)
        // Dismissal comes after the API call, so the sheet closes only once the change has been
        // requested.
        onDismiss()
    }

    /**
     * Done toggle whose label depends on the content type through toTitle; for example, isDone
     * true on an AUDIO item gives ui_mark_as_unlistened, while on a BOOK item it gives
     * ui_mark_as_unread.
     */
    private fun getDoneActionData(
        isDone: Boolean,
        api: DoneActionApi
    ) = BottomSheetActionElement(
        iconRes = if (isDone) R.drawable.ui_ic_collection_done
        else R.drawable.ui_ic_collection_not_read,
        text = if (isDone) toTitle(
            contentType = content.contentType,
            titleBook = R.string.ui_mark_as_unread,
            titleAudio = R.string.ui_mark_as_unlistened
        )
        else toTitle(
            contentType = content.contentType,
            titleBook = R.string.ui_mark_as_read,
            titleAudio = R.string.ui_mark_as_listened
        ),
        textColor = ActionTextColor.PRIMARY,
        iconColorTint = if (isDone) ActionIconColorTint.PRIMARY else ActionIconColorTint.TERTIARY
    ) {
        api.setDone(content, !isDone)
        onDismiss()
    }

    /**
     * Share action; its icon and tint do not depend on any state.
     */
    private fun getShareActionData(
        api: ShareActionApi
    ) = BottomSheetActionElement(
        iconRes = R.drawable.ui_ic_share_fill,
        text = UiText.ResourceText(R.string.menu_share),
        textColor = ActionTextColor.PRIMARY,
        iconColorTint = ActionIconColorTint.TERTIARY
    ) {
        api.shareBook(content)
        onDismiss()
    }

    /**
     * Removal goes through a caller-supplied callback rather than an API, and uses the negative
     * text colour and orange tint.
     */
    fun getRemoveFromOfflineActionData(
        onRemove: (() -> Unit)
    ) = BottomSheetActionElement(
        iconRes = R.drawable.ui_ic_trash_fill,
        text = UiText.ResourceText(ru.telvolin.books.bottomsheets.R.string.bottom_sheets_delete),
        textColor = ActionTextColor.NEGATIVE,
        iconColorTint = ActionIconColorTint.NORMAL_ORANGE,
        onClick = {
            onRemove()
            onDismiss()
        }
    )

    /**
     * Only clears the read flag with setRead(content, false); nothing in this class sets it back
     * to true.
     */
    fun getRemoveFromReadActionData(
        api: ReadActionApi
    ) = BottomSheetActionElement(
        iconRes = R.drawable.ui_ic_trash_fill,
        text = UiText.ResourceText(ru.telvolin.books.bottomsheets.R.string.bottom_sheets_read_delete),
        textColor = ActionTextColor.NEGATIVE,
        iconColorTint = ActionIconColorTint.NORMAL_ORANGE,
        onClick = {
            api.setRead(content, false)
            onDismiss()
        }
    )


    /**
     * Base actions:
     * 1) Wish
     * 2) Done (if not release soon & content available)
     * 3) Share (if not childMode & content available)
     */
    fun getBaseActions(
        isContentAvailable: Boolean,
        isWish: Boolean,
        isDone: Boolean,
        api: BaseActionsApi
    ): List<BottomSheetActionElement> {
        // The order of the add calls is the display order, and wish is always the first entry.
        return buildList {
            add(
                getWishActionData(
                    isWish = isWish,
                    api = api
                )
            )

            // Done is added only when the catalogId is not release-soon content and the content is
            // available.
            if (content.catalogId.isNotReleaseSoonContent() && isContentAvailable) {
                add(
                    getDoneActionData(
                        isDone = isDone,
                        api = api
                    )
                )
            }

            // Share is hidden in child mode and for unavailable content.
            if (!api.isChildMode && isContentAvailable) {
                add(getShareActionData(api = api))
            }
        }
    }

    /**
     * Base actions:
     * 1) Wish
     * 2) Done (if not release soon)
     * 3) Share (if not childMode & content available)
     */
    fun getBaseDoneActions(
        isContentAvailable: Boolean,
        isWish: Boolean,
        isDone: Boolean,
        api: BaseActionsApi
    ): List<BottomSheetActionElement> {
        // Same as getBaseActions, except that done ignores availability; for example, unavailable
        // content that is not release-soon, outside child mode, yields [wish, done].
        return buildList {
            add(
                getWishActionData(
                    isWish = isWish,
                    api = api
                )
            )

            if (content.catalogId.isNotReleaseSoonContent()) {
                add(
                    getDoneActionData(
                        isDone = isDone,
                        api = api
                    )
                )
            }

            if (!api.isChildMode && isContentAvailable) {
                add(getShareActionData(api = api))
            }
        }
    }

    /**
     * Maps the content type to the book-style or audio-style string. The when is used as an
     * expression with no else branch, so any new ContentType subtype must be added here for the
     * code to compile.
     */
    private fun toTitle(
        contentType: ContentType,
        @StringRes titleBook: Int,
        @StringRes titleAudio: Int
    ): UiText {
        val titleRes = when (contentType) {
            is ContentType.BOOK, is ContentType.SUMMARY, is ContentType.PRESS, is ContentType.COMICS -> titleBook
            is ContentType.AUDIO, is ContentType.PODCAST, is ContentType.PODCAST_EPISODE -> titleAudio
        }

        return UiText.ResourceText(titleRes)
    }
}
