/*
 * Waits for the first non-null link list from the controller, then looks up each link's URL
 * concurrently in the caller's scope and returns link-URL pairs in list order.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import ru.telvolin.books.entity.pojo.Link

internal class LinkListWithUrlLoader(private val controller: PlayerOpenController) {

    suspend operator fun invoke(scope: CoroutineScope): List<Pair<Link, String>> {
        val linkList = controller.linksObserveProvider.state.filterNotNull().first()
        val loadUrlDeferredList = linkList.map { link ->
            scope.async {
                // A null URL becomes an empty string, so no link is dropped.
                link to controller.inputApi.loadUrlByFileId(link.fileId).orEmpty()
            }
        }
        return loadUrlDeferredList.awaitAll()
    }
}
