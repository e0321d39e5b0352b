/*
 * Injects PeriodicMpsMessagesWorker's repository and logger from their providers. injectMembers
 * resolves the repository first and writes it to the field. It then resolves the logger and passes
 * it through the worker's setLogger property setter instead of a field write.
 */
package ru.telvolin.push.mps.domain.interactors.workers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.mps.domain.repository.MpsRepository;
import ru.telvolin.push.sdk.PushSdkLogger;

public final class PeriodicMpsMessagesWorker_MembersInjector implements MembersInjector<PeriodicMpsMessagesWorker> {
  private final Provider<MpsRepository> mpsRepositoryProvider;

  private final Provider<PushSdkLogger> loggerProvider;

  public PeriodicMpsMessagesWorker_MembersInjector(Provider<MpsRepository> mpsRepositoryProvider,
      Provider<PushSdkLogger> loggerProvider) {
    this.mpsRepositoryProvider = mpsRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<PeriodicMpsMessagesWorker> create(Provider<MpsRepository> mpsRepositoryProvider,
      Provider<PushSdkLogger> loggerProvider) {
    return new PeriodicMpsMessagesWorker_MembersInjector(mpsRepositoryProvider, loggerProvider);
  }

  @Override
  public void injectMembers(PeriodicMpsMessagesWorker instance) {
    injectMpsRepository(instance, mpsRepositoryProvider.get());
    injectSetLogger$sdk_release(instance, loggerProvider.get());
  }

  public static void injectMpsRepository(PeriodicMpsMessagesWorker instance, MpsRepository mpsRepository) {
    instance.mpsRepository = mpsRepository;
  }

  /**
   * After this runs, the worker's logger is whatever the provider gave. If injection never runs,
   * the logger stays null and the worker's message-count log is skipped.
   */
  public static void injectSetLogger$sdk_release(PeriodicMpsMessagesWorker instance, PushSdkLogger logger) {
    instance.setLogger(logger);
  }
}
