package ru.telvolin.books.multicard.ui.searchContent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ContentEventualScreen
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.multicard.R
import ru.telvolin.books.multicard.di.MultiCardComponentViewModel
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog

/**
 * Экран этого компонента, содержащий в себе события экрана подключенные через делегат [SearchContentEventScreen].
 * И отображение контента.
 * Хранит информацию [SearchBookInputModel] для вью модели.
 */
class SearchContentScreen(
    private val searchParam: SearchBookInputModel,
    private val title: String
) : ThemeComposeScreen(SCREEN_KEY),
    ContentEventualScreen by SearchContentEventScreen(
        searchParam = searchParam,
        title = title
    ) {

    @Composable
    override fun ThemeContent() {
        val component = viewModel<MultiCardComponentViewModel>().component
        val viewModel: SearchContentViewModel = viewModel(
            factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The factory ignores modelClass and always builds the model from searchParam,
                    // so it only fits the SearchContentViewModel requested here.
                    return component.searchContentViewModelFactory.create(searchParam) as T
                }
            }
        )
        // Checked in order genre, author, tag: if several id lists are filled, the first non-empty
        // one picks the title. With all three empty, the title is an empty string.
        val screenTitle = when {
            searchParam.genreIds.isNotEmpty() -> stringResource(R.string.multi_card_genre_screen_title)
            searchParam.authorIds.isNotEmpty() -> stringResource(R.string.multi_card_author_screen_title)
            searchParam.tagIds.isNotEmpty() -> stringResource(R.string.multi_card_tag_screen_title)
            else -> ""
        }
        val loginDialogVisible by viewModel.loginDialogState.collectAsState()
        // Lifecycle events of the composition are forwarded to the view model.
        OnComposeLifecycleEvent(viewModel::onLifeCycleEvent)
        // Shown or hidden by the view model's loginDialogState.
        LoginDialog(loginDialogVisible)
        StartScreen(title, viewModel, { url, absorber -> url.bookCoverPainter(absorber = absorber) }, screenTitle)
    }

    companion object {
        private const val SCREEN_KEY = "SearchContentScreen"
    }
}
