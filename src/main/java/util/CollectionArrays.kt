/*
 * Copies a collection into an Object array by walking its iterator rather than trusting its size,
 * so the result holds exactly the elements the iterator yielded, even if that count differs from
 * size. The no-argument form returns a new array, or the shared empty one when nothing is yielded.
 * The one-argument form writes into the caller's array when it fits and sets the slot after the
 * last element to null. Otherwise it creates an array of the same component type. Both forms grow
 * the array by about half when the iterator runs past size, and trim it when the iterator ends
 * early.
 */
package util

fun <T> Collection<T>.toObjectArray(): Array<Any?> {
    val instanceSize = size
    return if (instanceSize != 0) {
        val it = iterator()
        // Size was nonzero but the iterator yields nothing, so the shared empty array is returned.
        if (!it.hasNext())
            emptyArray
        else {
            var elements = arrayOfNulls<Any>(instanceSize)
            var i = 0
            while (true) {
                elements[i++] = it.next()
                if (i >= elements.size) {
                    if (!it.hasNext()) {
                        break
                    }

                    // the collection yielded more elements than its size: grow by about half
                    var newCapacity = (i * 3 + 1) ushr 1
                    // For i = 4, (13 ushr 1) gives 6; once i * 3 + 1 overflows, the result is at
                    // or below i, so capacity is capped at Int.MAX_VALUE - 2.
                    if (newCapacity <= i) {
                        if (i < Int.MAX_VALUE - 2)
                            newCapacity = Int.MAX_VALUE - 2
                        else
                            throw OutOfMemoryError()
                    }
                    elements = elements.copyOf(newCapacity)
                } else
                    if (!it.hasNext()) {
                        // Trims to exactly the yielded count, e.g. size 5 with 3 yielded gives
                        // length 3.
                        elements = elements.copyOf(i)
                        break
                    }
            }
            elements
        }
    } else {
        emptyArray
    }
}

fun <T> Collection<T>.toObjectArray(array: Array<Any?>): Array<Any?> {
    var elements: Array<Any?>
    val instanceSize = size
    if (instanceSize == 0) {
        // With no elements, the caller's array is returned and its first slot, if any, is set to
        // null.
        if (array.size <= 0)
            elements = array
        else {
            elements = array
            array[0] = null
        }
    } else {
        val it = iterator()
        if (!it.hasNext()) {
            elements = array
            if (array.size <= 0) return elements
            array[0] = null
        } else {
            // a new array of the same component type when the given one is too small
            elements = if (instanceSize > array.size)
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, instanceSize) as Array<Any?>
            else array
            var i = 0
            while (true) {
                elements[i++] = it.next()
                if (i >= elements.size) {
                    if (!it.hasNext()) {
                        break
                    }
                    // the collection yielded more elements than its size: grow by about half
                    var newCapacity = (i * 3 + 1) ushr 1
                    if (newCapacity <= i) {
                        if (i < Int.MAX_VALUE - 2)
                            newCapacity = Int.MAX_VALUE - 2
                        else
                            throw OutOfMemoryError()
                    }
                    elements = elements.copyOf(newCapacity)
                } else if (!it.hasNext()) {
                    // Inside the caller's array, a null after the last element marks the end
                    // instead of trimming.
                    if (elements === array) {
                        array[i] = null
                    } else elements = elements.copyOf(i)

                    break
                }
            }
        }
    }
    return elements
}

private val emptyArray: Array<Any?> = arrayOfNulls(0)
