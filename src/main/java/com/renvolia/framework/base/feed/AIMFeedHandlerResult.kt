/*
 * A mutable holder whose fields are set one by one as a load proceeds.
 */
package com.renvolia.framework.base.feed

/**
 * The outcome of one feed load: successful stays null until the load has finished.
 */
class AIMFeedHandlerResult<DataType> {
    /**
     * JvmName stops the property setter from clashing on the JVM with the explicit setData below.
     */
    @set:JvmName("assignData")
    var data: DataType? = null
    var successful: Boolean? = null
    var exception: Exception? = null
    var responseCode: Int? = null
    var httpServerOffset: Long = 0
    var httpServerTime: Long? = null

    fun setData(data: DataType?) {
        this.data = data
    }

    /**
     * Leaves data untouched, and sets httpServerOffset back to 0 rather than to null.
     */
    fun clear() {
        successful = null
        exception = null
        responseCode = null
        httpServerOffset = 0
        httpServerTime = null
    }
}
