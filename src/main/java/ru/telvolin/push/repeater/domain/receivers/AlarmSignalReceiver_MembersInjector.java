/*
 * Gives an AlarmSignalReceiver its MoveToTopUseCase from a Dagger provider; the receiver is
 * created elsewhere, and the use case is only set once injectMembers or injectMoveToTopUseCase has
 * been called on it.
 */
package ru.telvolin.push.repeater.domain.receivers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.repeater.domain.repository.MoveToTopUseCase;

public final class AlarmSignalReceiver_MembersInjector implements MembersInjector<AlarmSignalReceiver> {
  private final Provider<MoveToTopUseCase> moveToTopUseCaseProvider;

  public AlarmSignalReceiver_MembersInjector(
      Provider<MoveToTopUseCase> moveToTopUseCaseProvider) {
    this.moveToTopUseCaseProvider = moveToTopUseCaseProvider;
  }

  public static MembersInjector<AlarmSignalReceiver> create(
      Provider<MoveToTopUseCase> moveToTopUseCaseProvider) {
    return new AlarmSignalReceiver_MembersInjector(moveToTopUseCaseProvider);
  }

  @Override
  public void injectMembers(AlarmSignalReceiver instance) {
    // The use case is fetched from the provider at injection time, not when this injector is
    // built.
    injectMoveToTopUseCase(instance, moveToTopUseCaseProvider.get());
  }

  public static void injectMoveToTopUseCase(AlarmSignalReceiver instance,
      MoveToTopUseCase moveToTopUseCase) {
    instance.moveToTopUseCase = moveToTopUseCase;
  }
}
