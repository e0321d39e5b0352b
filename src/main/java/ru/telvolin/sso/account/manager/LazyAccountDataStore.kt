/*
 * Delays choosing the real store until the first read or write, then forwards every call to that
 * store.
 */
package ru.telvolin.sso.account.manager

class LazyAccountDataStore(private val factory: AccountManagerDelegate) : AccountDataStore {
    /**
     * SYNCHRONIZED makes concurrent first calls share one createStore result.
     */
    private val lazyStore = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        factory.createStore()
    }

    override fun getUserData(key: String): String? = lazyStore.value.getUserData(key)

    override fun setUserData(key: String, value: String?) {
        lazyStore.value.setUserData(key, value)
    }
}
