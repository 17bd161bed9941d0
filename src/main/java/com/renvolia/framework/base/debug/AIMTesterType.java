/*
 * AIMDebug implements it, so every debug tool must answer this check.
 */
package com.renvolia.framework.base.debug;

/**
 * Whether this device's user is a tester; a getter, so Kotlin callers may read it as isAimTester.
 */
public interface AIMTesterType {
    boolean isAimTester();
}
