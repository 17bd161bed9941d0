/*
 * Holds a build's version and type; toString prints one labelled field per line.
 */
package com.renvolia.framework.debug.model

class BuildInfo(val versionName: String, val verisionCode: Long, val buildType: String) {
    override fun toString(): String {
        return "Build Info:\nversionName='$versionName'\nverisionCode=$verisionCode\nbuildType='$buildType'"
    }
}
