/*
 * Supplies an OutputCurtainApi by passing a ComposeClew from its provider to
 * CurtainModule.provideOutputCurtainApi, and fails on a null result.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.curtain.OutputCurtainApi;

public final class CurtainModule_ProvideOutputCurtainApiFactory implements Factory<OutputCurtainApi> {
  private final CurtainModule module;

  private final Provider<ComposeClew> clewProvider;

  public CurtainModule_ProvideOutputCurtainApiFactory(CurtainModule module,
      Provider<ComposeClew> clewProvider) {
    this.module = module;
    this.clewProvider = clewProvider;
  }

  @Override
  public OutputCurtainApi get() {
    // The clew is resolved from its provider on every call and no result is stored, so each get()
    // returns whatever the module produces at that moment.
    return provideOutputCurtainApi(module, clewProvider.get());
  }

  public static CurtainModule_ProvideOutputCurtainApiFactory create(CurtainModule module,
      Provider<ComposeClew> clewProvider) {
    return new CurtainModule_ProvideOutputCurtainApiFactory(module, clewProvider);
  }

  public static OutputCurtainApi provideOutputCurtainApi(CurtainModule instance,
      ComposeClew clew) {
    // A null from the module raises NullPointerException here rather than flowing on to
    // dependants.
    return Preconditions.checkNotNullFromProvides(instance.provideOutputCurtainApi(clew));
  }
}
