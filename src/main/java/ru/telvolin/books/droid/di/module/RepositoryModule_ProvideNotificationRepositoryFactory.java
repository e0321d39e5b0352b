/*
 * Supplies a NotificationRepository from the module's provideNotificationRepository. That method
 * takes no dependencies, so the factory holds only the RepositoryModule instance.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.books.droid.source.repository.NotificationRepository;

public final class RepositoryModule_ProvideNotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideNotificationRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public NotificationRepository get() {
    // There are no providers to resolve: get goes straight to the module and then through the null
    // check.
    return provideNotificationRepository(module);
  }

  public static RepositoryModule_ProvideNotificationRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideNotificationRepositoryFactory(module);
  }

  public static NotificationRepository provideNotificationRepository(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationRepository());
  }
}
