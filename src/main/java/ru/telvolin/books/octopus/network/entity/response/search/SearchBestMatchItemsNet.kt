package ru.telvolin.books.octopus.network.entity.response.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.base.BaseSequenceModelNet
import ru.telvolin.books.octopus.network.entity.response.book.BaseBookItemCollectionNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseGenreModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BasePublisherModelNet
import ru.telvolin.books.octopus.network.entity.response.feed.GeneralPileModelNet
import ru.telvolin.books.octopus.network.entity.response.person.BasePersonModelNet

/**
 * Модель ответa с сервера на поиск.
 */
@Serializable
class SearchBestMatchItemsNet(
    val book: BaseBookItemCollectionNet? = null,
    val comics: BaseBookItemCollectionNet? = null,
    @SerialName(value = "audioBook") val audiobook: BaseBookItemCollectionNet? = null,
    val pressa: BaseBookItemCollectionNet? = null,
    val author: BasePersonModelNet? = null,
    val reader: BasePersonModelNet? = null,
    val sequence: BaseSequenceModelNet? = null,
    val genre: BaseGenreModelNet? = null,
    val publisher: BasePublisherModelNet? = null,
    val collection: GeneralPileModelNet? = null,
    val podcast: BaseBookItemCollectionNet? = null
)
