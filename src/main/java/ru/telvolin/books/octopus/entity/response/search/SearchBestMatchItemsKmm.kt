package ru.telvolin.books.octopus.entity.response.search

import ru.telvolin.books.octopus.entity.response.base.BaseSequenceModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BaseGenreModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BasePublisherModelKmm
import ru.telvolin.books.octopus.entity.response.common.book.BaseBookItemCollectionKmm
import ru.telvolin.books.octopus.entity.response.feed.GeneralPileModelKmm
import ru.telvolin.books.octopus.entity.response.person.BasePersonModelKmm

/**
 * Лучшие результаты поиска.
 *
 * @property book - книги
 * @property comics - комиксы
 * @property audiobook - аудиокниги
 * @property pressa - пресса
 * @property author - автор
 * @property reader - читатель
 * @property sequence - серия
 * @property genre - жанр
 * @property publisher - издательство
 * @property podcast - подкаст
 */
class SearchBestMatchItemsKmm (
    val book: BaseBookItemCollectionKmm? = null,
    val comics: BaseBookItemCollectionKmm? = null,
    val audiobook: BaseBookItemCollectionKmm? = null,
    val pressa: BaseBookItemCollectionKmm? = null,
    val author: BasePersonModelKmm? = null,
    val reader: BasePersonModelKmm? = null,
    val sequence: BaseSequenceModelKmm? = null,
    val genre: BaseGenreModelKmm? = null,
    val publisher: BasePublisherModelKmm? = null,
    val collection: GeneralPileModelKmm? = null,
    val podcast: BaseBookItemCollectionKmm? = null,
)
