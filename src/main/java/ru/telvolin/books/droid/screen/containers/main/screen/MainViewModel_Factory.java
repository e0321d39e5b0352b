/*
 * Builds MainViewModel instances from an isFirstStart flag given by the caller plus eleven
 * injected collaborators. The constructor only keeps the eleven providers. get resolves every
 * provider on each call and passes the results, in constructor order, to newInstance.
 * MainViewModel_Factory_Impl exposes get through the MainViewModel.Factory interface.
 */
package ru.telvolin.books.droid.screen.containers.main.screen;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.proxy.CurrentBookProxy;
import ru.telvolin.books.droid.source.usecase.NotificationUseCase;
import ru.telvolin.books.entity.pojo.NotificationChannelCreator;
import ru.telvolin.books.player.service.PlayerServiceStateManager;
import ru.telvolin.books.player.ui.EndDialogPlayerApi;
import ru.telvolin.books.player.ui.PaymentRoadMapApi;
import ru.telvolin.books.player.ui.PurchaseByCoinsRoadMapPlayerApi;
import ru.telvolin.books.player.ui.StreamingOnboardingPlayerApi;
import ru.telvolin.books.ui.compose.common.dialog.SubscriptionOverDialogActions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_Factory {
  // Providers are stored instead of resolved values, so nothing is requested until get runs, and
  // each get asks every provider again.
  private final Provider<CurrentBookProxy> currentBookProxyProvider;

  private final Provider<NotificationUseCase> notificationUseCaseProvider;

  private final Provider<PlayerServiceStateManager> playerServiceStateManagerProvider;

  private final Provider<SubscriptionOverDialogActions> subscriptionOverDialogActionsProvider;

  private final Provider<EndDialogPlayerApi> endDialogPlayerApiProvider;

  private final Provider<PaymentRoadMapApi> payRoadMapPlayerApiProvider;

  private final Provider<PurchaseByCoinsRoadMapPlayerApi> purchaseByCoinsRoadMapPlayerApiProvider;

  private final Provider<StreamingOnboardingPlayerApi> streamingOnboardingPlayerApiProvider;

  private final Provider<NotificationChannelCreator> notificationChannelCreatorProvider;

  private final Provider<WarningVersionApi> warningVersionApiProvider;

  private final Provider<PermissionDialogApi> permissionDialogApiProvider;

  // Every parameter has a distinct type, so two swapped arguments fail to compile instead of
  // wiring the wrong object.
  public MainViewModel_Factory(Provider<CurrentBookProxy> currentBookProxyProvider,
      Provider<NotificationUseCase> notificationUseCaseProvider,
      Provider<PlayerServiceStateManager> playerServiceStateManagerProvider,
      Provider<SubscriptionOverDialogActions> subscriptionOverDialogActionsProvider,
      Provider<EndDialogPlayerApi> endDialogPlayerApiProvider,
      Provider<PaymentRoadMapApi> payRoadMapPlayerApiProvider,
      Provider<PurchaseByCoinsRoadMapPlayerApi> purchaseByCoinsRoadMapPlayerApiProvider,
      Provider<StreamingOnboardingPlayerApi> streamingOnboardingPlayerApiProvider,
      Provider<NotificationChannelCreator> notificationChannelCreatorProvider,
      Provider<WarningVersionApi> warningVersionApiProvider,
      Provider<PermissionDialogApi> permissionDialogApiProvider) {
    // No null checks are made here. A null provider fails only later, when get calls it.
    this.currentBookProxyProvider = currentBookProxyProvider;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.playerServiceStateManagerProvider = playerServiceStateManagerProvider;
    this.subscriptionOverDialogActionsProvider = subscriptionOverDialogActionsProvider;
    this.endDialogPlayerApiProvider = endDialogPlayerApiProvider;
    this.payRoadMapPlayerApiProvider = payRoadMapPlayerApiProvider;
    this.purchaseByCoinsRoadMapPlayerApiProvider = purchaseByCoinsRoadMapPlayerApiProvider;
    this.streamingOnboardingPlayerApiProvider = streamingOnboardingPlayerApiProvider;
    this.notificationChannelCreatorProvider = notificationChannelCreatorProvider;
    this.warningVersionApiProvider = warningVersionApiProvider;
    this.permissionDialogApiProvider = permissionDialogApiProvider;
  }

  // isFirstStart is the only input that changes per call. With true or with false, the same eleven
  // providers are resolved the same way, and only the flag passed on differs.
  public MainViewModel get(boolean isFirstStart) {
    // Java evaluates these arguments left to right, so the providers are resolved in this order,
    // starting with the current book proxy. Any side effects of resolving them happen in that
    // order.
    return newInstance(isFirstStart, currentBookProxyProvider.get(), notificationUseCaseProvider.get(), playerServiceStateManagerProvider.get(), subscriptionOverDialogActionsProvider.get(), endDialogPlayerApiProvider.get(), payRoadMapPlayerApiProvider.get(), purchaseByCoinsRoadMapPlayerApiProvider.get(), streamingOnboardingPlayerApiProvider.get(), notificationChannelCreatorProvider.get(), warningVersionApiProvider.get(), permissionDialogApiProvider.get());
  }

  // Does the same as the constructor, offered as a static method so callers need not use new.
  public static MainViewModel_Factory create(Provider<CurrentBookProxy> currentBookProxyProvider,
      Provider<NotificationUseCase> notificationUseCaseProvider,
      Provider<PlayerServiceStateManager> playerServiceStateManagerProvider,
      Provider<SubscriptionOverDialogActions> subscriptionOverDialogActionsProvider,
      Provider<EndDialogPlayerApi> endDialogPlayerApiProvider,
      Provider<PaymentRoadMapApi> payRoadMapPlayerApiProvider,
      Provider<PurchaseByCoinsRoadMapPlayerApi> purchaseByCoinsRoadMapPlayerApiProvider,
      Provider<StreamingOnboardingPlayerApi> streamingOnboardingPlayerApiProvider,
      Provider<NotificationChannelCreator> notificationChannelCreatorProvider,
      Provider<WarningVersionApi> warningVersionApiProvider,
      Provider<PermissionDialogApi> permissionDialogApiProvider) {
    return new MainViewModel_Factory(currentBookProxyProvider, notificationUseCaseProvider, playerServiceStateManagerProvider, subscriptionOverDialogActionsProvider, endDialogPlayerApiProvider, payRoadMapPlayerApiProvider, purchaseByCoinsRoadMapPlayerApiProvider, streamingOnboardingPlayerApiProvider, notificationChannelCreatorProvider, warningVersionApiProvider, permissionDialogApiProvider);
  }

  // Builds a MainViewModel from values the caller has already resolved and skips the providers.
  public static MainViewModel newInstance(boolean isFirstStart, CurrentBookProxy currentBookProxy,
      NotificationUseCase notificationUseCase,
      PlayerServiceStateManager playerServiceStateManager,
      SubscriptionOverDialogActions subscriptionOverDialogActions,
      EndDialogPlayerApi endDialogPlayerApi, PaymentRoadMapApi payRoadMapPlayerApi,
      PurchaseByCoinsRoadMapPlayerApi purchaseByCoinsRoadMapPlayerApi,
      StreamingOnboardingPlayerApi streamingOnboardingPlayerApi,
      NotificationChannelCreator notificationChannelCreator, WarningVersionApi warningVersionApi,
      PermissionDialogApi permissionDialogApi) {
    // The argument order must match the MainViewModel constructor: isFirstStart comes first, then
    // the eleven collaborators.
    return new MainViewModel(isFirstStart, currentBookProxy, notificationUseCase, playerServiceStateManager, subscriptionOverDialogActions, endDialogPlayerApi, payRoadMapPlayerApi, purchaseByCoinsRoadMapPlayerApi, streamingOnboardingPlayerApi, notificationChannelCreator, warningVersionApi, permissionDialogApi);
  }
}
