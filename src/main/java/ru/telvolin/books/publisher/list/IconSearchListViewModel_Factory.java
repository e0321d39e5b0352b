/*
 * Builds IconSearchListViewModel objects by combining a per-call IconSearchListParams with four
 * dependencies taken from stored providers. The constructor and create only keep the providers.
 * get fetches one value from each, in field order, and passes them with the params to newInstance,
 * which is the only caller of the view model constructor.
 */
package ru.telvolin.books.publisher.list;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.publisher.di.api.InputPublishersCardApi;
import ru.telvolin.books.publisher.di.api.OutputPublishersCardApi;
import ru.telvolin.books.publisher.ui.entity.IconSearchListParams;

public final class IconSearchListViewModel_Factory {
  private final Provider<InputPublishersCardApi> inputPublishersCardApiProvider;

  private final Provider<OutputPublishersCardApi> outputPublishersCardApiProvider;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  public IconSearchListViewModel_Factory(
      Provider<InputPublishersCardApi> inputPublishersCardApiProvider,
      Provider<OutputPublishersCardApi> outputPublishersCardApiProvider,
      Provider<ComposeClew> clewProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    this.inputPublishersCardApiProvider = inputPublishersCardApiProvider;
    this.outputPublishersCardApiProvider = outputPublishersCardApiProvider;
    this.clewProvider = clewProvider;
    this.networkExceptionProvider = networkExceptionProvider;
  }

  /**
   * Providers are asked again on every call, and newInstance always uses new, so repeated calls
   * with equal params still return distinct view models. Whether those view models share their
   * dependencies depends on each Provider.
   */
  public IconSearchListViewModel get(IconSearchListParams params) {
    return newInstance(params, inputPublishersCardApiProvider.get(), outputPublishersCardApiProvider.get(), clewProvider.get(), networkExceptionProvider.get());
  }

  /**
   * Same as the constructor, with identical parameter order and no extra checks.
   */
  public static IconSearchListViewModel_Factory create(
      Provider<InputPublishersCardApi> inputPublishersCardApiProvider,
      Provider<OutputPublishersCardApi> outputPublishersCardApiProvider,
      Provider<ComposeClew> clewProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    return new IconSearchListViewModel_Factory(inputPublishersCardApiProvider, outputPublishersCardApiProvider, clewProvider, networkExceptionProvider);
  }

  /**
   * Skips the providers when the caller already holds the dependencies. The argument order must
   * follow the IconSearchListViewModel constructor exactly.
   */
  public static IconSearchListViewModel newInstance(IconSearchListParams params,
      InputPublishersCardApi inputPublishersCardApi,
      OutputPublishersCardApi outputPublishersCardApi, ComposeClew clew,
      NetworkExceptionProvider networkExceptionProvider) {
    return new IconSearchListViewModel(params, inputPublishersCardApi, outputPublishersCardApi, clew, networkExceptionProvider);
  }
}
