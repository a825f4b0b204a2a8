/*
 * Checks ArrayUtils.insert2Array, which places one element or a run of elements before the given
 * index. The source array stays unchanged, since it is reused across the calls. Typed arrays come
 * back with their own type, and a null array or null element throws NullPointerException.
 */
package com.lorrato.core.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ArrayUtilsTest {

    @Test
    void insertsElementsAtThePosition() {
        Object[] array = {"a", "b"};
        // Index 1 puts x and y between a and b. Index 2, the length, appends, and index 0
        // prepends.
        assertArrayEquals(new Object[] {"a", "x", "y", "b"}, ArrayUtils.insert2Array(array, new Object[] {"x", "y"}, 1));
        assertArrayEquals(new Object[] {"a", "b", "x"}, ArrayUtils.insert2Array(array, "x", 2));
        assertArrayEquals(new Object[] {"x", "a", "b"}, ArrayUtils.insert2Array(array, "x", 0));
    }

    @Test
    void typedArraysComeBackTyped() {
        String[] array = {"a", "b"};
        // The result is a String[], so it is assigned without a cast.
        String[] many = ArrayUtils.insert2Array(array, new String[] {"x"}, 1);
        String[] one = ArrayUtils.insert2Array(array, "x", 1);
        assertArrayEquals(new String[] {"a", "x", "b"}, many);
        assertArrayEquals(many, one);
    }

    @Test
    void nullArrayOrElementIsRefused() {
        assertThrows(NullPointerException.class, () -> ArrayUtils.insert2Array(null, new Object[] {"x"}, 0));
        assertThrows(NullPointerException.class, () -> ArrayUtils.insert2Array(new Object[] {"a"}, (Object[]) null, 0));
        assertThrows(NullPointerException.class, () -> ArrayUtils.insert2Array(null, "x", 0));
        assertThrows(NullPointerException.class, () -> ArrayUtils.insert2Array(new Object[] {"a"}, (Object) null, 0));
    }
}
