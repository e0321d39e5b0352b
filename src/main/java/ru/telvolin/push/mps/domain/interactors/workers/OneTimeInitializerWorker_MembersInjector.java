/*
 * Sets OneTimeInitializerWorker's single injected field, mpsInitializer, from its provider.
 * injectMembers resolves the provider on each call and writes the value into the lateinit field.
 * doWork reads that field only after its injection step succeeds.
 */
package ru.telvolin.push.mps.domain.interactors.workers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.mps.service.core.MpsInitializer;

public final class OneTimeInitializerWorker_MembersInjector implements MembersInjector<OneTimeInitializerWorker> {
  private final Provider<MpsInitializer> mpsInitializerProvider;

  public OneTimeInitializerWorker_MembersInjector(Provider<MpsInitializer> mpsInitializerProvider) {
    this.mpsInitializerProvider = mpsInitializerProvider;
  }

  public static MembersInjector<OneTimeInitializerWorker> create(Provider<MpsInitializer> mpsInitializerProvider) {
    return new OneTimeInitializerWorker_MembersInjector(mpsInitializerProvider);
  }

  @Override
  public void injectMembers(OneTimeInitializerWorker instance) {
    injectMpsInitializer(instance, mpsInitializerProvider.get());
  }

  /**
   * This is static, so a caller holding a ready MpsInitializer can set it without a provider.
   */
  public static void injectMpsInitializer(OneTimeInitializerWorker instance, MpsInitializer mpsInitializer) {
    instance.mpsInitializer = mpsInitializer;
  }
}
