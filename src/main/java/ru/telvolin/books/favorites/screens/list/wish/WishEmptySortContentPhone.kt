package ru.telvolin.books.favorites.screens.list.wish

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.ui.compose.widget.EmptySortScreenWidget

// Empty sort result placeholder for the phone layout.
internal val wishEmptySortContentPhone: @Composable ColumnScope.() -> Unit = {
    EmptySortScreenWidget(
        image = painterResource(R.drawable.favorite_ic_wish_screen),
        text = stringResource(R.string.favorite_sort_empty_content),
    )
}
