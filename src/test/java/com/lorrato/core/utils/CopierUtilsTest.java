/*
 * Checks CopierUtils, which creates instances of a target class and copies properties of the same
 * name from each source. Target properties with no match keep their defaults. A list is copied
 * element by element, each by its own class, so mixed source types work. A null source, a null
 * list or an empty list gives null.
 */
package com.lorrato.core.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import lombok.Data;

class CopierUtilsTest {

    @Data
    public static class Source {
        private String name;
        private int age;
    }

    @Data
    public static class Target {
        private String name;
        private int age;
        private String extra;
    }

    @Data
    public static class Other {
        private String name;
        private String extra;
    }

    private static Source source(String name, int age) {
        Source source = new Source();
        source.setName(name);
        source.setAge(age);
        return source;
    }

    @Test
    void copiesSameNamedPropertiesIntoNewTargets() {
        Target target = CopierUtils.copyTo(source("ann", 3), Target.class);
        assertEquals("ann", target.getName());
        assertEquals(3, target.getAge());
        assertNull(target.getExtra());

        // Order is kept: the second source becomes the second target.
        List<Target> targets = CopierUtils.copyListTo(Arrays.asList(source("a", 1), source("b", 2)), Target.class);
        assertEquals(2, targets.size());
        assertEquals("b", targets.get(1).getName());
        assertEquals(2, targets.get(1).getAge());
    }

    @Test
    void eachElementOfAMixedListIsCopiedByItsOwnClass() {
        Other other = new Other();
        other.setName("b");
        other.setExtra("e");
        // The second element is an Other, so its target gets extra, which Source lacks.
        List<Target> targets = CopierUtils.copyListTo(Arrays.asList(source("a", 1), other), Target.class);
        assertEquals("a", targets.get(0).getName());
        assertEquals("b", targets.get(1).getName());
        assertEquals("e", targets.get(1).getExtra());
    }

    @Test
    void nullOrEmptyGivesNull() {
        assertNull(CopierUtils.copyTo(null, Target.class));
        assertNull(CopierUtils.copyListTo(null, Target.class));
        // An empty list gives null, not an empty list, so callers must check for null.
        assertNull(CopierUtils.copyListTo(Collections.emptyList(), Target.class));
    }
}
