/*
 * Creates an ImageLoader from a Context through the module's imageLoader method. get() resolves
 * the Context and defers to the static imageLoader, which throws instead of returning null.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import ru.telvolin.push.utils.image.ImageLoader;

public final class SdkNotificationModule_ImageLoaderFactory implements Factory<ImageLoader> {
  private final SdkNotificationModule module;

  private final Provider<Context> contextProvider;

  public SdkNotificationModule_ImageLoaderFactory(SdkNotificationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    // No loader is kept here, so each get() returns whatever the module yields for a freshly
    // fetched Context.
    return imageLoader(module, contextProvider.get());
  }

  public static SdkNotificationModule_ImageLoaderFactory create(SdkNotificationModule module, Provider<Context> contextProvider) {
    return new SdkNotificationModule_ImageLoaderFactory(module, contextProvider);
  }

  public static ImageLoader imageLoader(SdkNotificationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.imageLoader(context));
  }
}
