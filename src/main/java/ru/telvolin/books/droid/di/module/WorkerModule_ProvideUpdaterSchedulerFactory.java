/*
 * Supplies the UpdaterScheduler by handing an Android Context, resolved at get() time, to
 * WorkerModule.provideUpdaterScheduler. A null result from the module raises a
 * NullPointerException.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.updater.UpdaterScheduler;

public final class WorkerModule_ProvideUpdaterSchedulerFactory implements Factory<UpdaterScheduler> {
  private final WorkerModule module;

  private final Provider<Context> contextProvider;

  public WorkerModule_ProvideUpdaterSchedulerFactory(WorkerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdaterScheduler get() {
    // The Context provider is queried on each call, so the scheduler is built with whatever
    // Context the graph binds at that time.
    return provideUpdaterScheduler(module, contextProvider.get());
  }

  public static WorkerModule_ProvideUpdaterSchedulerFactory create(WorkerModule module,
      Provider<Context> contextProvider) {
    return new WorkerModule_ProvideUpdaterSchedulerFactory(module, contextProvider);
  }

  public static UpdaterScheduler provideUpdaterScheduler(WorkerModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdaterScheduler(context));
  }
}
