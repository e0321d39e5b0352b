/*
 * Dagger factory that binds DialogObserveProvider by passing a DialogProvider to
 * PodcastsModule.provideDialogObserveProvider. The event-side factory uses the same provider type,
 * so observe and event interfaces share DialogProvider as their source.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.DialogObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogProvider;

public final class PodcastsModule_ProvideDialogObserveProviderFactory implements Factory<DialogObserveProvider> {
  private final PodcastsModule module;

  private final Provider<DialogProvider> providerProvider;

  /**
   * Only stores the two references. Resolution waits for get().
   */
  public PodcastsModule_ProvideDialogObserveProviderFactory(PodcastsModule module, Provider<DialogProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DialogObserveProvider get() {
    // Every call performs a new DialogProvider lookup. Reuse depends on that provider's scope.
    return provideDialogObserveProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideDialogObserveProviderFactory create(PodcastsModule module, Provider<DialogProvider> providerProvider) {
    return new PodcastsModule_ProvideDialogObserveProviderFactory(module, providerProvider);
  }

  public static DialogObserveProvider provideDialogObserveProvider(PodcastsModule instance, DialogProvider provider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDialogObserveProvider(provider));
  }
}
