/*
 * Assembles a NotificationInteractor from four inputs: a push callback use case, a UidRepository,
 * an image-loading use case and an app-info use case. These are forwarded to the module's
 * notificationInteractor method. The factory holds only the module and the providers. get()
 * resolves all four on every call and routes through the static notificationInteractor, which
 * refuses a null result.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.data.domain.NotificationInteractor;
import ru.telvolin.push.repository.AppInfoUseCase;
import ru.telvolin.push.repository.LoadImageUseCase;
import ru.telvolin.push.repository.PushCallbackUseCase;
import ru.telvolin.push.repository.uid.UidRepository;

public final class SdkNotificationModule_NotificationInteractorFactory implements Factory<NotificationInteractor> {
  private final SdkNotificationModule module;

  private final Provider<PushCallbackUseCase> pushCallbackUseCaseProvider;

  private final Provider<UidRepository> uidRepositoryProvider;

  private final Provider<LoadImageUseCase> loadImageUseCaseProvider;

  private final Provider<AppInfoUseCase> appInfoUseCaseProvider;

  public SdkNotificationModule_NotificationInteractorFactory(SdkNotificationModule module, Provider<PushCallbackUseCase> pushCallbackUseCaseProvider, Provider<UidRepository> uidRepositoryProvider, Provider<LoadImageUseCase> loadImageUseCaseProvider, Provider<AppInfoUseCase> appInfoUseCaseProvider) {
    this.module = module;
    this.pushCallbackUseCaseProvider = pushCallbackUseCaseProvider;
    this.uidRepositoryProvider = uidRepositoryProvider;
    this.loadImageUseCaseProvider = loadImageUseCaseProvider;
    this.appInfoUseCaseProvider = appInfoUseCaseProvider;
  }

  @Override
  public NotificationInteractor get() {
    // Dependencies resolve in parameter order: callback use case, uid repository, image use case,
    // then app-info use case. Whether each is a fresh object depends on its provider, because this
    // class caches nothing.
    return notificationInteractor(module, pushCallbackUseCaseProvider.get(), uidRepositoryProvider.get(), loadImageUseCaseProvider.get(), appInfoUseCaseProvider.get());
  }

  public static SdkNotificationModule_NotificationInteractorFactory create(SdkNotificationModule module, Provider<PushCallbackUseCase> pushCallbackUseCaseProvider, Provider<UidRepository> uidRepositoryProvider, Provider<LoadImageUseCase> loadImageUseCaseProvider, Provider<AppInfoUseCase> appInfoUseCaseProvider) {
    return new SdkNotificationModule_NotificationInteractorFactory(module, pushCallbackUseCaseProvider, uidRepositoryProvider, loadImageUseCaseProvider, appInfoUseCaseProvider);
  }

  /**
   * Takes already-resolved values in the same order as the module method and returns the module's
   * result unchanged, or throws a NullPointerException if that result is null.
   */
  public static NotificationInteractor notificationInteractor(SdkNotificationModule instance, PushCallbackUseCase pushCallbackUseCase, UidRepository uidRepository, LoadImageUseCase loadImageUseCase, AppInfoUseCase appInfoUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.notificationInteractor(pushCallbackUseCase, uidRepository, loadImageUseCase, appInfoUseCase));
  }
}
