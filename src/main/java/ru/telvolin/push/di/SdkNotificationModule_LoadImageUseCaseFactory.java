/*
 * Produces a LoadImageUseCase from a Context and an ImageLoader. get() fetches both from their
 * providers, Context first, then hands them to the module's loadImageUseCase through the static
 * helper, which rejects null.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import ru.telvolin.push.repository.LoadImageUseCase;
import ru.telvolin.push.utils.image.ImageLoader;

public final class SdkNotificationModule_LoadImageUseCaseFactory implements Factory<LoadImageUseCase> {
  private final SdkNotificationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public SdkNotificationModule_LoadImageUseCaseFactory(SdkNotificationModule module, Provider<Context> contextProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public LoadImageUseCase get() {
    return loadImageUseCase(module, contextProvider.get(), imageLoaderProvider.get());
  }

  public static SdkNotificationModule_LoadImageUseCaseFactory create(SdkNotificationModule module, Provider<Context> contextProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new SdkNotificationModule_LoadImageUseCaseFactory(module, contextProvider, imageLoaderProvider);
  }

  /**
   * Static, so a caller that already holds a Context and an ImageLoader can build the use case
   * directly. A null from the module becomes a NullPointerException.
   */
  public static LoadImageUseCase loadImageUseCase(SdkNotificationModule instance, Context context, ImageLoader imageLoader) {
    return Preconditions.checkNotNullFromProvides(instance.loadImageUseCase(context, imageLoader));
  }
}
