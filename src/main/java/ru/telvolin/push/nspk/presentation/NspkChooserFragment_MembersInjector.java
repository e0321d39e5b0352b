/*
 * Sets the imageLoader field of a NspkChooserFragment from a Dagger provider. injectMembers takes
 * a value from the provider on each call and passes it to the static injectImageLoader, which does
 * the plain assignment and can also be called by itself.
 */
package ru.telvolin.push.nspk.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.utils.image.ImageLoader;

public final class NspkChooserFragment_MembersInjector implements MembersInjector<NspkChooserFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public NspkChooserFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<NspkChooserFragment> create(Provider<ImageLoader> imageLoaderProvider) {
    return new NspkChooserFragment_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(NspkChooserFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(NspkChooserFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
