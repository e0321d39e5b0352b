/*
 * Supplies a UserContentMetadataExtractor by asking EpubModule for it on each get(); the module
 * method takes no dependencies, so the factory holds only the module.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.books.epub.UserContentMetadataExtractor;

public final class EpubModule_ProvideUserContentMetadataExtractorFactory implements Factory<UserContentMetadataExtractor> {
  private final EpubModule module;

  public EpubModule_ProvideUserContentMetadataExtractorFactory(EpubModule module) {
    this.module = module;
  }

  @Override
  public UserContentMetadataExtractor get() {
    return provideUserContentMetadataExtractor(module);
  }

  public static EpubModule_ProvideUserContentMetadataExtractorFactory create(
      EpubModule module) {
    return new EpubModule_ProvideUserContentMetadataExtractorFactory(module);
  }

  public static UserContentMetadataExtractor provideUserContentMetadataExtractor(
      EpubModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserContentMetadataExtractor());
  }
}
