/*
 * Builds UpdaterWorker instances by combining the Context and WorkerParameters given at creation
 * time with an UpdaterWorkerApi fetched from a provider. UpdaterWorker_Factory_Impl wraps this
 * class to serve as UpdaterWorker.Factory.
 */
package ru.telvolin.books.updater;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import ru.telvolin.books.updater.api.UpdaterWorkerApi;

public final class UpdaterWorker_Factory {
  private final Provider<UpdaterWorkerApi> apiProvider;

  public UpdaterWorker_Factory(Provider<UpdaterWorkerApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public UpdaterWorker get(Context context, WorkerParameters params) {
    // apiProvider.get() runs once per worker, so whether workers share one api instance depends on
    // that provider.
    return newInstance(context, params, apiProvider.get());
  }

  public static UpdaterWorker_Factory create(Provider<UpdaterWorkerApi> apiProvider) {
    return new UpdaterWorker_Factory(apiProvider);
  }

  public static UpdaterWorker newInstance(Context context, WorkerParameters params,
      UpdaterWorkerApi api) {
    return new UpdaterWorker(context, params, api);
  }
}
