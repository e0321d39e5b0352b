/*
 * Supplies a ParallelReadingRepository by resolving a parallel-reading interactor and a Context.
 * It passes them with the RepositoryModule instance to provideParallelReadingRepository and
 * rejects a null result.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.ParallelReadingRepository;
import ru.telvolin.books.interactors.parallel.reading.ParallelReadingInteractor;

public final class RepositoryModule_ProvideParallelReadingRepositoryFactory implements Factory<ParallelReadingRepository> {
  private final RepositoryModule module;

  private final Provider<ParallelReadingInteractor> interactorProvider;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideParallelReadingRepositoryFactory(RepositoryModule module,
      Provider<ParallelReadingInteractor> interactorProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ParallelReadingRepository get() {
    // The interactor is resolved before the Context, matching the module method's parameter order.
    // The feedback and profile factories put Context first instead.
    return provideParallelReadingRepository(module, interactorProvider.get(), contextProvider.get());
  }

  /**
   * Static creation hook with the same parameter order as the constructor.
   */
  public static RepositoryModule_ProvideParallelReadingRepositoryFactory create(
      RepositoryModule module, Provider<ParallelReadingInteractor> interactorProvider,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideParallelReadingRepositoryFactory(module, interactorProvider, contextProvider);
  }

  /**
   * Callers with concrete values can use this directly. The result passes through the same
   * non-null check.
   */
  public static ParallelReadingRepository provideParallelReadingRepository(RepositoryModule instance,
      ParallelReadingInteractor interactor, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideParallelReadingRepository(interactor, context));
  }
}
