/*
 * Supplies a MultiCardCoroutineScope straight from MultiCardModule.provideMultiCardScope, with no
 * other dependencies.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.books.multicard.ui.multicard.utils.MultiCardCoroutineScope;

public final class MultiCardModule_ProvideMultiCardScopeFactory implements Factory<MultiCardCoroutineScope> {
  private final MultiCardModule module;

  public MultiCardModule_ProvideMultiCardScopeFactory(MultiCardModule module) {
    this.module = module;
  }

  @Override
  public MultiCardCoroutineScope get() {
    // The factory keeps no scope, so each get() asks the module again.
    return provideMultiCardScope(module);
  }

  public static MultiCardModule_ProvideMultiCardScopeFactory create(MultiCardModule module) {
    return new MultiCardModule_ProvideMultiCardScopeFactory(module);
  }

  public static MultiCardCoroutineScope provideMultiCardScope(MultiCardModule instance) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideMultiCardScope());
  }
}
