/*
 * Supplies the PushCallbackUseCase binding through the module method notificationRepository,
 * feeding it a CallbackApi, a WorkManager, a OneShotWorker and an AppInfoUseCase. The factory and
 * helper take their names from the module method, not from the returned type. get() fetches the
 * four dependencies on every call, and the static helper turns a null result into an exception.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import androidx.work.WorkManager;
import ru.telvolin.push.data.network.api.CallbackApi;
import ru.telvolin.push.repository.AppInfoUseCase;
import ru.telvolin.push.repository.PushCallbackUseCase;
import ru.telvolin.push.utils.OneShotWorker;

public final class SdkNotificationModule_NotificationRepositoryFactory implements Factory<PushCallbackUseCase> {
  private final SdkNotificationModule module;

  private final Provider<CallbackApi> apiProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<OneShotWorker> oneShotWorkerProvider;

  private final Provider<AppInfoUseCase> appInfoUseCaseProvider;

  public SdkNotificationModule_NotificationRepositoryFactory(SdkNotificationModule module, Provider<CallbackApi> apiProvider, Provider<WorkManager> workManagerProvider, Provider<OneShotWorker> oneShotWorkerProvider, Provider<AppInfoUseCase> appInfoUseCaseProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.workManagerProvider = workManagerProvider;
    this.oneShotWorkerProvider = oneShotWorkerProvider;
    this.appInfoUseCaseProvider = appInfoUseCaseProvider;
  }

  @Override
  public PushCallbackUseCase get() {
    // Providers are called in the order api, work manager, worker, app info. An exception from any
    // of them stops the call before the module runs, and nothing from an earlier call is reused.
    return notificationRepository(module, apiProvider.get(), workManagerProvider.get(), oneShotWorkerProvider.get(), appInfoUseCaseProvider.get());
  }

  public static SdkNotificationModule_NotificationRepositoryFactory create(SdkNotificationModule module, Provider<CallbackApi> apiProvider, Provider<WorkManager> workManagerProvider, Provider<OneShotWorker> oneShotWorkerProvider, Provider<AppInfoUseCase> appInfoUseCaseProvider) {
    return new SdkNotificationModule_NotificationRepositoryFactory(module, apiProvider, workManagerProvider, oneShotWorkerProvider, appInfoUseCaseProvider);
  }

  public static PushCallbackUseCase notificationRepository(SdkNotificationModule instance, CallbackApi api, WorkManager workManager, OneShotWorker oneShotWorker, AppInfoUseCase appInfoUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.notificationRepository(api, workManager, oneShotWorker, appInfoUseCase));
  }
}
