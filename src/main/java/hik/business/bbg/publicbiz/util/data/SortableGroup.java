/*
 * Sorts a list in place into labelled sections. Items are bucketed by group name, each bucket is
 * ordered by getOrder, bucket names are ordered as strings, and the list is rebuilt with a proxy
 * header before each section. Headers report isIndex as true, so running sortByGroup again on its
 * own output drops the old headers and builds fresh ones.
 */
package hik.business.bbg.publicbiz.util.data;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用于数据分组后排序
 */
public interface SortableGroup {
    /**
     * 分组后进行排序。组内元素按照Order排序，组按组名称排序，reverse为true时均为倒序。
     *
     * @param list    数据列表
     * @param reverse 是否倒序
     */
    static void sortByGroup(List<SortableGroup> list, boolean reverse) {
        if (list.isEmpty()) {
            return;
        }

        // 分组数据
        final Map<String, List<SortableGroup>> groupMap = new HashMap<>();
        for (SortableGroup item : list) {
            // Headers and items with a null or empty group are skipped here and are therefore
            // removed from the list. The list becomes empty if no item has a group.
            if (item.isIndex()) {
                continue;
            }
            final String group = item.getGroup();
            if (group == null || group.length() == 0) {
                continue;
            }

            List<SortableGroup> tmpList = groupMap.get(group);
            if (tmpList == null) {
                tmpList = new ArrayList<>();
                groupMap.put(group, tmpList);
            }
            tmpList.add(item);
        }

        // 组内元素排序
        final Comparator<SortableGroup> comparator = reverse ?
                (left, right) -> right.getOrder() - left.getOrder() :
                (left, right) -> left.getOrder() - right.getOrder();
        // Collections.sort is stable, so items with equal order keep their input order. Orders 3,
        // 1, 2 become 1, 2, 3, or 3, 2, 1 when reverse is true.
        for (Map.Entry<String, List<SortableGroup>> entry : groupMap.entrySet()) {
            Collections.sort(entry.getValue(), comparator);
        }

        // 组排序
        final List<String> groupNames = new ArrayList<>(groupMap.keySet());
        // Names compare by String.compareTo, so "B" sorts before "a" and "10" before "9". Setting
        // reverse flips the whole sequence.
        Collections.sort(groupNames,
                reverse ?    /* 是否倒序 */
                        (left, right) -> right.compareTo(left) :
                        String::compareTo);

        // 存储结果
        list.clear();
        for (String groupName : groupNames) {
            list.add(newGroupIndex(groupName));
            list.addAll(groupMap.get(groupName));
        }
    }

    static SortableGroup newGroupIndex(final String groupName) {
        return (SortableGroup) Proxy.newProxyInstance(
                SortableGroup.class.getClassLoader(),
                new Class[]{SortableGroup.class},
                (proxy, method, args) -> {
                    final Class returnType = method.getReturnType();
                    if (returnType == boolean.class) {
                        return true;
                    } else if (returnType == String.class) {
                        return groupName;
                    } else if (returnType == int.class) {
                        // The header answers every int method, including getOrder, with -1, every
                        // boolean method with true and every String method with the group name.
                        return -1;
                    } else {
                        return null;
                    }
                });
    }

    /**
     * 提供分组名称
     *
     * @return 分组名称
     */
    String getGroup();

    /**
     * 组内元素排序的Order
     *
     * @return 排序的Order
     */
    int getOrder();

    /**
     * 是否为组第一个元素标志位
     *
     * @return 标记
     */
    boolean isIndex();
}
