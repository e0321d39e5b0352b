/*
 * Defines the notification centre's entry points and their implementation. open() starts
 * UncActivity in a new task with the given extras. setup() fills a screen: it builds the centre's
 * dependency graph on the parent's ViewModelStoreOwner, injects the lifecycle owner and view model
 * into UncImpl, then replaces any previous UncView with a fresh one. UncClientImpl adapts the
 * callback-based PushSdkClient to the suspend functions that UncViewModel awaits.
 */
package ru.telvolin.push.unc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import javax.inject.Inject
import ru.telvolin.promocode.roadmap2.R
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.sdk.PushSdkClient
import ru.telvolin.push.unc.presentation.UncActivity
import ru.telvolin.push.unc.presentation.UncView
import ru.telvolin.push.unc.presentation.UncViewImpl
import ru.telvolin.push.unc.presentation.UncViewModel
import ru.telvolin.push.utils.extensions.waitForAccessToken
import ru.telvolin.push.utils.extensions.waitForIdToken
import ru.telvolin.push.utils.extensions.waitForRoamingStatus

/** The notification centre (UNC): a web page of the user's messages shown inside a host screen. */
@Keep
interface Unc {

    /** Builds the centre into [parent]; [onNavigationUp] runs when the user leaves it. */
    fun setup(parent: ViewGroup, extras: Bundle?, onNavigationUp: () -> Unit)

    fun open(context: Context, extras: Bundle?)

    fun showAlertFeatureNotAvailable(activity: Activity)

    @Keep
    fun interface OnNavigationUpListener {
        fun onNavigationUp()
    }

    companion object {
        /**
         * Public path to UncImpl, whose constructor is internal.
         */
        fun create(uncClient: UncClient): Unc = UncImpl(uncClient)
    }
}

/** What the centre asks of the host app. */
@Keep
interface UncClient {
    val appName: String

    suspend fun accessToken(): String?

    suspend fun idToken(): String?

    suspend fun isRoaming(): Boolean
}

@Keep
class UncClientImpl(private val pushSdkClient: PushSdkClient) : UncClient {
    override val appName: String get() = pushSdkClient.appName

    override suspend fun accessToken(): String? = pushSdkClient.waitForAccessToken()

    override suspend fun idToken(): String? = pushSdkClient.waitForIdToken()

    /**
     * A missing roaming status (null) counts as not roaming.
     */
    override suspend fun isRoaming(): Boolean = pushSdkClient.waitForRoamingStatus() ?: false
}

@Keep
class UncImpl internal constructor(
    private val uncClient: UncClient,
) : Unc {

    @Inject
    lateinit var lifecycleOwner: LifecycleOwner

    @Inject
    lateinit var viewModel: UncViewModel

    private var view: UncView? = null

    override fun setup(parent: ViewGroup, extras: Bundle?, onNavigationUp: () -> Unit) {
        // The view model is stored in the parent's context, so that context must be a
        // ViewModelStoreOwner; otherwise the centre is not built and onNavigationUp runs straight
        // away.
        val owner = parent.context as? ViewModelStoreOwner ?: return onNavigationUp()
        SdkInjector.setupUncComponent(owner)
        // If SdkInjector.inject returns null, setup stops here and navigates up before the
        // lateinit fields are read.
        SdkInjector.inject(this) ?: return onNavigationUp()
        // Prefers the parent's own lifecycle when its context has one, falling back to the
        // injected owner.
        val screenOwner = parent.context as? LifecycleOwner ?: lifecycleOwner
        // A repeated setup destroys the previous view before making the new one, so each UncImpl
        // keeps one live UncView.
        view?.onDestroy()
        // onCreate runs before onSetup; the lambda is wrapped because UncView takes an
        // OnNavigationUpListener.
        view = UncViewImpl(screenOwner, viewModel).also {
            it.onCreate()
            it.onSetup(parent, extras, Unc.OnNavigationUpListener { onNavigationUp() })
        }
    }

    /**
     * A null extras becomes an empty Bundle. FLAG_ACTIVITY_NEW_TASK is what Android requires when
     * the context passed is not an Activity.
     */
    override fun open(context: Context, extras: Bundle?) {
        context.startActivity(
            Intent(context, UncActivity::class.java)
                .putExtras(extras ?: Bundle())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * A plain message dialog whose single OK button only dismisses it.
     */
    override fun showAlertFeatureNotAvailable(activity: Activity) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.unc_feature_not_available)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
