/*
 * Gives one screen its own Android lifecycle, view model store and saved state registry, so view
 * models and rememberSaveable inside the screen act as if hosted by a separate owner. Construction
 * restores the registry from the shared SavedStateHandle and moves the lifecycle to CREATED.
 * onStart moves it to RESUMED and onStop back to CREATED. The onDispose hook from getHooks clears
 * the view models and sends ON_DESTROY. Composables that draw the screen install this object
 * through the hooks' providers, and the registry's state is written back into the same handle
 * under the screen key.
 */
package ru.telvolin.clew.modo.android.compose

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

class AndroidScreenLifecycleOwner(
    activity: AppCompatActivity,
    savedStates: SavedStateHandle,
    key: String
) : ScreenLifecycleOwner, LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory, SavedStateRegistryOwner {

    /**
     * Passing this before construction finishes is allowed here; the registry starts in
     * INITIALIZED and moves only when events are handled below.
     */
    private val registry: LifecycleRegistry = LifecycleRegistry(this)
    private val store: ViewModelStore = ViewModelStore()
    /**
     * Must stay declared before savedStateRegistry, which reads it: Kotlin runs property
     * initializers in declaration order, so a controller declared later would still be null there.
     */
    private val controller: SavedStateRegistryController = SavedStateRegistryController.create(this)

    override val savedStateRegistry: SavedStateRegistry = controller.savedStateRegistry
    /**
     * Builds view models with the activity's application and this owner's registry, so each
     * SavedStateHandle a view model gets lives in this screen's saved state rather than the
     * activity's.
     */
    override val defaultViewModelProviderFactory = SavedStateViewModelFactory(activity.application, this)
    override val lifecycle: Lifecycle = registry
    override val viewModelStore: ViewModelStore = store
    /**
     * Both owner keys point at this object, so factories that call createSavedStateHandle use this
     * screen's registry and view model store; the application key is set only when
     * applicationContext really is an Application.
     */
    override val defaultViewModelCreationExtras: CreationExtras = MutableCreationExtras().apply {
        activity.applicationContext.let {
            if (it is Application) {
                set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, it)
            }
        }
        set(SAVED_STATE_REGISTRY_OWNER_KEY, this@AndroidScreenLifecycleOwner)
        set(VIEW_MODEL_STORE_OWNER_KEY, this@AndroidScreenLifecycleOwner)
    }

    init {
        // Runs while the lifecycle is still INITIALIZED, before the ON_CREATE below, so the
        // provider behind createSavedStateHandle is registered before anything observes this
        // owner.
        enableSavedStateHandles()
        // A second restore throws. The registry comes back from what savedStates kept under the
        // screen key before process death (none starts it empty), and it also has to happen
        // before ON_CREATE. savedStates saves it again each time the activity saves its state.
        if (!controller.savedStateRegistry.isRestored) {
            controller.performRestore(savedStates.get<Bundle>(key))
        }
        savedStates.setSavedStateProvider(key) { Bundle().also(controller::performSave) }
        initEvents.forEach {
            registry.handleLifecycleEvent(it)
        }
    }

    /**
     * Sends ON_START then ON_RESUME; ComposeRender calls it each time its effect for the screen
     * starts, paired with onStop.
     */
    override fun onStart() {
        startEvents.forEach {
            registry.handleLifecycleEvent(it)
        }
    }

    @Composable
    override fun getHooks(): ScreenLifecycleHooks {
        val context = LocalContext.current
        // Keyed on this owner, so recompositions reuse one hooks object, and onDispose checks the
        // context captured at the first composition.
        return remember(this) {
            ScreenLifecycleHooks(
                providers = listOf(
                    LocalViewModelStoreOwner provides this,
                    LocalSavedStateRegistryOwner provides this
                ),
                onDispose = {
                    // A configuration change keeps the screen's view models and lifecycle alive
                    if (!context.isChangingConfigurations) {
                        // The view models are cleared before ON_DESTROY is sent, so they see the
                        // lifecycle still at CREATED.
                        viewModelStore.clear()
                        disposeEvents.forEach {
                            registry.handleLifecycleEvent(it)
                        }

                    }
                }
            )
        }
    }

    /**
     * Sends ON_PAUSE then ON_STOP, bringing a resumed screen back to CREATED without destroying
     * it.
     */
    override fun onStop() {
        stopEvents.forEach {
            registry.handleLifecycleEvent(it)
        }
    }

    /**
     * Any context that is not an Activity counts as not changing configuration, so with such a
     * context disposal always clears and destroys.
     */
    private val Context.isChangingConfigurations get() = (this as? Activity)?.isChangingConfigurations == true

    companion object {
        /**
         * Each array is replayed in order, walking the registry INITIALIZED to CREATED, RESUMED,
         * back to CREATED, and finally DESTROYED.
         */
        private val initEvents = arrayOf(
            Lifecycle.Event.ON_CREATE
        )
        private val startEvents = arrayOf(
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_RESUME
        )
        private val stopEvents = arrayOf(
            Lifecycle.Event.ON_PAUSE,
            Lifecycle.Event.ON_STOP
        )
        private val disposeEvents = arrayOf(
            Lifecycle.Event.ON_DESTROY
        )
    }

}
