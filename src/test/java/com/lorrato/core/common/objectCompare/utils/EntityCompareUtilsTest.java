/*
 * Pins down how EntityCompareUtils.compareEntity turns two instances of one @CompareEntity class
 * into CompareLog entries. It gives one entry for each @CompareField whose value differs, typed
 * ADD, DELETE or EDIT, with a description built from the entity name, the field name and the
 * display values. Enum-coded fields are shown through their BaseEnum lookup, and dates as
 * yyyy-MM-dd. Two different classes, or a class without @CompareEntity, must raise
 * CompareException.
 */
package com.lorrato.core.common.objectCompare.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorrato.core.common.objectCompare.CompareEntity;
import com.lorrato.core.common.objectCompare.CompareField;
import com.lorrato.core.common.objectCompare.CompareLog;
import com.lorrato.core.common.objectCompare.CompareType;
import com.lorrato.core.common.objectCompare.base.BaseEnum;
import com.lorrato.core.common.objectCompare.exception.CompareException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

class EntityCompareUtilsTest {

    @Getter
    @AllArgsConstructor
    enum Level implements BaseEnum {
        LOW((short) 1, "低"), HIGH((short) 2, "高");

        @Setter
        private Short value;
        @Setter
        private String name;

        /**
         * Maps a stored code to its display name, so code 1 shows as 低 and code 2 as 高; an unknown
         * code gives null.
         */
        @Override
        public String get(short value) {
            for (Level level : values()) {
                if (level.value == value) {
                    return level.name;
                }
            }
            return null;
        }
    }

    /**
     * With showable = true, each description starts with the entity name 订单. Customer lacks this,
     * so its descriptions start straight at the field.
     */
    @CompareEntity(name = "订单", showable = true)
    @AllArgsConstructor
    static class Order {
        @CompareField(name = "状态")
        private String status;
        @CompareField(name = "级别", isEnum = true, enumClass = Level.class)
        private Short level;
        @CompareField(name = "日期")
        private Date date;
        private String note;
    }

    @CompareEntity(name = "客户")
    @AllArgsConstructor
    static class Customer {
        @CompareField(name = "名称")
        private String name;
    }

    @AllArgsConstructor
    static class Plain {
        private String name;
    }

    private static Date date(String text) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd").parse(text);
    }

    /**
     * Keys the logs by field name. Collectors.toMap throws on a duplicate key, so a second entry
     * for one field would fail the test.
     */
    private static Map<String, CompareLog> byField(List<CompareLog> logs) {
        return logs.stream().collect(Collectors.toMap(CompareLog::getField, log -> log));
    }

    @Test
    void changedFieldsAreLoggedWithTheirDisplayValues() throws Exception {
        Map<String, CompareLog> logs = byField(EntityCompareUtils.compareEntity(
                new Order("A", (short) 1, date("2024-01-02"), "x"), new Order("B", (short) 2, date("2024-03-04"), "y")));
        // Three of the four fields changed; note is unannotated, so it yields no log.
        assertEquals(3, logs.size());
        CompareLog status = logs.get("status");
        assertEquals(CompareType.EDIT, status.getCompareType());
        assertEquals("状态", status.getFieldName());
        assertEquals("订单的[状态]由[A]变为[B]", status.getCompareDescription());
        // Codes 1 and 2 are shown as 低 and 高 through Level.get.
        assertEquals("订单的[级别]由[低]变为[高]", logs.get("level").getCompareDescription());
        assertEquals("订单的[日期]由[2024-01-02]变为[2024-03-04]", logs.get("date").getCompareDescription());
        // valueFrom holds the formatted date text.
        assertEquals("2024-01-02", logs.get("date").getValueFrom());
    }

    @Test
    void emptyFromIsAnAddAndEmptyToADelete() throws Exception {
        // status goes from null to A, an ADD, and date goes from a value to null, a DELETE; level
        // and note are equal on both sides.
        Map<String, CompareLog> shown = byField(EntityCompareUtils.compareEntity(
                new Order(null, (short) 1, date("2024-01-02"), null), new Order("A", (short) 1, null, null)));
        assertEquals(CompareType.ADD, shown.get("status").getCompareType());
        assertEquals("订单新增[状态]信息：A", shown.get("status").getCompareDescription());
        assertEquals(CompareType.DELETE, shown.get("date").getCompareType());
        assertEquals("订单删除[日期]信息：2024-01-02", shown.get("date").getCompareDescription());

        // An empty string counts as empty, just like null, so "" to x is an ADD.
        CompareLog added = EntityCompareUtils.compareEntity(new Customer(""), new Customer("x")).get(0);
        assertEquals(CompareType.ADD, added.getCompareType());
        assertEquals("新增[名称]信息：x", added.getCompareDescription());
        CompareLog deleted = EntityCompareUtils.compareEntity(new Customer("x"), new Customer(null)).get(0);
        assertEquals(CompareType.DELETE, deleted.getCompareType());
        assertEquals("删除[名称]信息：x", deleted.getCompareDescription());
        assertEquals("[名称]由[x]变为[y]",
                EntityCompareUtils.compareEntity(new Customer("x"), new Customer("y")).get(0).getCompareDescription());
        // Equal values give an empty list, not null.
        assertTrue(EntityCompareUtils.compareEntity(new Customer("x"), new Customer("x")).isEmpty());
    }

    @Test
    void otherClassesOrAClassWithoutCompareEntityAreRefused() {
        // Both a pair of different classes and a pair of unmarked classes are refused.
        assertThrows(CompareException.class, () -> EntityCompareUtils.compareEntity(new Customer("x"), new Plain("x")));
        assertThrows(CompareException.class, () -> EntityCompareUtils.compareEntity(new Plain("x"), new Plain("y")));
    }
}
