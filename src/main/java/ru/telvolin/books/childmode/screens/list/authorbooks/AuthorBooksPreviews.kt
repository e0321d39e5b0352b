/*
 * Holds ready-made composable lambdas that each render AuthorBooksWindow in one fixed state, for
 * previewing the author books screen. Every preview passes the same author name and no-op
 * callbacks, so only the login state and paging data change between them. Changing the
 * AuthorBooksWindow signature means updating all four calls here.
 */
package ru.telvolin.books.childmode.screens.list.authorbooks

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import ru.telvolin.books.childmode.entity.LoginState
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.ui.compose.entity.BadgeStyledUi
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.entity.WishUiState
import ru.telvolin.books.ui.compose.entity.badges.AccessVerticalInformationUiEntity

/**
 * Класс с превью для компонентов экрана авторских книг.
 */
internal object AuthorBooksPreviews {

    /**
     * Logged-out user with an empty result, to show the empty screen without the logged-in
     * variant.
     */
    val EmptyAuthorBooks: @Composable () -> Unit = {
        AuthorBooksWindow(
            authorName = "Толстой",
            loginState = LoginState.LOGGED_OUT,
            isRefreshing = false,
            pagingData = PagingState.Empty,
            onBackClick = {},
            onExitClick = {},
            onRepeatClick = {},
            onClickReadOffline = {},
            loadMore = {},
            onLoginClick = {}
        )
    }

    /**
     * Same as EmptyAuthorBooks except for LOGGED_IN, so the two previews isolate what login state
     * alone changes on an empty list.
     */
    val EmptyWithMenu: @Composable () -> Unit = {
        AuthorBooksWindow(
            authorName = "Толстой",
            loginState = LoginState.LOGGED_IN,
            isRefreshing = false,
            pagingData = PagingState.Empty,
            onBackClick = {},
            onExitClick = {},
            onRepeatClick = {},
            onClickReadOffline = {},
            loadMore = {},
            onLoginClick = {}
        )
    }

    /**
     * Shows the state before the first page arrives, with PagingState.Init instead of Empty or
     * Loaded.
     */
    val InitialPaging: @Composable () -> Unit = {
        AuthorBooksWindow(
            authorName = "Толстой",
            loginState = LoginState.LOGGED_IN,
            isRefreshing = false,
            pagingData = PagingState.Init,
            onBackClick = {},
            onExitClick = {},
            onRepeatClick = {},
            onClickReadOffline = {},
            loadMore = {},
            onLoginClick = {}
        )
    }

    /**
     * Ten loaded items, built by List(10), to preview a scrolling list with badges and ratings.
     */
    val FilledBooks: @Composable () -> Unit = {
        AuthorBooksWindow(
            authorName = "Толстой",
            loginState = LoginState.LOGGED_IN,
            isRefreshing = false,
            pagingData = PagingState.Loaded(
                data = List(10) {
                    // A new LoremIpsum is built for each item and only its first value is taken,
                    // so all ten items get the same 14-word author text and 30-word title.
                    val name = LoremIpsum(14).values.iterator().next()
                    val description = LoremIpsum(30).values.iterator().next()
                    // Every item uses id 1, so the items differ by list position only.
                    VerticalCatalogUIEntity.Data(
                        id = 1,
                        title = description,
                        authors = name,
                        rating = 5f,
                        isExistBook = true,
                        isExistAudio = true,
                        isExistBadge = true,
                        badge = BadgeStyledUi("Рекомендуем"),
                        wishState = WishUiState.NONE,
                        contentType = ContentTypeUIEntity.BOOK,
                        accessVerticalInformationUiEntity = AccessVerticalInformationUiEntity(),
                        imageUrl = "",
                        isAvailable = true,
                        onItemClick = {},
                        onWishClick = {},
                        onMenuClick = {}
                    )
                }
            ),
            onBackClick = {},
            onExitClick = {},
            onRepeatClick = {},
            onClickReadOffline = {},
            loadMore = {},
            onLoginClick = {}
        )
    }
}
