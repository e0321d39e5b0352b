/*
 * Builds DownloadViewModel objects by pairing a caller-supplied Content with four dependencies
 * drawn from javax.inject Provider fields. The constructor and the static create only store the
 * providers, and nothing is resolved until get(content) runs. get then passes the Content and the
 * resolved values to newInstance, the only place the DownloadViewModel constructor is called.
 */
package ru.telvolin.books.multicard.ui.download;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.entity.pojo.common.Content;
import ru.telvolin.books.multicard.di.api.AnalyticMultiCardApi;
import ru.telvolin.books.multicard.di.api.InputMultiCardApi;
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi;

public final class DownloadViewModel_Factory {
  private final Provider<InputMultiCardApi> inputMultiCardApiProvider;

  private final Provider<OutputMultiCardApi> outputMultiCardApiProvider;

  private final Provider<AnalyticMultiCardApi> analyticMultiCardApiProvider;

  private final Provider<ComposeClew> clewProvider;

  /**
   * Providers are stored without checks, so a null provider passed here only fails with a
   * NullPointerException when get is later called.
   */
  public DownloadViewModel_Factory(Provider<InputMultiCardApi> inputMultiCardApiProvider,
      Provider<OutputMultiCardApi> outputMultiCardApiProvider,
      Provider<AnalyticMultiCardApi> analyticMultiCardApiProvider,
      Provider<ComposeClew> clewProvider) {
    this.inputMultiCardApiProvider = inputMultiCardApiProvider;
    this.outputMultiCardApiProvider = outputMultiCardApiProvider;
    this.analyticMultiCardApiProvider = analyticMultiCardApiProvider;
    this.clewProvider = clewProvider;
  }

  /**
   * Each call asks every provider again, in field order, because Java evaluates arguments left to
   * right. Whether the objects are fresh or shared depends on each provider's binding, not on this
   * class.
   */
  public DownloadViewModel get(Content content) {
    return newInstance(content, inputMultiCardApiProvider.get(), outputMultiCardApiProvider.get(), analyticMultiCardApiProvider.get(), clewProvider.get());
  }

  public static DownloadViewModel_Factory create(
      Provider<InputMultiCardApi> inputMultiCardApiProvider,
      Provider<OutputMultiCardApi> outputMultiCardApiProvider,
      Provider<AnalyticMultiCardApi> analyticMultiCardApiProvider,
      Provider<ComposeClew> clewProvider) {
    return new DownloadViewModel_Factory(inputMultiCardApiProvider, outputMultiCardApiProvider, analyticMultiCardApiProvider, clewProvider);
  }

  /**
   * Argument order must mirror the DownloadViewModel constructor: the per-call Content first, then
   * the four resolved dependencies.
   */
  public static DownloadViewModel newInstance(Content content, InputMultiCardApi inputMultiCardApi,
      OutputMultiCardApi outputMultiCardApi, AnalyticMultiCardApi analyticMultiCardApi,
      ComposeClew clew) {
    return new DownloadViewModel(content, inputMultiCardApi, outputMultiCardApi, analyticMultiCardApi, clew);
  }
}
