/*
 * Supplies the PushProvider by calling AnalyticModule.providePushProvider, which takes no other
 * dependencies. Each get() calls the module again.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.books.metrics.push.PushProvider;

public final class AnalyticModule_ProvidePushProviderFactory implements Factory<PushProvider> {
  private final AnalyticModule module;

  public AnalyticModule_ProvidePushProviderFactory(AnalyticModule module) {
    this.module = module;
  }

  @Override
  public PushProvider get() {
    return providePushProvider(module);
  }

  public static AnalyticModule_ProvidePushProviderFactory create(AnalyticModule module) {
    return new AnalyticModule_ProvidePushProviderFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static PushProvider providePushProvider(AnalyticModule module) {
    return Preconditions.checkNotNullFromProvides(module.providePushProvider());
  }
}
