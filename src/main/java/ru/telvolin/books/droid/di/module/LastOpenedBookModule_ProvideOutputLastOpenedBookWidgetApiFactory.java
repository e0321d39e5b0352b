/*
 * Supplies the OutputLastOpenedBookWidgetApi for the last-opened-book widget from a ComposeClew, a
 * ContentAccessManager and an AppCoroutineScope. It holds one provider per dependency. On get() it
 * resolves them in that order and calls LastOpenedBookModule.provideOutputLastOpenedBookWidgetApi.
 * The null check in the static method guards both get() and direct static callers.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.ContentAccessManager;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.lib.android.widget.di.api.OutputLastOpenedBookWidgetApi;

public final class LastOpenedBookModule_ProvideOutputLastOpenedBookWidgetApiFactory implements Factory<OutputLastOpenedBookWidgetApi> {
  private final LastOpenedBookModule module;

  /**
   * Holds a provider of ComposeClew, distinct from the Clew type used by other modules. Only
   * ComposeClew is wired in here.
   */
  private final Provider<ComposeClew> clewProvider;

  private final Provider<ContentAccessManager> contentAccessManagerProvider;

  /**
   * The application-level coroutine scope is handed to the module unchanged. The factory never
   * starts or cancels work in it.
   */
  private final Provider<AppCoroutineScope> appScopeProvider;

  public LastOpenedBookModule_ProvideOutputLastOpenedBookWidgetApiFactory(
      LastOpenedBookModule module, Provider<ComposeClew> clewProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<AppCoroutineScope> appScopeProvider) {
    this.module = module;
    this.clewProvider = clewProvider;
    this.contentAccessManagerProvider = contentAccessManagerProvider;
    this.appScopeProvider = appScopeProvider;
  }

  /**
   * Nothing is memoised, so each invocation resolves the three providers and builds the API again
   * through the module.
   */
  @Override
  public OutputLastOpenedBookWidgetApi get() {
    return provideOutputLastOpenedBookWidgetApi(module, clewProvider.get(), contentAccessManagerProvider.get(), appScopeProvider.get());
  }

  public static LastOpenedBookModule_ProvideOutputLastOpenedBookWidgetApiFactory create(
      LastOpenedBookModule module, Provider<ComposeClew> clewProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<AppCoroutineScope> appScopeProvider) {
    return new LastOpenedBookModule_ProvideOutputLastOpenedBookWidgetApiFactory(module, clewProvider, contentAccessManagerProvider, appScopeProvider);
  }

  public static OutputLastOpenedBookWidgetApi provideOutputLastOpenedBookWidgetApi(
      LastOpenedBookModule instance, ComposeClew clew,
      ContentAccessManager contentAccessManager, AppCoroutineScope appScope) {
    // NullPointerException is thrown here if the module returns null, instead of handing a null
    // API to the widget.
    return Preconditions.checkNotNullFromProvides(instance.provideOutputLastOpenedBookWidgetApi(clew, contentAccessManager, appScope));
  }
}
