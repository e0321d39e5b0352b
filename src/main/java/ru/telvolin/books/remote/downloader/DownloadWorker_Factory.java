/*
 * Creates DownloadWorker instances by combining arguments supplied on each call, the Context and
 * the WorkManager WorkerParameters, with a DownloadWorkerApi taken from an injected provider.
 * get() fetches the api anew for each worker, and newInstance alone calls the worker constructor
 * here.
 */
package ru.telvolin.books.remote.downloader;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import ru.telvolin.books.remote.downloader.api.DownloadWorkerApi;

public final class DownloadWorker_Factory {
  private final Provider<DownloadWorkerApi> apiProvider;

  public DownloadWorker_Factory(Provider<DownloadWorkerApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public DownloadWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, apiProvider.get());
  }

  public static DownloadWorker_Factory create(Provider<DownloadWorkerApi> apiProvider) {
    return new DownloadWorker_Factory(apiProvider);
  }

  public static DownloadWorker newInstance(Context appContext, WorkerParameters workerParams,
      DownloadWorkerApi api) {
    return new DownloadWorker(appContext, workerParams, api);
  }
}
