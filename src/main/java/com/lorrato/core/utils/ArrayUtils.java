package com.lorrato.core.utils;

import java.lang.reflect.Array;

public class ArrayUtils extends org.apache.commons.lang3.ArrayUtils {


    /**
     * 根据指定的位置把数组2的元素加入到数组1中.
     *
     * @param array      数组1
     * @param elements   数组2
     * @param pos        插入的位置
     * @param <K>        元素的类型
     * @return  插入过后的新数组
     */
    public static <K> K[] insert2Array(K[] array, K[] elements, int pos) {

        // pos must lie in 0..array.length, otherwise System.arraycopy throws
        // IndexOutOfBoundsException; pos equal to array.length appends.
        if (array == null) {
            throw new NullPointerException("array can not be null");
        }
        if (elements == null) {
            throw new NullPointerException("elements can not be null");
        }

        /* 创建新数组 */
        // 按数组1的元素类型创建新数组
        Object[] newArr = (Object[]) Array.newInstance(array.getClass().getComponentType(), array.length + elements.length);

        /* 复制不改变的部分 */
        System.arraycopy(array, 0, newArr, 0, pos);

        /* 嵌入子数组 */
        System.arraycopy(elements, 0, newArr, pos, elements.length);

        /* 复制后边的数组 */
        System.arraycopy(array, pos, newArr, pos + elements.length, array.length - pos);

        // The array handed back has the runtime type of array, so a String[] gives a String[].
        // Example: inserting [x] at pos 1 into [a, b] gives [a, x, b].
        return (K[]) newArr;
    }


    /**
     * 根据指定的注入数组1.
     *
     * @param array      数组
     * @param element    元素
     * @param pos        插入的位置
     * @param <K>        元素的类型
     * @return 返回插入过后的新数组
     */
    public static <K> K[] insert2Array(K[] array, K element, int pos) {
        if (array == null) {
            throw new NullPointerException("array can not be null");
        }
        // A null element is rejected here, although the array form accepts arrays that hold nulls.
        if (element == null) {
            throw new NullPointerException("element can not be null");
        }
        /* 创建新数组 */
        Object[] newArr = (Object[]) Array.newInstance(array.getClass().getComponentType(), array.length + 1);

        /* 复制不改变的部分 */
        System.arraycopy(array, 0, newArr, 0, pos);

        /* 嵌入子数组 */
        System.arraycopy(new Object[] {element}, 0, newArr, pos, 1);

        /* 复制后边的数组 */
        System.arraycopy(array, pos, newArr, pos + 1, array.length - pos);

        // As in the array overload, the result has the runtime type of array.
        return (K[]) newArr;
    }
}
