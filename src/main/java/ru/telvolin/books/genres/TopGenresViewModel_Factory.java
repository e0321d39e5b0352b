/*
 * Builds TopGenresViewModel instances from three services taken from providers, with no call-time
 * arguments. The constructor only stores the providers. get resolves all three on each call and
 * forwards them to newInstance, which is the one place the view model constructor runs.
 */
package ru.telvolin.books.genres;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.genres.di.api.InputTopGenresApi;
import ru.telvolin.books.genres.di.api.OutputTopGenresApi;

public final class TopGenresViewModel_Factory {
  private final Provider<InputTopGenresApi> inputTopGenresApiProvider;

  private final Provider<OutputTopGenresApi> outputTopGenresApiProvider;

  private final Provider<ComposeClew> clewProvider;

  public TopGenresViewModel_Factory(Provider<InputTopGenresApi> inputTopGenresApiProvider,
      Provider<OutputTopGenresApi> outputTopGenresApiProvider, Provider<ComposeClew> clewProvider) {
    this.inputTopGenresApiProvider = inputTopGenresApiProvider;
    this.outputTopGenresApiProvider = outputTopGenresApiProvider;
    this.clewProvider = clewProvider;
  }

  /**
   * Asks each provider again on every call, so repeated calls may or may not share services,
   * depending on how the providers were built.
   */
  public TopGenresViewModel get() {
    return newInstance(inputTopGenresApiProvider.get(), outputTopGenresApiProvider.get(), clewProvider.get());
  }

  public static TopGenresViewModel_Factory create(
      Provider<InputTopGenresApi> inputTopGenresApiProvider,
      Provider<OutputTopGenresApi> outputTopGenresApiProvider, Provider<ComposeClew> clewProvider) {
    return new TopGenresViewModel_Factory(inputTopGenresApiProvider, outputTopGenresApiProvider, clewProvider);
  }

  /**
   * Lets a caller holding resolved services build the view model directly. The ComposeClew
   * parameter is named clew here, and argument order must match the constructor.
   */
  public static TopGenresViewModel newInstance(InputTopGenresApi inputTopGenresApi,
      OutputTopGenresApi outputTopGenresApi, ComposeClew clew) {
    return new TopGenresViewModel(inputTopGenresApi, outputTopGenresApi, clew);
  }
}
