/*
 * Returns the same fixed tag string on every call.
 */
package n.e.c.a.a.o

object k {
    /** The tag that the SDK's log writes under. */
    @JvmStatic
    fun f(): String = "NeloSdk"
}
