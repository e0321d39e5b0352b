/*
 * Implements DownloadWorker.Factory by forwarding create(context, params) to the delegate's get().
 * The caller supplies the two per-run arguments and the delegate adds the api. The static create
 * wraps a single adapter in Dagger's InstanceFactory and returns it as a Provider.
 */
package ru.telvolin.books.remote.downloader;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DownloadWorker_Factory_Impl implements DownloadWorker.Factory {
  private final DownloadWorker_Factory delegateFactory;

  DownloadWorker_Factory_Impl(DownloadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DownloadWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  public static Provider<DownloadWorker.Factory> create(DownloadWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DownloadWorker_Factory_Impl(delegateFactory));
  }
}
