package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

/**
 * <p/>
 * Dependency provider factory which creates new instances of dependency using the Factory pattern
 */
public final class PodcastNextPageProvider_Factory implements Factory<PodcastNextPageProvider> {

    public PodcastNextPageProvider_Factory() {
    }

    /**
     * A fresh object per call; nothing is reused, so any page position kept inside is per
     * instance.
     */
    @Override
    public PodcastNextPageProvider get() {
        return newInstance();
    }

    /**
     * Returns the shared {@link PodcastNextPageProvider_Factory} to create new instances of
     * {@link PodcastNextPageProvider} in future.
     *
     * @return factory provider, which allow to create instance in future
     */
    public static PodcastNextPageProvider_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Creates new instance of {@link PodcastNextPageProvider} instantly. Use in case you are need to create instance in
     * the same place, where you start this method.
     *
     * @return instance of {@link PodcastNextPageProvider}
     */
    public static PodcastNextPageProvider newInstance() {
        return new PodcastNextPageProvider();
    }

    /**
     * Created once, on first create() call; the JVM serializes class initialization, so no lock is
     * needed.
     */
    private static final class InstanceHolder {
        private static final PodcastNextPageProvider_Factory INSTANCE = new PodcastNextPageProvider_Factory();
    }
}
