package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

/**
 * <p/>
 * Dependency provider factory which creates new instances of dependency using the Factory pattern
 */
public final class PlayerStateProviderImpl_Factory implements Factory<PlayerStateProviderImpl> {

    public PlayerStateProviderImpl_Factory() {
    }

    @Override
    public PlayerStateProviderImpl get() {
        // Constructs a new object on each call; this factory never returns the same instance
        // twice.
        return newInstance();
    }

    /**
     * Returns the shared {@link PlayerStateProviderImpl_Factory} to create new instances of
     * {@link PlayerStateProviderImpl} in future.
     *
     * @return factory provider, which allow to create instance in future
     */
    public static PlayerStateProviderImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Creates new instance of {@link PlayerStateProviderImpl} instantly. Use in case you are need to create instance in
     * the same place, where you start this method.
     *
     * @return instance of {@link PlayerStateProviderImpl}
     */
    public static PlayerStateProviderImpl newInstance() {
        return new PlayerStateProviderImpl();
    }

    /**
     * The shared factory is built lazily when create() first reads INSTANCE; the JVM runs this
     * initialization exactly once.
     */
    private static final class InstanceHolder {
        private static final PlayerStateProviderImpl_Factory INSTANCE = new PlayerStateProviderImpl_Factory();
    }
}
