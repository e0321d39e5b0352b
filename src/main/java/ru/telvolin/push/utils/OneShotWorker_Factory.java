/*
 * Supplies OneShotWorker instances for dependency injection. get() asks the WorkManager provider
 * for its value and passes it to newInstance, so the factory caches nothing and each call builds a
 * new worker.
 */
package ru.telvolin.push.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import androidx.work.WorkManager;

public final class OneShotWorker_Factory implements Factory<OneShotWorker> {
  private final Provider<WorkManager> workManagerProvider;

  public OneShotWorker_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public OneShotWorker get() {
    // Any scoping or reuse of the WorkManager is up to the provider passed in.
    return newInstance(workManagerProvider.get());
  }

  public static OneShotWorker_Factory create(Provider<WorkManager> workManagerProvider) {
    return new OneShotWorker_Factory(workManagerProvider);
  }

  public static OneShotWorker newInstance(WorkManager workManager) {
    return new OneShotWorker(workManager);
  }
}
