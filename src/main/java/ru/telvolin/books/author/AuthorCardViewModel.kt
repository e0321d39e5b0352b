package ru.telvolin.books.author

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import ru.telvolin.books.author.compose.UiState
import ru.telvolin.books.author.di.api.AnalyticsAuthorCardApi
import ru.telvolin.books.author.di.api.InputAuthorCardApi
import ru.telvolin.books.author.di.api.OutputAuthorCardApi
import ru.telvolin.books.author.entity.ContentDataAuthor
import ru.telvolin.books.author.entity.CoverSearchListParams
import ru.telvolin.books.author.entity.IconSearchListParams
import ru.telvolin.books.author.list.AuthorIconBlockType
import ru.telvolin.books.author.list.CoverSearchListScreen
import ru.telvolin.books.author.list.IconSearchListScreen
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.state.AuthorWishService
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.core.utils.ViewModelScreenLifeCycleEvent
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.lifecycle.BaseLifecycleProviderImpl
import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider
import ru.telvolin.books.core.utils.lifecycle.repeatOnLifecycleLaunch
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.cards.PersonCard
import ru.telvolin.books.entity.pojo.common.isAvailableForUser
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.entity.pojo.search.sequence.SearchSequenceModel
import ru.telvolin.books.mappersui.mappers.toHorizontalCarouselUIEntity
import ru.telvolin.books.mappersui.mappers.toUiText
import ru.telvolin.books.mappersui.mappers.toUi
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.common.dialog.close
import ru.telvolin.books.ui.compose.entity.CoverType
import ru.telvolin.books.ui.compose.entity.card.CategoryContentTypeCard
import ru.telvolin.books.ui.compose.entity.card.CategoryTypeCard
import ru.telvolin.books.ui.compose.entity.card.ResultCoverUIEntity
import ru.telvolin.books.ui.compose.entity.card.ResultIconUIEntity
import ru.telvolin.books.ui.compose.entity.card.toIconCategory
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.widget.IconBlockResultData

