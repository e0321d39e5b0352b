/*
 * Holds the Gson reflection Type for a nullable GroupWithFeatures list.
 */
package ru.telvolin.support_chat

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal class GroupFeaturesTypeHolder {

    val type: Type = object : TypeToken<List<GroupWithFeatures>?>() {}.type
}
