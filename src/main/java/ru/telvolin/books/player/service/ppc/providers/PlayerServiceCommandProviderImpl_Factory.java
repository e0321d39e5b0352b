package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

/**
 * <p/>
 * Dependency provider factory which creates new instances of dependency using the Factory pattern
 */
public final class PlayerServiceCommandProviderImpl_Factory implements Factory<PlayerServiceCommandProviderImpl> {

    /**
     * No state is held, so this public constructor and the shared instance from create() are
     * interchangeable.
     */
    public PlayerServiceCommandProviderImpl_Factory() {
    }

    @Override
    public PlayerServiceCommandProviderImpl get() {
        // Always returns a newly constructed object, never a cached one.
        return newInstance();
    }

    /**
     * Returns the shared {@link PlayerServiceCommandProviderImpl_Factory} to create new instances of
     * {@link PlayerServiceCommandProviderImpl} in future.
     *
     * @return factory provider, which allow to create instance in future
     */
    public static PlayerServiceCommandProviderImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Creates new instance of {@link PlayerServiceCommandProviderImpl} instantly. Use in case you are need to create
     * instance in the same place, where you start this method.
     *
     * @return instance of {@link PlayerServiceCommandProviderImpl}
     */
    public static PlayerServiceCommandProviderImpl newInstance() {
        return new PlayerServiceCommandProviderImpl();
    }

    /**
     * Initialized on first access; class loading rules make the single shared factory thread-safe
     * without explicit synchronization.
     */
    private static final class InstanceHolder {
        private static final PlayerServiceCommandProviderImpl_Factory INSTANCE = new PlayerServiceCommandProviderImpl_Factory();
    }
}
