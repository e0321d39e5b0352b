/*
 * Fills the four injectable fields of an MpsMessaging instance from Dagger providers. create wraps
 * one provider per dependency in a new injector. injectMembers then takes a value from each
 * provider in a fixed order (initializer, MPS repository, uid repository, WorkManager) and writes
 * it straight into the matching field of an existing instance. Each static inject method does that
 * single assignment and can also be called alone, so one field can be set without touching the
 * others.
 */
package ru.telvolin.push.mps.service.core;

import dagger.MembersInjector;

import javax.inject.Provider;

import androidx.work.WorkManager;
import ru.telvolin.push.mps.domain.repository.MpsRepository;
import ru.telvolin.push.repository.uid.UidRepository;

public final class MpsMessaging_MembersInjector implements MembersInjector<MpsMessaging> {
  private final Provider<MpsInitializer> mpsInitializerProvider;

  private final Provider<MpsRepository> mpsRepositoryProvider;

  private final Provider<UidRepository> uidRepositoryProvider;

  private final Provider<WorkManager> workManagerProvider;

  public MpsMessaging_MembersInjector(Provider<MpsInitializer> mpsInitializerProvider,
      Provider<MpsRepository> mpsRepositoryProvider,
      Provider<UidRepository> uidRepositoryProvider,
      Provider<WorkManager> workManagerProvider) {
    this.mpsInitializerProvider = mpsInitializerProvider;
    this.mpsRepositoryProvider = mpsRepositoryProvider;
    this.uidRepositoryProvider = uidRepositoryProvider;
    this.workManagerProvider = workManagerProvider;
  }

  public static MembersInjector<MpsMessaging> create(Provider<MpsInitializer> mpsInitializerProvider,
      Provider<MpsRepository> mpsRepositoryProvider,
      Provider<UidRepository> uidRepositoryProvider,
      Provider<WorkManager> workManagerProvider) {
    return new MpsMessaging_MembersInjector(mpsInitializerProvider, mpsRepositoryProvider, uidRepositoryProvider, workManagerProvider);
  }

  @Override
  public void injectMembers(MpsMessaging instance) {
    // Each provider is asked again on every call, so whether two injected instances share a value
    // depends on how the provider is scoped, not on this class.
    injectMpsInitializer(instance, mpsInitializerProvider.get());
    injectMpsRepository(instance, mpsRepositoryProvider.get());
    injectUidRepository(instance, uidRepositoryProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
  }

  public static void injectMpsInitializer(MpsMessaging instance, MpsInitializer mpsInitializer) {
    instance.mpsInitializer = mpsInitializer;
  }

  public static void injectMpsRepository(MpsMessaging instance, MpsRepository mpsRepository) {
    instance.mpsRepository = mpsRepository;
  }

  public static void injectUidRepository(MpsMessaging instance, UidRepository uidRepository) {
    instance.uidRepository = uidRepository;
  }

  public static void injectWorkManager(MpsMessaging instance, WorkManager workManager) {
    instance.workManager = workManager;
  }
}
