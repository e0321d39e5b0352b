/*
 * Holds Compose lambdas as fixed values. The first is a share icon tinted with the theme's primary
 * icon color. The other two are PublishersCard instances fed placeholder cover and icon entries:
 * one in the loading state, and one in the result state with Lorem Ipsum text. Both cards paint
 * every image with fakeLoadingPainter.
 */
package ru.telvolin.books.publisher.ui.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import ru.telvolin.books.publisher.ui.entity.ContentDataPublisher
import ru.telvolin.books.publisher.ui.entity.listCoverPlaceholder
import ru.telvolin.books.publisher.ui.entity.listIconPlaceholder
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter

/**
 * Each property is built once, when the object is first accessed, so every caller shares the same
 * lambda instances.
 */
internal object ComposableSingletonsPublishersCardKt {
  /**
   * With a null contentDescription, accessibility services do not announce this icon.
   */
  val lambda1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ui_ic_share),
        contentDescription = null,
        tint = LibraryTheme.colors.iconPrimary
    )
  }

  // Card shown while the publisher is loading
  val lambda2: @Composable () -> Unit = {
    PublishersCard(
        state = ContentDataPublisher.LoadedData(
            result = listOf(listCoverPlaceholder, listIconPlaceholder),
            isPlaceholder = true,
            status = UiState.Loading
        ),
        loadPainter = { _, _ -> fakeLoadingPainter }
    )
  }

  // Card with placeholder content in the result state
  val lambda3: @Composable () -> Unit = {
    PublishersCard(
        state = ContentDataPublisher.LoadedData(
            id = -1,
            description = LoremIpsum(40).values.first(),
            totalCount = 0,
            imageUrl = "",
            result = listOf(listCoverPlaceholder, listIconPlaceholder),
            isPlaceholder = false,
            status = UiState.Result
        ),
        loadPainter = { _, _ -> fakeLoadingPainter }
    )
  }
}
