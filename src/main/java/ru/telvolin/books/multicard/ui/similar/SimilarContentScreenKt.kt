/*
 * Draws the body of the similar-content screen from the model's uiState flow: a toolbar, an
 * accessibility filter, and a list chosen by device orientation. When subTitle is null, the
 * toolbar shows a default string resource. The model serves as the collection api for both list
 * variants, and loadPainter is passed through unchanged.
 */
@file:JvmName("SimilarContentScreenKt")

package ru.telvolin.books.multicard.ui.similar

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.telvolin.books.multicard.R
import ru.telvolin.books.ui.compose.carousel.vertical.access.AccessibilityFilter
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.entity.PagingStateUI
import ru.telvolin.books.ui.compose.ui.LoadingPainter

@Composable
internal fun StartScreen(
    title: String,
    subTitle: String?,
    model: SimilarContentViewModel,
    loadPainter: @Composable (String) -> LoadingPainter,
) {
    // The children read uiState.value, so each new state recomposes them with the current status,
    // filter and cover type.
    val uiState = model.uiState.collectAsState()
    Column(modifier = Modifier) {
        Toolbar(
            title = title,
            subtitle = subTitle ?: stringResource(id = R.string.multi_card_similar_screen_title),
            onBackPress = model::onBackPress
        )
        AccessibilityFilter(
            isPlaceholder = uiState.value.status is PagingStateUI.Init,
            state = uiState.value.filterAccess.isFilter,
            onClick = uiState.value.filterAccess.onClickFilter
        )
        // The tablet and phone branches pass identical arguments and differ only in which list
        // composable they call.
        ByDeviceOrientation(
            tablet = {
                SimilarListTablet(
                    status = uiState.value.status,
                    collectionApi = model,
                    coverType = uiState.value.coverType,
                    loadPainter = loadPainter,
                )
            },
            phone = {
                SimilarListPhone(
                    status = uiState.value.status,
                    collectionApi = model,
                    coverType = uiState.value.coverType,
                    loadPainter = loadPainter
                )
            },
        )
    }
}
