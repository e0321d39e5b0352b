/*
 * Renders a compilation's content screen on tablets by branching on the paging status in the given
 * state. Before the first page it shows fifteen placeholder cards. Once loaded it shows the real
 * cards, whose cover requests all go through one shared absorber. An error status shows a toolbar
 * with retry and offline-reading actions, and an empty status shows a centered generic error. Each
 * of the loaded and error branches casts the state to its matching subtype, so the status and the
 * state's concrete type must agree.
 */
package ru.telvolin.books.compilation.compose.tablet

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
import ru.telvolin.books.ui.compose.carousel.compilation.tablet.CatalogVerticalContentCompilationTablet
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.entity.CompilationContentCardUIEntity
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.ext.getContext

@Composable
fun CompilationContentCardStateTablet(
    state: ContentDataCompilation,
    compilationContentCardApi: CompilationContentApi,
) {
    val context = getContext()
    // Binding the status lets each branch use its smart-cast subtype, such as status.error in the
    // Error branch without a cast.
    when (val status = state.uiStatus) {
        is PagingState.Init -> {
            // Placeholder cards shown until the first page arrives
            CatalogVerticalContentCompilationTablet(
                description = "",
                list = List(15) {
                    CompilationContentCardUIEntity.PlaceHolder
                },
                contentCoverImage = { fakeLoadingPainter },
            )
        }

        is PagingState.Loaded -> {
            // remember keeps one absorber across recompositions of this branch, so every book
            // cover request and the modifier below share the same instance.
            val glideRequestsAbsorber = remember {
                GlideRequestsAbsorberImpl(context, 10, AbsorberOrientation.VERTICAL)
            }
            // This cast throws if a Loaded status is ever paired with anything other than
            // LoadedData.
            CompilationContentCardTablet(
                state = state as ContentDataCompilation.LoadedData,
                collectionCoverImage = { loadCollectionsCover(state.imageUrl) },
                contentCoverImage = { bookCoverPainter(it, tracker = glideRequestsAbsorber) },
                modifier = Modifier.absorbGlideRequests(glideRequestsAbsorber),
            )
            // A Loaded status may still carry an error, such as a failed later page. It goes to
            // the API while the loaded content stays on screen, once for each distinct error.
            status.error?.let { LaunchedEffect(it) { compilationContentCardApi.onError(it) } }
        }

        is PagingState.Error -> {
            // As above, an Error status is assumed to come with ErrorData, and any other pairing
            // throws here.
            val data = state as ContentDataCompilation.ErrorData
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Toolbar(
                    title = data.title,
                    onBackPress = compilationContentCardApi::onBackClick,
                )
                // The error is mapped to a network error type, which decides what the error screen
                // shows.
                ErrorScreenRepeatWithOffline(
                    networkErrorType = status.error.toErrorType(),
                    onClickRepeat = data.onClickRepeat,
                    onClickReadOffline = data.onClickReadOffline,
                )
            }
        }

        is PagingState.Empty -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // An empty result carries no error to map, so the generic UNKNOWN type is used.
                ErrorScreen(networkErrorType = NetworkErrorType.UNKNOWN())
            }
        }

        else -> {}
    }
}
