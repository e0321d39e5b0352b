/*
 * Holds two composable column-scope lambdas that each draw the purchased-screen icon with the
 * empty-sort message, one through the tablet widget and one through the phone widget.
 * PurchasedWindow passes them by position to the tablet and phone base list screens as the sort
 * placeholder.
 */
package ru.telvolin.books.favorites.screens.list.purchased

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import ru.telvolin.books.favorites2.R
import ru.telvolin.books.favorites.widgets.tablet.EmptySortScreenWidgetTablet
import ru.telvolin.books.ui.compose.widget.EmptySortScreenWidget

/**
 * Because these vals live in an object, each lambda is created once and the same instance is
 * handed over on every recomposition.
 */
public object ComposableSingletonsPurchasedFavoriteKt {
  // Empty-sort placeholder for the tablet layout
  internal val lambda_1: @Composable ColumnScope.() -> Unit = {
    EmptySortScreenWidgetTablet(
        image = painterResource(R.drawable.favorite_ic_purchased_screen),
        text = stringResource(R.string.favorite_sort_empty_content),
    )
  }

  // Empty-sort placeholder for the phone layout
  internal val lambda_2: @Composable ColumnScope.() -> Unit = {
    EmptySortScreenWidget(
        image = painterResource(R.drawable.favorite_ic_purchased_screen),
        text = stringResource(R.string.favorite_sort_empty_content),
    )
  }
}
