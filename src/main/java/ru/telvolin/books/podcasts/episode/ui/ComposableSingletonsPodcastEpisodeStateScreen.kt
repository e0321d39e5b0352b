/*
 * Keeps four fixed composable lambdas as singleton values, so callers can pass the same instances
 * as slot content. Three of them draw a theme-tinted icon from a different resource module, and
 * one draws the phone skeleton placeholder.
 */
package ru.telvolin.books.podcasts.episode.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.telvolin.books.bottomsheets.R as BottomSheetsR
import ru.telvolin.books.content.ui.R as ContentUiR
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.compose.theme.LibraryTheme

internal object ComposableSingletonsPodcastEpisodeStateScreen {

  /**
   * Each icon passes null as its content description, so accessibility services treat it as
   * decorative. The tint is read from the current theme when the lambda composes.
   */
  internal val lambda1: @Composable () -> Unit = { Icon(painterResource(ContentUiR.drawable.content_ui_ic_download), null, tint = LibraryTheme.colors.iconPrimary) }

  internal val lambda2: @Composable () -> Unit = { Icon(painterResource(BottomSheetsR.drawable.ic_file_downloaded), null, tint = LibraryTheme.colors.iconPrimary) }

  internal val lambda3: @Composable () -> Unit = { Icon(painterResource(UiR.drawable.ic_content_menu), null, tint = LibraryTheme.colors.iconPrimary) }

  val lambda4: @Composable () -> Unit = { PodcastsEpisodePhoneSkeletonWidget() }
}
