/*
 * Builds an OwnStorage from an app coroutine scope, an Octopus and an EPUB metadata extractor by
 * passing them to StoragesModule.provideOwnStorage. All three sit behind providers kept from
 * construction, so creating the factory resolves none of them. get() reads each provider once per
 * call and delegates to the static helper, which applies the non-null check.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.mediastorage.EpubUserContentMetadataExtractor;
import ru.telvolin.books.droid.source.mediastorage.OwnStorage;
import ru.telvolin.books.octopus.Octopus;

public final class StoragesModule_ProvideOwnStorageFactory implements Factory<OwnStorage> {
  private final StoragesModule module;

  private final Provider<AppCoroutineScope> appScopeProvider;

  private final Provider<Octopus> octopusProvider;

  /**
   * This provider has the same type that the EPUB extractor factory above produces.
   */
  private final Provider<EpubUserContentMetadataExtractor> epubUserContentMetadataExtractorProvider;

  public StoragesModule_ProvideOwnStorageFactory(StoragesModule module,
      Provider<AppCoroutineScope> appScopeProvider, Provider<Octopus> octopusProvider,
      Provider<EpubUserContentMetadataExtractor> epubUserContentMetadataExtractorProvider) {
    this.module = module;
    this.appScopeProvider = appScopeProvider;
    this.octopusProvider = octopusProvider;
    this.epubUserContentMetadataExtractorProvider = epubUserContentMetadataExtractorProvider;
  }

  @Override
  public OwnStorage get() {
    // Java evaluates arguments left to right, so the scope, Octopus and extractor are fetched in
    // that order. If any fetch throws, the later providers are not queried and provideOwnStorage
    // does not run.
    return provideOwnStorage(module, appScopeProvider.get(), octopusProvider.get(), epubUserContentMetadataExtractorProvider.get());
  }

  public static StoragesModule_ProvideOwnStorageFactory create(StoragesModule module,
      Provider<AppCoroutineScope> appScopeProvider, Provider<Octopus> octopusProvider,
      Provider<EpubUserContentMetadataExtractor> epubUserContentMetadataExtractorProvider) {
    return new StoragesModule_ProvideOwnStorageFactory(module, appScopeProvider, octopusProvider, epubUserContentMetadataExtractorProvider);
  }

  public static OwnStorage provideOwnStorage(StoragesModule instance,
      AppCoroutineScope appScope, Octopus octopus,
      EpubUserContentMetadataExtractor epubUserContentMetadataExtractor) {
    // A null storage from the module ends in NullPointerException instead of being returned to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideOwnStorage(appScope, octopus, epubUserContentMetadataExtractor));
  }
}
