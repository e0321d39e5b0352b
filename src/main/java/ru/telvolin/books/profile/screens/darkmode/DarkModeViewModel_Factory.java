/*
 * Builds DarkModeViewModel instances from an InputProfileApi provider and a ComposeClew provider.
 * The constructor and the static create only keep the providers. get resolves both at call time,
 * input API first, and forwards them to newInstance, the one place that calls the
 * DarkModeViewModel constructor, so repeated calls get fresh or shared dependencies depending on
 * the provider bindings.
 */
package ru.telvolin.books.profile.screens.darkmode;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.profile.di.api.InputProfileApi;

public final class DarkModeViewModel_Factory {
  private final Provider<InputProfileApi> inputProfileApiProvider;

  private final Provider<ComposeClew> clewProvider;

  public DarkModeViewModel_Factory(Provider<InputProfileApi> inputProfileApiProvider,
      Provider<ComposeClew> clewProvider) {
    this.inputProfileApiProvider = inputProfileApiProvider;
    this.clewProvider = clewProvider;
  }

  public DarkModeViewModel get() {
    return newInstance(inputProfileApiProvider.get(), clewProvider.get());
  }

  public static DarkModeViewModel_Factory create(Provider<InputProfileApi> inputProfileApiProvider,
      Provider<ComposeClew> clewProvider) {
    return new DarkModeViewModel_Factory(inputProfileApiProvider, clewProvider);
  }

  public static DarkModeViewModel newInstance(InputProfileApi inputProfileApi, ComposeClew clew) {
    return new DarkModeViewModel(inputProfileApi, clew);
  }
}
