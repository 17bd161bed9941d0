package com.renvolia.framework.utils.dispose

interface Disposer {
    fun dispose()
}
