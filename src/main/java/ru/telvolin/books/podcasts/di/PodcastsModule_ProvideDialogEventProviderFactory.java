/*
 * Dagger factory that turns a DialogProvider into a DialogEventProvider via
 * PodcastsModule.provideDialogEventProvider. The DialogObserveProvider factory takes the same
 * DialogProvider type, so both dialog interfaces come from one class.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.DialogEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogProvider;

public final class PodcastsModule_ProvideDialogEventProviderFactory implements Factory<DialogEventProvider> {
  private final PodcastsModule module;

  private final Provider<DialogProvider> providerProvider;

  public PodcastsModule_ProvideDialogEventProviderFactory(PodcastsModule module, Provider<DialogProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DialogEventProvider get() {
    // Each get() looks up DialogProvider again and delegates to the module, without caching.
    return provideDialogEventProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideDialogEventProviderFactory create(PodcastsModule module, Provider<DialogProvider> providerProvider) {
    return new PodcastsModule_ProvideDialogEventProviderFactory(module, providerProvider);
  }

  public static DialogEventProvider provideDialogEventProvider(PodcastsModule instance, DialogProvider provider) {
    // A null module result is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDialogEventProvider(provider));
  }
}
