/*
 * Declares the single create method that yields a WakeLockHelper; WakeLockHelperFactory implements
 * it.
 */
package com.renvolia.framework.player.wakelock

interface WakeLockHelperFactoryType {
	fun create(): WakeLockHelper
}
