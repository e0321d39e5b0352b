/*
 * Supplies an EpubCoroutineScope straight from BaseEpubModule.provideEpubScope$epub_release. It
 * takes no upstream Provider, so get() needs only the module.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class BaseEpubModule_ProvideEpubScope$epub_releaseFactory implements Factory<EpubCoroutineScope> {
  private final BaseEpubModule module;

  public BaseEpubModule_ProvideEpubScope$epub_releaseFactory(BaseEpubModule module) {
    this.module = module;
  }

  @Override
  public EpubCoroutineScope get() {
    // Each call invokes the module method again; this factory does not cache the scope.
    return provideEpubScope$epub_release(module);
  }

  public static BaseEpubModule_ProvideEpubScope$epub_releaseFactory create(
      BaseEpubModule module) {
    return new BaseEpubModule_ProvideEpubScope$epub_releaseFactory(module);
  }

  public static EpubCoroutineScope provideEpubScope$epub_release(BaseEpubModule instance) {
    // A null scope from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEpubScope$epub_release());
  }
}
