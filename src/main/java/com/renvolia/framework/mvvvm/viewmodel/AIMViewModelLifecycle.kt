package com.renvolia.framework.mvvvm.viewmodel

/**
 * Two-stage teardown: onViewCleared runs first while the view still exists, and onCleared runs
 * last.
 */
interface AIMViewModelLifecycle {
    /**
     * When called, all life cycle listeners should clear down and the
     * viewmodel will be nulled straight after this is called. This is call first
     *
     * By implementing a callback system this then allows the inherited models to
     * clear down first and then notify the Parents. this is the opposite to a default
     * onCleared workflow so the children will know what is happening when the parents
     * are handling events.
     */
    fun onViewCleared()

    /**
     * When called, all life cycle listeners should clear down and the
     * viewmodel will be nulled straight after this is called. This will be called
     * last.
     */
    fun onCleared()
}
