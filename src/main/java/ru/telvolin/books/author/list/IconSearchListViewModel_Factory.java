/*
 * Builds IconSearchListViewModel instances from a caller-supplied IconSearchListParams plus four
 * dependencies held as Providers. The static create makes the factory, get resolves every provider
 * and hands the results with params to newInstance, which calls the constructor. Unlike the cover
 * factory it takes no action sheet, analytics or wish service dependency, and params comes first
 * rather than second. Each get call invokes every Provider.get() again, so instance sharing
 * follows the provider bindings.
 */
package ru.telvolin.books.author.list;

import javax.inject.Provider;

import ru.telvolin.books.author.di.api.InputAuthorCardApi;
import ru.telvolin.books.author.di.api.OutputAuthorCardApi;
import ru.telvolin.books.author.entity.IconSearchListParams;
import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;

public final class IconSearchListViewModel_Factory {
  private final Provider<InputAuthorCardApi> inputAuthorCardApiProvider;

  private final Provider<OutputAuthorCardApi> outputAuthorCardApiProvider;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  /**
   * Stores the providers without calling any of them; resolution happens per get call.
   */
  public IconSearchListViewModel_Factory(
      Provider<InputAuthorCardApi> inputAuthorCardApiProvider,
      Provider<OutputAuthorCardApi> outputAuthorCardApiProvider,
      Provider<ComposeClew> clewProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    this.inputAuthorCardApiProvider = inputAuthorCardApiProvider;
    this.outputAuthorCardApiProvider = outputAuthorCardApiProvider;
    this.clewProvider = clewProvider;
    this.networkExceptionProvider = networkExceptionProvider;
  }

  /**
   * Argument order must match newInstance exactly: params first, then input, output, clew and
   * network exception provider.
   */
  public IconSearchListViewModel get(IconSearchListParams params) {
    return newInstance(params, inputAuthorCardApiProvider.get(), outputAuthorCardApiProvider.get(), clewProvider.get(), networkExceptionProvider.get());
  }

  public static IconSearchListViewModel_Factory create(
      Provider<InputAuthorCardApi> inputAuthorCardApiProvider,
      Provider<OutputAuthorCardApi> outputAuthorCardApiProvider,
      Provider<ComposeClew> clewProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    return new IconSearchListViewModel_Factory(inputAuthorCardApiProvider, outputAuthorCardApiProvider, clewProvider, networkExceptionProvider);
  }

  /**
   * Usable without providers when dependencies are already resolved; no argument is validated
   * here.
   */
  public static IconSearchListViewModel newInstance(IconSearchListParams params,
      InputAuthorCardApi inputAuthorCardApi, OutputAuthorCardApi outputAuthorCardApi,
      ComposeClew clew, NetworkExceptionProvider networkExceptionProvider) {
    return new IconSearchListViewModel(params, inputAuthorCardApi, outputAuthorCardApi, clew, networkExceptionProvider);
  }
}
