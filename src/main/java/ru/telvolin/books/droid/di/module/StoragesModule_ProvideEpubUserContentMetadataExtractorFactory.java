/*
 * Supplies an EpubUserContentMetadataExtractor by passing a UserContentMetadataExtractor, taken
 * from a provider, to StoragesModule.provideEpubUserContentMetadataExtractor. The provider is
 * stored at construction and only read inside get(). The public static helper lets a caller run
 * the same construction and null check without a factory instance.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.mediastorage.EpubUserContentMetadataExtractor;
import ru.telvolin.books.epub.UserContentMetadataExtractor;

public final class StoragesModule_ProvideEpubUserContentMetadataExtractorFactory implements Factory<EpubUserContentMetadataExtractor> {
  private final StoragesModule module;

  private final Provider<UserContentMetadataExtractor> userContentMetadataExtractorProvider;

  public StoragesModule_ProvideEpubUserContentMetadataExtractorFactory(StoragesModule module,
      Provider<UserContentMetadataExtractor> userContentMetadataExtractorProvider) {
    this.module = module;
    this.userContentMetadataExtractorProvider = userContentMetadataExtractorProvider;
  }

  @Override
  public EpubUserContentMetadataExtractor get() {
    // Each call reads the provider again and calls the module again. Nothing in this class caches
    // the result, so any reuse of one extractor depends on the provider and module passed in.
    return provideEpubUserContentMetadataExtractor(module, userContentMetadataExtractorProvider.get());
  }

  public static StoragesModule_ProvideEpubUserContentMetadataExtractorFactory create(
      StoragesModule module, Provider<UserContentMetadataExtractor> userContentMetadataExtractorProvider) {
    return new StoragesModule_ProvideEpubUserContentMetadataExtractorFactory(module, userContentMetadataExtractorProvider);
  }

  public static EpubUserContentMetadataExtractor provideEpubUserContentMetadataExtractor(
      StoragesModule instance, UserContentMetadataExtractor userContentMetadataExtractor) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so this
    // binding never hands out a null extractor.
    return Preconditions.checkNotNullFromProvides(instance.provideEpubUserContentMetadataExtractor(userContentMetadataExtractor));
  }
}
