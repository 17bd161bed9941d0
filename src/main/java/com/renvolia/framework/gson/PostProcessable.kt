/*
 * Marks Gson-read models; gsonPostProcess runs after each read.
 */
package com.renvolia.framework.gson

/**
 * A model that derives its remaining fields once Gson has filled it (see PostProcessingEnabler).
 */
interface PostProcessable {
    fun gsonPostProcess()
}
