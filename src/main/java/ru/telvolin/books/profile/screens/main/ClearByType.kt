package ru.telvolin.books.profile.screens.main

import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.utils.event.call
import ru.telvolin.books.profile.R
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Wipes the storage bucket selected by [type] (Books / Audio / … / All) and sends a success
 * notification.
 *
 * Afterwards the bottom-sheet is closed for [ClearType.ALL] or when no media is left; otherwise
 * an "updater-media-size" event is emitted so listeners refresh the per-type sizes.
 */
internal suspend fun ProfileViewModel.clearByType(type: ClearType) {
    when (type) {
        ClearType.BOOKS -> inputProfileApi.clearBooks()
        ClearType.AUDIO -> inputProfileApi.clearAudio()
        ClearType.SUMMARY -> inputProfileApi.clearSummaries()
        ClearType.PRESS -> inputProfileApi.clearPress()
        ClearType.SCHOOL -> inputProfileApi.clearSchoolBooks()
        ClearType.OWN -> inputProfileApi.clearOwnFiles()
        ClearType.ALL -> inputProfileApi.clearAllMedia()
        ClearType.COMICS -> inputProfileApi.clearComics()
    }
    val message = UiText.ResourceText(R.string.profile_clear_done)
    // The success notification is sent before the sheet state changes, whichever type was cleared.
    inputProfileApi.sendNotification(
        Notification.Success(description = message)
    )
    // ALL closes the sheet without calling isHaveMedia, since every bucket was just wiped.
    if (type == ClearType.ALL) {
        isClearCacheOpened.value = false
    } else if (inputProfileApi.isHaveMedia()) {
        updaterMediaSizeEvent.call()
    } else {
        isClearCacheOpened.value = false
    }
}
