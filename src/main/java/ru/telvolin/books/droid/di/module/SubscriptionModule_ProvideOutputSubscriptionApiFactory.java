/*
 * Creates a PaymentOutputApi from a ComposeClew and the NotificationRepository through
 * SubscriptionModule.provideOutputSubscriptionApi. Both are read from providers only when get()
 * runs, and the result passes the same non-null check as the other payment bindings.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.droid.source.repository.NotificationRepository;
import ru.telvolin.books.payment.di.api.PaymentOutputApi;

public final class SubscriptionModule_ProvideOutputSubscriptionApiFactory implements Factory<PaymentOutputApi> {
  private final SubscriptionModule module;

  /**
   * Named clewProvider here while the helper parameter is composeClew; both carry the same
   * ComposeClew value.
   */
  private final Provider<ComposeClew> clewProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public SubscriptionModule_ProvideOutputSubscriptionApiFactory(SubscriptionModule module,
      Provider<ComposeClew> clewProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.module = module;
    this.clewProvider = clewProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public PaymentOutputApi get() {
    // ComposeClew is fetched before the notification repository. Each get() repeats both lookups
    // and the module call.
    return provideOutputSubscriptionApi(module, clewProvider.get(), notificationRepositoryProvider.get());
  }

  public static SubscriptionModule_ProvideOutputSubscriptionApiFactory create(
      SubscriptionModule module, Provider<ComposeClew> clewProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new SubscriptionModule_ProvideOutputSubscriptionApiFactory(module, clewProvider, notificationRepositoryProvider);
  }

  public static PaymentOutputApi provideOutputSubscriptionApi(SubscriptionModule instance,
      ComposeClew composeClew, NotificationRepository notificationRepository) {
    // NullPointerException is thrown if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideOutputSubscriptionApi(composeClew, notificationRepository));
  }
}
