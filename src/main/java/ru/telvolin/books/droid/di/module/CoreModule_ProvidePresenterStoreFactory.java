/*
 * Hands out the PresenterStore returned by CoreModule and takes no inputs. get() delegates to the
 * static method each time and caches nothing, so whether callers share one store is decided by the
 * module or the surrounding wiring.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.books.core.mvp.PresenterStore;

public final class CoreModule_ProvidePresenterStoreFactory implements Factory<PresenterStore> {
  private final CoreModule module;

  public CoreModule_ProvidePresenterStoreFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public PresenterStore get() {
    return providePresenterStore(module);
  }

  public static CoreModule_ProvidePresenterStoreFactory create(CoreModule module) {
    return new CoreModule_ProvidePresenterStoreFactory(module);
  }

  public static PresenterStore providePresenterStore(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterStore());
  }
}
