/*
 * Holds shared composable slot lambdas as mutable internal fields of a singleton object: two empty
 * row contents and one box loading content. The loading content fills its box with a row. The row
 * is drawn through clipBackground with the theme's inactive control colour and an 8 dp rounded
 * shape. A circular progress indicator sits centred inside it. Colours come from LibraryTheme when
 * the lambda composes, so they follow whichever theme surrounds the caller.
 */
package ru.telvolin.books.ui.compose.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground

/**
 * Every field is a var, so code in this module can replace a lambda, and each later read gets the
 * replacement.
 */
object `ComposableSingletons$BaseButtonKt` {
  // Empty row slot content
  internal var lambda_1: @Composable RowScope.() -> Unit = {}

  // Loading content: a progress indicator centred on an inactive rounded background
  internal var lambda_2: @Composable BoxScope.() -> Unit = {
    Row(
      modifier = Modifier
        .fillMaxSize()
        .clipBackground(LibraryTheme.colors.controlInactive, RoundedCornerShape(8.dp)),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Padding comes before size, so the indicator draws at 20 dp inside 4 dp on each side,
      // taking 28 dp in total.
      CircularProgressIndicator(
        modifier = Modifier
          .padding(4.dp)
          .size(20.dp),
        color = LibraryTheme.colors.iconPrimary,
        strokeWidth = 2.5.dp
      )
    }
  }

  // Empty row slot content
  internal var lambda_3: @Composable RowScope.() -> Unit = {}
}
