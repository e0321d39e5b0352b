/*
 * Supplies NotificationDao by getting a DbProvider from its provider and asking
 * SdkDbModule.providesNotificationDao for that DbProvider's notificationDao().
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.data.db.DbProvider;
import ru.telvolin.push.repeater.domain.repository.NotificationDao;

public final class SdkDbModule_ProvidesNotificationDaoFactory implements Factory<NotificationDao> {
  private final SdkDbModule module;

  private final Provider<DbProvider> dbProviderProvider;

  public SdkDbModule_ProvidesNotificationDaoFactory(SdkDbModule module, Provider<DbProvider> dbProviderProvider) {
    this.module = module;
    this.dbProviderProvider = dbProviderProvider;
  }

  @Override
  public NotificationDao get() {
    // If dbProviderProvider is SdkDbModule_ProvidesDbFactory, which builds a DbProvider per call,
    // each get() here takes the DAO from a fresh DbProvider.
    return providesNotificationDao(module, dbProviderProvider.get());
  }

  public static SdkDbModule_ProvidesNotificationDaoFactory create(SdkDbModule module, Provider<DbProvider> dbProviderProvider) {
    return new SdkDbModule_ProvidesNotificationDaoFactory(module, dbProviderProvider);
  }

  /**
   * A null DAO from the module surfaces as a NullPointerException here.
   */
  public static NotificationDao providesNotificationDao(SdkDbModule instance, DbProvider dbProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationDao(dbProvider));
  }
}
