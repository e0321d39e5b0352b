/*
 * Base for analytics parameter sets; subclasses add entries to the map returned here.
 */
package ru.telvolin.paysdk.domain.analytics

open class MetricParamsMap {

    open fun paramsToMap(): HashMap<String, String> {
        // A new map per call, so callers may mutate it freely.
        return hashMapOf<String, String>() //default
    }

}
