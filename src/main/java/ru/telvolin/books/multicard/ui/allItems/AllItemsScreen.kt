package ru.telvolin.books.multicard.ui.allItems

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.manager.fullUrlPainter
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.multicard.di.MultiCardComponentViewModel
import ru.telvolin.books.multicard.entity.AllItemsEntity

/**
 * Экран списка всех экземпляров блока.
 */
class AllItemsScreen(private val data: AllItemsEntity) :
  ThemeComposeScreen(titles = "AllItems_for_${data.toDescription()}") {
  @Composable
  override fun ThemeContent() {
    // The component ViewModel is fetched first only to reach the factory that builds
    // AllItemsViewModel.
    val viewModel = viewModel<MultiCardComponentViewModel>()
    val viewModelFactory = viewModel.component.allItemsViewModelFactory
    // ViewModel создаётся через dagger-фабрику компонента мультикарточки
    val ui = viewModel<AllItemsViewModel>(
      factory = object : ViewModelProvider.Factory {
        // The cast is unchecked because create ignores modelClass and always returns
        // AllItemsViewModel; this holds only while the request above asks for that type.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
          viewModelFactory.create() as T
      }
    )
    // Genres are the only type shown without positive-number text.
    StartScreen(
      title = data.toTitle(),
      items = data.toUi(),
      isTextForPositiveNumber = data !is AllItemsEntity.Genres,
      getImageFun = { url, absorber ->
        url.fullUrlPainter(
          errorDrawable = data.toIcon(),
          absorber = absorber
        )
      },
      onBackPressed = ui::onBackPress,
      onItemClick = { idIntro, intro -> ui.onItemClick(data, idIntro, intro) })
  }
}
