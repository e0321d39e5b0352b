/*
 * Creates GetLinksWorker instances: each get() call pairs the caller's Context and
 * WorkerParameters with a GetLinksWorkerApi freshly fetched from the provider, then passes all
 * three to newInstance. newInstance is the only method here that calls the worker constructor.
 */
package ru.telvolin.books.remote.downloader;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import ru.telvolin.books.remote.downloader.api.GetLinksWorkerApi;

public final class GetLinksWorker_Factory {
  private final Provider<GetLinksWorkerApi> apiProvider;

  public GetLinksWorker_Factory(Provider<GetLinksWorkerApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public GetLinksWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, apiProvider.get());
  }

  public static GetLinksWorker_Factory create(Provider<GetLinksWorkerApi> apiProvider) {
    return new GetLinksWorker_Factory(apiProvider);
  }

  public static GetLinksWorker newInstance(Context appContext, WorkerParameters workerParams,
      GetLinksWorkerApi api) {
    return new GetLinksWorker(appContext, workerParams, api);
  }
}
