/*
 * Copies a collection's elements into an array by walking its iterator, not by trusting size, so a
 * collection whose size and iteration disagree still yields exactly the elements seen.
 * toObjectArray always builds a fresh array, while copyToArrayImpl reuses the caller's array when
 * it is large enough and otherwise allocates one of the same component type. Both start from size,
 * grow the array when more elements arrive, and trim it when fewer do.
 */
package collections

import java.util.Arrays

/**
 * A shared zero-length result, returned when the collection reports no elements or its iterator
 * yields none.
 */
private val EMPTY = arrayOfNulls<Any>(0)

fun toObjectArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result: Array<Any?> = arrayOfNulls(size)
            var index = 0
            while (true) {
                result[index++] = iterator.next()
                if (index >= result.size) {
                    if (!iterator.hasNext()) return result
                    // The collection holds more elements than reported: grow by half, capped near Int.MAX_VALUE
                    var newSize = (index * 3 + 1) ushr 1
                    if (newSize <= index) {
                        if (index >= 2147483645) throw OutOfMemoryError()
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // Fewer elements arrived than size reported, so the array is trimmed to the
                    // count actually read.
                    return Arrays.copyOf(result, index)
                }
            }
        }
    }
    return EMPTY
}

fun copyToArrayImpl(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        // For an empty collection the caller's array is returned unchanged, apart from a null in
        // slot 0 as an end marker if the array has a slot.
        if (array.size > 0) array[0] = null
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }
    // For example, a 3-element collection with a 5-slot array fills slots 0 to 2, then nulls slot
    // 3.
    var result: Array<Any?> = if (size <= array.size)
        array
    else
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // The collection holds more elements than reported: grow by half, capped near Int.MAX_VALUE
            var newSize = (index * 3 + 1) ushr 1
            if (newSize <= index) {
                if (index >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            if (result === array) {
                // Mark the end of the copied elements in the caller's array
                array[index] = null
                return array
            }
            // Reached when this function allocated or regrew the array; trimming removes the
            // unused slots, so the null marker is written only into the caller's own array.
            return Arrays.copyOf(result, index)
        }
    }
}
