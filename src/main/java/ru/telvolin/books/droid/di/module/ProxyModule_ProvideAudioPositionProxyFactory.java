/*
 * Supplies an AudioPositionProxy by passing an Octopus, resolved from its provider at each get(),
 * into ProxyModule.provideAudioPositionProxy.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.proxy.AudioPositionProxy;
import ru.telvolin.books.octopus.Octopus;

public final class ProxyModule_ProvideAudioPositionProxyFactory implements Factory<AudioPositionProxy> {
  private final ProxyModule module;

  private final Provider<Octopus> octopusProvider;

  public ProxyModule_ProvideAudioPositionProxyFactory(ProxyModule module,
      Provider<Octopus> octopusProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
  }

  @Override
  public AudioPositionProxy get() {
    // Holds no cache: every call resolves the Octopus and runs the module method again, so sharing
    // one proxy depends on how the component wraps this factory.
    return provideAudioPositionProxy(module, octopusProvider.get());
  }

  public static ProxyModule_ProvideAudioPositionProxyFactory create(ProxyModule module,
      Provider<Octopus> octopusProvider) {
    return new ProxyModule_ProvideAudioPositionProxyFactory(module, octopusProvider);
  }

  public static AudioPositionProxy provideAudioPositionProxy(ProxyModule instance,
      Octopus octopus) {
    // Throws an exception instead of passing on a null returned by the module method.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioPositionProxy(octopus));
  }
}
