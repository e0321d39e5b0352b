/*
 * Implements SavingWorker.Factory by passing create(context, params) straight to the delegate's
 * get(), which supplies the api. The static create wraps a single adapter in Dagger's
 * InstanceFactory and returns it as a Provider.
 */
package ru.telvolin.books.remote.downloader;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SavingWorker_Factory_Impl implements SavingWorker.Factory {
  private final SavingWorker_Factory delegateFactory;

  SavingWorker_Factory_Impl(SavingWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SavingWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  public static Provider<SavingWorker.Factory> create(SavingWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SavingWorker_Factory_Impl(delegateFactory));
  }
}
