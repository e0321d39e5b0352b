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

class About : ThemeComposeScreen(
    "AboutScreen"
), ChainEventualScreen by SubsectionEvent(
    "/o_prilozhenii"
) {

    @Composable
    override fun ThemeContent() {
        // The component comes from a shared ProfileComponentViewModel, so the same instance is
        // reused across recompositions.
        val component: ProfileComponent = viewModel<ProfileComponentViewModel>().component
        // viewModel() caches the instance per owner, so create runs only on first access. Later
        // recompositions reuse it, even though a new factory object is built each time.
        val viewModel: AboutViewModel = viewModel(factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast is unchecked because this factory ignores modelClass and always builds
                // an AboutViewModel. It holds only while the factory is used for the
                // AboutViewModel request.
                return component.aboutViewModelFactory.create() as T
            }
        })
        // Collecting as state recomposes the screen whenever the dialog visibility changes.
        val rateDialogVisibility by viewModel.rateDialogVisibilityState.collectAsState()
        // Phone and tablet layouts get the same state and callbacks, so any change to one argument
        // list must be made in both.
        ByDeviceOrientation(
            phoneWindow = {
                AboutWindow(
                    rateDialogIsVisible = rateDialogVisibility,
                    onBackPressed = viewModel::back,
                    onGetAppVersion = viewModel::getAppVersionAndCode,
                    onUserAgreementClick = viewModel::onUserAgreementClick,
                    onPrivatePolicyClick = viewModel::onPrivatePolicyClick,
                    onEthicsPolicyClick = viewModel::onEthicsPolicyClick,
                    onCoinsPolicyClick = viewModel::onCoinsPolicyClick,
                    onSoftwarePolicyClick = viewModel::onSoftwarePolicyClick,
                    onRecommendClick = viewModel::onRecommendClick,
                    onRateClick = viewModel::onRateClick,
                    onSettingsClick = viewModel::onSettingsClick,
                    onRateDialogClose = viewModel::closeRateDialog,
                    onRatingSet = { viewModel.rateApp(it) }
                )
            },
            tabletWindow = {
                AboutTabletWindow(
                    rateDialogIsVisible = rateDialogVisibility,
                    onBackPressed = viewModel::back,
                    onGetAppVersion = viewModel::getAppVersionAndCode,
                    onUserAgreementClick = viewModel::onUserAgreementClick,
                    onPrivatePolicyClick = viewModel::onPrivatePolicyClick,
                    onEthicsPolicyClick = viewModel::onEthicsPolicyClick,
                    onCoinsPolicyClick = viewModel::onCoinsPolicyClick,
                    onSoftwarePolicyClick = viewModel::onSoftwarePolicyClick,
                    onRecommendClick = viewModel::onRecommendClick,
                    onRateClick = viewModel::onRateClick,
                    onSettingsClick = viewModel::onSettingsClick,
                    onRateDialogClose = viewModel::closeRateDialog,
                    onRatingSet = { viewModel.rateApp(it) }
                )
            }
        )
    }
}
