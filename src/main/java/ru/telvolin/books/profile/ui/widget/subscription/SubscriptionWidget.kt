/*
 * Renders a client subscription card in Compose. BaseSubscriptionWidget reads a
 * BaseClientSubscriptionUiEntity and fills the rounded, shadowed SubscriptionWidget column from
 * top to bottom. The order is a header, a description, an optional trial note, an available-books
 * block, an error banner and then the repeat, resume and manage buttons. SubscriptionsHeader picks
 * a logo URL for the current theme and lays the logo, title and status badge out in one row.
 * ButtonState draws a primary button only for visible button states. The entity's placeholder flag
 * switches the title, description and badge into skeleton shapes.
 */
package ru.telvolin.books.profile.ui.widget.subscription

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.telvolin.books.core.manager.fullUrlPainter
import ru.telvolin.books.profile.R
import ru.telvolin.books.profile.entity.ui.BaseClientSubscriptionUiEntity
import ru.telvolin.books.profile.screens.main.ButtonUiState
import ru.telvolin.books.profile.screens.main.ManageButtonUiState
import ru.telvolin.books.profile.screens.main.isVisible
import ru.telvolin.books.ui.compose.common.GhostButton
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.isNotEmpty
import ru.telvolin.books.ui.compose.utils.mtsShadow
import ru.telvolin.books.ui.compose.utils.thenIf
import ru.telvolin.books.ui.compose.widget.SubscriptionBadgeWidget
import ru.telvolin.books.ui.compose.widget.SubscriptionStatusUiEntity

/**
 * Each optional section puts its own spacer inside its condition, so a hidden section leaves no
 * gap. The description is always drawn, and while placeholder is on it takes a 220 dp placeholder
 * shape.
 */
@Composable
internal fun BaseSubscriptionWidget(
  data: BaseClientSubscriptionUiEntity,
  modifier: Modifier = Modifier,
  repeatButtonState: ButtonUiState,
  resumeButtonState: ButtonUiState,
) {
  SubscriptionWidget(modifier = modifier) {
    // The theme's darkness is read here and passed down so the header can choose the matching logo
    // URL.
    val isDarkThem: Boolean = LibraryTheme.colors.isDark
    val title: UiText = data.title
    val status: SubscriptionStatusUiEntity = data.status
    val styles: ClientsSubscriptionsStylesUi = data.styles
    val placeHolder: Boolean = data.isPlaceHolder

    // Заголовок
    SubscriptionsHeader(
      modifier = Modifier.fillMaxWidth(),
      title = title,
      status = status,
      styles = styles,
      isPlaceHolder = placeHolder,
      isDark = isDarkThem,
    )
    // Описание
    Spacer(modifier = Modifier.height(8.dp))
    Text(
      text = data.description.asString(),
      style = LibraryTheme.typography.p3RegularComp,
      color = LibraryTheme.colors.textPrimary,
      textAlign = TextAlign.Start,
      modifier = Modifier.defaultPlaceHolder(placeHolder, width = 220.dp),
    )
    // Информация о бесплатном периоде, если есть
    if (data.trialResentTime.isNotBlank()) {
      Spacer(modifier = Modifier.height(6.dp))
      Text(
        text = stringResource(R.string.profile_subscription_trial_free_before, data.trialResentTime),
        style = LibraryTheme.typography.p4RegularComp,
        color = LibraryTheme.colors.textPositive,
        textAlign = TextAlign.Start,
      )
      Spacer(modifier = Modifier.height(2.dp))
    }

    // The books block and its 12 dp spacer are shown only when the state's isVisible() returns
    // true.
    if (data.availableBookState.isVisible()) {
      // Количество доступных книг
      Spacer(modifier = Modifier.height(12.dp))
      AvailableBooksWidget(
        state = data.availableBookState,
        modifier = Modifier.fillMaxWidth(),
      )
    }
    // Если есть описание ошибки
    if (data.errorInformingText.isNotEmpty()) {
      Spacer(modifier = Modifier.height(12.dp))
      Text(
        modifier = Modifier
          .fillMaxWidth()
          .background(
            color = LibraryTheme.colors.backgroundSecondary,
            shape = RoundedCornerShape(10.dp),
          )
          .padding(horizontal = 12.dp, vertical = 6.dp),
        text = data.errorInformingText.asString(),
        style = LibraryTheme.typography.p4RegularComp,
        color = LibraryTheme.colors.textNegative,
      )
    }
    // Если есть кнопка повторной подписки
    repeatButtonState.takeIf { it.isVisible() }?.also {
      Spacer(modifier = Modifier.height(12.dp))
    }
    // ButtonState is called unconditionally and draws nothing for Hidden. Because the spacer above
    // is gated on isVisible(), a hidden repeat button adds neither space nor a gap.
    ButtonState(
      modifier = Modifier.fillMaxWidth(),
      state = repeatButtonState,
    )
    // Кнопка возобновления подписки
    resumeButtonState.takeIf { it.isVisible() }?.also {
      Spacer(modifier = Modifier.height(12.dp))
    }
    // This uses the same gating as the repeat button, so the resume button's 12 dp spacer appears
    // only together with the button.
    ButtonState(
      modifier = Modifier.fillMaxWidth(),
      state = resumeButtonState,
    )
    // Кнопка "Управление подпиской"
    if (data.manageButtonState is ManageButtonUiState.Visible) {
      Spacer(modifier = Modifier.height(12.dp))
      // Binding manageButtonState to a local val in the when subject lets each branch smart-cast
      // to its Visible subtype. Any other Visible subtype falls to else, keeping the spacer but
      // drawing no button. The ghost variant has no loading state.
      when (val buttonUiState = data.manageButtonState) {
        is ManageButtonUiState.Visible.PrimaryManageButton ->
          PrimaryButton(
            modifier = Modifier,
            text = buttonUiState.text.asString(),
            onClick = buttonUiState.onClick,
            enable = buttonUiState.isEnabled,
            isLoading = buttonUiState.isLoading,
          )

        is ManageButtonUiState.Visible.GhostManageButton ->
          GhostButton(
            modifier = Modifier,
            text = buttonUiState.text.asString(),
            onClick = buttonUiState.onClick,
            enable = buttonUiState.isEnabled,
          )

        else -> Unit
      }
    }
  }
}

