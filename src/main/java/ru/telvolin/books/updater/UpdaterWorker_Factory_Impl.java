/*
 * Adapts UpdaterWorker_Factory to the UpdaterWorker.Factory interface by forwarding each create
 * call to the delegate's get. The static create wraps a single adapter in an InstanceFactory
 * provider, so every get on that provider returns the same adapter.
 */
package ru.telvolin.books.updater;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UpdaterWorker_Factory_Impl implements UpdaterWorker.Factory {
  private final UpdaterWorker_Factory delegateFactory;

  UpdaterWorker_Factory_Impl(UpdaterWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UpdaterWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<UpdaterWorker.Factory> create(UpdaterWorker_Factory delegateFactory) {
    return InstanceFactory.create(new UpdaterWorker_Factory_Impl(delegateFactory));
  }
}
