/*
 * View model for a single article card: it loads the article by id, merges it with the wish-list
 * state into a screen state, and sends analytics and navigation for user actions. Each emission on
 * the update event flow starts a new request, and the newest request replaces an older one still
 * running. The first successful load sets the title, creates the reading timer, reports the
 * article opening and sets up scroll tracking. The screen's onResume and onPause start and stop
 * that timer, and onCleared destroys it.
 */
package ru.telvolin.books.article

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import ru.telvolin.books.article.di.api.AnalyticsArticleApi
import ru.telvolin.books.article.di.api.InputArticlesApi
import ru.telvolin.books.article.di.api.OutputArticlesApi
import ru.telvolin.books.article.entity.toUI
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.timer.AnalyticsMediaTimer
import ru.telvolin.books.core.manager.timer.MediaTimerData
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.article.ArticleModel
import ru.telvolin.books.entity.pojo.common.Content

/**
 * [articleId]  - для получения статьи
 * [inputArticlesApi]  - работа с api
 * [outputArticlesApi]  - апи для навигации и работы с фичами
 */
internal class ArticleCardViewModel(
    private val articleId: Int,
    private val inputArticlesApi: InputArticlesApi,
    private val outputArticlesApi: OutputArticlesApi,
    private val analyticsArticleApi: AnalyticsArticleApi,
    private val clew: ComposeClew,
    private val bookWishService: BookWishService,
    private val mediaTimer: AnalyticsMediaTimer.Factory,
) : ViewModel(), FullArticleUIEvents, FullArticleUIAnalyticsEvent {

    interface Factory {
        fun create(articleId: Int): ArticleCardViewModel
    }

    /**
     * Taken once at construction, so the timer data and the open-article event share the same
     * session start.
     */
    private val startSessionTime = System.currentTimeMillis()
    /**
     * Stays empty until the first successful load, and is reset to empty on any error.
     */
    private val updateTitle = MutableStateFlow("")
    val titleState = updateTitle.asStateFlow()

    /**
     * An event flow with no payload: each Unit emitted here means "request the article again".
     */
    private val updateArticle = flow<Unit>(FlowType.EVENT)
    private var timerManager: AnalyticsMediaTimer? = null
    private var analyticsScrollCollector: AnalyticsScrollCollector? = null

    /**
     * transformLatest cancels a request still in progress when a new event arrives, so pressing
     * repeat twice leaves only the latest request running. Eagerly starts collection right away,
     * with Loading as the value until the first request emits.
     */
    private val articleState = updateArticle.observe().transformLatest {
        emitAll(
            articleRequestFlow { inputArticlesApi.getArticle(articleId) }
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ArticleRequestState.Loading)

    /**
     * Runs again whenever either source changes, so toggling a wish rebuilds Result from the
     * article already held without loading it again.
     */
    val uiState = combine(
        articleState,
        bookWishService.observeBooksWishState()
    ) { articleState, wishBooks ->
        when (articleState) {

            ArticleRequestState.Loading -> UiState.Loading

            is ArticleRequestState.Success -> {
                UiState.Result(articleState.data.data.toUI(wishBooks, this))
            }

            is ArticleRequestState.Error -> {
                // Clearing the title here is a side effect inside the mapping, and it runs each
                // time combine re-evaluates while the state is Error.
                updateTitle.emit("")
                UiState.Error(articleState.error.toErrorType())
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, UiState.Loading)

    override fun onCleared() {
        destroyTimer()
        super.onCleared()
    }

    init {

        viewModelScope.launch {
            requestData()
        }

        viewModelScope.launch {
            // Suspends until the first Success, including one that follows an earlier Error and a
            // repeat. It runs only once, so later reloads do not create a second timer or send the
            // opening event again.
            val currentArticle = articleState.first {
                it is ArticleRequestState.Success
            }.getDataIfSuccess()?.data ?: return@launch

            updateTitle.emit(currentArticle.articleType?.name ?: "")
            initTimer(currentArticle.id, currentArticle.name)
            openArticleAnalytics(currentArticle.name)
            // Until this assignment, scroll percentages sent by the screen are dropped by the
            // null-safe call in sendArticleProgressPercent.
            analyticsScrollCollector = AnalyticsScrollCollector { scroll ->
                analyticsArticleApi.sendArticleProgressPercent(
                    percent = scroll,
                    id = articleId,
                    name = currentArticle.name
                )
            }
        }
    }

    private suspend fun requestData() {
        updateArticle.emit(Unit)
    }

    /**
     * Emits the same event as the initial load, and the transformLatest chain above restarts the
     * request.
     */
    override fun onClickRepeat() {
        viewModelScope.launch {
            updateArticle.emit(Unit)
        }
    }

    override fun back() = clew.back()

    override fun onClickUrl(url: String) {
        analyticsArticleApi.onUrlClick(url)
        outputArticlesApi.openArticleLink(url)
    }

    override fun onArticlesItemClick(id: Int, name: String, collectionTitle: String) {
        analyticsArticleApi.onOpenArticleFromCarousel(
            id = id,
            name = name,
            collectionTitle = TextModel.DynamicText(collectionTitle)
        )
        // The analytics event is sent before navigating to a new card built for the clicked id.
        clew.forward(ArticleCardScreen(articleId = id))
    }

    override fun onCollectionItemClick(content: Content, collectionTitle: TextModel) {
        // The content counts as available when it can be sold or is purchased; a null purchase
        // flag counts as not purchased.
        analyticsArticleApi.onOpenContent(content, content.canSell || content.access.isPurchased == true, collectionTitle)
        outputArticlesApi.navigateToContent(content)
    }

    override fun onCollectionWishClick(isWished: Boolean, content: Content) {
        viewModelScope.launch {
            bookWishService.changeState(
                content,
                isWished
            )
        }
    }

    /**
     * Передача процента прочтения статьи в сборщик аналитики прокрутки
     */
    override fun sendArticleProgressPercent(percent: Float) {
        analyticsScrollCollector?.sendArticleProgressPercentRound(percent.toInt())
    }

    private fun initTimer(modelId: Int, modelName: String) {
        // A minimal ArticleModel carrying only the id and name that the timer data needs.
        val articleModel = object : ArticleModel {
            override val id: Int = modelId
            override val name: String = modelName
        }
        timerManager = mediaTimer.createTimer(
            MediaTimerData(articleModel, startSessionTime)
        )
    }

    fun onResume() {
        // The timer is null until the first successful load, so earlier resume and pause calls do
        // nothing.
        timerManager?.startTimer()
    }

    fun onPause() {
        timerManager?.stopTimer()
    }

    private fun destroyTimer() {
        timerManager?.destroyTimer()
    }

    private fun openArticleAnalytics(contentName: String) {
        analyticsArticleApi.openArticle(articleId, contentName, startSessionTime)
    }
}