/**
 * The default 20 dp horizontal padding applies only when no modifier is passed, because a supplied
 * modifier replaces it. Shadow is applied before background, so it is drawn beneath the 16 dp
 * rounded card. The padding comes last, giving content 16 dp sides and 20 dp top and bottom.
 */
@Composable
internal fun SubscriptionWidget(
  modifier: Modifier = Modifier.padding(horizontal = 20.dp),
  content: @Composable ColumnScope.() -> Unit,
) {
  Column(
    modifier = modifier
      .fillMaxWidth()
      .mtsShadow(shape = RoundedCornerShape(16.dp), elevation = 8.dp)
      .background(color = LibraryTheme.colors.backgroundPrimaryElevated, shape = RoundedCornerShape(16.dp))
      .padding(horizontal = 16.dp, vertical = 20.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    content = content,
  )
}

@Composable
internal fun SubscriptionsHeader(
  modifier: Modifier = Modifier,
  title: UiText,
  status: SubscriptionStatusUiEntity,
  styles: ClientsSubscriptionsStylesUi,
  isPlaceHolder: Boolean = false,
  isDark: Boolean = LibraryTheme.colors.isDark,
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The remember call is keyed on isDark and styles, so the URL is re-chosen only when the theme
    // or styles change. A null URL for the chosen theme means no logo and no spacer.
    val logoUrl: String? = remember(isDark, styles) {
      if (isDark) {
        styles.headLeftLogoUrlThemeDark
      } else {
        styles.headLeftLogoUrlThemeLight
      }
    }
    // weight(1f) inside the SpaceBetween row lets the logo and title take the remaining width,
    // which pushes the badge to the end.
    Row(
      modifier = Modifier.weight(1f),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
    ) {
      logoUrl?.let {
        val pictureLogListPainter = fullUrlPainter(logoUrl)
        // If the painter reports Error, both the logo and its 6 dp spacer are skipped, so the
        // title starts at the left edge. Otherwise a 24 dp circular placeholder shows while
        // isNeedPlaceholder() is true.
        if (pictureLogListPainter.state != LoadingPainter.ProgressState.Error) {
          Image(
            painter = pictureLogListPainter.painter,
            contentDescription = "логотип",
            modifier = Modifier
              .size(24.dp)
              .defaultPlaceHolder(
                visible = pictureLogListPainter.isNeedPlaceholder(),
                shape = CircleShape,
                width = 24.dp,
                height = 24.dp,
              ),
          )
          Spacer(modifier = Modifier.width(6.dp))
        }
      }
      // In placeholder mode the title also takes weight(1f) and becomes a 24 dp tall skeleton, 260
      // dp wide on a phone or 420 dp on a tablet, as chosen by byDevice.
      Text(
        modifier = Modifier
          .thenIf(
            condition = isPlaceHolder,
            modifier = Modifier.weight(1f),
          )
          .defaultPlaceHolder(
            visible = isPlaceHolder,
            height = 24.dp,
            width = byDevice(phone = 260.dp, tablet = 420.dp),
          ),
        text = title.asString(),
        style = LibraryTheme.typography.h4Comp,
        color = LibraryTheme.colors.textHeadline,
      )
    }
    Spacer(modifier = Modifier.height(4.dp))
    // The badge is pinned to the top of the row, while its siblings are centered vertically.
    SubscriptionBadgeWidget(
      modifier = Modifier.align(Alignment.Top),
      status = status,
      isPlaceholder = isPlaceHolder,
    )
  }
}

@Composable
internal fun ButtonState(
  modifier: Modifier,
  state: ButtonUiState,
) {
  // Hidden renders nothing. Visible maps its text, click handler, enabled flag and loading flag
  // onto a PrimaryButton.
  when (state) {
    is ButtonUiState.Hidden -> Unit
    is ButtonUiState.Visible ->
      PrimaryButton(
        modifier = modifier,
        text = state.text.asString(),
        onClick = state.onClick,
        enable = state.isEnabled,
        isLoading = state.isLoading,
      )
  }
}
