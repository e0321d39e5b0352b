package ru.telvolin.support_chat

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

// Walks up the ContextWrapper chain until an Activity is found
fun Context.findActivity(): Activity? =
    this as? Activity ?: (this as? ContextWrapper)?.baseContext?.findActivity()
