/*
 * Creates SavingWorker instances from a per-call Context and WorkerParameters plus a
 * SavingWorkerApi. get() fetches the api from the provider for each worker, and newInstance alone
 * invokes the worker constructor, so it can also build a worker from hand-supplied parts.
 */
package ru.telvolin.books.remote.downloader;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import ru.telvolin.books.remote.downloader.api.SavingWorkerApi;

public final class SavingWorker_Factory {
  private final Provider<SavingWorkerApi> apiProvider;

  public SavingWorker_Factory(Provider<SavingWorkerApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public SavingWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, apiProvider.get());
  }

  public static SavingWorker_Factory create(Provider<SavingWorkerApi> apiProvider) {
    return new SavingWorker_Factory(apiProvider);
  }

  public static SavingWorker newInstance(Context appContext, WorkerParameters workerParams,
      SavingWorkerApi api) {
    return new SavingWorker(appContext, workerParams, api);
  }
}
