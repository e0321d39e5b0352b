/*
 * Supplies a LoadBookImage, made by CoreModule.provideLoadBookImage from an ImageLoaderManager.
 * Its input is the type that the image loader factory produces, so it is the last step after
 * ImagePathApi and ImagePathManager.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.ImageLoaderManager;
import ru.telvolin.books.ui.utils.LoadBookImage;

public final class CoreModule_ProvideLoadBookImageFactory implements Factory<LoadBookImage> {
  private final CoreModule module;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public CoreModule_ProvideLoadBookImageFactory(CoreModule module,
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    this.module = module;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
  }

  /**
   * Fetches the loader manager from its provider on each call and delegates to the static method.
   * Nothing is stored between calls.
   */
  @Override
  public LoadBookImage get() {
    return provideLoadBookImage(module, imageLoaderManagerProvider.get());
  }

  public static CoreModule_ProvideLoadBookImageFactory create(CoreModule module,
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    return new CoreModule_ProvideLoadBookImageFactory(module, imageLoaderManagerProvider);
  }

  public static LoadBookImage provideLoadBookImage(CoreModule instance,
      ImageLoaderManager imageLoaderManager) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadBookImage(imageLoaderManager));
  }
}
