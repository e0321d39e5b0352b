package ru.telvolin.books.childmode.screens.list.offline

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import ru.telvolin.books.childmode.R
import ru.telvolin.books.childmode.entity.LoginState
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.ui.R.drawable
import ru.telvolin.books.ui.compose.carousel.vertical.CatalogVertical
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.compose.widget.ImageWithSubTitleAndButton

@Composable
private fun OfflineListWindow(
    loginState: LoginState,
    loadedBooks: List<VerticalCatalogUIEntity>,
    onBackClick: () -> Unit,
    onGoToMain: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The toolbar is drawn in every state, so back navigation stays available even in INITIAL.
        Toolbar(
            title = stringResource(R.string.child_mode_offline_title),
            onBackClick = onBackClick
        )
        // в состоянии INITIAL под тулбаром ничего не выводится
        if (loginState != LoginState.INITIAL) {
            if (loadedBooks.isNotEmpty()) { // есть загруженные книги
                // пока среди книг есть заглушки, вместо обложек показываются заглушки загрузки
                if (loadedBooks.any { it.isPlaceHolder() }) {
                    // One placeholder is enough to switch every cover, real ones included, to the
                    // loading painter, so the list never mixes loaded covers with loading stubs.
                    CatalogVertical(items = loadedBooks, coverPainter = { fakeLoadingPainter })
                } else {
                    CatalogVertical(items = loadedBooks, coverPainter = { bookCoverPainter(it) })
                }
            } else { // нет загруженных книг
                // Shown for any state other than INITIAL while the list is empty; the button only
                // calls onGoToMain and leaves navigation to the caller.
                ImageWithSubTitleAndButton(
                    painter = painterResource(id = drawable.ic_no_reading),
                    title = stringResource(id = R.string.child_mode_offline_problem_on_list),
                    showPlaceholder = false,
                    buttonText = stringResource(id = R.string.child_mode_user_collection_action),
                    onButtonClick = onGoToMain
                )
            }
        }
    }
}
