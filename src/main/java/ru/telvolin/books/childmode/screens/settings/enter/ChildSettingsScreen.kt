/*
 * Draws the child-mode settings screen as one of three layouts, chosen by the login state. The
 * composable holds no state of its own: the age text, PIN state, phone number and devices flag all
 * come from the caller. Every tap is passed on to the matching method of the callback object. In
 * the logged-in layout, the PIN state decides whether the PIN widget appears, whether the enter
 * button is enabled and whether the hint under it is shown.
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.childmode.R
import ru.telvolin.books.childmode.entity.LoginState
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * Shows currentAge and phoneNumber as they are passed in, with no formatting.
 * isOtherDevicesInKidsMode is only handed to the PIN widget.
 */
@Composable
internal fun ChildSettingsScreen(
    loginState: LoginState,
    currentAge: String,
    pinState: PinState,
    phoneNumber: String,
    isOtherDevicesInKidsMode: Boolean,
    childModeEnterScreenCallBack: ChildModeEnterScreenCallBack
) {
    // The outer column fills the whole screen. In each branch, the child given weight(1f) takes
    // whatever height is left below the toolbar.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Any login state not matched by the branches below falls into the empty else branch, so
        // the column stays blank.
        when (loginState) {
            LoginState.LOGGED_OUT -> {
                Toolbar(
                    title = stringResource(id = R.string.child_mode_unauthrized_title),
                    onBackPress = childModeEnterScreenCallBack::onBackClick,
                )
                // The weight modifier comes before verticalScroll and padding, so this column is
                // first limited to the remaining height and then scrolls its content inside that
                // space.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(
                            rememberScrollState()
                        )
                        .padding(top = 24.dp, bottom = 32.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.weight(1f))
                    // Groups the illustration, the description and the trailing spacer, with a
                    // 20dp gap between each pair.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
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
                            style = LibraryTheme.typography.p3RegularComp,
                            color = LibraryTheme.colors.textPrimary,
                            textAlign = TextAlign.Center
                        )
                        // Because the parent uses spacedBy(20.dp), this 20dp spacer adds to the
                        // 20dp gap before it, leaving 40dp below the description inside the block.
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    // widthIn comes before padding, so the 450dp cap includes the 20dp side
                    // padding. On a wide screen the button content is at most 450 - 2*20 = 410dp
                    // wide.
                    PrimaryButton(
                        modifier = Modifier
                            .widthIn(max = 450.dp)
                            .padding(horizontal = 20.dp),
                        text = stringResource(id = R.string.login_btn),
                        onClick = childModeEnterScreenCallBack::onLoginClick
                    )
                }
            }

            // While the state is INITIAL, only a centred spinner fills the remaining height. No
            // toolbar is drawn, so this layout offers no back action.
            LoginState.INITIAL -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = LibraryTheme.colors.iconPrimary,
                    )
                }
            }

            // The logged-in layout has a toolbar with a subtitle, an age row with its description,
            // an optional PIN widget, and the enter button with its hint.
            LoginState.LOGGED_IN -> {
                Toolbar(
                    title = stringResource(id = R.string.child_mode_title),
                    subtitle = stringResource(id = R.string.child_mode_subTitle),
                    onBackPress = childModeEnterScreenCallBack::onBackClick
                )
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(
                            rememberScrollState()
                        )
                        .padding(top = 40.dp, bottom = 40.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // clickable comes before padding, so the whole padded row, including its 20dp
                    // sides and 19dp bottom, reacts to taps with onAgeClick.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = childModeEnterScreenCallBack::onAgeClick)
                            .padding(start = 20.dp, end = 20.dp, bottom = 19.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        Text(
                            text = stringResource(id = R.string.child_mode_age_text),
                            color = LibraryTheme.colors.textPrimary,
                            style = LibraryTheme.typography.p3RegularComp,
                        )
                        // The weighted spacer pushes the age value and the drop-down icon to the
                        // right end of the row, after the label.
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = currentAge,
                            color = LibraryTheme.colors.textSecondary,
                            style = LibraryTheme.typography.p3RegularComp,
                        )
                        Image(
                            painter = painterResource(id = R.drawable.ic_drop_down),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(color = LibraryTheme.colors.iconSecondary)
                        )
                    }
                    // The divider is inset by 20dp so it lines up with the padded content of the
                    // age row above it.
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        color = LibraryTheme.colors.backgroundStroke
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        text = stringResource(R.string.child_mode_age_description),
                        style = LibraryTheme.typography.p4RegularComp,
                        color = LibraryTheme.colors.textSecondary
                    )
                    Spacer(modifier = Modifier.height(52.dp))
                    // The widget is hidden only while the PIN state is INITIAL; every other state
                    // is passed through unchanged. onSet maps to onPasswordClick and
                    // onExitFromAllDevices maps to onExitClick.
                    if (pinState != PinState.INITIAL) {
                        ChildPinWidget(
                            pinState = pinState,
                            isInstallOnOtherDevices = isOtherDevicesInKidsMode,
                            number = phoneNumber,
                            onReset = childModeEnterScreenCallBack::onResetClick,
                            onSet = childModeEnterScreenCallBack::onPasswordClick,
                            onExitFromAllDevices = childModeEnterScreenCallBack::onExitClick
                        )
                    }
                    // The weighted spacer takes up spare height, and the fixed 29dp spacer after
                    // it keeps at least a 29dp gap above the button even when no space is spare.
                    Spacer(modifier = Modifier.weight(1f))
                    Spacer(modifier = Modifier.height(29.dp))
                    // align(CenterHorizontally) overrides the column's Start alignment for this
                    // button only. The button is enabled only when the PIN state is PIN_INSTALL,
                    // and a tap calls onEnableCLick.
                    PrimaryButton(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .widthIn(max = 450.dp)
                            .padding(horizontal = 20.dp),
                        text = stringResource(id = R.string.go_to_child_mode),
                        enable = pinState == PinState.PIN_INSTALL,
                        onClick = childModeEnterScreenCallBack::onEnableCLick
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // This condition is the exact opposite of the button's enable check, so the
                    // hint text appears whenever the button is disabled. For example, it shows in
                    // the INITIAL state.
                    if (pinState != PinState.PIN_INSTALL) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth(),
                            text = stringResource(R.string.child_mode_action_description),
                            style = LibraryTheme.typography.p4RegularComp,
                            color = LibraryTheme.colors.textSecondary,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }

            else -> {}
        }
    }
}
