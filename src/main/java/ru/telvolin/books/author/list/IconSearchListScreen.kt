/*
 * Shows a paged list of icons for the screen's params. It takes the DI component from a shared
 * view model, builds this screen's view model through that component's factory using the params,
 * and collects the view model's state. It then hands that state to the paging list widget together
 * with an image painter and a back handler.
 */
package ru.telvolin.books.author.list

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.collectAsState
import ru.telvolin.books.author.di.AuthorCardComponentViewModel
import ru.telvolin.books.author.entity.IconSearchListParams
import ru.telvolin.books.core.manager.fullUrlPainter
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.ui.compose.entity.IconSearchListData
import ru.telvolin.books.ui.compose.entity.toErrorRes
import ru.telvolin.books.ui.compose.widget.list.IconPagingListWithNotificationWidget

internal class IconSearchListScreen(private val iconSearchListParams: IconSearchListParams) : ThemeComposeScreen(SCREEN_NAME) {

    @Composable
    override fun ThemeContent() {
        val component = viewModel<AuthorCardComponentViewModel>().component
        // A custom factory is needed because the view model takes the params at construction.
        // viewModel() calls create only when its store holds no instance yet, so the params in use
        // are those from the first creation.
        val viewModel = viewModel<IconSearchListViewModel>(
            factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T: ViewModel> create(modelClass: Class<T>): T {
                    return component.getIconSearchListViewModelFactory().create(iconSearchListData = iconSearchListParams) as T
                }
            }
        )
        // Until the flow emits, the widget gets an empty IconSearchListData.
        val state =
            viewModel.observeState
                .collectAsState(IconSearchListData())
                .value
        IconPagingListWithNotificationWidget(
            state = state,
            imagePainter = { url -> fullUrlPainter(url, errorIcon = state.iconBlockType.toErrorRes()) },
            onBackClick = viewModel::onBackClick,
        )
    }

    companion object {

        private const val SCREEN_NAME = "IconSearchList"
    }
}
