/*
 * Extension helpers for Android Intents that read and write command and push-type extras, add
 * string extras with + and +=, log extras, and ask the package manager for matching activities.
 * The writers store each model as a JSON string under a fixed key and report success as a Boolean
 * instead of throwing. The resolvers choose the API 33 flag-object overload or the deprecated
 * int-flag overload by SDK level.
 */
package ru.telvolin.push.utils.extensions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import kotlinx.serialization.json.Json
import ru.telvolin.push.data.model.Command
import ru.telvolin.push.data.model.PushType
import ru.telvolin.push.utils.Logging

val Intent.command get() = extras?.getCommand()

val Intent.pushType get() = extras?.getPushType()

/**
 * putExtra returns the same Intent, so + changes the receiver instead of making a copy.
 */
operator fun Intent.plus(data: Pair<String, String>): Intent = putExtra(data.first, data.second)

operator fun Intent.plusAssign(data: Pair<String, String>) {
    putExtra(data.first, data.second)
}

fun Intent.printExtras(intentOwner: String?) {
    val bundle = extras
    if (bundle != null) {
        bundle.printExtras(intentOwner)
    } else {
        Logging.d("$intentOwner's intent has no extras")
    }
}

/**
 * Any serialization or putExtra failure is logged and turned into false, so callers must check the
 * result.
 */
fun Intent.putCommand(command: Command) = runCatching {
    putExtra(
        "ums_command", Json.encodeToString(
            Command.serializer(), command
        )
    )
    true
}.getOrElse {
    Logging.e(it)
    false
}

fun Intent.putPushType(pushType: PushType) = runCatching {
    putExtra(
        "push_type", Json.encodeToString(
            PushType.serializer(), pushType
        )
    )
    true
}.getOrElse {
    Logging.e(it)
    false
}

fun Intent.resolveAllActivities(context: Context): List<ResolveInfo> = with(context.packageManager) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        queryIntentActivities(
            this@resolveAllActivities,
            PackageManager.ResolveInfoFlags.of(0L)
        )
    } else {
        @Suppress("DEPRECATION")
        queryIntentActivities(this@resolveAllActivities, 0)
    }
}

/**
 * MATCH_DEFAULT_ONLY limits matches to activities that declare the default category; null means no
 * activity qualifies.
 */
fun Intent.resolveDefaultApp(context: Context): ResolveInfo? = with(context.packageManager) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        resolveActivity(
            this@resolveDefaultApp,
            PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
        )
    } else {
        @Suppress("DEPRECATION")
        resolveActivity(this@resolveDefaultApp, PackageManager.MATCH_DEFAULT_ONLY)
    }
}
