/*
 * Supplies OutputPublishersCardApi from PublishersCardModule using a ComposeClew and a
 * SettingsDataProvider. get() resolves both providers, clew first, and passes them with the stored
 * module to provideOutputPublishersCardApi. That method throws rather than returning null. Every
 * get() repeats the lookup and the module call.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider;
import ru.telvolin.books.publisher.di.api.OutputPublishersCardApi;

public final class PublishersCardModule_ProvideOutputPublishersCardApiFactory implements Factory<OutputPublishersCardApi> {
  private final PublishersCardModule module;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<SettingsDataProvider> settingsDataProvider;

  public PublishersCardModule_ProvideOutputPublishersCardApiFactory(PublishersCardModule module,
      Provider<ComposeClew> clewProvider,
      Provider<SettingsDataProvider> settingsDataProvider) {
    this.module = module;
    this.clewProvider = clewProvider;
    this.settingsDataProvider = settingsDataProvider;
  }

  @Override
  public OutputPublishersCardApi get() {
    // Both providers are resolved on each call, so the module receives whatever values they supply
    // at that moment.
    return provideOutputPublishersCardApi(module, clewProvider.get(), settingsDataProvider.get());
  }

  public static PublishersCardModule_ProvideOutputPublishersCardApiFactory create(
      PublishersCardModule module, Provider<ComposeClew> clewProvider,
      Provider<SettingsDataProvider> settingsDataProvider) {
    return new PublishersCardModule_ProvideOutputPublishersCardApiFactory(module, clewProvider, settingsDataProvider);
  }

  public static OutputPublishersCardApi provideOutputPublishersCardApi(PublishersCardModule instance,
      ComposeClew clew, SettingsDataProvider settingsDataProvider) {
    // A null from the module becomes a NullPointerException with this message, so callers always
    // receive a non-null api.
    return Preconditions.checkNotNull(instance.provideOutputPublishersCardApi(clew, settingsDataProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
