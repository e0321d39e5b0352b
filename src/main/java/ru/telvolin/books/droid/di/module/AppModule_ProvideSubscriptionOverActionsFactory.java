/*
 * Builds SubscriptionOverDialogActions from four dependencies: ComposeClew,
 * SubscriptionOverUseCase, NotificationRepository and AppCoroutineScope. The constructor and
 * create() only store the module and the four providers, and nothing is resolved until get().
 * get() resolves the providers in declared order and delegates to the static method, which calls
 * AppModule and refuses a null result. Each of the four providers is asked once per get(), and no
 * result is kept between calls.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.repository.NotificationRepository;
import ru.telvolin.books.droid.source.usecase.SubscriptionOverUseCase;
import ru.telvolin.books.ui.compose.common.dialog.SubscriptionOverDialogActions;

public final class AppModule_ProvideSubscriptionOverActionsFactory implements Factory<SubscriptionOverDialogActions> {
  private final AppModule module;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<SubscriptionOverUseCase> subscriptionOverUseCaseProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<AppCoroutineScope> appScopeProvider;

  public AppModule_ProvideSubscriptionOverActionsFactory(AppModule module,
      Provider<ComposeClew> clewProvider,
      Provider<SubscriptionOverUseCase> subscriptionOverUseCaseProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<AppCoroutineScope> appScopeProvider) {
    this.module = module;
    this.clewProvider = clewProvider;
    this.subscriptionOverUseCaseProvider = subscriptionOverUseCaseProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public SubscriptionOverDialogActions get() {
    // Left-to-right evaluation resolves the clew, the use case, the repository and then the scope.
    // An exception from any provider aborts the call before the module method runs.
    return provideSubscriptionOverActions(module, clewProvider.get(), subscriptionOverUseCaseProvider.get(), notificationRepositoryProvider.get(), appScopeProvider.get());
  }

  public static AppModule_ProvideSubscriptionOverActionsFactory create(AppModule module,
      Provider<ComposeClew> clewProvider,
      Provider<SubscriptionOverUseCase> subscriptionOverUseCaseProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<AppCoroutineScope> appScopeProvider) {
    // Equivalent to the public constructor and takes the same arguments in the same order.
    return new AppModule_ProvideSubscriptionOverActionsFactory(module, clewProvider, subscriptionOverUseCaseProvider, notificationRepositoryProvider, appScopeProvider);
  }

  public static SubscriptionOverDialogActions provideSubscriptionOverActions(AppModule instance,
      ComposeClew clew, SubscriptionOverUseCase subscriptionOverUseCase,
      NotificationRepository notificationRepository, AppCoroutineScope appScope) {
    // Throws a NullPointerException when the module returns null, so whoever consumes the dialog
    // actions never gets null from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionOverActions(clew, subscriptionOverUseCase, notificationRepository, appScope));
  }
}
