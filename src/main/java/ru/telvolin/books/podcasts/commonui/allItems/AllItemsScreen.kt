/*
 * Builds a full-screen list of authors, hosts or publishers from an AllItemsEntity. AllItemsScreen
 * gets its view model from the podcasts component for its contentId. It then hands StartScreen a
 * title, the mapped items, an image loader and two callbacks. StartScreen draws a toolbar above a
 * lazy column of rows with round images. All of those rows share one Glide request tracker. The
 * private helpers below choose the screen id, title, fallback icon and row mapping from the
 * entity's subclass.
 */
package ru.telvolin.books.podcasts.commonui.allItems

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.manager.fullUrlPainter
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.dagger.daggerViewModel
import ru.telvolin.books.podcasts.di.PodcastsComponentViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestTracker
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.mappersui.mappers.toUi
import ru.telvolin.books.podcasts.R
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.entity.IconItem
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.widget.arrow.TitleArrowWidget

class AllItemsScreen(
    private val data: AllItemsEntity,
    private val contentId: Int
) : ThemeComposeScreen(id = "AllItems_for_${data.toDescription()}") {

    @Composable
    override fun ThemeContent() {
        // The component holder comes from the current ViewModelStoreOwner, and the podcasts
        // component is looked up by contentId. The screen's own view model is then built through
        // that component's factory.
        val componentViewModelActivity: PodcastsComponentViewModel = viewModel()
        val podcastComponent = componentViewModelActivity.getComponent(contentId)
        val viewModel = daggerViewModel {
            podcastComponent.allItemsViewModelFactory.create()
        }

        StartScreen(
            title = toTitle(data),
            items = data.toUi(),
            imagePainter = { url, absorber ->
                fullUrlPainter(
                    url = url,
                    tracker = absorber,
                    errorIcon = toIcon(data)
                )
            },
            onBackPress = {
                viewModel.onBackPress()
            },
            onClick = { id, name ->
                viewModel.onItemClick(data, id, name)
            }
        )
    }
}

@Composable
private fun StartScreen(
    title: String,
    items: List<IconItem>,
    imagePainter: @Composable ((url: String, glideRequestTracker: GlideRequestTracker) -> LoadingPainter)? = null,
    onBackPress: () -> Unit,
    onClick: (bookId: Int, url: String) -> Unit
) {
    val context = LocalContext.current
    // The value that byDevice picks is used below as the tracker's request limit.
    val imageWidthPx = byDevice(8, 18)
    // remember creates the tracker only once in this composition, so recompositions and list
    // scrolling keep the same tracker. The context is the one captured the first time.
    val glideRequestTracker = remember {
        GlideRequestsAbsorberImpl(
            context = context,
            requestsLimit = imageWidthPx,
            absorberOrientation = AbsorberOrientation.MIXED
        )
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxSize()
    ) {
        Toolbar(
            title = title,
            onBackPress = onBackPress
        )

        LazyColumn(
            modifier = Modifier
                .absorbGlideRequests(glideRequestTracker)
                .fillMaxWidth()
        ) {
            items(items = items) { item ->
                val painterOut = imagePainter?.invoke(item.imageUrl, glideRequestTracker)
                TitleArrowWidget(
                    painter = painterOut?.painter,
                    title = item.title,
                    isPainterInProgress = painterOut?.isNeedPlaceholder() ?: false,
                    imageShape = CircleShape,
                    isNeedPainter = true,
                    onClick = { onClick(item.id, item.title) },
                )
            }
        }
    }
}

@Suppress("RemoveExplicitTypeArguments")
private fun AllItemsEntity.toDescription(): String {
    return when (this) {
        is AllItemsEntity.Author -> "author"
        is AllItemsEntity.Host -> "host"
        is AllItemsEntity.Publisher -> "publisher"
    }
}

@Composable
private fun toTitle(entity: AllItemsEntity): String {
    return when (entity) {
        is AllItemsEntity.Author -> stringResource(R.string.podcast_person_list_author_title)
        is AllItemsEntity.Host -> stringResource(R.string.podcast_person_list_host_title)
        is AllItemsEntity.Publisher -> stringResource(R.string.podcast_person_list_publisher_title)
    }
}

@Composable
private fun toIcon(entity: AllItemsEntity): Int {
    return when (entity) {
        is AllItemsEntity.Author -> LibraryTheme.images.personIcon
        is AllItemsEntity.Host -> LibraryTheme.images.personIcon
        is AllItemsEntity.Publisher -> LibraryTheme.images.publisherIcon
    }
}

@Suppress("RemoveExplicitTypeArguments")
private fun AllItemsEntity.toUi(): List<IconItem> {
    return when (this) {
        is AllItemsEntity.Author -> {
            this.list.map { it.toUi() }
        }
        is AllItemsEntity.Host -> {
            this.list.map { it.toUi() }
        }
        is AllItemsEntity.Publisher -> {
            this.list.map { it.toUi() }
        }
    }
}
