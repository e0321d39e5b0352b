/*
 * Supplies a ScreenOnReceiver with the MoveToTopUseCase it needs, taken from a Dagger provider
 * when injectMembers runs on a receiver that already exists.
 */
package ru.telvolin.push.repeater.domain.receivers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.repeater.domain.repository.MoveToTopUseCase;

public final class ScreenOnReceiver_MembersInjector implements MembersInjector<ScreenOnReceiver> {
  private final Provider<MoveToTopUseCase> moveToTopUseCaseProvider;

  public ScreenOnReceiver_MembersInjector(Provider<MoveToTopUseCase> moveToTopUseCaseProvider) {
    this.moveToTopUseCaseProvider = moveToTopUseCaseProvider;
  }

  public static MembersInjector<ScreenOnReceiver> create(
      Provider<MoveToTopUseCase> moveToTopUseCaseProvider) {
    return new ScreenOnReceiver_MembersInjector(moveToTopUseCaseProvider);
  }

  @Override
  public void injectMembers(ScreenOnReceiver instance) {
    injectMoveToTopUseCase(instance, moveToTopUseCaseProvider.get());
  }

  /**
   * Static so a caller can set the field directly with its own instance; the value is assigned as
   * given, with no checks.
   */
  public static void injectMoveToTopUseCase(ScreenOnReceiver instance,
      MoveToTopUseCase moveToTopUseCase) {
    instance.moveToTopUseCase = moveToTopUseCase;
  }
}
