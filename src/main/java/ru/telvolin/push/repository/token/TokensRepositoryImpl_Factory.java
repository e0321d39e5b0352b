/*
 * Factory for TokensRepositoryImpl. It holds six providers, one for each constructor argument, and
 * create, get and newInstance all take them in the same order: preferences, tokens API, one-shot
 * worker, app info, WorkManager, uid repository.
 */
package ru.telvolin.push.repository.token;

import dagger.internal.Factory;

import javax.inject.Provider;

import androidx.work.WorkManager;
import ru.telvolin.push.data.network.api.TokensBundleApi;
import ru.telvolin.push.repository.AppInfoUseCase;
import ru.telvolin.push.repository.uid.UidRepository;
import ru.telvolin.push.utils.OneShotWorker;
import ru.telvolin.push.utils.PreferencesHelper;

public final class TokensRepositoryImpl_Factory implements Factory<TokensRepositoryImpl> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<TokensBundleApi> tokensBundleApiProvider;

  private final Provider<OneShotWorker> workerProvider;

  private final Provider<AppInfoUseCase> appInfoUseCaseProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<UidRepository> uidRepositoryProvider;

  /**
   * Only stores the providers, so no dependency is resolved when the factory is constructed.
   */
  public TokensRepositoryImpl_Factory(Provider<PreferencesHelper> preferencesHelperProvider, Provider<TokensBundleApi> tokensBundleApiProvider, Provider<OneShotWorker> workerProvider, Provider<AppInfoUseCase> appInfoUseCaseProvider, Provider<WorkManager> workManagerProvider, Provider<UidRepository> uidRepositoryProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.tokensBundleApiProvider = tokensBundleApiProvider;
    this.workerProvider = workerProvider;
    this.appInfoUseCaseProvider = appInfoUseCaseProvider;
    this.workManagerProvider = workManagerProvider;
    this.uidRepositoryProvider = uidRepositoryProvider;
  }

  @Override
  public TokensRepositoryImpl get() {
    // Every provider is called once on each get call, in constructor order, and a new
    // TokensRepositoryImpl is built from the results. If the providers are not scoped, this means
    // a new instance each time.
    return newInstance(preferencesHelperProvider.get(), tokensBundleApiProvider.get(), workerProvider.get(), appInfoUseCaseProvider.get(), workManagerProvider.get(), uidRepositoryProvider.get());
  }

  /**
   * A static alternative to the constructor that takes the same six providers in the same order.
   */
  public static TokensRepositoryImpl_Factory create(Provider<PreferencesHelper> preferencesHelperProvider, Provider<TokensBundleApi> tokensBundleApiProvider, Provider<OneShotWorker> workerProvider, Provider<AppInfoUseCase> appInfoUseCaseProvider, Provider<WorkManager> workManagerProvider, Provider<UidRepository> uidRepositoryProvider) {
    return new TokensRepositoryImpl_Factory(preferencesHelperProvider, tokensBundleApiProvider, workerProvider, appInfoUseCaseProvider, workManagerProvider, uidRepositoryProvider);
  }

  /**
   * Builds the repository directly from ready values. The argument order must match the
   * TokensRepositoryImpl constructor exactly.
   */
  public static TokensRepositoryImpl newInstance(PreferencesHelper preferencesHelper, TokensBundleApi tokensBundleApi, OneShotWorker worker, AppInfoUseCase appInfoUseCase, WorkManager workManager, UidRepository uidRepository) {
    return new TokensRepositoryImpl(preferencesHelper, tokensBundleApi, worker, appInfoUseCase, workManager, uidRepository);
  }
}
