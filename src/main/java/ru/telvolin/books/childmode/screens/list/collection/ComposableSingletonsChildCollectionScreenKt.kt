/*
 * Composable lambdas render ChildCollectionWindow in fixed sample states. lambda2 is logged out
 * with an empty page, lambda3 is logged in with an empty page, lambda4 is logged in with
 * PagingState.Init, and lambda5 is logged in with ten loaded items. Each passes six empty
 * callbacks by position after pagingData, so ChildCollectionWindow's parameter order decides which
 * callback each lambda fills. The lambdas share no state.
 */
package ru.telvolin.books.childmode.screens.list.collection

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import ru.telvolin.books.childmode.entity.LoginState
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.ui.compose.entity.BadgeStyledUi
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.entity.WishUiState
import ru.telvolin.books.ui.compose.entity.badges.AccessVerticalInformationUiEntity

// Empty composable content
internal val lambda1: @Composable () -> Unit = @Composable {
    
}

// Sample ChildCollectionWindow states with no-op listeners
internal val lambda2: @Composable () -> Unit = @Composable {
    // The six trailing lambdas bind by position to the parameters after pagingData.
    ChildCollectionWindow(
        title = "Коллекция",
        loginState = LoginState.LOGGED_OUT,
        isRefreshing = false,
        pagingData = PagingState.Empty,
        {},
        {},
        {},
        {},
        {},
        {},
    )
}

internal val lambda3: @Composable () -> Unit = @Composable {
    // Differs from lambda2 only in loginState, so the empty list can be compared across login
    // states.
    ChildCollectionWindow(
        title = "Коллекция",
        loginState = LoginState.LOGGED_IN,
        isRefreshing = false,
        pagingData = PagingState.Empty,
        {},
        {},
        {},
        {},
        {},
        {},
    )
}

internal val lambda4: @Composable () -> Unit = @Composable {
    // Differs from lambda3 only in pagingData.
    ChildCollectionWindow(
        title = "Коллекция",
        loginState = LoginState.LOGGED_IN,
        isRefreshing = false,
        pagingData = PagingState.Init,
        {},
        {},
        {},
        {},
        {},
        {},
    )
}

internal val lambda5: @Composable () -> Unit = @Composable {
    // Capacity 10 matches the loop bound, so the list never grows. The list is rebuilt on each
    // composition, since it is not remembered.
    val items = ArrayList<VerticalCatalogUIEntity.Data>(10)
    for(i in 0 until 10) {
        // Every item has id = 1 and identical flags, rating and badge. The three positional true
        // values fill Data's parameters after rating in declared order, and only title and authors
        // come from LoremIpsum's first generated string.
        items += VerticalCatalogUIEntity.Data(
            id = 1,
            title = LoremIpsum(words = 30).values.iterator().next(),
            authors = LoremIpsum(words = 14).values.iterator().next(),
            rating = 5f,
            true,
            true,
            true,
            badge = BadgeStyledUi("Рекомендуем"),
            wishState = WishUiState.NONE,
            contentType = ContentTypeUIEntity.BOOK,
            accessVerticalInformationUiEntity = AccessVerticalInformationUiEntity(),
            imageUrl = "",
            isAvailable = true,
            onItemClick = {},
            onWishClick = { _ -> },
            onMenuClick = {},
        )
    }
    // The title is positional here, and Loaded wraps the ten-item list.
    ChildCollectionWindow(
        "Коллекция",
        loginState = LoginState.LOGGED_IN,
        isRefreshing = false,
        pagingData = PagingState.Loaded(items),
        {},
        {},
        {},
        {},
        {},
        {},
    )
}
