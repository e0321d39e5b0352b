package ru.telvolin.books.compose.clew

import android.app.Application
import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.LocalLifecycleOwner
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
import ru.telvolin.books.logger.Logger

/**
 * Gives each screen its own lifecycle, ViewModel store and saved-state registry, so composables
 * get a screen-scoped owner instead of the activity's.
 */
internal class AndroidScreenLifecycleOwner(
    val activity: AppCompatActivity,
    val tag: String,
    savedStates: SavedStateHandle,
    key: String
) : ScreenLifecycleOwner,
    LifecycleOwner,
    ViewModelStoreOwner,
    HasDefaultViewModelProviderFactory,
    SavedStateRegistryOwner {
    // simple objects delegates
    // 1) [LifecycleOwner]
    private val registry = LifecycleRegistry(this)

    // 2) [ViewModelStoreOwner]
    private val store = ViewModelStore()

    // 3) [SavedStateRegistryOwner]
    private val controller = SavedStateRegistryController.create(this)

    override val savedStateRegistry: SavedStateRegistry = controller.savedStateRegistry

    // 4) [ScreenLifecycleOwner]
    private var hooks: ScreenLifecycleHooks? = null

    // Context of the latest getHooks() call, checked when the hooks dispose
    private var hooksContext: Context? = null

    // complex objects delegates
    // [HasDefaultViewModelProviderFactory]
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory =
        SavedStateViewModelFactory(activity.application, this)

    override val lifecycle: Lifecycle = registry

    override val viewModelStore: ViewModelStore = store

    // [HasDefaultViewModelProviderFactory]
    override val defaultViewModelCreationExtras: CreationExtras = MutableCreationExtras().apply {
        (activity.applicationContext as? Application)?.let {
            set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, it)
        }
        set(SAVED_STATE_REGISTRY_OWNER_KEY, this@AndroidScreenLifecycleOwner)
        set(VIEW_MODEL_STORE_OWNER_KEY, this@AndroidScreenLifecycleOwner)
    }

    /**
     * The order matters. The saved-state restore and enableSavedStateHandles() must both run while
     * the lifecycle is still INITIALIZED, before ON_CREATE is sent.
     */
    init {
        Logger.debug("CLEW", "create AndroidScreenLifecycleOwner for $tag")
        // [SavedStateHandle] enableSavedStateHandles() called in init{} of SavedStateRegistryOwner
        enableSavedStateHandles()

        // A second restore of the registry throws. It comes back from what savedStates kept under
        // the screen key before process death (none restores it empty), and savedStates saves it
        // again each time the activity saves its state.
        if (!controller.savedStateRegistry.isRestored) {
            controller.performRestore(savedStates.get<Bundle>(key))
        }
        savedStates.setSavedStateProvider(key) { Bundle().also(controller::performSave) }

        // 5) Change state of Lifecycle to Created
        initEvents.forEach { registry.handleLifecycleEvent(it) }
    }

    /**
     * A context that is not an Activity counts as not changing configuration, so disposal still
     * goes ahead.
     */
    private fun isChangingConfigurations(context: Context): Boolean {
        val activity = context as? Activity ?: return false

        return activity.isChangingConfigurations
    }

    /**
     * Change lifecycle of owner to Started state
     */
    override fun onStart() {
        // LifecycleRegistry needs ON_START before ON_RESUME to reach RESUMED.
        startEvents.forEach { registry.handleLifecycleEvent(it) }
    }

    /**
     * Change lifecycle of owner to Stopped state
     */
    override fun onStop() {
        // Mirrors onStart: ON_PAUSE comes first, then ON_STOP.
        stopEvents.forEach { registry.handleLifecycleEvent(it) }
    }

    /**
     * Return hooks providing this owner to composition locals;
     * the instance is created once and cached
     */
    override fun getHooks(context: Context): ScreenLifecycleHooks {
        // Once cached, the hooks are reused. Each call updates the context they check on dispose.
        hooksContext = context
        return hooks ?: synchronized(this) {
            ScreenLifecycleHooks(
                listOf(
                    LocalLifecycleOwner provides this,
                    LocalViewModelStoreOwner provides this,
                    LocalSavedStateRegistryOwner provides this
                )
            ) {
                // During a configuration change the store and lifecycle are kept, so ViewModels
                // survive the recreated activity.
                if (hooksContext?.let { isChangingConfigurations(it) } != true) {
                    // The screen is gone for good: its ViewModels are cleared, then the lifecycle
                    // moves to DESTROYED.
                    viewModelStore.clear()
                    disposeEvents.forEach { registry.handleLifecycleEvent(it) }
                }
            }.also {
                hooks = it
            }
        }
    }

    /**
     * Each array is replayed in order through the registry to move between lifecycle states.
     */
    companion object {
        // [LifecycleOwner] Lifecycle init events
        private val initEvents = arrayOf(Lifecycle.Event.ON_CREATE)

        // [LifecycleOwner] Lifecycle start events
        private val startEvents = arrayOf(Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME)

        // [LifecycleOwner] Lifecycle stop events
        private val stopEvents = arrayOf(Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP)

        // [LifecycleOwner] Lifecycle dispose events
        private val disposeEvents = arrayOf(Lifecycle.Event.ON_DESTROY)
    }
}
