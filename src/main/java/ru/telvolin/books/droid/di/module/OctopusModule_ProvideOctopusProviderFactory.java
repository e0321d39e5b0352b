/*
 * Assembles an OctopusProvider from the Android Context, network client, network settings, header
 * generator, kids repository, common settings and remote logger. The constructor and create only
 * store the module and the seven providers. get resolves them and calls
 * OctopusModule.provideOctopusProvider through the static method, which rejects a null result.
 * Every dependency except the kids repository is resolved eagerly on each get. The repository
 * reaches the module as a Lazy, so it is obtained only when code holding that Lazy first asks for
 * it.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.kids.KidsRepository;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.network.DefaultHeaderMapGenerator;
import ru.telvolin.books.network.NetworkClient;
import ru.telvolin.books.network.NetworkSettings;
import ru.telvolin.books.settings.AppCommonSettings;
import ru.telvolin.books.source.octopus.OctopusProvider;

public final class OctopusModule_ProvideOctopusProviderFactory implements Factory<OctopusProvider> {
  private final OctopusModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkClient> networkClientProvider;

  private final Provider<NetworkSettings> networkSettingsProvider;

  private final Provider<DefaultHeaderMapGenerator> defaultHeaderMapGeneratorProvider;

  /**
   * Kept as a plain Provider rather than resolved at construction. get wraps it in a Lazy, so the
   * repository is not created merely to build an OctopusProvider.
   */
  private final Provider<KidsRepository> kidsRepositoryProvider;

  private final Provider<AppCommonSettings> appCommonSettingsProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  public OctopusModule_ProvideOctopusProviderFactory(OctopusModule module,
      Provider<Context> contextProvider, Provider<NetworkClient> networkClientProvider,
      Provider<NetworkSettings> networkSettingsProvider,
      Provider<DefaultHeaderMapGenerator> defaultHeaderMapGeneratorProvider,
      Provider<KidsRepository> kidsRepositoryProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkClientProvider = networkClientProvider;
    this.networkSettingsProvider = networkSettingsProvider;
    this.defaultHeaderMapGeneratorProvider = defaultHeaderMapGeneratorProvider;
    this.kidsRepositoryProvider = kidsRepositoryProvider;
    this.appCommonSettingsProvider = appCommonSettingsProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  @Override
  public OctopusProvider get() {
    // Arguments are evaluated left to right, so the six eager providers are called in parameter
    // order. DoubleCheck.lazy makes a new Lazy on each get. That Lazy calls kidsRepositoryProvider
    // at most once and then caches the value, so two OctopusProviders built by two get calls hold
    // separate Lazy wrappers.
    return provideOctopusProvider(module, contextProvider.get(), networkClientProvider.get(), networkSettingsProvider.get(), defaultHeaderMapGeneratorProvider.get(), DoubleCheck.lazy(kidsRepositoryProvider), appCommonSettingsProvider.get(), remoteLoggerProvider.get());
  }

  public static OctopusModule_ProvideOctopusProviderFactory create(OctopusModule module,
      Provider<Context> contextProvider, Provider<NetworkClient> networkClientProvider,
      Provider<NetworkSettings> networkSettingsProvider,
      Provider<DefaultHeaderMapGenerator> defaultHeaderMapGeneratorProvider,
      Provider<KidsRepository> kidsRepositoryProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    return new OctopusModule_ProvideOctopusProviderFactory(module, contextProvider, networkClientProvider, networkSettingsProvider, defaultHeaderMapGeneratorProvider, kidsRepositoryProvider, appCommonSettingsProvider, remoteLoggerProvider);
  }

  public static OctopusProvider provideOctopusProvider(OctopusModule instance, Context context,
      NetworkClient networkClient, NetworkSettings networkSettings,
      DefaultHeaderMapGenerator defaultHeaderMapGenerator,
      Lazy<KidsRepository> kidsRepositoryLazy, AppCommonSettings appCommonSettings,
      RemoteLogger remoteLogger) {
    // Callers that already hold a Lazy for the repository can use this method directly. A null
    // from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOctopusProvider(context, networkClient, networkSettings, defaultHeaderMapGenerator, kidsRepositoryLazy, appCommonSettings, remoteLogger));
  }
}
