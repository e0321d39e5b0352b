/*
 * Builds a DialogStateObserveProvider from a DialogStateProvider through
 * AppEpubModule.provideDialogStateObserveProvider. Its input type is the same as the event
 * factory's, so the event and observe views come from one source whenever that provider hands out
 * a shared instance.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.DialogStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.DialogStateProvider;

public final class AppEpubModule_ProvideDialogStateObserveProviderFactory implements Factory<DialogStateObserveProvider> {
  private final AppEpubModule module;

  private final Provider<DialogStateProvider> dialogStateProvider;

  public AppEpubModule_ProvideDialogStateObserveProviderFactory(AppEpubModule module,
      Provider<DialogStateProvider> dialogStateProvider) {
    this.module = module;
    this.dialogStateProvider = dialogStateProvider;
  }

  @Override
  public DialogStateObserveProvider get() {
    return provideDialogStateObserveProvider(module, dialogStateProvider.get());
  }

  public static AppEpubModule_ProvideDialogStateObserveProviderFactory create(AppEpubModule module,
      Provider<DialogStateProvider> dialogStateProvider) {
    return new AppEpubModule_ProvideDialogStateObserveProviderFactory(module, dialogStateProvider);
  }

  public static DialogStateObserveProvider provideDialogStateObserveProvider(AppEpubModule module,
      DialogStateProvider dialogStateProvider) {
    // A null result from the module becomes a NullPointerException here instead of reaching
    // whoever injected the observe provider.
    return Preconditions.checkNotNullFromProvides(module.provideDialogStateObserveProvider(dialogStateProvider));
  }
}
