/*
 * Creates image request providers; the result is nullable and its transform type is not fixed.
 */
package com.renvolia.framework.base.image

interface AIMImageRequestFactory {
    fun newInstance(): AIMImageRequestProvider<*>?
}
