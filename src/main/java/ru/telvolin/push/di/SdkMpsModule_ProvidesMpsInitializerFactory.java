/*
 * Supplies MpsInitializer by passing a Context and an MpsRepository, both fetched from providers
 * on every get(), to SdkMpsModule.providesMpsInitializer.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import ru.telvolin.push.mps.domain.repository.MpsRepository;
import ru.telvolin.push.mps.service.core.MpsInitializer;

public final class SdkMpsModule_ProvidesMpsInitializerFactory implements Factory<MpsInitializer> {
  private final SdkMpsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MpsRepository> mpsRepositoryProvider;

  public SdkMpsModule_ProvidesMpsInitializerFactory(SdkMpsModule module, Provider<Context> contextProvider, Provider<MpsRepository> mpsRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mpsRepositoryProvider = mpsRepositoryProvider;
  }

  @Override
  public MpsInitializer get() {
    // The Context is resolved before the MpsRepository; if
    // SdkMpsModule_ProvidesMpsRepositoryFactory backs the repository provider, each get() here
    // also calls providesMpsRepository and its four dependency providers.
    return providesMpsInitializer(module, contextProvider.get(), mpsRepositoryProvider.get());
  }

  public static SdkMpsModule_ProvidesMpsInitializerFactory create(SdkMpsModule module, Provider<Context> contextProvider, Provider<MpsRepository> mpsRepositoryProvider) {
    return new SdkMpsModule_ProvidesMpsInitializerFactory(module, contextProvider, mpsRepositoryProvider);
  }

  /**
   * A null initializer from the module becomes a NullPointerException.
   */
  public static MpsInitializer providesMpsInitializer(SdkMpsModule instance, Context context, MpsRepository mpsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesMpsInitializer(context, mpsRepository));
  }
}
