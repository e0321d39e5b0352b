/*
 * Composes the profile screen. It takes a Dagger component from a ViewModel and uses the
 * component's factory to build a ProfileViewModel with the optional promo code. That model then
 * drives either a tablet or a phone layout, each paired with the same clear-cache sheet state.
 * Subscription and promo-code roadmaps and lifecycle events are routed through the model.
 */
package ru.telvolin.books.profile.screens.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChapterEvent
import ru.telvolin.books.core.navigation.events.RootEventualScreen
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.profile.di.ProfileComponentViewModel
import ru.telvolin.books.profile.ui.widget.ClearBottomSheet
import ru.telvolin.books.profile.ui.widget.ClearBottomSheetTablet
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.promocode.roadmap.ObservePromoCodeRoadmap
import ru.telvolin.subscription.roadmap.ObserveSubscriptionRoadMap

class Profile(private val promoCode: String? = null) : ThemeComposeScreen(WIN_NAME), RootEventualScreen {

    private val chapterEvent = ChapterEvent("/profil")

    @Composable
    override fun ThemeContent() {
        val component = viewModel<ProfileComponentViewModel>().component
        // Fails with IllegalStateException and this message when the composition provides no
        // ViewModelStoreOwner, since the explicit owner below needs one.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // ProfileViewModel is built by the Dagger component's factory
        val viewModel: ProfileViewModel = viewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored and the result is cast to T. The factory runs only
                    // when the owner's store holds no ProfileViewModel yet, so promoCode takes
                    // effect only at first creation.
                    return component.profileViewModelFactory.create(promoCode) as T
                }
            }
        )
        // Recomposes on each new sheet state the model emits.
        val bottomSheetState by viewModel.clearCacheBottomSheetState.collectAsState()

        ObserveSubscriptionRoadMap(viewModel.subscriptionRoadMap)
        OnComposeLifecycleEvent(viewModel::onLifeCycleEvent)

        // The first lambda is the tablet layout and the second the phone one, and both pass
        // onCloseBottomSheet as the dismiss handler.
        ByDeviceOrientation(
            {
                ProfileTabletWindow(viewModel)

                ClearBottomSheetTablet(
                    state = bottomSheetState,
                    onDismiss = viewModel::onCloseBottomSheet
                )
            },
            {
                ProfileWindow(viewModel)

                ClearBottomSheet(
                    state = bottomSheetState,
                    onDismiss = viewModel::onCloseBottomSheet
                )
            }
        )

        ObservePromoCodeRoadmap(viewModel.promoCodeRoadMap)
    }

    /**
     * Delegates to chapterEvent, which is built from the "/profil" path.
     */
    override val eventScreenName: String
        get() = chapterEvent.eventScreenName

    companion object {
        private const val WIN_NAME = "Profile"
    }
}
