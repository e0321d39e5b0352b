/*
 * Holds the state of a paged list of articles. A PagingService fetches each page by offset from
 * inputArticlesApi, and that fetch also stores the list title and sends any server info as a
 * notification. The paged state is mapped to UI items plus the stored title and exposed as a
 * StateFlow that starts collecting immediately. Loading begins on construction; the event methods
 * load more, retry, navigate and report errors.
 */
package ru.telvolin.books.article.articles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.telvolin.books.article.ArticleCardScreen
import ru.telvolin.books.article.di.api.InputArticlesApi
import ru.telvolin.books.article.ui.entity.toUi
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.core.utils.toNotification
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.pagination.PagingService
import ru.telvolin.books.core.utils.pagination.mapNotNull
import ru.telvolin.books.entity.pojo.feed.ArticlesItemModel

internal class AllArticlesViewModel constructor(
    private val inputArticlesApi: InputArticlesApi,
    private val clew: ComposeClew,
    networkExceptionProvider: NetworkExceptionProvider
) : ViewModel(), AllArticleEvents {

    interface Factory {
        fun create(): AllArticlesViewModel
    }

    private val notificationFlow: KotlinFlow<NetworkErrorType> = flow(FlowType.EVENT)

    /**
     * Title and subtitle live outside the paging state; they are empty strings until a page is
     * fetched and are overwritten on every fetch.
     */
    private val titleMutableState: MutableStateFlow<Pair<String, String>> = MutableStateFlow("" to "")

    /**
     * Called with the page offset; it must return that page's items, and it updates the title
     * state as a side effect before returning them.
     */
    private val pagingService = PagingService(networkExceptionProvider) { offset ->
        val model = inputArticlesApi.getAllArticles(offset).dataNotNull()

        // Info is optional, so a notification is sent only when the response carries it.
        model.info?.let { inputArticlesApi.sendNotification(it.toNotification()) }

        titleMutableState.value = model.data.name to model.data.description
        model.data.items
    }

    val pagingServiceFlow: StateFlow<AllArticlesState> = pagingService.observe()
        .map { state ->
            // items are mapped first, the title is read afterwards
            val articleUi = state.mapNotNull { model ->
                model.toUi { onArticleItemClick(model) }
            }
            // Title fields come from whatever the latest fetch stored, not from the paging state
            // itself.
            AllArticlesState(
                title = titleMutableState.value.first,
                subTitle = titleMutableState.value.second,
                status = articleUi
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, AllArticlesState())

    /**
     * Starts the first page request as soon as the ViewModel is created.
     */
    init {
        initRequest()
    }

    override fun onBackPressed() {
        // back button
        clew.back()
    }

    override fun loadMore() {
        viewModelScope.launch { pagingService.loadNextPage() }
    }

    /**
     * Retry runs the same init call used at construction.
     */
    override fun onRepeatClick() {
        initRequest()
    }

    // user click on item
    private fun onArticleItemClick(item: ArticlesItemModel) {
        clew.forward(ArticleCardScreen(articleId = item.id))
    }

    private fun initRequest(): Job = viewModelScope.launch { pagingService.init() }

    /**
     * Maps the throwable to an error type and sends it as a notification from a coroutine in
     * viewModelScope.
     */
    override fun onError(e: Throwable) {
        viewModelScope.launch {
            val type = e.toErrorType()
            inputArticlesApi.sendNotification(type.toNotification())
        }
    }
}
