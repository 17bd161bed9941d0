/*
 * Starts a block on the IO dispatcher, either as a Job or as a Deferred to await. Without a given
 * scope, each call makes a scope of its own. The block can then be cancelled only through the
 * returned Job or Deferred.
 */
package com.renvolia.framework.utils.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Runs block on the IO dispatcher in scope (a scope of its own when none is given).
 */
fun ioJob(scope: CoroutineScope = CoroutineScope(Dispatchers.IO), block: suspend CoroutineScope.() -> Unit): Job =
    scope.launch(Dispatchers.IO, block = block)

fun ioTaskAsync(scope: CoroutineScope = CoroutineScope(Dispatchers.IO), block: suspend CoroutineScope.() -> Unit): Deferred<Unit> =
    scope.async(Dispatchers.IO, block = block)
