/*
 * Fills the presenter, push intent handler and image loader fields of an SdkPlayerActivity from
 * three Dagger providers. create wraps the providers in a new injector. injectMembers then takes a
 * value from each in the order presenter, intent handler, image loader and writes it through the
 * matching static method. Each static method is a single assignment that can also be called alone.
 */
package ru.telvolin.push.player;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.presentation.notification.handler.PushIntentHandler;
import ru.telvolin.push.presentation.ui.Contract;
import ru.telvolin.push.utils.image.ImageLoader;

public final class SdkPlayerActivity_MembersInjector implements MembersInjector<SdkPlayerActivity> {
  private final Provider<Contract.Presenter> presenterProvider;

  private final Provider<PushIntentHandler> pushIntentHandlerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public SdkPlayerActivity_MembersInjector(Provider<Contract.Presenter> presenterProvider,
      Provider<PushIntentHandler> pushIntentHandlerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.pushIntentHandlerProvider = pushIntentHandlerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<SdkPlayerActivity> create(Provider<Contract.Presenter> presenterProvider,
      Provider<PushIntentHandler> pushIntentHandlerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new SdkPlayerActivity_MembersInjector(presenterProvider, pushIntentHandlerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(SdkPlayerActivity instance) {
    // A value is fetched on each call, so injecting the activity twice can give it new instances
    // unless the providers are scoped. The fields are set on an activity that already exists, not
    // through its constructor.
    injectPresenter(instance, presenterProvider.get());
    injectPushIntentHandler(instance, pushIntentHandlerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectPresenter(SdkPlayerActivity instance, Contract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPushIntentHandler(SdkPlayerActivity instance, PushIntentHandler pushIntentHandler) {
    instance.pushIntentHandler = pushIntentHandler;
  }

  public static void injectImageLoader(SdkPlayerActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
