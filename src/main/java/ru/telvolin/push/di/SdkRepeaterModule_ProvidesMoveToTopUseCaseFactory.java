/*
 * Supplies a MoveToTopUseCase by resolving a NotificationRepeater and a NotificationDao from their
 * providers and passing both to SdkRepeaterModule.providesMoveToTopUseCase. Nothing is cached
 * here, so each get() call resolves both providers again and calls the module method again. If the
 * module method returns null, Preconditions.checkNotNullFromProvides throws rather than handing
 * the null to callers.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import javax.inject.Provider;
import ru.telvolin.push.repeater.NotificationRepeater;
import ru.telvolin.push.repeater.domain.repository.MoveToTopUseCase;
import ru.telvolin.push.repeater.domain.repository.NotificationDao;

public final class SdkRepeaterModule_ProvidesMoveToTopUseCaseFactory implements Factory<MoveToTopUseCase> {
  private final SdkRepeaterModule module;

  private final Provider<NotificationRepeater> notificationRepeaterProvider;

  private final Provider<NotificationDao> notificationDaoProvider;

  public SdkRepeaterModule_ProvidesMoveToTopUseCaseFactory(SdkRepeaterModule module, Provider<NotificationRepeater> notificationRepeaterProvider, Provider<NotificationDao> notificationDaoProvider) {
    this.module = module;
    this.notificationRepeaterProvider = notificationRepeaterProvider;
    this.notificationDaoProvider = notificationDaoProvider;
  }

  @Override
  public MoveToTopUseCase get() {
    // The repeater is resolved before the DAO, in the same order as the module method's
    // parameters.
    return providesMoveToTopUseCase(module, notificationRepeaterProvider.get(), notificationDaoProvider.get());
  }

  public static SdkRepeaterModule_ProvidesMoveToTopUseCaseFactory create(SdkRepeaterModule module, Provider<NotificationRepeater> notificationRepeaterProvider, Provider<NotificationDao> notificationDaoProvider) {
    return new SdkRepeaterModule_ProvidesMoveToTopUseCaseFactory(module, notificationRepeaterProvider, notificationDaoProvider);
  }

  /**
   * This static form lets a caller that already holds both values skip the provider fields, with
   * the same null check as get().
   */
  public static MoveToTopUseCase providesMoveToTopUseCase(SdkRepeaterModule instance, NotificationRepeater notificationRepeater, NotificationDao notificationDao) {
    return Preconditions.checkNotNullFromProvides(instance.providesMoveToTopUseCase(notificationRepeater, notificationDao));
  }
}
