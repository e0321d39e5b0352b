/*
 * Provides an ImageLoaderManager, built by CoreModule.provideImageLoaderManager from an
 * ImagePathManager. Its types line up with the neighbouring factories: ImagePathApi feeds
 * ImagePathManager, which feeds this factory, whose result feeds LoadBookImage.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.ImageLoaderManager;
import ru.telvolin.books.core.manager.ImagePathManager;

public final class CoreModule_ProvideImageLoaderManagerFactory implements Factory<ImageLoaderManager> {
  private final CoreModule module;

  private final Provider<ImagePathManager> imagePathManagerProvider;

  public CoreModule_ProvideImageLoaderManagerFactory(CoreModule module,
      Provider<ImagePathManager> imagePathManagerProvider) {
    this.module = module;
    this.imagePathManagerProvider = imagePathManagerProvider;
  }

  /**
   * Resolves the path manager on each call. The factory keeps no loader of its own, and a null
   * from the module ends in NullPointerException.
   */
  @Override
  public ImageLoaderManager get() {
    return provideImageLoaderManager(module, imagePathManagerProvider.get());
  }

  public static CoreModule_ProvideImageLoaderManagerFactory create(CoreModule module,
      Provider<ImagePathManager> imagePathManagerProvider) {
    return new CoreModule_ProvideImageLoaderManagerFactory(module, imagePathManagerProvider);
  }

  public static ImageLoaderManager provideImageLoaderManager(CoreModule instance,
      ImagePathManager imagePathManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoaderManager(imagePathManager));
  }
}
