/*
 * Turns an ImagePathApi into an ImagePathManager through CoreModule.provideImagePathManager,
 * resolving the api through its provider on each get() call.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.ImagePathApi;
import ru.telvolin.books.core.manager.ImagePathManager;

public final class CoreModule_ProvideImagePathManagerFactory implements Factory<ImagePathManager> {
  private final CoreModule module;

  private final Provider<ImagePathApi> imagePathApiProvider;

  public CoreModule_ProvideImagePathManagerFactory(CoreModule module,
      Provider<ImagePathApi> imagePathApiProvider) {
    this.module = module;
    this.imagePathApiProvider = imagePathApiProvider;
  }

  /**
   * Resolves the api before calling the module, so any failure while building it stops the call
   * here. No manager is kept between calls.
   */
  @Override
  public ImagePathManager get() {
    return provideImagePathManager(module, imagePathApiProvider.get());
  }

  public static CoreModule_ProvideImagePathManagerFactory create(CoreModule module,
      Provider<ImagePathApi> imagePathApiProvider) {
    return new CoreModule_ProvideImagePathManagerFactory(module, imagePathApiProvider);
  }

  public static ImagePathManager provideImagePathManager(CoreModule instance,
      ImagePathApi imagePathApi) {
    // The module's result must be non-null. Otherwise checkNotNullFromProvides throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideImagePathManager(imagePathApi));
  }
}
