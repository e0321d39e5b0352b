/*
 * Builds a DialogStateEventProvider by taking a DialogStateProvider from its provider and passing
 * it to AppEpubModule.provideDialogStateEventProvider. get() resolves the dependency on every call
 * and delegates to the static method, which throws NullPointerException if the module returns
 * null.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.DialogStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.DialogStateProvider;

public final class AppEpubModule_ProvideDialogStateEventProviderFactory implements Factory<DialogStateEventProvider> {
  private final AppEpubModule module;

  private final Provider<DialogStateProvider> dialogStateProvider;

  public AppEpubModule_ProvideDialogStateEventProviderFactory(AppEpubModule module,
      Provider<DialogStateProvider> dialogStateProvider) {
    this.module = module;
    this.dialogStateProvider = dialogStateProvider;
  }

  @Override
  public DialogStateEventProvider get() {
    // The DialogStateProvider is fetched only here, not in the constructor, so creating the
    // factory does not touch that provider.
    return provideDialogStateEventProvider(module, dialogStateProvider.get());
  }

  public static AppEpubModule_ProvideDialogStateEventProviderFactory create(AppEpubModule module,
      Provider<DialogStateProvider> dialogStateProvider) {
    return new AppEpubModule_ProvideDialogStateEventProviderFactory(module, dialogStateProvider);
  }

  public static DialogStateEventProvider provideDialogStateEventProvider(AppEpubModule module,
      DialogStateProvider dialogStateProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideDialogStateEventProvider(dialogStateProvider));
  }
}
