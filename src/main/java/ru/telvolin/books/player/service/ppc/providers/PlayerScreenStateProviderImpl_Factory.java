package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

/**
 * <p/>
 * Dependency provider factory which creates new instances of dependency using the Factory pattern
 */
public final class PlayerScreenStateProviderImpl_Factory implements Factory<PlayerScreenStateProviderImpl> {

    public PlayerScreenStateProviderImpl_Factory() {
    }

    /**
     * Never caches: every get() constructs another object, so state is not shared between
     * injections through this path.
     */
    @Override
    public PlayerScreenStateProviderImpl get() {
        return newInstance();
    }

    /**
     * Returns the shared {@link PlayerScreenStateProviderImpl_Factory} to create new instances of
     * {@link PlayerScreenStateProviderImpl} in future.
     *
     * @return factory provider, which allow to create instance in future
     */
    public static PlayerScreenStateProviderImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Creates new instance of {@link PlayerScreenStateProviderImpl} instantly. Use in case you are need to create
     * instance in the same place, where you start this method.
     *
     * @return instance of {@link PlayerScreenStateProviderImpl}
     */
    public static PlayerScreenStateProviderImpl newInstance() {
        return new PlayerScreenStateProviderImpl();
    }

    /**
     * Holder idiom: the shared factory is created lazily on the first create() call, and JVM class
     * initialization keeps that single and thread-safe.
     */
    private static final class InstanceHolder {
        private static final PlayerScreenStateProviderImpl_Factory INSTANCE = new PlayerScreenStateProviderImpl_Factory();
    }
}
