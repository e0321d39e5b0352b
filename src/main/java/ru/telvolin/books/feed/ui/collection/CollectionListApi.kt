/*
 * Lists the paging, offline-reading and retry actions the collection layouts call.
 */
package ru.telvolin.books.feed.ui.collection

import kotlinx.coroutines.Job

interface CollectionListApi {
    fun onPageScrolled(): Job

    fun onReadOfflineClick()

    fun onRepeat()
}
