package com.renvolia.templateapp.core

import com.renvolia.templateapp.core.od.ODItem

/** The episodes of one on-demand feed. */
typealias Show = List<ODItem>
