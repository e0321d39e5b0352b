/*
 * User actions on one episode screen: playback, wishlist, download and delete, opening the parent
 * podcast, links and back navigation.
 */
package ru.telvolin.books.podcasts.di.api

import ru.telvolin.books.entity.pojo.Link

interface EpisodeCommonApi {
    fun onReadOfflineClick()

    fun onListenClick()

    fun onClickRepeat()

    fun onWishClick(isAdd: Boolean)

    fun onDownloadClick()

    fun onPodcastClick()

    fun onDeleteClick()

    fun onEtcClick(title: String, link: Link)

    fun onBackPress()
}
