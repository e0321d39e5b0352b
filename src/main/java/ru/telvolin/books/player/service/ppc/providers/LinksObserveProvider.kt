/*
 * Read side for the nullable link list, as a Flow.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.entity.pojo.Link

interface LinksObserveProvider {
    val state: Flow<List<Link>?>
}
