/*
 * Supplies UidRepository by collecting five dependencies, the app name, SharedPreferences,
 * Context, UidApi and AccountManager, and passing them to SdkMpsModule.provideUidRepository. Every
 * get() resolves all five providers again, so any sharing of instances comes from the providers,
 * not from this class. A null repository from the module is turned into a NullPointerException.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import ru.telvolin.push.data.network.api.UidApi;
import ru.telvolin.push.repository.uid.UidRepository;

public final class SdkMpsModule_ProvideUidRepositoryFactory implements Factory<UidRepository> {
  private final SdkMpsModule module;

  /**
   * A bare String is bound here; SdkMpsModule_ProvidesAppNameFactory is a Factory<String> that
   * derives such a name from PushSdkClient, but which binding fills this provider is set where
   * this factory is created.
   */
  private final Provider<String> appNameProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UidApi> uidApiProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public SdkMpsModule_ProvideUidRepositoryFactory(SdkMpsModule module, Provider<String> appNameProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider, Provider<UidApi> uidApiProvider, Provider<AccountManager> accountManagerProvider) {
    this.module = module;
    this.appNameProvider = appNameProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
    this.uidApiProvider = uidApiProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public UidRepository get() {
    // Arguments are evaluated left to right, so the app name is resolved first and AccountManager
    // last; the first provider that throws stops the rest.
    return provideUidRepository(module, appNameProvider.get(), sharedPreferencesProvider.get(), contextProvider.get(), uidApiProvider.get(), accountManagerProvider.get());
  }

  public static SdkMpsModule_ProvideUidRepositoryFactory create(SdkMpsModule module, Provider<String> appNameProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider, Provider<UidApi> uidApiProvider, Provider<AccountManager> accountManagerProvider) {
    return new SdkMpsModule_ProvideUidRepositoryFactory(module, appNameProvider, sharedPreferencesProvider, contextProvider, uidApiProvider, accountManagerProvider);
  }

  public static UidRepository provideUidRepository(SdkMpsModule instance, String appName, SharedPreferences sharedPreferences, Context context, UidApi uidApi, AccountManager accountManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideUidRepository(appName, sharedPreferences, context, uidApi, accountManager));
  }
}
