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

/**
 * Reports the "detskii_rezhim" subsection event through SubsectionEvent delegation.
 */
internal class ChildModeEnterScreen : ThemeComposeScreen("ChildModeEnterScreen"), ChainEventualScreen by SubsectionEvent("detskii_rezhim") {

    @Composable
    override fun ThemeContent() {
        // Scoped to the current owner so the component outlives recomposition and configuration
        // changes; fails fast if no owner is provided.
        val retainedComponent = viewModel<ChildComponentViewModel>(LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"))
        val component = retainedComponent.component
        // The factory builds from the retained component, so this view model shares its dependency
        // graph.
        val vm: ChildModeEnterViewModel = viewModel(modelClass = ChildModeEnterViewModel::class.java, factory = ChildModeEnterViewModelFactory(component))

        val loginView by vm.loginState.collectAsState()

        val context = getContext()
        val isChildMode = vm.isOtherDevicesInKidsModeState().collectAsState()
        val ageConfig = vm.ageDialogState.collectAsState().value
        val phoneView by vm.phoneState.collectAsState()
        val pinView by vm.pinState.collectAsState()
        // Текущий возраст в виде текста: "до года" для 0, иначе с учётом множественного числа
        val ageView by produceState("") {
            vm.currentAgeState.collect { age ->
                value = when (age) {
                    0 -> context.getString(R.string.up_to_year_text)
                    else -> context.resources.getQuantityString(R.plurals.year, age, age)
                }
            }
        }

        // Both layouts get the same state and use the view model as the callback.
        ByDeviceOrientation(
            portraitContent = {
                ChildSettingsTabletScreen(loginView = loginView,
                        ageView = ageView,
                        pinView = pinView,
                        phoneView = phoneView,
                        otherDevicesView = isChildMode.value,
                        callback = vm)
            },
            landscapeContent = {
                ChildSettingsScreen(loginView = loginView,
                        ageView = ageView,
                        pinView = pinView,
                        phoneView = phoneView,
                        otherDevicesView = isChildMode.value,
                        callback = vm)
            })

        // Drawn after the main content; Hidden draws nothing.
        when (ageConfig) {
        is AgeDialogState.Visible -> AgeDialog(
                preselectedAge = ageConfig.age.currentAge,
                maxAge = ageConfig.age.maxAge,
                onAgeChanged = vm::onAgeChanged,
                onCloseDialog = vm::hideAgeDialog
        )
        is AgeDialogState.Hidden -> Unit
        }
    }
}
