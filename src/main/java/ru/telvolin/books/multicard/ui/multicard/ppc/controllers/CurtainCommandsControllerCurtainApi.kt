/*
 * Turns clicks from the multicard bottom sheet into actions on the wrapped
 * CurtainCommandsController, and keeps no state of its own. Wish toggles go straight to the
 * controller's bookWishService. Opening a content item first reports it to analyticMultiCardApi
 * and then hands it to outputMultiCardApi. Series, publisher and person clicks open through
 * outputMultiCardApi, while tag, genre, "all" and similar-content clicks push a new screen onto
 * the controller's clew. The remaining clicks each launch a coroutine in multiCardCoroutineScope
 * that calls a suspend handler on the controller.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.entity.pojo.book.BaseQuotationModel
import ru.telvolin.books.entity.pojo.book.OrderSequenceModel
import ru.telvolin.books.entity.pojo.book.SearchSequenceOutputModel
import ru.telvolin.books.entity.pojo.common.CommonCollection
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.common.isAvailableForUser
import ru.telvolin.books.entity.pojo.download.DownloadState
import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.entity.pojo.multicard.getReaders
import ru.telvolin.books.entity.pojo.multicard.getTranslators
import ru.telvolin.books.entity.pojo.multicard.SequenceContentModel
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.multicard.entity.AllItemsEntity
import ru.telvolin.books.multicard.mappers.common.PersonType
import ru.telvolin.books.multicard.ui.allItems.AllItemsScreen
import ru.telvolin.books.multicard.ui.compilation.CompilationsScreen
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi
import ru.telvolin.books.multicard.ui.quotations.QuotationListScreen
import ru.telvolin.books.multicard.ui.searchContent.SearchContentScreen
import ru.telvolin.books.multicard.ui.similar.SimilarContentScreen

/**
 * The controller is the only dependency, and every override reads its services through it.
 */
