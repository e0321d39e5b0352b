package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

/**
 * <p/>
 * Dependency provider factory which creates new instances of dependency using the Factory pattern
 */
public final class LoadingPositionProvider_Factory implements Factory<LoadingPositionProvider> {

    public LoadingPositionProvider_Factory() {
    }

    @Override
    public LoadingPositionProvider get() {
        // Builds a fresh instance on every call; nothing is cached here, so any reuse must be
        // arranged by whoever holds this factory.
        return newInstance();
    }

    /**
     * Returns the shared {@link LoadingPositionProvider_Factory} to create new instances of
     * {@link LoadingPositionProvider} in future.
     *
     * @return factory provider, which allow to create instance in future
     */
    public static LoadingPositionProvider_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Creates new instance of {@link LoadingPositionProvider} instantly. Use in case you are need to create instance in
     * the same place, where you start this method.
     *
     * @return instance of {@link LoadingPositionProvider}
     */
    public static LoadingPositionProvider newInstance() {
        return new LoadingPositionProvider();
    }

    /**
     * Created only when create() is first called; JVM class initialization makes this lazy setup
     * thread-safe without locks.
     */
    private static final class InstanceHolder {
        private static final LoadingPositionProvider_Factory INSTANCE = new LoadingPositionProvider_Factory();
    }
}
