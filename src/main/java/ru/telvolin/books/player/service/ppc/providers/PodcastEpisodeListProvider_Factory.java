package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

/**
 * <p/>
 * Dependency provider factory which creates new instances of dependency using the Factory pattern
 */
public final class PodcastEpisodeListProvider_Factory implements Factory<PodcastEpisodeListProvider> {

    public PodcastEpisodeListProvider_Factory() {
    }

    /**
     * Every get() creates a separate object, so two injections through this factory never share
     * list state.
     */
    @Override
    public PodcastEpisodeListProvider get() {
        return newInstance();
    }

    /**
     * Returns the shared {@link PodcastEpisodeListProvider_Factory} to create new instances of
     * {@link PodcastEpisodeListProvider} in future.
     *
     * @return factory provider, which allow to create instance in future
     */
    public static PodcastEpisodeListProvider_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Creates new instance of {@link PodcastEpisodeListProvider} instantly. Use in case you are need to create instance
     * in the same place, where you start this method.
     *
     * @return instance of {@link PodcastEpisodeListProvider}
     */
    public static PodcastEpisodeListProvider newInstance() {
        return new PodcastEpisodeListProvider();
    }

    /**
     * Lazy holder: INSTANCE exists only after the first create() call, and class initialization
     * makes its creation thread-safe.
     */
    private static final class InstanceHolder {
        private static final PodcastEpisodeListProvider_Factory INSTANCE = new PodcastEpisodeListProvider_Factory();
    }
}
