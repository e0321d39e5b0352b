/*
 * Supplies MpsRepository from four dependencies, a UidRepository, MpsApi, WorkManager and
 * SharedPreferences, which get() resolves anew on each call and passes to
 * SdkMpsModule.providesMpsRepository. A null repository from the module raises
 * NullPointerException instead of being returned.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.SharedPreferences;
import androidx.work.WorkManager;
import ru.telvolin.push.mps.data.network.api.MpsApi;
import ru.telvolin.push.mps.domain.repository.MpsRepository;
import ru.telvolin.push.repository.uid.UidRepository;

public final class SdkMpsModule_ProvidesMpsRepositoryFactory implements Factory<MpsRepository> {
  private final SdkMpsModule module;

  /**
   * When this provider is SdkMpsModule_ProvideUidRepositoryFactory, resolving it pulls in the
   * UidRepository chain, which requests five more dependencies.
   */
  private final Provider<UidRepository> uidRepositoryProvider;

  private final Provider<MpsApi> mpsApiProvider;

  private final Provider<WorkManager> workManagerProvider;

  /**
   * The UidRepository factory also takes a Provider<SharedPreferences>;
   * SdkMpsModule_ProvidesSharedPreferencesFactory is the Factory in this module for that type.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SdkMpsModule_ProvidesMpsRepositoryFactory(SdkMpsModule module, Provider<UidRepository> uidRepositoryProvider, Provider<MpsApi> mpsApiProvider, Provider<WorkManager> workManagerProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.uidRepositoryProvider = uidRepositoryProvider;
    this.mpsApiProvider = mpsApiProvider;
    this.workManagerProvider = workManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MpsRepository get() {
    // Arguments resolve left to right, so the UidRepository is obtained before MpsApi, WorkManager
    // and SharedPreferences are requested.
    return providesMpsRepository(module, uidRepositoryProvider.get(), mpsApiProvider.get(), workManagerProvider.get(), sharedPreferencesProvider.get());
  }

  public static SdkMpsModule_ProvidesMpsRepositoryFactory create(SdkMpsModule module, Provider<UidRepository> uidRepositoryProvider, Provider<MpsApi> mpsApiProvider, Provider<WorkManager> workManagerProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SdkMpsModule_ProvidesMpsRepositoryFactory(module, uidRepositoryProvider, mpsApiProvider, workManagerProvider, sharedPreferencesProvider);
  }

  public static MpsRepository providesMpsRepository(SdkMpsModule instance, UidRepository uidRepository, MpsApi mpsApi, WorkManager workManager, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.providesMpsRepository(uidRepository, mpsApi, workManager, sharedPreferences));
  }
}
