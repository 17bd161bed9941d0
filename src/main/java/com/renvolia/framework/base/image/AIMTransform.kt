/*
 * Mutable, nullable holder for a transform value of type T.
 */
package com.renvolia.framework.base.image

interface AIMTransform<T> {
    var transform: T?
}
