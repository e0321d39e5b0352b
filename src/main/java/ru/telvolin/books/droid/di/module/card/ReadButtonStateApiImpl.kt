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

class ReadButtonStateApiImpl(
    private val multiCardsRepository: MultiCardRepository,
    private val contentAccessManager: ContentAccessManager
) : ReadButtonStateApi {

    /**
     * The result is always wrapped as Response.Success. When the repository yields no data, the
     * payload and info are both null rather than an error.
     */
    override suspend fun getMultiButtons(contentIds: List<Int>): ServerData<out Response<MultiCardButtonsListModel?>> {
        val repositoryResponse = multiCardsRepository.getMultiButtons(contentIds)
        val data = repositoryResponse.data()
        return ServerData(
            response = Response.Success(data?.data),
            info = data?.info
        )
    }

    override suspend fun isFullContentAvailable(content: Content): Boolean {
        return contentAccessManager.isFullAvailable(content)
    }

    /**
     * Emits whatever the access manager emits for this content, with no filtering here.
     */
    override fun observeContentAccessChanges(content: Content): Flow<AccessChangesType> {
        return contentAccessManager.observeContentAccessChanges(content)
    }
}
