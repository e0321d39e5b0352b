/*
 * Renders the about screen. About gets its AboutViewModel from the DI factory of a
 * ProfileComponent, which it takes from a shared ProfileComponentViewModel. It collects the
 * rate-dialog visibility and passes it, with the view model's action callbacks, to AboutWindow or
 * AboutTabletWindow as ByDeviceOrientation selects. TitleDescriptionWidget is a reusable clickable
 * row with an optional leading icon, text cut off after three lines and an optional trailing
 * arrow.
 */
package ru.telvolin.books.profile.screens.about

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChainEventualScreen
import ru.telvolin.books.core.navigation.events.SubsectionEvent
import ru.telvolin.books.profile.di.ProfileComponent
import ru.telvolin.books.profile.di.ProfileComponentViewModel
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

class About : ThemeComposeScreen(
    "AboutScreen"
), ChainEventualScreen by SubsectionEvent(
    "/o_prilozhenii"
) {

    @Composable
    override fun ThemeContent() {
        // The component comes from a view model, so it lives with the current ViewModelStoreOwner
        // and is reused across recompositions instead of being rebuilt.
        val component: ProfileComponent = viewModel<ProfileComponentViewModel>().component
        // AboutViewModel is built by the component's factory, so a custom factory is needed here.
        // viewModel() calls create only the first time for this owner and returns the cached
        // instance afterwards.
        val viewModel: AboutViewModel = viewModel(factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The unchecked cast holds because this factory is only ever asked for
                // AboutViewModel. A request for any other class would fail with a
                // ClassCastException where the result is used.
                return component.aboutViewModelFactory.create() as T
            }
        })
        // collectAsState without an initial value reads the flow's current value and recomposes
        // this screen on each new emission, which shows or hides the rate dialog.
        val rateDialogVisibility by viewModel.rateDialogVisibilityState.collectAsState()
        // Both branches get the same callbacks and differ only in layout, so any new action has to
        // be wired into both windows.
        ByDeviceOrientation(
            phone = {
                AboutWindow(
                    rateDialogVisible = rateDialogVisibility,
                    onBack = viewModel::back,
                    getAppNameAndCode = viewModel::getAppVersionAndCode,
                    onUserAgreementClick = viewModel::onUserAgreementClick,
                    onPrivatePolicyClick = viewModel::onPrivatePolicyClick,
                    onEthicsPolicyClick = viewModel::onEthicsPolicyClick,
                    onCoinsPolicyClick = viewModel::onCoinsPolicyClick,
                    onSoftwarePolicyClick = viewModel::onSoftwarePolicyClick,
                    onRecommendPolicyClick = viewModel::onRecommendClick,
                    onRateClick = viewModel::onRateClick,
                    onSettingsClick = viewModel::onSettingsClick,
                    onCloseRateDialog = viewModel::closeRateDialog,
                    onRateApp = { viewModel.rateApp(it) }
                )
            },
            tablet = {
                AboutTabletWindow(
                    rateDialogVisible = rateDialogVisibility,
                    onBack = viewModel::back,
                    getAppNameAndCode = viewModel::getAppVersionAndCode,
                    onUserAgreementClick = viewModel::onUserAgreementClick,
                    onPrivatePolicyClick = viewModel::onPrivatePolicyClick,
                    onEthicsPolicyClick = viewModel::onEthicsPolicyClick,
                    onCoinsPolicyClick = viewModel::onCoinsPolicyClick,
                    onSoftwarePolicyClick = viewModel::onSoftwarePolicyClick,
                    onRecommendPolicyClick = viewModel::onRecommendClick,
                    onRateClick = viewModel::onRateClick,
                    onSettingsClick = viewModel::onSettingsClick,
                    onCloseRateDialog = viewModel::closeRateDialog,
                    onRateApp = { viewModel.rateApp(it) }
                )
            }
        )
    }
}

/**
 * The default modifier provides full width and 24/20 dp side padding. A caller-supplied modifier
 * replaces all of that, while the minimum height and click handling are always added after it.
 */
@Composable
internal fun TitleDescriptionWidget(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(
            start = 24.dp,
            end = 20.dp
        ),
    painter: Painter? = null,
    withArrow: Boolean = true,
    textColor: Color = LibraryTheme.colors.textPrimary,
    iconTint: Color = LibraryTheme.colors.iconTertiary,
    description: String,
    onClick: () -> Unit
) {
    // clickable is chained after the caller's padding, so the side padding lies outside the tap
    // and ripple area. The 56 dp minimum height keeps even one-line rows tall enough to tap.
    Row(
        modifier = modifier
            .heightIn(min = 56.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is drawn only when a painter is given. Its 8 dp end padding plus the 6 dp row
        // spacing leaves 14 dp before the text.
        painter?.let {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.padding(end = 8.dp).size(20.dp),
                colorFilter = ColorFilter.tint(color = iconTint)
            )
        }
        // weight(1f) gives the text all remaining width, which pins the arrow to the end. Longer
        // text is ellipsized after three lines.
        Text(
            text = description,
            modifier = Modifier.weight(1f),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = LibraryTheme.typography.p3RegularComp
        )
        // The arrow's tint is fixed to iconSecondary, so iconTint does not affect it.
        if (withArrow) {
            Image(
                painter = painterResource(R.drawable.ic_arrow_next_grey),
                contentDescription = null,
                colorFilter = ColorFilter.tint(LibraryTheme.colors.iconSecondary)
            )
        }
    }
}
