/*
 * Hands out a CommonApiManager by resolving a CommonInteractor and passing it to
 * RepositoryModule.provideCommonApiManager. A null result is turned into an exception.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.manager.CommonApiManager;
import ru.telvolin.books.interactors.CommonInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideCommonApiManagerFactory implements Factory<CommonApiManager> {
  private final RepositoryModule module;

  private final Provider<CommonInteractor> interactorProvider;

  public RepositoryModule_ProvideCommonApiManagerFactory(RepositoryModule module,
      Provider<CommonInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CommonApiManager get() {
    // Every call asks the provider for an interactor and invokes the module again; nothing is
    // stored between calls.
    return provideCommonApiManager(module, interactorProvider.get());
  }

  public static RepositoryModule_ProvideCommonApiManagerFactory create(RepositoryModule module,
      Provider<CommonInteractor> interactorProvider) {
    return new RepositoryModule_ProvideCommonApiManagerFactory(module, interactorProvider);
  }

  public static CommonApiManager provideCommonApiManager(RepositoryModule module,
      CommonInteractor interactor) {
    // Callers of this static method receive either a non-null manager or a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCommonApiManager(interactor));
  }
}
