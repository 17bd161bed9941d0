/*
 * Config is typed and mutable, so each debug tool holds its own config subclass.
 */
package com.renvolia.framework.base.debug

/**
 * A debug tool with its configuration; testers may get extra tools.
 */
abstract class AIMDebug<Config : AIMDebugConfig> : AIMTesterType {
    abstract var config: Config
}
