/*
 * Injects a MoveToTopUseCase into an OnTopPeriodicWorker built elsewhere; the constructor only
 * keeps the Dagger provider, and the use case is pulled from it each time injectMembers is called
 * on a worker.
 */
package ru.telvolin.push.repeater.domain.workers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.repeater.domain.repository.MoveToTopUseCase;

public final class OnTopPeriodicWorker_MembersInjector implements MembersInjector<OnTopPeriodicWorker> {
  private final Provider<MoveToTopUseCase> moveToTopUseCaseProvider;

  public OnTopPeriodicWorker_MembersInjector(
      Provider<MoveToTopUseCase> moveToTopUseCaseProvider) {
    this.moveToTopUseCaseProvider = moveToTopUseCaseProvider;
  }

  public static MembersInjector<OnTopPeriodicWorker> create(
      Provider<MoveToTopUseCase> moveToTopUseCaseProvider) {
    return new OnTopPeriodicWorker_MembersInjector(moveToTopUseCaseProvider);
  }

  @Override
  public void injectMembers(OnTopPeriodicWorker instance) {
    injectMoveToTopUseCase(instance, moveToTopUseCaseProvider.get());
  }

  public static void injectMoveToTopUseCase(OnTopPeriodicWorker instance,
      MoveToTopUseCase moveToTopUseCase) {
    // Direct field write, so the worker's moveToTopUseCase field must stay reachable from this
    // package, and a second injection overwrites the first.
    instance.moveToTopUseCase = moveToTopUseCase;
  }
}
