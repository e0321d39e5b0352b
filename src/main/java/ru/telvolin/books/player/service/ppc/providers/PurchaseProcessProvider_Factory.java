package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

/**
 * <p/>
 * Dependency provider factory which creates new instances of dependency using the Factory pattern
 */
public final class PurchaseProcessProvider_Factory implements Factory<PurchaseProcessProvider> {

    public PurchaseProcessProvider_Factory() {
    }

    /**
     * Returns a new object on every call; no instance is cached or shared by this factory.
     */
    @Override
    public PurchaseProcessProvider get() {
        return newInstance();
    }

    /**
     * Returns the shared {@link PurchaseProcessProvider_Factory} to create new instances of
     * {@link PurchaseProcessProvider} in future.
     *
     * @return factory provider, which allow to create instance in future
     */
    public static PurchaseProcessProvider_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Creates new instance of {@link PurchaseProcessProvider} instantly. Use in case you are need to create instance in
     * the same place, where you start this method.
     *
     * @return instance of {@link PurchaseProcessProvider}
     */
    public static PurchaseProcessProvider newInstance() {
        return new PurchaseProcessProvider();
    }

    /**
     * The holder class delays building the shared factory until first use, with JVM-guaranteed
     * one-time, thread-safe initialization.
     */
    private static final class InstanceHolder {
        private static final PurchaseProcessProvider_Factory INSTANCE = new PurchaseProcessProvider_Factory();
    }
}
