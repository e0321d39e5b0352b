package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

/**
 * <p/>
 * Dependency provider factory which creates new instances of dependency using the Factory pattern
 */
public final class LoginProviderImpl_Factory implements Factory<LoginProviderImpl> {

    public LoginProviderImpl_Factory() {
    }

    @Override
    public LoginProviderImpl get() {
        // Returns a new object each time; the factory keeps no state, so repeated calls never
        // share an instance.
        return newInstance();
    }

    /**
     * Returns the shared {@link LoginProviderImpl_Factory} to create new instances of {@link LoginProviderImpl} in
     * future.
     *
     * @return factory provider, which allow to create instance in future
     */
    public static LoginProviderImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Creates new instance of {@link LoginProviderImpl} instantly. Use in case you are need to create instance in the
     * same place, where you start this method.
     *
     * @return instance of {@link LoginProviderImpl}
     */
    public static LoginProviderImpl newInstance() {
        return new LoginProviderImpl();
    }

    /**
     * The holder class is initialized on first access to INSTANCE, so the shared factory is built
     * once, lazily and thread-safely.
     */
    private static final class InstanceHolder {
        private static final LoginProviderImpl_Factory INSTANCE = new LoginProviderImpl_Factory();
    }
}
