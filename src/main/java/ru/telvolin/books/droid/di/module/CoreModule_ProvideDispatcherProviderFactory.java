/*
 * Supplies a DispatcherProvider by calling CoreModule.provideDispatcherProvider. That method needs
 * no other dependencies, so the factory holds only the module.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.books.dispatcher.DispatcherProvider;

public final class CoreModule_ProvideDispatcherProviderFactory implements Factory<DispatcherProvider> {
  private final CoreModule module;

  public CoreModule_ProvideDispatcherProviderFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider get() {
    return provideDispatcherProvider(module);
  }

  public static CoreModule_ProvideDispatcherProviderFactory create(CoreModule module) {
    return new CoreModule_ProvideDispatcherProviderFactory(module);
  }

  /**
   * Each call invokes the module again and throws NullPointerException if the module returns null.
   */
  public static DispatcherProvider provideDispatcherProvider(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcherProvider());
  }
}
