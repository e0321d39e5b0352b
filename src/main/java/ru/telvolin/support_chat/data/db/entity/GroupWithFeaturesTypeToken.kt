package ru.telvolin.support_chat.data.db.entity

import com.google.gson.reflect.TypeToken
import ru.telvolin.support_chat.GroupWithFeatures

/**
 * The subclass captures GroupWithFeatures as a full type for Gson.
 */
private class GroupWithFeaturesTypeToken : TypeToken<GroupWithFeatures>()
