/*
 * Implements GetLinksWorker.Factory by forwarding create(context, params) to the delegate's get(),
 * which adds the api from its provider. The static create returns one adapter wrapped in Dagger's
 * InstanceFactory, so that Provider always yields that same adapter.
 */
package ru.telvolin.books.remote.downloader;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class GetLinksWorker_Factory_Impl implements GetLinksWorker.Factory {
  private final GetLinksWorker_Factory delegateFactory;

  GetLinksWorker_Factory_Impl(GetLinksWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GetLinksWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  public static Provider<GetLinksWorker.Factory> create(GetLinksWorker_Factory delegateFactory) {
    return InstanceFactory.create(new GetLinksWorker_Factory_Impl(delegateFactory));
  }
}
