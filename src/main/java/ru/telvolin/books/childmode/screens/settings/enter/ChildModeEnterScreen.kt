/*
 * Shows the child-mode settings screen and the pin and exit widgets it uses. ThemeContent takes a
 * retained ChildComponentViewModel and builds ChildModeEnterViewModel from its component. It then
 * collects the view model's state flows and turns the current age into display text. It hands
 * everything to a tablet or phone layout, with the view model as the callback target, and overlays
 * AgeDialog while the dialog state is Visible. ChildPinWidget picks its links from PinState and
 * adds a separate exit card when the mode is installed on other devices.
 */
package ru.telvolin.books.childmode.screens.settings.enter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.childmode.R
import ru.telvolin.books.childmode.di.ChildComponentViewModel
import ru.telvolin.books.childmode.widgets.AgeDialog
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChainEventualScreen
import ru.telvolin.books.core.navigation.events.SubsectionEvent
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.ext.getContext
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.mtsShadow

internal class ChildModeEnterScreen : ThemeComposeScreen("ChildModeEnterScreen"), ChainEventualScreen by SubsectionEvent("detskii_rezhim") {

    @Composable
    override fun ThemeContent() {
        // The component holder is scoped to the current ViewModelStoreOwner, so the same component
        // is reused across recompositions; composing without an owner throws immediately.
        val retainedComponent = viewModel<ChildComponentViewModel>(LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"))
        val component = retainedComponent.component
        // A new factory object is built on every recomposition, but viewModel only calls it when
        // the store has no instance of this class yet.
        val vm: ChildModeEnterViewModel = viewModel(modelClass = ChildModeEnterViewModel::class.java, factory = ChildModeEnterViewModelFactory(component))

        val loginView by vm.loginState.collectAsState()

        val context = getContext()
        // Kept as a State rather than delegated, so the .value read happens inside the layout
        // lambdas below.
        val isChildMode = vm.isOtherDevicesInKidsModeState.collectAsState()
        // Read with .value here, so any change of the dialog state recomposes ThemeContent and
        // re-evaluates the when block at the end.
        val ageConfig = vm.ageDialogState.collectAsState().value
        val phoneView by vm.phoneState.collectAsState()
        val pinView by vm.pinState.collectAsState()
        // Текущий возраст в виде текста: "до года" для 0, иначе с учётом множественного числа
        val ageView by produceState("") {
            // The text starts as an empty string until the first age is emitted; with no keys the
            // producer runs once for as long as this composition lives. For example, age 3 goes to
            // getQuantityString(R.plurals.year, 3, 3), which picks the plural form for 3 and
            // formats 3 into it.
            vm.currentAgeState.collect { age ->
                value = when (age) {
                    0 -> context.getString(R.string.up_to_year_text)
                    else -> context.resources.getQuantityString(R.plurals.year, age, age)
                }
            }
        }

        // Both branches get identical arguments and differ only in the layout composable chosen
        // for the device.
        ByDeviceOrientation(
            tablet = {
                ChildSettingsTabletScreen(loginState = loginView,
                        currentAge = ageView,
                        pinState = pinView,
                        phoneNumber = phoneView,
                        isOtherDevicesInKidsMode = isChildMode.value,
                        childModeEnterScreenCallBack = vm)
            },
            phone = {
                ChildSettingsScreen(loginState = loginView,
                        currentAge = ageView,
                        pinState = pinView,
                        phoneNumber = phoneView,
                        isOtherDevicesInKidsMode = isChildMode.value,
                        childModeEnterScreenCallBack = vm)
            })

        // Applying an age calls vm.onAgeChanged and dismissing calls vm.hideAgeDialog; Hidden
        // composes nothing, so the dialog disappears once the view model switches the state.
        when (ageConfig) {
        is AgeDialogState.Visible -> AgeDialog(
                defaultAge = ageConfig.age.currentAge,
                maxAge = ageConfig.age.maxAge,
                onApply = vm::onAgeChanged,
                onDismissRequest = vm::hideAgeDialog
        )
        is AgeDialogState.Hidden -> Unit
        }
    }
}

/**
 * Draws the pin section from pinState and, independently of it, an exit card when
 * isInstallOnOtherDevices is true; number is formatted into the card's description.
 */
@Composable
internal fun ChildPinWidget(
    pinState: PinState,
    isInstallOnOtherDevices: Boolean,
    number: String,
    onReset: () -> Unit,
    onSet: () -> Unit,
    onExitFromAllDevices: () -> Unit,
) {
    when(pinState) {
        // A pin is set, so only a reset link in the negative text colour is offered.
        PinState.PIN_INSTALL -> {
            Text(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding)
                    .clickable { onReset.invoke() },
                text = stringResource(id = R.string.password_reset),
                color = LibraryTheme.colors.textNegative,
                style = LibraryTheme.typography.p3RegularComp
            )
            // Leaves 24dp below the link; in the other states no spacer is added here.
            Spacer(modifier = Modifier.height(24.dp))
        }
        // No pin yet: a link to set one, followed by a divider and an explanatory text.
        PinState.PIN_NO_INSTALL -> {
            Text(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding)
                    .clickable { onSet.invoke() },
                text = stringResource(id = R.string.child_mode_password_text),
                color = LibraryTheme.colors.textPrimaryLink,
                style = LibraryTheme.typography.p3RegularComp
            )
            // The 19dp top and 8dp bottom insets separate the divider from the link above and the
            // description below.
            Divider(
                modifier = Modifier
                    .padding(
                        start = horizontalPadding,
                        top = 19.dp,
                        end = horizontalPadding,
                        bottom = 8.dp
                    )
                    .fillMaxWidth(),
                color = LibraryTheme.colors.backgroundStroke
            )
            Text(
                modifier = Modifier.padding(horizontal = horizontalPadding),
                text = stringResource(id = R.string.child_mode_password_description),
                color = LibraryTheme.colors.textSecondary,
                style = LibraryTheme.typography.p4RegularComp
            )
        }
        // Nothing from the pin section is drawn in this state.
        PinState.INITIAL -> Unit
    }

    if (isInstallOnOtherDevices) {
        // Remembered so the same shape instance is reused across recompositions and shared by both
        // the shadow and the clipped background.
        val shape = remember { RoundedCornerShape(16.dp) }
        // Modifier order matters: padding comes first, so the shadow, the clipped background and
        // the click area all cover only the inner card, not the 24dp and 20dp margins.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, start = horizontalPadding, end = horizontalPadding)
                .mtsShadow(elevation = 15.dp, shape)
                .clipBackground(LibraryTheme.colors.backgroundPrimary, shape)
                .clickable { onExitFromAllDevices.invoke() },
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // The 44dp circle is inset by 9dp on every side plus 2dp more at the start,
                    // which leaves a 24dp by 26dp icon area shifted 2dp to the end;
                    // contentDescription is null because the text beside it carries the meaning.
                    Image(
                        painter = painterResource(id = R.drawable.child_ic_exit),
                        contentDescription = null,
                        modifier = Modifier
                            .size(44.dp)
                            .clip(CircleShape)
                            .background(LibraryTheme.colors.backgroundSecondary, CircleShape)
                            .padding(9.dp)
                            .padding(start = 2.dp),
                        colorFilter = ColorFilter.tint(LibraryTheme.colors.accentActive)
                    )
                    Text(
                        text = stringResource(R.string.exit_message),
                        color = LibraryTheme.colors.textPrimaryLink,
                        style = LibraryTheme.typography.p3RegularComp
                    )
                }
                Divider(
                    modifier = Modifier
                        .padding(vertical = 12.dp)
                        .fillMaxWidth(),
                    color = LibraryTheme.colors.backgroundStroke
                )
                // The exit_description resource takes number as its format argument.
                Text(
                    text = stringResource(R.string.exit_description, number),
                    color = LibraryTheme.colors.textSecondary,
                    style = LibraryTheme.typography.p4RegularComp
                )
            }
        }
    }
}

/**
 * One horizontal inset shared by every text, divider and card edge in ChildPinWidget, so they stay
 * aligned.
 */
private val horizontalPadding = 20.dp
