package ru.telvolin.books.octopus.entity.response.search

import ru.telvolin.books.octopus.entity.response.cards.common.BaseGenreModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BasePublisherModelKmm
import ru.telvolin.books.octopus.entity.response.feed.GeneralPileModelKmm
import ru.telvolin.books.octopus.entity.response.search.person.SearchPersonModelKmm
import ru.telvolin.books.octopus.entity.response.search.sequence.SearchSequenceModelKmm

/**
 * Результат выдачи для категорий из свайпбара - Книги, Комиксы, Аудиокниги, Пресса, Подкасты.
 *
 * @property books - Книги
 * @property comics - Комиксы
 * @property audioBooks - Аудиокниги
 * @property podcasts - Подкасты
 * @property pressa - Пресса
 * @property authors - Авторы
 * @property readers - Читатели
 * @property sequences - Серии
 * @property genres - Жанры
 * @property publishers - Издательства
 * @property collections - Коллекции
 * */
class SearchResultItemModelKmm (
    val books: SearchBookOutputModelKmm? = null,
    val comics: SearchBookOutputModelKmm? = null,
    val audioBooks: SearchBookOutputModelKmm? = null,
    val podcasts: SearchBookOutputModelKmm? = null,
    val pressa: SearchBookOutputModelKmm? = null,
    val authors: SearchOutputModelKmm<SearchPersonModelKmm>? = null,
    val readers: SearchOutputModelKmm<SearchPersonModelKmm>? = null,
    val sequences: SearchOutputModelKmm<SearchSequenceModelKmm>? = null,
    val genres: SearchOutputModelKmm<BaseGenreModelKmm>? = null,
    val publishers: SearchOutputModelKmm<BasePublisherModelKmm>? = null,
    val collections: SearchOutputModelKmm<GeneralPileModelKmm>? = null
)
