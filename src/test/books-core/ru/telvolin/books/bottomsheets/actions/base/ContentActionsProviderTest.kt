/*
 * Checks that the done action from ContentActionsProvider is labelled for what tapping it will do,
 * and that its tap calls setDone with the opposite of the current state.
 */
package ru.telvolin.books.bottomsheets.actions.base

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.telvolin.books.core.utils.bottomsheetapi.BaseActionsApi
import ru.telvolin.books.core.utils.bottomsheetapi.BottomSheetUiEventContent
import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.utils.UiText

class ContentActionsProviderTest {
    private val book = object : MediaContentWithAuthors {
        override val id = 1001
        override val title = "The Quiet Harbour"
        override val fileType = FileType.EPUB
        override val contentType: ContentType = ContentType.BOOK
        override val catalogId = 1
        override val imageUrl = ImageUrlModel()
        override val liveImageUrl: ImageUrlModel? = null
        override val authors = emptyList<BasePersonModel>()
    }

    /**
     * Holds the isDone value of every setDone call, in call order.
     */
    private val doneCalls = mutableListOf<Boolean>()

    /**
     * Only setDone records anything; the other callbacks do nothing.
     */
    private val api = object : BaseActionsApi {
        override val isChildMode = false
        override fun setDone(content: MediaContent, isDone: Boolean) {
            doneCalls += isDone
        }
        override fun setWish(content: MediaContent, isWish: Boolean) = Unit
        override fun setRead(content: MediaContent, isRead: Boolean) = Unit
        override fun shareBook(content: MediaContentWithAuthors) = Unit
        override fun goToLogin(event: BottomSheetUiEventContent) = Unit
        override fun onCancelLogin() = Unit
    }

    /**
     * Builds a fresh provider each time and takes the second entry of the base actions, which
     * these assertions treat as the done action.
     */
    private fun doneAction(isDone: Boolean) =
        ContentActionsProvider(book) {}.getBaseActions(isContentAvailable = true, isWish = false, isDone = isDone, api = api)[1]

    @Test
    fun doneActionIsNamedForWhatItsTapDoes() {
        val done = doneAction(isDone = true)
        // A done book gets the mark-as-unread label, and its tap then records false.
        assertEquals(UiText.ResourceText(R.string.ui_mark_as_unread), done.text)
        done.onClick()
        val notDone = doneAction(isDone = false)
        assertEquals(UiText.ResourceText(R.string.ui_mark_as_read), notDone.text)
        notDone.onClick()
        // There is one entry per tap: false from the done book, then true from the not-done one.
        assertEquals(listOf(false, true), doneCalls)
    }
}
