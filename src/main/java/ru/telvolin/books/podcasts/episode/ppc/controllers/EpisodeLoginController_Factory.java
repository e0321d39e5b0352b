/*
 * Supplies EpisodeLoginController instances to Dagger from seven Providers, among them login,
 * dialog and lifecycle providers plus the book wish and content read services. Nothing is resolved
 * when the factory is built. get() asks each Provider for a value and passes them to newInstance,
 * which constructs a fresh controller on each call.
 */
package ru.telvolin.books.podcasts.episode.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi;
import ru.telvolin.books.podcasts.episode.ppc.providers.PodcastEpisodeObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.LifeCycleObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.LoginEventProvider;

/**
 * Implements Dagger's Factory, which is also a javax.inject Provider, so the component can inject
 * this object as the source of EpisodeLoginController.
 */
public final class EpisodeLoginController_Factory implements Factory<EpisodeLoginController> {
    private final Provider<BookWishService> bookWishServiceProvider;
    private final Provider<ContentReadService> contentReadServiceProvider;
    private final Provider<DialogEventProvider> dialogEventProvider;
    private final Provider<PodcastEpisodeObserveProvider> episodeObserveProvider;
    private final Provider<InputPodcastsApi> inputApiProvider;
    private final Provider<LifeCycleObserveProvider> lifeCycleObserveProvider;
    private final Provider<LoginEventProvider> loginEventProvider;

    /**
     * Parameter order is the controller's constructor order and is repeated in create, while the
     * fields above are declared in a different order. No argument is checked, so a null Provider
     * surfaces only as a NullPointerException in get().
     */
    public EpisodeLoginController_Factory(Provider<LoginEventProvider> loginEventProvider, Provider<PodcastEpisodeObserveProvider> episodeObserveProvider, Provider<DialogEventProvider> dialogEventProvider, Provider<InputPodcastsApi> inputApiProvider, Provider<BookWishService> bookWishServiceProvider, Provider<ContentReadService> contentReadServiceProvider, Provider<LifeCycleObserveProvider> lifeCycleObserveProvider) {
        this.loginEventProvider = loginEventProvider;
        this.episodeObserveProvider = episodeObserveProvider;
        this.dialogEventProvider = dialogEventProvider;
        this.inputApiProvider = inputApiProvider;
        this.bookWishServiceProvider = bookWishServiceProvider;
        this.contentReadServiceProvider = contentReadServiceProvider;
        this.lifeCycleObserveProvider = lifeCycleObserveProvider;
    }

    @Override // javax.inject.Provider
    public EpisodeLoginController get() {
        // All seven Providers are called again on every invocation, in the order newInstance
        // declares its parameters, so a new controller receives whatever each Provider currently
        // returns.
        return newInstance(this.loginEventProvider.get(), this.episodeObserveProvider.get(), this.dialogEventProvider.get(), this.inputApiProvider.get(), this.bookWishServiceProvider.get(), this.contentReadServiceProvider.get(), this.lifeCycleObserveProvider.get());
    }

    /**
     * Static counterpart of the constructor, with the same parameter order, returning a new
     * factory on each call.
     */
    public static EpisodeLoginController_Factory create(Provider<LoginEventProvider> loginEventProvider, Provider<PodcastEpisodeObserveProvider> episodeObserveProvider, Provider<DialogEventProvider> dialogEventProvider, Provider<InputPodcastsApi> inputApiProvider, Provider<BookWishService> bookWishServiceProvider, Provider<ContentReadService> contentReadServiceProvider, Provider<LifeCycleObserveProvider> lifeCycleObserveProvider) {
        return new EpisodeLoginController_Factory(loginEventProvider, episodeObserveProvider, dialogEventProvider, inputApiProvider, bookWishServiceProvider, contentReadServiceProvider, lifeCycleObserveProvider);
    }

    /**
     * Creates a controller from already-resolved objects and bypasses the Providers; get()
     * delegates here, so the constructor argument order is kept in one place.
     */
    public static EpisodeLoginController newInstance(LoginEventProvider loginEventProvider, PodcastEpisodeObserveProvider episodeObserveProvider, DialogEventProvider dialogEventProvider, InputPodcastsApi inputApi, BookWishService bookWishService, ContentReadService contentReadService, LifeCycleObserveProvider lifeCycleObserveProvider) {
        return new EpisodeLoginController(loginEventProvider, episodeObserveProvider, dialogEventProvider, inputApi, bookWishService, contentReadService, lifeCycleObserveProvider);
    }
}
