package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

/**
 * <p/>
 * Dependency provider factory which creates new instances of dependency using the Factory pattern
 */
public final class PlayerCommandProviderImpl_Factory implements Factory<PlayerCommandProviderImpl> {

    /**
     * Public, yet the factory holds no fields, so an instance made here behaves exactly like the
     * shared one from create().
     */
    public PlayerCommandProviderImpl_Factory() {
    }

    @Override
    public PlayerCommandProviderImpl get() {
        // Each call yields a distinct object; nothing is cached at this level.
        return newInstance();
    }

    /**
     * Returns the shared {@link PlayerCommandProviderImpl_Factory} to create new instances of
     * {@link PlayerCommandProviderImpl} in future.
     *
     * @return factory provider, which allow to create instance in future
     */
    public static PlayerCommandProviderImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Creates new instance of {@link PlayerCommandProviderImpl} instantly. Use in case you are need to create instance
     * in the same place, where you start this method.
     *
     * @return instance of {@link PlayerCommandProviderImpl}
     */
    public static PlayerCommandProviderImpl newInstance() {
        return new PlayerCommandProviderImpl();
    }

    /**
     * Lazy, thread-safe singleton via class initialization order on first use.
     */
    private static final class InstanceHolder {
        private static final PlayerCommandProviderImpl_Factory INSTANCE = new PlayerCommandProviderImpl_Factory();
    }
}
