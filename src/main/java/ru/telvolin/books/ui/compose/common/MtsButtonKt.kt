/*
 * Keeps nine empty row composable lambdas in a singleton object, each a separate mutable internal
 * field that draws nothing when invoked.
 */
package ru.telvolin.books.ui.compose.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty row slot contents
object `ComposableSingletons$MtsButtonKt` {
  /**
   * Each field is its own var, so reassigning one leaves the other eight unchanged.
   */
  internal var lambda_1: @Composable RowScope.() -> Unit = {}

  internal var lambda_2: @Composable RowScope.() -> Unit = {}

  internal var lambda_3: @Composable RowScope.() -> Unit = {}

  internal var lambda_4: @Composable RowScope.() -> Unit = {}

  internal var lambda_5: @Composable RowScope.() -> Unit = {}

  internal var lambda_6: @Composable RowScope.() -> Unit = {}

  internal var lambda_7: @Composable RowScope.() -> Unit = {}

  internal var lambda_8: @Composable RowScope.() -> Unit = {}

  internal var lambda_9: @Composable RowScope.() -> Unit = {}
}
