/*
 * Builds the NspkRepository by forwarding a PushSdkClient, the NspkApi, a Context and
 * SharedPreferences to the module's providesNspkRepository. Providers are stored at construction
 * and resolved on each get(), in the order client, API, Context, preferences. The static helper
 * throws if the module returns null.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import android.content.SharedPreferences;
import ru.telvolin.push.data.network.api.NspkApi;
import ru.telvolin.push.nspk.domain.NspkRepository;
import ru.telvolin.push.sdk.PushSdkClient;

public final class SdkNspkModule_ProvidesNspkRepositoryFactory implements Factory<NspkRepository> {
  private final SdkNspkModule module;

  private final Provider<PushSdkClient> pushSdkClientProvider;

  private final Provider<NspkApi> nspkApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SdkNspkModule_ProvidesNspkRepositoryFactory(SdkNspkModule module, Provider<PushSdkClient> pushSdkClientProvider, Provider<NspkApi> nspkApiProvider, Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.pushSdkClientProvider = pushSdkClientProvider;
    this.nspkApiProvider = nspkApiProvider;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public NspkRepository get() {
    // Nothing is cached between calls, so two get() calls resolve the four dependencies twice and
    // ask the module for a repository twice.
    return providesNspkRepository(module, pushSdkClientProvider.get(), nspkApiProvider.get(), contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static SdkNspkModule_ProvidesNspkRepositoryFactory create(SdkNspkModule module, Provider<PushSdkClient> pushSdkClientProvider, Provider<NspkApi> nspkApiProvider, Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SdkNspkModule_ProvidesNspkRepositoryFactory(module, pushSdkClientProvider, nspkApiProvider, contextProvider, sharedPreferencesProvider);
  }

  /**
   * Static form for callers with resolved values. Its argument order must follow the module
   * method's: client, API, Context, preferences.
   */
  public static NspkRepository providesNspkRepository(SdkNspkModule instance, PushSdkClient pushSdkClient, NspkApi nspkApi, Context context, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.providesNspkRepository(pushSdkClient, nspkApi, context, sharedPreferences));
  }
}
