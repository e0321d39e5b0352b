/*
 * Supplies a NotificationUseCase from UseCaseModule. It resolves the Octopus dependency
 * immediately but forwards the SubscriptionRepository and NotificationRepository providers
 * themselves. Because of that split, those two repositories are resolved only when code downstream
 * calls get on them, not when this factory runs. The constructor and create only store the module
 * and the three providers.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.NotificationRepository;
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository;
import ru.telvolin.books.droid.source.usecase.NotificationUseCase;
import ru.telvolin.books.octopus.Octopus;

public final class UseCaseModule_ProvideNotificationUseCaseFactory implements Factory<NotificationUseCase> {
  private final UseCaseModule module;

  private final Provider<Octopus> octopusProvider;

  /**
   * Unlike octopusProvider, this is kept as a Provider all the way through to the module method,
   * so the factory never resolves it itself.
   */
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public UseCaseModule_ProvideNotificationUseCaseFactory(UseCaseModule module,
      Provider<Octopus> octopusProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public NotificationUseCase get() {
    // Only octopusProvider.get is called here. Passing resolved instances for the other two
    // arguments would not match the static method's Provider-typed parameters and would not
    // compile.
    return provideNotificationUseCase(module, octopusProvider.get(), subscriptionRepositoryProvider, notificationRepositoryProvider);
  }

  public static UseCaseModule_ProvideNotificationUseCaseFactory create(UseCaseModule module,
      Provider<Octopus> octopusProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new UseCaseModule_ProvideNotificationUseCaseFactory(module, octopusProvider, subscriptionRepositoryProvider, notificationRepositoryProvider);
  }

  public static NotificationUseCase provideNotificationUseCase(UseCaseModule module,
      Octopus octopus,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    // The static overload takes providers for the two repositories, so a direct caller must pass
    // providers too. The module's result is null-checked before it is returned.
    return Preconditions.checkNotNullFromProvides(module.provideNotificationUseCase(octopus, subscriptionRepositoryProvider, notificationRepositoryProvider));
  }
}
