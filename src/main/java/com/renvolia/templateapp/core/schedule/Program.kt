/*
 * Mutable holder of one programme's details; every field may be null and times are kept as text.
 */
package com.renvolia.templateapp.core.schedule

class Program {
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var startTime: String? = null
    var endTime: String? = null
}
