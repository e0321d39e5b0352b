/*
 * Renders a paged icon list for the params given to the screen. The component view model supplies
 * the factory that builds IconSearchListViewModel from those params. That view model's state
 * stream drives the widget, and the widget's image loader and back action call back into the state
 * and the view model.
 */
package ru.telvolin.books.publisher.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.manager.fullUrlPainter
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.publisher.di.PublishersCardComponentViewModel
import ru.telvolin.books.publisher.ui.entity.IconSearchListParams
import ru.telvolin.books.ui.compose.entity.IconSearchListData
import ru.telvolin.books.ui.compose.entity.toErrorRes
import ru.telvolin.books.ui.compose.widget.list.IconPagingListWithNotificationWidget

internal class IconSearchListScreen(
    private val iconSearchListParams: IconSearchListParams
) : ThemeComposeScreen(KEY_SCREEN) {

    @Composable
    override fun ThemeContent() {
        // The component is resolved through viewModel(), so the same instance is reused across
        // recompositions within the owner's scope.
        val component = viewModel<PublishersCardComponentViewModel>().component

        val viewModel: IconSearchListViewModel = viewModel(
            factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The cast holds because this factory is only ever asked for
                    // IconSearchListViewModel.
                    @Suppress("UNCHECKED_CAST")
                    return component.iconSearchListViewModelFactory.create(iconSearchListParams) as T
                }
            },
        )

        // Until the first emission, the widget gets a default IconSearchListData.
        val state = viewModel.observeState.collectAsState(IconSearchListData()).value

        IconPagingListWithNotificationWidget(
            state = state,
            imagePainter = {
                fullUrlPainter(
                    url = it,
                    errorIcon = state.iconBlockType.toErrorRes()
                )
            },
            onBackClick = { viewModel.onBackClick() }
        )
    }

    private companion object {
        const val KEY_SCREEN = "IconSearchList"
    }
}
