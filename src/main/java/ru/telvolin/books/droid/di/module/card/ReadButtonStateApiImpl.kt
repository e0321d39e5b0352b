/*
 * Supplies multi-card read-button state. It fetches button lists from MultiCardRepository and
 * wraps them as ServerData holding a Response. Full-access checks and observation of access
 * changes are delegated to ContentAccessManager.
 */
package ru.telvolin.books.droid.di.module.card

import ru.telvolin.books.core.manager.AccessChangesType
import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.droid.source.repository.MultiCardRepository
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.book.buttons.MultiCardButtonsListModel
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.multicard.entity.extension.ReadButtonStateApi
import ru.telvolin.books.response.Response
import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.interactors.exceptions.EmptyDataException

class ReadButtonStateApiImpl(
    private val multiCardsRepository: MultiCardRepository,
    private val contentAccessManager: ContentAccessManager
) : ReadButtonStateApi {

    /**
     * When the repository yields no data, the payload is an EmptyDataException error and the info is null.
     */
    override suspend fun getMultiButtons(contentIds: List<Int>): ServerData<out Response<MultiCardButtonsListModel>> {
        val repositoryResponse = multiCardsRepository.getMultiButtons(contentIds)
        // The payload and info come from the same unwrapped value. If that value exists but its
        // inner data is null, the payload is an error while info is still filled.
        val data = repositoryResponse.data()
        return ServerData(
            data = data?.data?.let { Response.Success(it) } ?: Response.Error(EmptyDataException()),
            info = data?.info
        )
    }

    override suspend fun isFullContentAvailable(content: Content): Boolean {
        return contentAccessManager.isFullAvailable(content)
    }

    /**
     * Returns the manager's flow unchanged, so when and how long it is collected is up to the
     * caller.
     */
    override fun observeContentAccessChanges(content: Content): Flow<AccessChangesType> {
        return contentAccessManager.observeContentAccessChanges(content)
    }
}
