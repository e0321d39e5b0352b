package ru.telvolin.books.podcasts.commonui.searchContent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ContentEventualScreen
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.podcasts.R
import ru.telvolin.books.podcasts.di.PodcastsComponentViewModel
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog

internal class SearchContentScreen(
    private val mediaContent: MediaContent,
    private val searchParam: SearchBookInputModel,
    private val title: String,
) : ThemeComposeScreen("SearchContentScreen"),
    ContentEventualScreen by SearchContentEventScreen(searchParam, title) {

    @Composable
    override fun ThemeContent() {
        val viewModel: PodcastsComponentViewModel = viewModel()
        // The DI component is looked up by the media content id.
        val apiComponent = viewModel.getComponent(mediaContent.id)
        // The factory ignores modelClass and always builds the search view model. The unchecked
        // cast holds only for SearchContentViewModel. A stored instance is reused, so the factory
        // runs only when none exists yet.
        val viewModelFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return apiComponent.getSearchContentViewModelFactory()
                    .create(searchParam) as T
            }
        }
        val vm: SearchContentViewModel = viewModel(factory = viewModelFactory)
        val dialogState = vm.loginDialogState.collectAsState()
        // The header is shown only for genre searches.
        val headerText = if (searchParam.genreIds.isNotEmpty()) {
            stringResource(R.string.podcast_genre_screen_title)
        } else {
            ""
        }

        OnComposeLifecycleEvent(vm::onLifeCycleEvent)

        LoginDialog(dialogState.value)

        StartScreen(
            title = title,
            api = vm,
            loadImage = { url, absorber -> bookCoverPainter(url, absorber = absorber) },
            headerText = headerText,
        )
    }

}
