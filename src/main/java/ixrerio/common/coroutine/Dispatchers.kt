/*
 * Looks up coroutine dispatchers by type in an application's bean context and defines two
 * dispatchers that pass each coroutine block directly to their Executor. The top-level functions
 * go through currentApplication(), while the Application extensions use the receiver's context
 * instead.
 */
package ixrerio.common.coroutine

import ixrerio.common.application.Application
import ixrerio.common.application.WithApplication
import ixrerio.common.application.currentApplication
import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

@WithApplication
fun CoroutineDispatcher(): CoroutineDispatcher = currentApplication().context.getBean<CoroutineDispatcher>()

val asyncMinecraftCoroutineDispatcher: AsyncMinecraftCoroutineDispatcher
    @WithApplication
    get() = currentApplication().context.getBean<AsyncMinecraftCoroutineDispatcher>()

val syncMinecraftCoroutineDispatcher: SyncMinecraftCoroutineDispatcher
    @WithApplication
    get() = currentApplication().context.getBean<SyncMinecraftCoroutineDispatcher>()

val Application<*>.asyncMinecraftCoroutineDispatcher: AsyncMinecraftCoroutineDispatcher
    @WithApplication
    get() = context.getBean<AsyncMinecraftCoroutineDispatcher>()

val Application<*>.syncMinecraftCoroutineDispatcher: SyncMinecraftCoroutineDispatcher
    @WithApplication
    get() = context.getBean<SyncMinecraftCoroutineDispatcher>()

class SyncMinecraftCoroutineDispatcher(private val scheduler: Executor) : CoroutineDispatcher() {
    // The coroutine context is ignored, so which thread runs the block depends only on the
    // Executor.
    override fun dispatch(context: CoroutineContext, block: Runnable) = scheduler.execute(block)
}

class AsyncMinecraftCoroutineDispatcher(private val scheduler: Executor) : CoroutineDispatcher() {
    /**
     * Dispatch works the same as in the sync class; the two differ only in type, so each can be
     * resolved as its own bean.
     */
    override fun dispatch(context: CoroutineContext, block: Runnable) = scheduler.execute(block)
}
