/*
 * Tests util.toObjectArray, which copies a collection into an Object array, either a new one or a
 * supplied one.
 */
package com.melrolia.pickup.vehicle

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import util.toObjectArray

class CollectionArraysTest {
    /** A collection whose iterator yields [items] whatever size it claims. */
    private fun claiming(size: Int, vararg items: Any) = object : AbstractCollection<Any>() {
        override val size = size
        override fun iterator() = items.iterator()
    }

    @Test
    fun copiesIntoANewArrayOrTheGivenOne() {
        assertArrayEquals(arrayOf<Any?>("a", "b"), listOf("a", "b").toObjectArray())
        val given = arrayOf<Any?>("x", "x", "x")
        // A supplied array that is large enough is filled and returned as is. The slot just after
        // the last element is set to null, so [x,x,x] given one element becomes [a,null,x].
        assertSame(given, listOf("a").toObjectArray(given))
        assertArrayEquals(arrayOf<Any?>("a", null, "x"), given)
        // A supplied array too small for two elements is replaced by a new array of the right
        // length.
        assertArrayEquals(arrayOf<Any?>("a", "b"), listOf("a", "b").toObjectArray(arrayOfNulls(1)))
        val empty = arrayOf<Any?>("x")
        emptyList<Any>().toObjectArray(empty)
        assertNull(empty[0])
    }

    @Test
    fun keepsWhatTheIteratorYieldsNotTheClaimedSize() {
        // The length follows what the iterator yields: a collection that claims 3 but yields 1
        // gives one element, and one that claims 1 but yields 4 gives all four.
        assertArrayEquals(arrayOf<Any?>(1), claiming(3, 1).toObjectArray())
        assertArrayEquals(arrayOf<Any?>(1), claiming(3, 1).toObjectArray(arrayOfNulls(0)))
        assertArrayEquals(arrayOf<Any?>(1, 2, 3, 4), claiming(1, 1, 2, 3, 4).toObjectArray())
        assertArrayEquals(arrayOf<Any?>(1, 2, 3), claiming(1, 1, 2, 3).toObjectArray(arrayOfNulls(1)))
        assertArrayEquals(arrayOf<Any?>(), claiming(2).toObjectArray())
    }
}
