/*
 * Supplies an UpdateCacheUseCase by resolving a NotificationDao and passing it to
 * SdkRepeaterModule.providesUpdateCacheUseCase. Nothing is cached here, so each get() resolves the
 * DAO provider and calls the module method again. A null result is rejected by
 * Preconditions.checkNotNullFromProvides.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import javax.inject.Provider;
import ru.telvolin.push.repeater.domain.repository.NotificationDao;
import ru.telvolin.push.repeater.domain.repository.UpdateCacheUseCase;

public final class SdkRepeaterModule_ProvidesUpdateCacheUseCaseFactory implements Factory<UpdateCacheUseCase> {
  private final SdkRepeaterModule module;

  private final Provider<NotificationDao> notificationDaoProvider;

  public SdkRepeaterModule_ProvidesUpdateCacheUseCaseFactory(SdkRepeaterModule module, Provider<NotificationDao> notificationDaoProvider) {
    this.module = module;
    this.notificationDaoProvider = notificationDaoProvider;
  }

  @Override
  public UpdateCacheUseCase get() {
    return providesUpdateCacheUseCase(module, notificationDaoProvider.get());
  }

  public static SdkRepeaterModule_ProvidesUpdateCacheUseCaseFactory create(SdkRepeaterModule module, Provider<NotificationDao> notificationDaoProvider) {
    return new SdkRepeaterModule_ProvidesUpdateCacheUseCaseFactory(module, notificationDaoProvider);
  }

  /**
   * This static entry serves callers that already hold a NotificationDao, and it applies the same
   * null check as the get() path.
   */
  public static UpdateCacheUseCase providesUpdateCacheUseCase(SdkRepeaterModule instance, NotificationDao notificationDao) {
    return Preconditions.checkNotNullFromProvides(instance.providesUpdateCacheUseCase(notificationDao));
  }
}
