/*
 * Each new Application replaces the process-wide current one that currentApplication returns, and
 * its Context returns the first bean that matches a type.
 */
package ixrerio.common.application

annotation class WithApplication

private lateinit var current: Application<*>

@WithApplication
fun currentApplication(): Application<*> = current

class Application<P>(val context: Context) {
    init {
        current = this
    }
}

class Context(vararg val beans: Any) {
    inline fun <reified T> getBean(): T = beans.first { it is T } as T
}
