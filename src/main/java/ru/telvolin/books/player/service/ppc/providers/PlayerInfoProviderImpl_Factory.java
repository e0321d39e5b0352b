package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

/**
 * <p/>
 * Dependency provider factory which creates new instances of dependency using the Factory pattern
 */
public final class PlayerInfoProviderImpl_Factory implements Factory<PlayerInfoProviderImpl> {

    public PlayerInfoProviderImpl_Factory() {
    }

    @Override
    public PlayerInfoProviderImpl get() {
        // A new instance per call; callers needing one shared object must keep it themselves.
        return newInstance();
    }

    /**
     * Returns the shared {@link PlayerInfoProviderImpl_Factory} to create new instances of
     * {@link PlayerInfoProviderImpl} in future.
     *
     * @return factory provider, which allow to create instance in future
     */
    public static PlayerInfoProviderImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Creates new instance of {@link PlayerInfoProviderImpl} instantly. Use in case you are need to create instance in
     * the same place, where you start this method.
     *
     * @return instance of {@link PlayerInfoProviderImpl}
     */
    public static PlayerInfoProviderImpl newInstance() {
        return new PlayerInfoProviderImpl();
    }

    /**
     * INSTANCE is built only when create() first touches this holder; the JVM guarantees this
     * happens once even under concurrent calls.
     */
    private static final class InstanceHolder {
        private static final PlayerInfoProviderImpl_Factory INSTANCE = new PlayerInfoProviderImpl_Factory();
    }
}
