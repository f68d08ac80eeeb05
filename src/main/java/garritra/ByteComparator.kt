/*
 * Internal contract for comparing two same-sized entries at offsets within byte arrays.
 */
package garritra

internal interface ByteComparator{
    fun compareBytes(entrySize: Int, o1Array:ByteArray, o1Index: Int, o2Array:ByteArray, o2Index: Int): Int
}
