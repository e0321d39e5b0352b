/*
 * Main screen view model. On creation it tells the version checker the user is in the app, creates
 * notification channels, and either restores the last MP3 book into the player service or opens
 * the player screen. It turns update-check results and permission-dialog events into two
 * StateFlows the UI observes, each starting as Hidden. Subscription, end-dialog, payment,
 * coin-purchase and streaming-onboarding actions are delegated to the injected implementations, so
 * the UI calls their methods on this class directly.
 */
package ru.telvolin.books.droid.screen.containers.main.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.droid.source.proxy.CurrentBookProxy
import ru.telvolin.books.droid.source.usecase.NotificationUseCase
import ru.telvolin.books.entity.pojo.CurrentBookKey
import ru.telvolin.books.entity.pojo.NotificationChannelCreator
import ru.telvolin.books.entity.pojo.UpdateData
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.mappersui.mappers.toWarningDialogState
import ru.telvolin.books.player.service.PlayerServiceStateManager
import ru.telvolin.books.player.ui.EndDialogPlayerApi
import ru.telvolin.books.player.ui.PaymentRoadMapApi
import ru.telvolin.books.player.ui.PurchaseByCoinsRoadMapPlayerApi
import ru.telvolin.books.player.ui.StreamingOnboardingPlayerApi
import ru.telvolin.books.ui.compose.common.dialog.SubscriptionOverDialogActions
import ru.telvolin.books.ui.compose.common.dialog.WarningUpdateDialogState
import ru.telvolin.books.ui.compose.common.dialog.WishPermissionDialogState
import ru.telvolin.books.ui.compose.common.dialog.close

class MainViewModel(
    isOpenPlayerScreen: Boolean,
    currentBookProxy: CurrentBookProxy,
    notificationUseCase: NotificationUseCase,
    playerServiceStateManager: PlayerServiceStateManager,
    subscriptionOverDialogActions: SubscriptionOverDialogActions,
    endDialogPlayerApi: EndDialogPlayerApi,
    payRoadMapPlayerApi: PaymentRoadMapApi,
    purchaseByCoinsRoadMapPlayerApi: PurchaseByCoinsRoadMapPlayerApi,
    streamingOnboardingPlayerApi: StreamingOnboardingPlayerApi,
    notificationChannelCreator: NotificationChannelCreator,
    private val warningVersionApi: WarningVersionApi,
    private val permissionDialogApi: PermissionDialogApi,
) : ViewModel(),
    SubscriptionOverDialogActions by subscriptionOverDialogActions,
    EndDialogPlayerApi by endDialogPlayerApi,
    PaymentRoadMapApi by payRoadMapPlayerApi,
    PurchaseByCoinsRoadMapPlayerApi by purchaseByCoinsRoadMapPlayerApi,
    StreamingOnboardingPlayerApi by streamingOnboardingPlayerApi {
    /**
     * Only this class writes the update dialog state; the UI reads the read-only view below.
     */
    private val updateDialogMutableState: MutableStateFlow<WarningUpdateDialogState> =
        MutableStateFlow(WarningUpdateDialogState.Hidden)
    val updateDialogState: StateFlow<WarningUpdateDialogState> = updateDialogMutableState.asStateFlow()

    private val wishNotificationDialogMutableState: MutableStateFlow<WishPermissionDialogState> =
        MutableStateFlow(WishPermissionDialogState.Hidden)
    val wishNotificationDialogState: StateFlow<WishPermissionDialogState> =
        wishNotificationDialogMutableState.asStateFlow()

    /**
     * Debounce emits a notification only after 100 ms pass with no newer one, so three
     * notifications arriving 50 ms apart yield only the last.
     */
    val notificationFlow: Flow<Notification> = notificationUseCase.observeNotifications()
        .debounce(100L)

    init {
        // Both calls run synchronously during construction, before any coroutine below starts.
        warningVersionApi.onUserInApp()
        notificationChannelCreator.createNotificationsChannel()
        viewModelScope.launch {
            // The lookup may return null when no book is stored under this key.
            val book = currentBookProxy.getCurrentBook(CurrentBookKey.LAST_BOOK_FOR_WIDGET)
            // Restore the last audiobook in the player if the service is not running yet
            if (playerServiceStateManager.isStarted().not() && book != null && book.content.fileType == FileType.MP3) {
                // Restoring needs all three conditions: the service is stopped, a book exists, and
                // it is an MP3. isOpenPlayerScreen is passed through so the start call itself can
                // open the player.
                playerServiceStateManager.start(book.content, false, isOpenPlayerScreen)
            } else if (isOpenPlayerScreen) {
                // Reached when the service is already running, there is no book, or the book is
                // not MP3, yet the caller still asked for the player screen.
                playerServiceStateManager.openPlayerScreenIfExist()
            }
        }

        // A null update result maps to Hidden, so clearing the update data also hides a dialog
        // that is already shown.
        viewModelScope.launch(Dispatchers.IO) {
            warningVersionApi.observeCheckUpdatesFlow()
                .map { it.toWarningDialog() }
                .collect { updateDialogMutableState.emit(it) }
        }

        viewModelScope.launch(Dispatchers.IO) {
            permissionDialogApi.observePermissionDialogEvents()
                .map {
                    // Each event builds a new visible state whose three buttons call the handlers
                    // below. The trailing lambda closes the dialog, and close runs inside a
                    // coroutine launched in viewModelScope.
                    WishPermissionDialogState.generateVisibleState(
                        firstButtonClick = this@MainViewModel::onGoToPermissionSettingsClick,
                        secondButtonClick = this@MainViewModel::onDontRepresentClick,
                        thirdButtonClick = this@MainViewModel::onClosePermissionDialogClick
                    ) {
                        viewModelScope.launch {
                            wishNotificationDialogMutableState.close()
                        }
                    }
                }
                .collect { wishNotificationDialogMutableState.emit(it) }
        }
    }

    /**
     * Null means no update is pending. Otherwise the dialog's two actions go to the store or
     * postpone the update.
     */
    private fun UpdateData?.toWarningDialog(): WarningUpdateDialogState =
        if (this == null) {
            WarningUpdateDialogState.Hidden
        } else {
            toWarningDialogState(
                warningVersionApi::goToStore,
                warningVersionApi::clickLater,
            )
        }

    private fun onDontRepresentClick() {
        // Turns off future permission dialogs before closing the one on screen.
        permissionDialogApi.setPermissionDialogAllowed(false)
        viewModelScope.launch {
            wishNotificationDialogMutableState.close()
        }
    }

    private fun onGoToPermissionSettingsClick() {
        // Closing is only launched, so the state change may land after the settings navigation has
        // started.
        viewModelScope.launch {
            wishNotificationDialogMutableState.close()
        }
        permissionDialogApi.goToPermissionSettings()
    }

    private fun onClosePermissionDialogClick() {
        viewModelScope.launch {
            wishNotificationDialogMutableState.close()
        }
    }

    companion object

    /**
     * The only argument supplied at creation is isOpenPlayerScreen; every other dependency must
     * come from the implementation.
     */
    interface Factory {
        fun create(isOpenPlayerScreen: Boolean): MainViewModel
    }
}
