/*
 * Provides a ChildSchoolApi built by ChildModule.provideChildSchoolApi from a SchoolRepository, a
 * LoadBookImage and a Clew. The Clew comes from ru.telvolin.clew.modo, unlike the ComposeClew
 * taken by the output factories in this package. Providers are stored at construction and resolved
 * together in get, whose values pass through the static null-checking provide method.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.childmode.di.api.ChildSchoolApi;
import ru.telvolin.books.droid.source.repository.SchoolRepository;
import ru.telvolin.books.ui.utils.LoadBookImage;
import ru.telvolin.clew.modo.Clew;

public final class ChildModule_ProvideChildSchoolApiFactory implements Factory<ChildSchoolApi> {
  private final ChildModule module;

  private final Provider<SchoolRepository> schoolRepositoryProvider;

  private final Provider<LoadBookImage> loadBookImageProvider;

  private final Provider<Clew> clewProvider;

  public ChildModule_ProvideChildSchoolApiFactory(ChildModule module,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<LoadBookImage> loadBookImageProvider, Provider<Clew> clewProvider) {
    this.module = module;
    this.schoolRepositoryProvider = schoolRepositoryProvider;
    this.loadBookImageProvider = loadBookImageProvider;
    this.clewProvider = clewProvider;
  }

  @Override
  public ChildSchoolApi get() {
    // Resolves the repository, then the image loader, then the clew, in the module method's order;
    // every call repeats all three lookups.
    return provideChildSchoolApi(module, schoolRepositoryProvider.get(), loadBookImageProvider.get(), clewProvider.get());
  }

  public static ChildModule_ProvideChildSchoolApiFactory create(ChildModule module,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<LoadBookImage> loadBookImageProvider, Provider<Clew> clewProvider) {
    return new ChildModule_ProvideChildSchoolApiFactory(module, schoolRepositoryProvider, loadBookImageProvider, clewProvider);
  }

  public static ChildSchoolApi provideChildSchoolApi(ChildModule module,
      SchoolRepository schoolRepository, LoadBookImage loadBookImage, Clew clew) {
    // The module's result must be non-null: checkNotNullFromProvides throws a NullPointerException
    // otherwise.
    return Preconditions.checkNotNullFromProvides(module.provideChildSchoolApi(schoolRepository, loadBookImage, clew));
  }
}
