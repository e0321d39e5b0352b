/*
 * Shows the author card by branching on state.uiStatus and casting state to the ContentDataAuthor
 * subtype that branch expects. The refresh flow is collected here and reaches only the Result
 * screen. Loading reuses the loaded-screen layout, while Empty and Error stack a toolbar over a
 * placeholder or an error screen.
 */
package ru.telvolin.books.author.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.author.entity.ContentDataAuthor
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorber
import ru.telvolin.books.core.utils.ErrorScreenRepeatWithOffline
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.ui.errorLoadingPainter
import ru.telvolin.books.ui.compose.widget.EmptyCardWidget

@Composable
fun AuthorCardState(
    state: ContentDataAuthor,
    loadPainter: @Composable (String, GlideRequestsAbsorber) -> LoadingPainter,
    isRefresh: Flow<Boolean>
) {
    // Starts as false until isRefresh first emits; each later value triggers recomposition.
    val refreshing by isRefresh.collectAsState(false)

    // Each cast below holds only if uiStatus agrees with the runtime subtype of state; otherwise
    // it throws ClassCastException.
    when (state.uiStatus) {
        UiState.Result -> AuthorCardScreen(state as ContentDataAuthor.LoadedData, loadPainter, refreshing)
        // The painter lambda ignores the URL and absorber and returns errorLoadingPainter, so
        // images show that painter instead of loading.
        UiState.Loading -> AuthorCardScreen(state as ContentDataAuthor.LoadedData, { _, _ -> errorLoadingPainter })
        UiState.Empty -> with(state as ContentDataAuthor.EmptyData) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Toolbar(title = title, onBackPress = onBackPressed)
                EmptyCardWidget()
            }
        }
        UiState.Error -> with(state as ContentDataAuthor.ErrorData) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Unlike the Empty branch, no title is passed here.
                Toolbar(onBackPress = onBackPressed)
                ErrorScreenRepeatWithOffline(
                    networkErrorType = networkErrorType,
                    onClickRepeat = onClickRepeat,
                    onClickReadOffline = onReadOfflineClick
                )
            }
        }
    }
}
