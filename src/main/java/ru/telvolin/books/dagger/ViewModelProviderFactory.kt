/*
 * Creates ViewModels from a map of Dagger providers keyed by class. create first tries the exact
 * class, then the first key in map iteration order that is a subclass of the requested class.
 */
package ru.telvolin.books.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelProviderFactory(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = creators[modelClass] ?: creators.asIterable().firstOrNull { (key, _) ->
            modelClass.isAssignableFrom(key)
        }?.value ?: throw IllegalArgumentException("unknown model class $modelClass")
        try {
            @Suppress("UNCHECKED_CAST")
            return creator.get() as T
        } catch (e: Exception) {
            // Any failure from the provider is rethrown wrapped in a RuntimeException.
            throw RuntimeException(e)
        }
    }
}
