/*
 * Checks that the dispatcher lookups resolve to beans in the application's context, where each
 * registered dispatcher appends its name before it runs the block.
 */
package ixrerio.common.coroutine

import ixrerio.common.application.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class DispatchersTest {
    @Test
    fun looksUpDispatchers() {
        val words = mutableListOf<String>()
        val app = Application<Unit>(Context(SyncMinecraftCoroutineDispatcher { words += "sync"; it.run() },
            AsyncMinecraftCoroutineDispatcher { words += "async"; it.run() }))
        runBlocking(CoroutineDispatcher()) {}
        runBlocking(syncMinecraftCoroutineDispatcher) {}
        runBlocking(app.asyncMinecraftCoroutineDispatcher) {}
        // The expected list shows the no-argument CoroutineDispatcher() resolving to the sync
        // bean.
        assertEquals(listOf("sync", "sync", "async"), words)
    }
}