internal class AuthorCardViewModel(
    val basePerson: BasePersonModel,
    private val inputAuthorCardApi: InputAuthorCardApi,
    private val outputAuthorCardApi: OutputAuthorCardApi,
    private val analyticsAuthorCardApi: AnalyticsAuthorCardApi,
    private val clew: ComposeClew,
    private val bookWishService: BookWishService,
    private val authorWishService: AuthorWishService,
) : ViewModel(), RepeatOnLifecycleProvider by BaseLifecycleProviderImpl() {

    private val isRefresh: KotlinFlow<Boolean> = flow(FlowType.LISTENER)

    // true for a refresh, false for a plain load
    private val updateAuthorEvent: KotlinFlow<Boolean> = flow(FlowType.EVENT)

    /**
     * updateAuthorEvent drives every load. flatMapLatest cancels a request still in flight when a
     * new event arrives, so only the latest load reaches the screen. The first onEach raises the
     * refresh indicator before the request starts, and only for a refresh. The initial value is
     * Loading, so subscribers see a loading state before any event is sent.
     */
    private val requestState: StateFlow<AuthorRequestState<PersonCard>> = updateAuthorEvent.observe()
        .onEach { if (it) isRefresh.emit(true) }
        .flatMapLatest { isRefresh ->
            if (isRefresh) inputAuthorCardApi.getAuthorByIdForceUpdate(basePerson.id)
            else inputAuthorCardApi.getAuthorById(basePerson.id)
        }.onEach {
            // Success and Error both clear the indicator. It stays up only while the source
            // reports Loading. A plain load also emits false here, which is harmless.
            if (it !is AuthorRequestState.Loading) isRefresh.emit(false)
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, AuthorRequestState.Loading)

    /**
     * Any change to the book or author wish maps rebuilds the whole state from the last request
     * result, so like marks update without reloading the author. Eagerly starts collection with
     * the view model, which also starts the lazily shared requestState.
     */
    val uiStateFlow: StateFlow<ContentDataAuthor> = combine(
        requestState,
        bookWishService.observeBooksWishState(),
        authorWishService.observeAuthorsWishState()
    ) { loadState: AuthorRequestState<PersonCard>, contentInStorage: Map<Int, WishState>, authorsInStorage ->
        when (loadState) {
            is AuthorRequestState.Error -> {
                // The same error screen serves all failures. Only errorType varies, and retry goes
                // through onClickRepeat as a plain load.
                val type = loadState.error.toErrorType()
                ContentDataAuthor.ErrorData(
                    errorType = type,
                    onRefreshClick = ::onClickRepeat,
                    onReadOfflineClick = ::onReadOfflineClick,
                    onBackPressed = ::onBackPressed,
                    uiState = UiState.Error
                )
            }
            is AuthorRequestState.Loading -> generateAuthorLoadingData()
            is AuthorRequestState.Success -> {
                // A successful but empty card is shown as EmptyData. It uses the name from
                // basePerson because the loaded card has nothing to show.
                val personCard = loadState.data.takeIf { !it.isEmpty }
                personCard?.let {
                    generateAuthorLoadedData(
                        it,
                        contentInStorage,
                        authorsInStorage
                    )
                } ?: ContentDataAuthor.EmptyData(
                    name = basePerson.name,
                    onBackPressed = ::onBackPressed,
                    uiState = UiState.Empty
                )
            }
        }

    }.stateIn(viewModelScope, SharingStarted.Eagerly, generateAuthorLoadingData())

    private val mutableLoginDialogState = MutableStateFlow<LoginDialogState>(LoginDialogState.Hidden)
    val loginDialogState = mutableLoginDialogState.asStateFlow()

    /**
     * This runs after the property initializers above, so updateAuthorEvent, requestState and
     * uiStateFlow already exist when the first load is requested.
     */
    init {
        viewModelScope.launch { requestData() }
        observeAuthorWishAuthoriseEvents()
        observeBookWishAuthoriseEvents()
    }

    /**
     * Forwards screen lifecycle events to the delegated lifecycle provider, which the
     * repeatOnLifecycleLaunch blocks below depend on.
     */
    fun onLifecycleEvent(event: ViewModelScreenLifeCycleEvent) {
        viewModelScope.launch {
            emit(event)
        }
    }

    /**
     * Applies the wish change that follows an authorization event for books. Collection is tied to
     * the screen lifecycle through repeatOnLifecycleLaunch.
     */
    private fun observeBookWishAuthoriseEvents() =
        repeatOnLifecycleLaunch {
            bookWishService.observeAuthorizationEvent().authoriseMap()
                .collect { actionAfterAuthorise ->
                    actionAfterAuthorise.changeWishStateOnLiked()
                }
        }

    /**
     * Same as the book variant, for the author's own favorite state.
     */
    private fun observeAuthorWishAuthoriseEvents() =
        repeatOnLifecycleLaunch {
            authorWishService.observeAuthorizationEvent().authoriseMap()
                .collect { actionAfterAuthorise ->
                    actionAfterAuthorise.changeWishStateOnLiked()
                }
        }

    private suspend fun requestData() {
        // false selects getAuthorById, not the forced update, and does not raise the refresh
        // indicator.
        updateAuthorEvent.emit(false)
    }

    private fun onRefresh() {
        // true selects getAuthorByIdForceUpdate and raises the refresh indicator until a
        // non-Loading result arrives.
        viewModelScope.launch { updateAuthorEvent.emit(true) }
    }

    /**
     * Also used as the initial value of uiStateFlow. The skeleton shows three cover placeholders
     * followed by two icon placeholders.
     */
    private fun generateAuthorLoadingData(): ContentDataAuthor.LoadedData {
        return ContentDataAuthor.LoadedData(
            forLoading = true,
            resultCoverUIEntities = listOf(
                ResultCoverUIEntity.Placeholder,
                ResultCoverUIEntity.Placeholder,
                ResultCoverUIEntity.Placeholder,
                ResultIconUIEntity.Placeholder,
                ResultIconUIEntity.Placeholder,
            ),
            onBackPressed = ::onBackPressed,
            uiState = UiState.Loading
        )
    }

    private fun generateAuthorLoadedData(
        personCard: PersonCard,
        contentInStorage: Map<Int, WishState>,
        authorsInStorage: Map<Int, WishState>
    ): ContentDataAuthor.LoadedData {

        // listOfNotNull drops every category whose collection, or icon category, is null. The
        // order below is the order of blocks in resultCoverUIEntities.
        return ContentDataAuthor.LoadedData(
            personId = basePerson.id,
            name = personCard.name,
            numberOfAuthorContent = personCard.totalContentCount,
            authorRoles = personCard.roles,
            description = personCard.annotation,
            forLoading = false,
            imageUrl = personCard.imageUrlModel.middle,
            resultCoverUIEntities = listOfNotNull(
                personCard.toUi(contentInStorage, CategoryContentTypeCard.BOOK, PersonCard::book),
                personCard.toUi(
                    contentInStorage,
                    CategoryContentTypeCard.AUDIO,
                    PersonCard::audio
                ),
                personCard.toUi(
                    contentInStorage,
                    CategoryContentTypeCard.COMICS,
                    PersonCard::comics
                ),
                personCard.toUi(
                    contentInStorage,
                    CategoryContentTypeCard.TRANSLATORS,
                    PersonCard::translators
                ),
                personCard.toUi(
                    contentInStorage,
                    CategoryContentTypeCard.TRANSLATORS_AUDIO,
                    PersonCard::translatorsAudio
                ),
                personCard.toUi(
                    contentInStorage,
                    CategoryContentTypeCard.PERFORMER,
                    PersonCard::performer,
                ),
                personCard.toUi(
                    contentInStorage,
                    CategoryContentTypeCard.PODCASTS,
                    PersonCard::podcasts,
                ),
                personCard.toUi(
                    contentInStorage,
                    CategoryContentTypeCard.HOST_PODCASTS,
                    PersonCard::hostPodcasts,
                ),
                personCard.toSeriesUi(),
                personCard.toGenreUi(),
                personCard.toPublisherUi(),
            ),
            isInFavorite = authorsInStorage.containsWish(basePerson.id),
            onLikeButtonClick = ::onAuthorFavoriteStateClick,
            onShareAuthorClick = ::onClickShare,
            onReadOfflineClick = ::onReadOfflineClick,
            onRefresh = ::onRefresh,
            onCancelLogin = ::onCancelLogin,
            onBackPressed = ::onBackPressed,
            uiState = UiState.Result,
        )
    }

    private fun onClickAllContent(
        title: String,
        categoryTypeCard: CategoryTypeCard,
        totalCount: Int
    ) {
        // The search filter depends on the person's role: author, narrator for PERFORMER,
        // translator, or presenter for HOST_PODCASTS. Icon categories pass only the person id. Any
        // other category card does nothing.
        when (categoryTypeCard) {
            CategoryTypeCard.BOOK -> onCoverBlockTypeAllClick(
                title = title,
                coverBlockType = CoverType.BOOK,
                searchParams = SearchBookInputModel(author = mutableListOf(basePerson.id)),
                totalCount = totalCount
            )
            CategoryTypeCard.AUDIO -> onCoverBlockTypeAllClick(
                title = title,
                coverBlockType = CoverType.AUDIO,
                searchParams = SearchBookInputModel(author = mutableListOf(basePerson.id)),
                totalCount = totalCount
            )
            CategoryTypeCard.PERFORMER -> onCoverBlockTypeAllClick(
                title = title,
                coverBlockType = CoverType.AUDIO,
                searchParams = SearchBookInputModel(narrator = mutableListOf(basePerson.id)),
                totalCount = totalCount
            )
            CategoryTypeCard.GENRES -> onIconBlockTypeAllClick(
                title = title,
                iconBlockType = AuthorIconBlockType.GENRE,
                totalCount = totalCount,
                presonId = basePerson.id
            )
            CategoryTypeCard.PUBLISHER -> onIconBlockTypeAllClick(
                title = title,
                iconBlockType = AuthorIconBlockType.PUBLISHER,
                totalCount = totalCount,
                presonId = basePerson.id
            )
            CategoryTypeCard.SERIES -> onIconBlockTypeAllClick(
                title = title,
                iconBlockType = AuthorIconBlockType.SERIES,
                totalCount = totalCount,
                presonId = basePerson.id
            )
            CategoryTypeCard.TRANSLATORS -> onCoverBlockTypeAllClick(
                title = title,
                coverBlockType = CoverType.BOOK,
                searchParams = SearchBookInputModel(
                    translator = mutableListOf(basePerson.id),
                    contentType = listOf(ContentType.COMICS().id)
                ),
                totalCount = totalCount
            )
            CategoryTypeCard.TRANSLATORS_AUDIO -> onCoverBlockTypeAllClick(
                title = title,
                coverBlockType = CoverType.AUDIO,
                searchParams = SearchBookInputModel(translator = mutableListOf(basePerson.id)),
                totalCount = totalCount
            )
            CategoryTypeCard.COMICS -> onCoverBlockTypeAllClick(
                title = title,
                coverBlockType = CoverType.COMICS,
                searchParams = SearchBookInputModel(author = mutableListOf(basePerson.id)),
                totalCount = totalCount
            )
            CategoryTypeCard.PODCASTS -> onCoverBlockTypeAllClick(
                title = title,
                coverBlockType = CoverType.PODCAST,
                searchParams = SearchBookInputModel(author = mutableListOf(basePerson.id)),
                totalCount = totalCount
            )
            // Host podcasts are limited to podcast episodes by contentType, in addition to the
            // presenter filter.
            CategoryTypeCard.HOST_PODCASTS -> onCoverBlockTypeAllClick(
                title = title,
                coverBlockType = CoverType.PODCAST,
                searchParams = SearchBookInputModel(
                    presenter = mutableListOf(basePerson.id),
                    contentType = listOf(ContentType.PODCAST_EPISODE.id)
                ),
                totalCount = totalCount
            )
            else -> Unit
        }

    }

    private fun onCoverBlockTypeAllClick(
        title: String,
        coverBlockType: CoverType,
        searchParams: SearchBookInputModel,
        totalCount: Int
    ) {
        clew.forward(
            CoverSearchListScreen(
                params = CoverSearchListParams(
                    title = title,
                    coverBlockType = coverBlockType,
                    totalCount = totalCount,
                    searchParams = searchParams
                )
            )
        )
    }

    private fun onIconBlockTypeAllClick(
        title: String,
        iconBlockType: AuthorIconBlockType,
        totalCount: Int,
        presonId: Int,
    ) {
        clew.forward(
            IconSearchListScreen(
                params = IconSearchListParams(
                    title = title,
                    iconBlockType = iconBlockType,
                    totalCount = totalCount,
                    personId = presonId,
                )
            )
        )
    }

    private fun onPublisherClick(baseProductLogoModel: BasePublisherModel) {
        outputAuthorCardApi.goToPublisher(
            productId = baseProductLogoModel.id,
            productTitle = baseProductLogoModel.name,
        )
    }

    private fun onSeriesCLicked(model: SearchSequenceModel) {
        outputAuthorCardApi.goToSeries(model.id, model.name)
    }

    private fun onGenreClick(genreModel: BaseGenreModel) {
        outputAuthorCardApi.goToContentByGenre(genreModel.id, genreModel.name)
    }

    /**
     * Analytics is sent before navigation, with availability computed from the item at click time.
     */
    private fun onItemClicked(collectionTitle: TextModel, book: BaseBookItemCollection) {
        analyticsAuthorCardApi.onOpenContent(
            collectionTitle = collectionTitle,
            isAvailable = book.isAvailableForUser,
            bookCollection = book,
        )
        outputAuthorCardApi.goToContentCard(book)
    }

    /**
     * Roles are taken only when the current request state is Success. Otherwise an empty list is
     * shared.
     */
    private fun onClickShare() {
        viewModelScope.launch {
            outputAuthorCardApi.navigateToShareAuthor(
                basePerson,
                requestState.value.getDataIfSuccess()?.roles.orEmpty()
            )
        }
    }

    /**
     * Retry uses a plain load, so no refresh indicator is shown on the error screen.
     */
    private fun onClickRepeat() {
        viewModelScope.launch { updateAuthorEvent.emit(false) }
    }

    private fun onReadOfflineClick() {
        outputAuthorCardApi.goToOfflineList()
    }

    private fun onWishClick(
        book: BaseBookItemCollection,
        isWish: Boolean,
        feedCollectionTitle: TextModel
    ) {
        viewModelScope.launch {
            bookWishService.changeState(book, isWish, feedCollectionTitle)
        }
    }

    /**
     * Toggles the author's favorite state by inverting the stored state at click time, not the
     * value rendered in the UI.
     */
    private fun onAuthorFavoriteStateClick() {
        viewModelScope.launch {
            authorWishService.changeState(
                basePerson,
                authorWishService.isAuthorWish(basePerson.id).not()
            )
        }
    }

    /**
     * The dialog is closed before analytics and navigation, so it does not remain over the login
     * screen.
     */
    fun goToLogin(isFromPopUp: Boolean, isAddToFavorites: Boolean) {
        viewModelScope.launch {
            mutableLoginDialogState.close()
            analyticsAuthorCardApi.onLoginButtonClick(isFromPopUp, isAddToFavorites)
            outputAuthorCardApi.navigateToLogin()
        }
    }

    private fun onBackPressed() {
        clew.back()
    }

    private fun onCancelLogin() {
        viewModelScope.launch {
            mutableLoginDialogState.close()
            inputAuthorCardApi.cancelLogin()
        }
    }

    fun observeRefresh(): Flow<Boolean> {
        return isRefresh.observe()
    }

    /**
     * Returns null, so the block is omitted, when the card has no sequences or SERIES has no icon
     * category.
     */
    private fun PersonCard.toSeriesUi(): ResultIconUIEntity.Data? {
        val model = sequences ?: return null
        val card = CategoryTypeCard.SERIES
        val data = IconBlockResultData(
            iconBlockTypeBy = card.toIconCategory() ?: return null,
            listIconItem =
            model.items.map { model ->
                model.toUi(
                    popularBookCountModel = if (model.booksCount > 0) {
                        // A series with 0 books gets an empty text instead of "0 books". For
                        // example, booksCount 3 yields the plural form for 3.
                        UiText.PluralsText(
                            resId = ru.telvolin.books.ui.R.plurals.ui_books_plural,
                            quantity = model.booksCount
                        )
                    } else {
                        UiText.DynamicText("")
                    }
                ) {
                    onSeriesCLicked(model)
                }
            },
            totalCount = model.totalCount,
            onAllCategoryClick = { title -> onClickAllContent(title, card, model.totalCount) }
        )

        return ResultIconUIEntity.Data(
            categoryTypeCard = card,
            data = data
        )
    }

    /**
     * Returns null when the card has no genres or GENRES has no icon category.
     */
    private fun PersonCard.toGenreUi(): ResultIconUIEntity.Data? {
        val model = genres ?: return null
        val card = CategoryTypeCard.GENRES
        val data = IconBlockResultData(
            iconBlockTypeBy = card.toIconCategory() ?: return null,
            listIconItem =
                model.items.map { it.toUi {
                    onGenreClick(it)
                } },
            totalCount = model.totalCount,
            onAllCategoryClick = { title -> onClickAllContent(title, card, model.totalCount) }
        )

        return ResultIconUIEntity.Data(
            categoryTypeCard = card,
            data = data
        )
    }

    /**
     * Returns null when the card has no publishers or PUBLISHER has no icon category.
     */
    private fun PersonCard.toPublisherUi(): ResultIconUIEntity.Data? {
        val model = publishers ?: return null
        val card = CategoryTypeCard.PUBLISHER
        val data = IconBlockResultData(
            iconBlockTypeBy = card.toIconCategory() ?: return null,
            listIconItem =
            model.items.map { it.toUi {
                onPublisherClick(it)
            } },
            totalCount = model.totalCount,
            onAllCategoryClick = { title -> onClickAllContent(title, card, model.totalCount) }
        )

        return ResultIconUIEntity.Data(
            categoryTypeCard = card,
            data = data
        )
    }

    /**
     * function selects one content collection of the card. A null collection drops the whole
     * category.
     */
    private fun PersonCard.toUi(
        contentInStorage: Map<Int, WishState>,
        categoryContentTypeCard: CategoryContentTypeCard,
        function: PersonCard.() -> SearchOutputModel<BaseBookItemCollection>?
    ): ResultCoverUIEntity.Data? {

        val bookCollection = function() ?: return null
        // The header text is computed once and reused for the block title, click analytics and the
        // wish change, so all three report the same collection title.
        val title = categoryContentTypeCard.toCategoryTypeCard().toHeaderTextModel()
        return ResultCoverUIEntity.Data(
            bookCollectionId = categoryContentTypeCard,
            totalCount = bookCollection.totalCount,
            categoryType = title.toUiText(),
            categoryTypeCard = categoryContentTypeCard.toCategoryTypeCard(),
            covers = bookCollection.items.map { book ->
                book.toHorizontalCarouselUIEntity(
                    contentInStorage.containsWish(book.id),
                    { onItemClicked(title, book) },
                    { isWish -> onWishClick(book, isWish, title) },
                )
            },
            onAllCategoryClick = {
                onClickAllContent(it, categoryContentTypeCard.toCategoryTypeCard(), bookCollection.totalCount)
            }

        )
    }

    /**
     * The when has no else branch, so adding a CategoryContentTypeCard value does not compile
     * until it is mapped here.
     */
    private fun CategoryContentTypeCard.toCategoryTypeCard(): CategoryTypeCard {
        return when (this) {
            CategoryContentTypeCard.BOOK -> CategoryTypeCard.BOOK
            CategoryContentTypeCard.AUDIO -> CategoryTypeCard.AUDIO
            CategoryContentTypeCard.TRANSLATORS -> CategoryTypeCard.TRANSLATORS
            CategoryContentTypeCard.TRANSLATORS_AUDIO -> CategoryTypeCard.TRANSLATORS_AUDIO
            CategoryContentTypeCard.PERFORMER -> CategoryTypeCard.PERFORMER
            CategoryContentTypeCard.COMICS -> CategoryTypeCard.COMICS
            CategoryContentTypeCard.PODCASTS -> CategoryTypeCard.PODCASTS
            CategoryContentTypeCard.HOST_PODCASTS -> CategoryTypeCard.HOST_PODCASTS
        }
    }

    companion object

    /**
     * Creates the view model for one person. All other constructor dependencies come from the
     * implementation.
     */
    internal interface Factory {

        fun create(
            basePerson: BasePersonModel
        ): AuthorCardViewModel
    }
}
