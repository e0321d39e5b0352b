/*
 * Declares the click callbacks that an audio sheet raises, leaving navigation, sharing and
 * wish-list handling to whoever implements it. Most sections have a callback for a single item and
 * one for its "all" link. Wish toggles also carry the section title and the flag from the tap. The
 * interface holds no state and sets no order of calls.
 */
package ru.telvolin.books.multicard.ui.multicard.sheet

import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.entity.pojo.book.BaseQuotationModel
import ru.telvolin.books.entity.pojo.book.OrderSequenceModel
import ru.telvolin.books.entity.pojo.common.CommonCollection
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.multicard.mappers.common.PersonType

interface AudioSheetApi {

    fun onTagClick(tagId: Int, title: String)

    fun onCompilationClick(simplePileModel: SimplePileModel)

    fun onAllCompilationClick(title: String, id: Int)

    fun onAuthorContentItemClick(collectionTitle: TextModel, content: Content)

    /**
     * The section title comes as a TextModel here, whereas onCompilationWishClick takes it as a
     * plain String.
     */
    fun onAuthorContentWishClick(
        feedCollectionTitle: TextModel,
        content: Content,
        isWish: Boolean
    )

    fun onAuthorContentAllClick(model: MultiCardModel)

    fun onCompilationWishClick(
        feedCollectionTitle: String,
        content: CommonCollection,
        isWish: Boolean
    )

    fun onCompilationShareClick(commonCollection: CommonCollection)

    fun onAllQuotationClick(
        quotation: SearchOutputModel<BaseQuotationModel>,
        title: String
    )

    /**
     * The all-items link identifies the section by an id and two plain String titles, not by a
     * Content and a TextModel like the item callbacks.
     */
    fun onSimilarContentAllClick(
        id: Int,
        title: String,
        collectionTitle: String
    )

    fun onSimilarContentItemClick(collectionTitle: TextModel, content: Content)

    fun onSimilarContentWishClick(
        feedCollectionTitle: TextModel,
        content: Content,
        isWish: Boolean
    )

    fun onPersonClick(person: BasePersonModel)

    /**
     * personType tells the groups of people apart, since every group passes the same
     * MultiCardModel.
     */
    fun onPersonListClick(
        model: MultiCardModel,
        personType: PersonType
    )

    fun onAllGenresClick(genres: List<BaseGenreModel>)

    fun onGenreClick(genre: BaseGenreModel)

    fun onAllSequenceClick(sequence: List<OrderSequenceModel>)

    fun onSequenceClick(sequence: OrderSequenceModel)

    fun onAllPublishersClick(publishers: List<BasePublisherModel>)

    fun onPublisherClick(publisher: BasePublisherModel)
}
