/*
 * Empty open base; AIMDownloadProvider requires its Config to extend it.
 */
package com.renvolia.framework.base.download

open class AIMDownloadProviderConfig
