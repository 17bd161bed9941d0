/*
 * An empty open base that the Config of AIMWidgetsManager must extend.
 */
package com.renvolia.framework.base.widget

open class AIMWidgetsConfig
