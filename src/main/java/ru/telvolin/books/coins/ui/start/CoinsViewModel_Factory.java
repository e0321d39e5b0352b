/*
 * Builds CoinsViewModel instances from three injected providers. A caller makes the factory once
 * through create or the constructor. Each get call then pulls a value from every provider and
 * builds a new view model. newInstance takes ready-made arguments and skips the providers.
 */
package ru.telvolin.books.coins.ui.start;

import javax.inject.Provider;

import ru.telvolin.books.coins.di.InputCoinsApi;
import ru.telvolin.books.coins.di.OutputCoinsApi;
import ru.telvolin.books.compose.clew.ComposeClew;

public final class CoinsViewModel_Factory {
  private final Provider<ComposeClew> clewProvider;

  private final Provider<InputCoinsApi> inputCoinsApiProvider;

  private final Provider<OutputCoinsApi> outputCoinsApiProvider;

  public CoinsViewModel_Factory(Provider<ComposeClew> clewProvider,
      Provider<InputCoinsApi> inputCoinsApiProvider,
      Provider<OutputCoinsApi> outputCoinsApiProvider) {
    this.clewProvider = clewProvider;
    this.inputCoinsApiProvider = inputCoinsApiProvider;
    this.outputCoinsApiProvider = outputCoinsApiProvider;
  }

  /**
   * Calls each provider on every invocation, in clew, input, output order, so every view model
   * gets whatever the providers return at that moment. Nothing is cached between calls.
   */
  public CoinsViewModel get() {
    return newInstance(clewProvider.get(), inputCoinsApiProvider.get(), outputCoinsApiProvider.get());
  }

  public static CoinsViewModel_Factory create(Provider<ComposeClew> clewProvider,
      Provider<InputCoinsApi> inputCoinsApiProvider,
      Provider<OutputCoinsApi> outputCoinsApiProvider) {
    return new CoinsViewModel_Factory(clewProvider, inputCoinsApiProvider, outputCoinsApiProvider);
  }

  /**
   * Takes the three arguments directly and passes them to the constructor in the same order.
   */
  public static CoinsViewModel newInstance(ComposeClew clew, InputCoinsApi inputCoinsApi,
      OutputCoinsApi outputCoinsApi) {
    return new CoinsViewModel(clew, inputCoinsApi, outputCoinsApi);
  }
}
