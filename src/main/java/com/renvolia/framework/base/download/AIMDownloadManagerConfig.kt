package com.renvolia.framework.base.download

/**
 * Base of the download manager configurations.
 */
abstract class AIMDownloadManagerConfig {
    /**
     * PRIVATE keeps downloads in the app's own storage, PUBLIC in the shared Downloads folder.
     */
    enum class StorageType { PRIVATE, PUBLIC }

    /**
     * PARALLEL starts every request at once, SEQUENTIAL one after the other.
     */
    enum class ExecutionMethodType { PARALLEL, SEQUENTIAL }
}
