package ru.telvolin.books.podcasts.commonui.allItems

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.manager.fullUrlPainter
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.dagger.daggerViewModel
import ru.telvolin.books.podcasts.di.PodcastsComponentViewModel

/**
 * The route root is built from data.toDescription().
 */
class AllItemsScreen(
    private val data: AllItemsEntity,
    private val contentId: Int
) : ThemeComposeScreen(root = "AllItems_for_${data.toDescription()}") {

    @Composable
    override fun ThemeContent() {
        val componentViewModelActivity: PodcastsComponentViewModel = viewModel()
        // The component is looked up by contentId, so this screen uses the component registered
        // for that content.
        val podcastComponent = componentViewModelActivity.getComponent(contentId)
        val viewModel = daggerViewModel {
            podcastComponent.getAllItemsViewModelFactory().create()
        }

        // Every image request gets the icon from data.toIcon(). Item clicks pass the original
        // entity rather than its UI mapping, so the view model can tell the entity kind.
        StartScreen(
            title = data.toTitle(),
            data = data.toUi(),
            painter = { url, absorber ->
                fullUrlPainter(
                    url = url,
                    absorber = absorber,
                    icon = data.toIcon()
                )
            },
            onBackPress = {
                viewModel.onBackPress()
            },
            onItemClickListener = { id, name ->
                viewModel.onItemClick(data, id, name)
            }
        )
    }
}
