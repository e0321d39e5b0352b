/*
 * Supplies two fixed composable placeholders for a sort that leaves no items, one for the tablet
 * list screen and one for the phone list screen, with the same image and text, used by
 * ReadAndListenWindow as sortEmptyListContent.
 */
package ru.telvolin.books.favorites.screens.list.readandlisten

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.favorites.widgets.tablet.EmptySortScreenWidgetTablet
import ru.telvolin.books.ui.compose.widget.EmptySortScreenWidget

// Placeholders for an empty sort result, tablet and phone layouts
object ComposableSingletonsReadAndListenFavoriteKt {
  /**
   * Tablet variant, passed by the tablet branch of ReadAndListenWindow.
   */
  internal val `lambda-1`: @Composable ColumnScope.() -> Unit = {
      EmptySortScreenWidgetTablet(
          image = painterResource(R.drawable.favorite_ic_read_and_listen_screen),
          text = stringResource(R.string.favorite_sort_empty_content),
      )
  }

  /**
   * Phone variant, passed by the phone branch; keep its image and text matching lambda-1.
   */
  internal val `lambda-2`: @Composable ColumnScope.() -> Unit = {
      EmptySortScreenWidget(
          image = painterResource(R.drawable.favorite_ic_read_and_listen_screen),
          text = stringResource(R.string.favorite_sort_empty_content),
      )
  }
}
