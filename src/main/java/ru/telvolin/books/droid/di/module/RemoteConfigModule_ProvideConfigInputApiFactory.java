/*
 * Supplies ConfigInputApi by calling RemoteConfigModule.provideConfigInputApi, which takes no
 * dependencies, and turns a null result into a NullPointerException.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.books.config.api.ConfigInputApi;

public final class RemoteConfigModule_ProvideConfigInputApiFactory implements Factory<ConfigInputApi> {
  private final RemoteConfigModule module;

  public RemoteConfigModule_ProvideConfigInputApiFactory(RemoteConfigModule module) {
    this.module = module;
  }

  @Override
  public ConfigInputApi get() {
    // With no providers to resolve, each get() is a fresh call to the module method, and nothing
    // is cached here.
    return provideConfigInputApi(module);
  }

  public static RemoteConfigModule_ProvideConfigInputApiFactory create(RemoteConfigModule module) {
    return new RemoteConfigModule_ProvideConfigInputApiFactory(module);
  }

  public static ConfigInputApi provideConfigInputApi(RemoteConfigModule instance) {
    return Preconditions.checkNotNull(instance.provideConfigInputApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
