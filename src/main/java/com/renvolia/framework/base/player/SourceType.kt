package com.renvolia.framework.base.player

/**
 * Kind of source a service plays from: live IP stream, on-demand IP stream, or not known.
 */
enum class SourceType { IP, IP_OD, UNKNOWN }
