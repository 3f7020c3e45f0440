/*
 * Stands in for the library owner whose before and after suspend hooks TaskCoroutine body 9 runs
 * around a block (nothing in the app starts body 9).
 */
package unnamed

class HookedOwner(@JvmField val before: (suspend () -> Any?)?, @JvmField val after: (suspend () -> Any?)?)
