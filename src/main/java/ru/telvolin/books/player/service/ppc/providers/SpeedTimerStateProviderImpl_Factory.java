package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

/**
 * <p/>
 * Dependency provider factory which creates new instances of dependency using the Factory pattern.
 */
public final class SpeedTimerStateProviderImpl_Factory implements Factory<SpeedTimerStateProviderImpl> {

    public SpeedTimerStateProviderImpl_Factory() {
    }

    /**
     * Returns a freshly constructed object on each call; this factory never hands out a cached
     * instance.
     */
    @Override
    public SpeedTimerStateProviderImpl get() {
        return newInstance();
    }

    /**
     * Returns the shared {@link SpeedTimerStateProviderImpl_Factory} to create new instances of
     * {@link SpeedTimerStateProviderImpl} in future.
     *
     * @return factory provider, which allow to create instance in future
     */
    public static SpeedTimerStateProviderImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Creates new instance of {@link SpeedTimerStateProviderImpl} instantly. Use in case you are need to create
     * instance in the same place, where you start this method.
     *
     * @return instance of {@link SpeedTimerStateProviderImpl}
     */
    public static SpeedTimerStateProviderImpl newInstance() {
        return new SpeedTimerStateProviderImpl();
    }

    /**
     * Built lazily on first access to INSTANCE; JVM class initialization guarantees a single,
     * thread-safe creation.
     */
    private static final class InstanceHolder {
        private static final SpeedTimerStateProviderImpl_Factory INSTANCE = new SpeedTimerStateProviderImpl_Factory();
    }
}
