/*
 * User actions on a podcast screen; it extends the podcast action-sheet callbacks with tab,
 * playback, wishlist, share and back events.
 */
package ru.telvolin.books.podcasts.di.api

import ru.telvolin.books.core.utils.bottomsheetapi.PodcastActionSheetApi

interface CommonPodcastApi : PodcastActionSheetApi {
    fun onReadOfflineClick()

    fun onShareClick()

    fun onSelectTab(index: Int)

    fun onClickRepeat()

    fun onListenClick()

    fun onAllAuthorsClick()

    fun onBackPress()

    fun onWishClick(isAdd: Boolean)
}
