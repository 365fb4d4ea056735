package com.zalrobex.utils.async

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
    Thread(runnable, "zalrobex-async").apply { isDaemon = true }
}

private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Runs the task on a background thread.
 */
fun doAsync(task: AsyncContext.() -> Unit) {
    executor.execute { AsyncContext.task() }
}

/**
 * Posts the block to the main looper.
 */
fun AsyncContext.uiThread(block: () -> Unit) {
    mainHandler.post(block)
}
