/*
 * Sorts a list in place by one named field read through reflection, choosing the comparison from
 * the field's declared type, and returns that same list. isImplementsOf decides whether a type
 * that is neither numeric nor Date is compared with its own compareTo or through String.valueOf.
 */
package com.bradedex.housekeeper.report.utils;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class SortListUtil {

    public static final String DESC = "desc";
    public static final String ASC = "asc";

    /**
     * Sorts ascending, because a null sort flag is not treated as desc.
     */
    public static List<?> sort(List<?> list, final String field) {
        return sort(list, field, null);
    }

    public static List<?> sort(List<?> list, final String field, final String sort) {
        Collections.sort(list, new Comparator() {

            @Override
            public int compare(Object o1, Object o2) {
                // Stays 0 when the field can't be found or read, so such pairs count as equal and
                // keep their relative order, since Collections.sort is stable.
                int ret = 0;

                try {
                    // The field is looked up on o1's class only, including private fields through
                    // setAccessible; getDeclaredField doesn't find inherited fields.
                    Field field1 = o1.getClass().getDeclaredField(field);
                    field1.setAccessible(true);
                    Class<?> type = field1.getType();

                    if (type == int.class || type == short.class || type == byte.class || type == char.class) {
                        ret = Integer.valueOf(field1.getInt(o1)).compareTo(field1.getInt(o2));
                    } else if (type == double.class) {
                        ret = Double.valueOf(field1.getDouble(o1)).compareTo(field1.getDouble(o2));
                    } else if (type == long.class) {
                        ret = Long.valueOf(field1.getLong(o1)).compareTo(field1.getLong(o2));
                    } else if (type == float.class) {
                        ret = Float.valueOf(field1.getFloat(o1)).compareTo(field1.getFloat(o2));
                    } else if (type == Date.class) {
                        ret = ((Date) field1.get(o1)).compareTo((Date) field1.get(o2));
                    } else if (isImplementsOf(type, Comparable.class)) {
                        ret = ((Comparable) field1.get(o1)).compareTo((Comparable) field1.get(o2));
                    } else {
                        // Fallback for types that aren't Comparable, such as boolean: false and
                        // true compare as the strings "false" and "true", so false sorts first.
                        ret = String.valueOf(field1.get(o1)).compareTo(String.valueOf(field1.get(o2)));
                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Any letter case of "desc", for example "DESC", reverses the order by negating
                // the result; any other value, or null, keeps it ascending.
                if (sort != null && sort.toLowerCase().equals(DESC)) {
                    return -ret;
                } else {
                    return ret;
                }
            }
        });
        return list;
    }

    /**
     * 用于判断字段的类型是否实现了某接口，比如判断Class<?>是否实现了Comparable
     *
     * @param clazz          目标字段类型
     * @param superInterface 接口类型
     * @return 是否实现了该接口
     */
    public static boolean isImplementsOf(Class<?> clazz, Class<?> superInterface) {

        boolean ret = false;

        // Checks each directly declared interface and, recursively, the interfaces it extends; for
        // example, String lists Comparable directly, so the result is true at once.
        Class<?>[] superInterfaces = clazz.getInterfaces();
        if (superInterfaces != null) {
            for (Class<?> classTmp : superInterfaces) {
                if (classTmp == superInterface) {
                    ret = true;
                } else {
                    ret = isImplementsOf(classTmp, superInterface);
                }
                if (ret) {
                    break;
                }
            }
        }
        if (!ret) { // 接口没有父接口的话,就是找到java.lang.Object这里了,要判断一下看是否有父类了
            if (clazz.getSuperclass() != null) {
                ret = isImplementsOf(clazz.getSuperclass(), superInterface); // 有的话,判断该父类有没有实现该接口
            }
        }
        return ret;
    }
}
