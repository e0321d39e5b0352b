/*
 * Renders the compilation screen by branching on the paging status of the given state. It shows a
 * placeholder list while initializing and the loaded compilation with throttled cover loading. An
 * empty result gets a generic error, and a failure gets a toolbar plus a retry and offline error
 * view. The loaded branch keeps showing content even when an error is attached, and reports that
 * error through the API.
 */
package ru.telvolin.books.compilation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvolin.books.compilation.ui.CompilationContentApi
import ru.telvolin.books.compilation.ui.ContentDataCompilation
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.core.manager.loadCollectionsCover
import ru.telvolin.books.core.utils.ErrorScreen
import ru.telvolin.books.core.utils.ErrorScreenRepeatWithOffline
import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.ui.compose.carousel.compilation.CatalogVerticalContentCompilation
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.entity.CompilationContentCardUIEntity
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.ext.getContext

@Composable
internal fun CompilationContentCardState(
  state: ContentDataCompilation,
  compilationContentCardApi: CompilationContentApi,
) {
  // Context is read up front because the Loaded branch builds its Glide absorber from it inside
  // remember.
  val context = getContext()
  when (val status = state.uiStatus) {
    is PagingState.Init -> {
      // Fifteen placeholder items, an empty description and a fake painter fill the list before
      // the first page arrives.
      CatalogVerticalContentCompilation(
        list = List(15) { CompilationContentCardUIEntity.PlaceHolder },
        description = "",
        contentCoverImage = { fakeLoadingPainter },
      )
    }

    is PagingState.Loaded -> {
      // remember keeps one absorber across recompositions of this branch, with a cap of 4 requests
      // on the vertical axis. The same instance both wraps the layout modifier and tracks each
      // book cover request.
      val absorber = remember {
        GlideRequestsAbsorberImpl(
          context = context,
          requestsLimit = 4,
          absorberOrientation = AbsorberOrientation.VERTICAL,
        )
      }
      // The cast assumes a Loaded status always comes with LoadedData; any other pairing throws
      // ClassCastException.
      val contentState = state as ContentDataCompilation.LoadedData
      CompilationContentCard(
        modifier = Modifier.absorbGlideRequests(absorber),
        state = contentState,
        collectionCoverImage = {
          loadCollectionsCover(url = contentState.imageUrl)
        },
        contentCoverImage = { url ->
          bookCoverPainter(url = url, tracker = absorber)
        },
      )
      // Keyed on the error, so onError fires once per new error value rather than on every
      // recomposition; a null error reports nothing.
      LaunchedEffect(status.error) {
        val error = status.error
        if (error != null) {
          compilationContentCardApi.onError(error)
        }
      }
    }

    is PagingState.Empty -> {
      Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        ErrorScreen(networkErrorType = NetworkErrorType.UNKNOWN())
      }
    }

    is PagingState.Error -> {
      // The same pairing rule applies here: an Error status must come with ErrorData.
      val content = state as ContentDataCompilation.ErrorData
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        Toolbar(
          title = content.title,
          onBackPress = compilationContentCardApi::onBackClick,
        )
        val error = status.error.toErrorType()
        ErrorScreenRepeatWithOffline(
          networkErrorType = error,
          onClickRepeat = compilationContentCardApi::onRepeat,
          onClickReadOffline = compilationContentCardApi::onReadOfflineClick,
        )
      }
    }
  }
}
