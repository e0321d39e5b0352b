/*
 * Builds AboutViewModel instances from three injected providers: the input and output profile APIs
 * and a ComposeClew. The constructor and the static create only store the providers. Each call to
 * get asks every provider for a value at that moment and hands the three, in that order, to
 * newInstance, which is the only place that calls the AboutViewModel constructor.
 */
package ru.telvolin.books.profile.screens.about;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.profile.di.api.InputProfileApi;
import ru.telvolin.books.profile.di.api.OutputProfileApi;

public final class AboutViewModel_Factory {
  private final Provider<InputProfileApi> inputProfileApiProvider;

  private final Provider<OutputProfileApi> outputProfileApiProvider;

  private final Provider<ComposeClew> clewProvider;

  public AboutViewModel_Factory(Provider<InputProfileApi> inputProfileApiProvider,
      Provider<OutputProfileApi> outputProfileApiProvider, Provider<ComposeClew> clewProvider) {
    this.inputProfileApiProvider = inputProfileApiProvider;
    this.outputProfileApiProvider = outputProfileApiProvider;
    this.clewProvider = clewProvider;
  }

  /**
   * Nothing is cached here, so whether two view models share the same dependency objects depends
   * only on how each provider was bound.
   */
  public AboutViewModel get() {
    return newInstance(inputProfileApiProvider.get(), outputProfileApiProvider.get(), clewProvider.get());
  }

  public static AboutViewModel_Factory create(Provider<InputProfileApi> inputProfileApiProvider,
      Provider<OutputProfileApi> outputProfileApiProvider, Provider<ComposeClew> clewProvider) {
    return new AboutViewModel_Factory(inputProfileApiProvider, outputProfileApiProvider, clewProvider);
  }

  public static AboutViewModel newInstance(InputProfileApi inputProfileApi,
      OutputProfileApi outputProfileApi, ComposeClew clew) {
    return new AboutViewModel(inputProfileApi, outputProfileApi, clew);
  }
}
