/*
 * Shows a full-screen list of every item of one kind (author, narrator, translator, series,
 * publisher or genre) carried by an AllItemsEntity, under a toolbar with a back button.
 * AllItemsScreen gets the multicard component from a shared ViewModel and uses that component's
 * factory to build an AllItemsViewModel. The entity is turned into a title, IconItem rows and a
 * fallback icon by the extension functions below, and StartScreen draws the rows. Row images are
 * loaded through one Glide request absorber per screen. Clicks go back to the ViewModel together
 * with the entity, so it can choose where to navigate.
 */
package ru.telvolin.books.multicard.ui.allItems

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.manager.fullUrlPainter
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.multicard.di.MultiCardComponentViewModel
import ru.telvolin.books.multicard.entity.AllItemsEntity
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
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.entity.pojo.book.OrderSequenceModel
import ru.telvolin.books.mappersui.mappers.toUi
import ru.telvolin.books.multicard.R
import ru.telvolin.books.multicard.mappers.common.toUi
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.entity.IconItem
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.widget.arrow.TitleArrowWidget

/**
 * Экран списка всех экземпляров блока.
 */
class AllItemsScreen(private val data: AllItemsEntity) :
  ThemeComposeScreen(id = "AllItems_for_${data.toDescription()}") {
  @Composable
  override fun ThemeContent() {
    // The component ViewModel must be resolved first, because its dagger component supplies the
    // factory used on the next lines.
    val viewModel = viewModel<MultiCardComponentViewModel>()
    val viewModelFactory = viewModel.component.allItemsViewModelFactory
    // ViewModel создаётся через dagger-фабрику компонента мультикарточки
    val ui = viewModel<AllItemsViewModel>(
      factory = object : ViewModelProvider.Factory {
        // The cast is unchecked because create ignores modelClass and always returns an
        // AllItemsViewModel; it is only valid because this factory is passed only for
        // AllItemsViewModel.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
          viewModelFactory.create() as T
      }
    )
    // Genres get no images: isNeedPainter is false for them, and toIcon also returns null for
    // them.
    StartScreen(
      title = data.toTitle(),
      items = data.toUi(),
      isNeedPainter = data !is AllItemsEntity.Genres,
      imagePainter = { url, absorber ->
        fullUrlPainter(
          url = url,
          errorIcon = data.toIcon(),
          tracker = absorber
        )
      },
      onBackPress = ui::onBackPress,
      onClick = { idIntro, intro -> ui.onItemClick(data, idIntro, intro) })
  }
}

@Composable
fun StartScreen(
    title: String,
    items: List<IconItem>,
    isNeedPainter: Boolean,
    imagePainter: (@Composable (String, GlideRequestTracker) -> LoadingPainter)? = null,
    onBackPress: () -> Unit,
    onClick: (Int, String) -> Unit,
) {
    val context = LocalContext.current
    // byDevice selects 8 on a phone and 18 on a tablet; the value is converted to Int and becomes
    // the absorber's desired count.
    val desiredCount = byDevice(phone = 8, tablet = 18).toInt()
    // remember keeps one absorber across recompositions, so context and desiredCount are read only
    // on the first composition.
    val absorber = remember {
        GlideRequestsAbsorberImpl(context, desiredCount, AbsorberOrientation.MIXED)
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(
            title = title,
            onBackPress = onBackPress,
        )
        // The absorber is attached to the list itself, and each row passes the same instance as
        // the tracker for its image request.
        LazyColumn(modifier = Modifier.absorbGlideRequests(absorber).fillMaxWidth()) {
            items(items) { item ->
                val loadingPainter = imagePainter?.invoke(item.imageUrl, absorber)
                val painter = loadingPainter?.painter
                TitleArrowWidget(
                    title = item.title,
                    painter = painter,
                    iconSize = 16.dp,
                    onClick = { onClick(item.id, item.title) },
                    imageShape = CircleShape,
                    isPainterInProgress = loadingPainter?.isNeedPlaceholder() ?: false,
                    isNeedPainter = isNeedPainter
                )
            }
        }
    }
}

/**
 * The result goes into the screen id, so each kind gets its own id, for example
 * "AllItems_for_author".
 */
fun AllItemsEntity.toDescription() = when (this) {
    is AllItemsEntity.Author -> "author"
    is AllItemsEntity.Narrator -> "narrator"
    is AllItemsEntity.Publisher -> "publisher"
    is AllItemsEntity.Sequence -> "sequence"
    is AllItemsEntity.Translator -> "translator"
    is AllItemsEntity.Genres -> "genre"
}

@Composable
fun AllItemsEntity.toTitle() = when (this) {
    is AllItemsEntity.Author -> stringResource(id = R.string.multi_card_person_list_author_title)
    is AllItemsEntity.Narrator -> stringResource(id = R.string.multi_card_person_list_reader_title)
    is AllItemsEntity.Translator -> stringResource(id = R.string.multi_card_person_list_translator_title)
    is AllItemsEntity.Sequence -> stringResource(id = R.string.multi_card_person_list_sequences_title)
    is AllItemsEntity.Publisher -> stringResource(id = R.string.multi_card_person_list_publisher_title)
    is AllItemsEntity.Genres -> stringResource(id = R.string.multi_card_person_list_genres_title)
}

/**
 * Author, narrator and translator share the person icon; Genres returns null, so no error icon is
 * available for genres.
 */
@Composable
fun AllItemsEntity.toIcon() = when (this) {
    is AllItemsEntity.Author -> LibraryTheme.images.personIcon
    is AllItemsEntity.Narrator -> LibraryTheme.images.personIcon
    is AllItemsEntity.Sequence -> LibraryTheme.images.seriesIcon
    is AllItemsEntity.Translator -> LibraryTheme.images.personIcon
    is AllItemsEntity.Publisher -> LibraryTheme.images.publisherIcon
    is AllItemsEntity.Genres -> null
}

/**
 * Each branch casts every list element to the model type expected for that kind; an element of
 * another type throws ClassCastException here.
 */
fun AllItemsEntity.toUi(): List<IconItem> = when (this) {
    is AllItemsEntity.Author -> list.map {
        (it as BasePersonModel).toUi()
    }
    is AllItemsEntity.Narrator -> list.map {
        (it as BasePersonModel).toUi()
    }
    is AllItemsEntity.Publisher ->  list.map {
        (it as BasePublisherModel).toUi()
    }
    is AllItemsEntity.Sequence ->  list.map {
        (it as OrderSequenceModel).toUi()
    }
    is AllItemsEntity.Translator -> list.map {
        (it as BasePersonModel).toUi()
    }
    is AllItemsEntity.Genres ->  list.map {
        (it as BaseGenreModel).toUi()
    }

}
