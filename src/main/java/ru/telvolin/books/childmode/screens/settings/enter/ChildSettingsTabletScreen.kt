/*
 * Renders the tablet layout of the child-mode settings screen and picks one of three bodies from
 * loginState: a login prompt, a centered spinner, or the age and PIN settings. All data comes in
 * as parameters, and every user action is forwarded to the one ChildModeEnterScreenCallBack, so
 * the only state held here is scroll position. The two scrolling bodies share a content width
 * computed by evaluateWidth from the current configuration and a 40 dp padding.
 */
package ru.telvolin.books.childmode.screens.settings.enter

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.childmode.R
import ru.telvolin.books.childmode.entity.LoginState
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.evaluateWidth

/**
 * Used only as the padding argument to evaluateWidth; the inner columns apply their own literal
 * 40.dp padding, so changing this value does not change them.
 */
private val horizontalPadding = 40.dp
@Composable
internal fun ChildSettingsTabletScreen(
  loginState: LoginState,
  currentAge: String,
  pinState: PinState,
  phoneNumber: String,
  isOtherDevicesInKidsMode: Boolean,
  childModeEnterScreenCallBack: ChildModeEnterScreenCallBack,
) {
  // Read from LocalConfiguration on each recomposition, so the width follows rotation or window
  // changes. The spinner box ignores it and fills the full width.
  val screenWidth = evaluateWidth(
    LocalConfiguration.current,
    horizontalPadding,
  )
  Column(
    modifier = Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    when (loginState) {
      LoginState.LOGGED_OUT -> {
        Toolbar(
          title = stringResource(id = R.string.child_mode_unauthrized_title),
          onBackPress = childModeEnterScreenCallBack::onBackClick,
        )
        // weight(1f) gives this column the height left under the toolbar, and verticalScroll comes
        // after it, so the content scrolls inside that area.
        Column(
          modifier = Modifier
            .width(screenWidth)
            .weight(1f)
            .verticalScroll(rememberScrollState())
            .padding(start = 40.dp, top = 24.dp, end = 40.dp, bottom = 32.dp),
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          // This spacer and the one after the group have equal weight, so they share the leftover
          // height between the group and the login button.
          Spacer(Modifier.weight(1f))
          Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
          ) {
            Image(
              painter = painterResource(id = R.drawable.ic_child_logged_out),
              contentDescription = null,
            )
            Text(
              modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
              text = stringResource(id = R.string.login_description),
              textAlign = TextAlign.Center,
              color = LibraryTheme.colors.textPrimary,
              style = LibraryTheme.typography.p3RegularComp,
            )
            // This spacer adds to the 20 dp spacedBy gap, which leaves 40 dp below the description
            // before the flexible space.
            Spacer(modifier = Modifier.height(20.dp))
          }
          Spacer(Modifier.weight(1f))
          // The width is capped at 450 dp and the 20 dp padding is applied inside that cap, so on
          // wide tablets the button does not stretch across the whole column.
          PrimaryButton(
            modifier = Modifier
              .widthIn(max = 450.dp)
              .padding(horizontal = 20.dp),
            text = stringResource(id = R.string.login_btn),
            onClick = childModeEnterScreenCallBack::onLoginClick,
          )
        }
      }

      // This state shows no toolbar, so there is no back action while the login state is still
      // being resolved.
      LoginState.INITIAL -> {
        Box(
          modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
          contentAlignment = Alignment.Center,
        ) {
          CircularProgressIndicator(
            color = LibraryTheme.colors.iconPrimary,
          )
        }
      }

      LoginState.LOGGED_IN -> {
        Toolbar(
          title = stringResource(id = R.string.child_mode_title),
          subtitle = stringResource(id = R.string.child_mode_subTitle),
          onBackPress = childModeEnterScreenCallBack::onBackClick,
        )
        Column(
          modifier = Modifier
            .width(screenWidth)
            .weight(1f)
            .verticalScroll(rememberScrollState())
            .padding(40.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {
          // clickable is applied before padding, so the tap area includes the padded region, and a
          // tap anywhere on the row calls onAgeClick.
          Row(
            modifier = Modifier
              .fillMaxWidth()
              .clickable(
                onClick = {
                  childModeEnterScreenCallBack.onAgeClick()
                },
              )
              .padding(
                start = 20.dp,
                end = 20.dp,
                bottom = 19.dp,
              ),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
          ) {
            Text(
              text = stringResource(R.string.child_mode_age_text),
              color = LibraryTheme.colors.textPrimary,
              style = LibraryTheme.typography.p3RegularComp,
            )
            // The weighted spacer pushes the age value and the drop-down icon to the right edge of
            // the row.
            Spacer(Modifier.weight(1f))
            Text(
              text = currentAge,
              color = LibraryTheme.colors.textSecondary,
              style = LibraryTheme.typography.p3RegularComp,
            )
            Image(
              painter = painterResource(id = R.drawable.ic_drop_down),
              contentDescription = null,
              colorFilter = ColorFilter.tint(LibraryTheme.colors.iconSecondary),
            )
          }
          Divider(
            modifier = Modifier
              .fillMaxWidth()
              .padding(horizontal = 20.dp),
            color = LibraryTheme.colors.backgroundStroke,
          )
          Spacer(Modifier.height(8.dp))
          Text(
            modifier = Modifier
              .padding(horizontal = 20.dp),
            text = stringResource(R.string.child_mode_age_description),
            color = LibraryTheme.colors.textSecondary,
            style = LibraryTheme.typography.p4RegularComp,
          )
          Spacer(Modifier.height(52.dp))
          // The PIN widget is hidden only while pinState is INITIAL. Its reset, set and
          // exit-from-all-devices actions go straight to the matching callbacks.
          if (pinState != PinState.INITIAL) {
            ChildPinWidget(
              pinState = pinState,
              isInstallOnOtherDevices = isOtherDevicesInKidsMode,
              number = phoneNumber,
              onReset = childModeEnterScreenCallBack::onResetClick,
              onSet = childModeEnterScreenCallBack::onPasswordClick,
              onExitFromAllDevices = childModeEnterScreenCallBack::onExitClick,
            )
          }
          // The flexible spacer pushes the button toward the bottom, and the fixed 29 dp spacer
          // after it keeps a minimum gap when there is little free space.
          Spacer(Modifier.weight(1f))
          Spacer(Modifier.height(29.dp))
          // align overrides the column's Start alignment for this button only. It is enabled only
          // when pinState is PIN_INSTALL.
          PrimaryButton(
            modifier = Modifier
              .align(Alignment.CenterHorizontally)
              .widthIn(max = 450.dp)
              .padding(horizontal = 20.dp),
            text = stringResource(R.string.go_to_child_mode),
            onClick = childModeEnterScreenCallBack::onEnableCLick,
            enable = pinState == PinState.PIN_INSTALL,
          )
          // This gap is present even when the hint below is hidden.
          Spacer(Modifier.height(8.dp))
          // The condition is the exact opposite of the button's enable check, so the hint shows
          // exactly when the button is disabled. Keep the two conditions in step if either one
          // changes.
          if (pinState != PinState.PIN_INSTALL) {
            Text(
              modifier = Modifier.fillMaxWidth(),
              text = stringResource(id = R.string.child_mode_action_description),
              color = LibraryTheme.colors.textSecondary,
              textAlign = TextAlign.Center,
              style = LibraryTheme.typography.p4RegularComp,
            )
          }
        }
      }
    }
  }
}