class CurtainCommandsControllerCurtainApi(
    private val controller: CurtainCommandsController
) : CurtainMultiCardApi {

    /**
     * isWish is passed as isAdd, and the feed title goes along as collectionTitle; the similar and
     * author wish handlers below make the same call.
     */
    override fun onSequenceContentWishClick(feedCollectionTitle: TextModel, content: Content, isWish: Boolean) {
        controller.bookWishService.changeState(
            input = content,
            isAdd = isWish,
            collectionTitle = feedCollectionTitle
        )
    }

    override fun onBookSequenceClick(sequence: SequenceContentModel, collectionTitle: TextModel) {
        // Analytics is told about the opening first, with availability worked out from the
        // sequence itself, and only then does navigation start.
        controller.analyticMultiCardApi.onOpenContent(
            collectionTitle = collectionTitle,
            isAvailableForUser = sequence.isAvailableForUser(),
            content = sequence
        )
        controller.outputMultiCardApi.goToContent(sequence)
    }

    /**
     * Searches by this one tag only: tag 7 becomes tagIds = [7], and title becomes the heading of
     * the search screen.
     */
    override fun onTagClick(tagId: Int, title: String) {
        controller.clew.forward(
            SearchContentScreen(SearchBookInputModel(tagIds = listOf(tagId)), title)
        )
    }

    override fun onAllQuotationClick(quotation: SearchOutputModel<BaseQuotationModel>, title: String) {
        controller.clew.forward(QuotationListScreen(title, quotation))
    }

    override fun onGenreClick(genre: BaseGenreModel) {
        controller.clew.forward(SearchContentScreen(SearchBookInputModel(genreIds = listOf(genre.id)), genre.name))
    }

    override fun onAllGenresClick(genres: List<BaseGenreModel>) {
        controller.clew.forward(AllItemsScreen(AllItemsEntity.Genres(genres)))
    }

    /**
     * Passes both the id and the name, while the overload taking a search result below passes only
     * sequenceId.
     */
    override fun onSequenceClick(sequence: OrderSequenceModel) {
        controller.outputMultiCardApi.openSeries(sequence.id, sequence.name)
    }

    override fun onAllSequenceClick(sequence: SearchSequenceOutputModel<SequenceContentModel>) {
        controller.outputMultiCardApi.openSeries(sequence.sequenceId)
    }

    /**
     * The overload on a plain list opens the all-items screen with those sequences rather than a
     * single series.
     */
    override fun onAllSequenceClick(sequence: List<OrderSequenceModel>) {
        controller.clew.forward(AllItemsScreen(AllItemsEntity.Sequence(sequence)))
    }

    override fun onPublisherClick(publisher: BasePublisherModel) {
        controller.outputMultiCardApi.openPublisher(publisher.id, publisher.name)
    }

    override fun onAllPublishersClick(publishers: List<BasePublisherModel>) {
        controller.clew.forward(AllItemsScreen(AllItemsEntity.Publisher(publishers)))
    }

    override fun onPersonClick(person: BasePersonModel) {
        controller.outputMultiCardApi.openPerson(person.id, person.title)
    }

    override fun onPersonListClick(model: MultiCardModel, personType: PersonType) {
        // AUTHOR always builds an entity from model.authors. NARRATOR and TRANSLATOR give null
        // when getReaders or getTranslators returns null, and the trailing ?.let then skips
        // navigation, so the click does nothing.
        when (personType) {
            PersonType.AUTHOR -> AllItemsEntity.Author(model.authors)
            PersonType.NARRATOR -> model.getReaders()?.let { AllItemsEntity.Narrator(it) }
            PersonType.TRANSLATOR -> model.getTranslators()?.let { AllItemsEntity.Translator(it) }
        }?.let { controller.clew.forward(AllItemsScreen(it)) }
    }

    /**
     * Follows the same order as the sequence click, analytics first and then goToContent, and the
     * author item click below does the same.
     */
    override fun onSimilarContentItemClick(collectionTitle: TextModel, content: Content) {
        controller.analyticMultiCardApi.onOpenContent(
            collectionTitle = collectionTitle,
            isAvailableForUser = content.isAvailableForUser(),
            content = content
        )
        controller.outputMultiCardApi.goToContent(content)
    }

    override fun onSimilarContentAllClick(id: Int, title: String, collectionTitle: String) {
        controller.clew.forward(
            SimilarContentScreen(id, title, collectionTitle)
        )
    }

    override fun onSimilarContentWishClick(feedCollectionTitle: TextModel, content: Content, isWish: Boolean) {
        controller.bookWishService.changeState(
            input = content,
            isAdd = isWish,
            collectionTitle = feedCollectionTitle
        )
    }

    override fun onAuthorContentItemClick(collectionTitle: TextModel, content: Content) {
        controller.analyticMultiCardApi.onOpenContent(
            collectionTitle = collectionTitle,
            isAvailableForUser = content.isAvailableForUser(),
            content = content
        )
        controller.outputMultiCardApi.goToContent(content)
    }

    /**
     * The search covers every author of the card and is limited to the card's content type. The
     * title joins author titles with joinToString's default ", " separator, so authors "A" and "B"
     * give the heading "A, B".
     */
    override fun onAuthorContentAllClick(model: MultiCardModel) {
        controller.clew.forward(
            SearchContentScreen(
                SearchBookInputModel(
                    authorIds = model.authors.map { it.id },
                    contentTypeIds = listOf(model.contentType.id)
                ),
                model.authors.joinToString { it.title }
            )
        )
    }

    override fun onAuthorContentWishClick(feedCollectionTitle: TextModel, content: Content, isWish: Boolean) {
        controller.bookWishService.changeState(
            input = content,
            isAdd = isWish,
            collectionTitle = feedCollectionTitle
        )
    }

    override fun onAllCompilationClick(title: String, id: Int) {
        controller.clew.forward(CompilationsScreen(id, title))
    }

    override fun onCompilationClick(simplePileModel: SimplePileModel) {
        // launch returns at once and the click is not held up; the suspend handler runs in the
        // controller's scope and is cancelled along with that scope.
        controller.multiCardCoroutineScope.launch {
            controller.compilationClick(simplePileModel)
        }
    }

    /**
     * The arguments are reordered for the controller: content, isWish, then feedCollectionTitle.
     */
    override fun onCompilationWishClick(feedCollectionTitle: String, content: CommonCollection, isWish: Boolean) {
        controller.multiCardCoroutineScope.launch {
            controller.compilationWishClick(content, isWish, feedCollectionTitle)
        }
    }

    override fun onCompilationShareClick(commonCollection: CommonCollection) {
        controller.multiCardCoroutineScope.launch {
            controller.compilationShareClick(commonCollection)
        }
    }

    override fun onOptionDownloadClick(content: Content, newStatus: DownloadState) {
        controller.multiCardCoroutineScope.launch {
            // The receiver is controller, so this calls the controller's own onOptionDownloadClick
            // and not this override.
            controller.onOptionDownloadClick(content, newStatus)
        }
    }

    override fun onOptionDoneClick(content: Content, newStatus: Boolean) {
        controller.multiCardCoroutineScope.launch {
            controller.optionDoneClick(content, newStatus)
        }
    }

    override fun onOptionWishClick(content: Content, newStatus: Boolean) {
        controller.multiCardCoroutineScope.launch {
            controller.onOptionWishClick(content, newStatus)
        }
    }

    override fun onMultiButtonOffersClick(contentId: Int) {
        controller.multiCardCoroutineScope.launch {
            controller.multiButtonOffersClick(contentId)
        }
    }

    /**
     * As with the download option, controller.onRepeatClick is the controller's member, not a
     * recursive call into this class.
     */
    override fun onRepeatClick() {
        controller.multiCardCoroutineScope.launch {
            controller.onRepeatClick()
        }
    }

    /**
     * The content id is passed through unchanged; the all-subscriptions and offers handlers both
     * take only the id and do their work on the controller.
     */
    override fun onAllSubscriptionClick(contentId: Int) {
        controller.multiCardCoroutineScope.launch {
            controller.allSubscriptionClick(contentId)
        }
    }

    override fun onSubscriptionClick() {
        controller.multiCardCoroutineScope.launch {
            controller.onSubscriptionClick()
        }
    }
}
