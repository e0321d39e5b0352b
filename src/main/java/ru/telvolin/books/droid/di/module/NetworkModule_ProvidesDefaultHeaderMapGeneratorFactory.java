/*
 * Supplies a DefaultHeaderMapGenerator to the dependency graph. get fetches a Context from its
 * provider and passes it to NetworkModule.providesDefaultHeaderMapGenerator through the static
 * helper, which rejects a null result.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.network.DefaultHeaderMapGenerator;

public final class NetworkModule_ProvidesDefaultHeaderMapGeneratorFactory implements Factory<DefaultHeaderMapGenerator> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesDefaultHeaderMapGeneratorFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultHeaderMapGenerator get() {
    // Each call fetches the Context again and asks the module again. Nothing is cached here, so
    // repeated calls yield whatever the module returns each time.
    return providesDefaultHeaderMapGenerator(module, contextProvider.get());
  }

  public static NetworkModule_ProvidesDefaultHeaderMapGeneratorFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesDefaultHeaderMapGeneratorFactory(module, contextProvider);
  }

  public static DefaultHeaderMapGenerator providesDefaultHeaderMapGenerator(NetworkModule instance,
      Context context) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of handing null to dependents.
    return Preconditions.checkNotNullFromProvides(instance.providesDefaultHeaderMapGenerator(context));
  }
}
