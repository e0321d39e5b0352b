/*
 * Supplies HostCheckUseCase straight from SdkNetworkModule.hostCheckUseCase, with no provider
 * inputs.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.data.domain.HostCheckUseCase;

public final class SdkNetworkModule_HostCheckUseCaseFactory implements Factory<HostCheckUseCase> {
  private final SdkNetworkModule module;

  public SdkNetworkModule_HostCheckUseCaseFactory(SdkNetworkModule module) {
    this.module = module;
  }

  @Override
  public HostCheckUseCase get() {
    // The module method runs on every get(); nothing is kept here, so any sharing of one use case
    // must come from the module or from whatever wraps this factory.
    return hostCheckUseCase(module);
  }

  public static SdkNetworkModule_HostCheckUseCaseFactory create(SdkNetworkModule module) {
    return new SdkNetworkModule_HostCheckUseCaseFactory(module);
  }

  public static HostCheckUseCase hostCheckUseCase(SdkNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.hostCheckUseCase());
  }
}
