/*
 * Supplies DbProvider: each get() passes the Context from its provider to SdkDbModule.providesDb,
 * which constructs a new DbProvider, so this factory returns a different instance per call.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import ru.telvolin.push.data.db.DbProvider;

public final class SdkDbModule_ProvidesDbFactory implements Factory<DbProvider> {
  private final SdkDbModule module;

  private final Provider<Context> contextProvider;

  public SdkDbModule_ProvidesDbFactory(SdkDbModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DbProvider get() {
    return providesDb(module, contextProvider.get());
  }

  public static SdkDbModule_ProvidesDbFactory create(SdkDbModule module, Provider<Context> contextProvider) {
    return new SdkDbModule_ProvidesDbFactory(module, contextProvider);
  }

  /**
   * The null check cannot trip for a constructor call; it stays as the uniform guard on module
   * results.
   */
  public static DbProvider providesDb(SdkDbModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesDb(context));
  }
}
