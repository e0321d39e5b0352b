/*
 * Builds AdultViewModel instances from an InputProfileApi provider and a ComposeClew provider. The
 * constructor and the static create only store the two providers. get reads both when it is
 * called, input API first, and passes them to newInstance, the single place that calls the
 * AdultViewModel constructor, so a change to that constructor's parameters is made there.
 */
package ru.telvolin.books.profile.screens.adult;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.profile.di.api.InputProfileApi;

public final class AdultViewModel_Factory {
  private final Provider<InputProfileApi> inputProfileApiProvider;

  private final Provider<ComposeClew> clewProvider;

  public AdultViewModel_Factory(Provider<InputProfileApi> inputProfileApiProvider,
      Provider<ComposeClew> clewProvider) {
    this.inputProfileApiProvider = inputProfileApiProvider;
    this.clewProvider = clewProvider;
  }

  public AdultViewModel get() {
    return newInstance(inputProfileApiProvider.get(), clewProvider.get());
  }

  public static AdultViewModel_Factory create(Provider<InputProfileApi> inputProfileApiProvider,
      Provider<ComposeClew> clewProvider) {
    return new AdultViewModel_Factory(inputProfileApiProvider, clewProvider);
  }

  public static AdultViewModel newInstance(InputProfileApi inputProfileApi, ComposeClew clew) {
    return new AdultViewModel(inputProfileApi, clew);
  }
}
