/*
 * Groups items by their group ID and flattens the groups back into one list, with a synthetic
 * header before each group. groupAsMap collects the members, groupAsList rewrites the caller's
 * list from that map, and buildGroupable makes the headers as dynamic proxies whose isIndex is
 * true. That flag is how groupAsMap recognises and skips headers when a list is grouped again.
 */
package hik.business.bbg.publicbiz.util.data;

import android.text.TextUtils;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 用于实体对象分组
 */
public interface Groupable {
    /**
     * 分组实现
     *
     * @param list 列表
     * @return 分组名在键，键值对为分组名和分组元素。
     */
    static Map<String, List<Groupable>> groupAsMap(List<Groupable> list) {
        if (list.isEmpty()) {
            return Collections.emptyMap();
        }

        final Map<String, List<Groupable>> map = new HashMap<>();
        for (Groupable item : list) {
            // Existing headers and items with a null or empty group ID are left out of the result.
            if (item.isIndex()) {
                continue;
            }
            final String group = item.getGroupId();
            if (TextUtils.isEmpty(group)) {
                continue;
            }

            List<Groupable> targetList = map.get(group);
            if (targetList == null) {
                targetList = new LinkedList<>();
                map.put(group, targetList);
            }
            targetList.add(item);
        }

        return map;
    }

    /**
     * 分组，并添加头部内容。最终结果存储在原列表中。
     *
     * @param list 列表
     * @return 处理后的原列表，无分组时为空列表
     */
    static List<Groupable> groupAsList(List<Groupable> list) {
        // 分组
        final Map<String, List<Groupable>> groupMap = groupAsMap(list);
        // When nothing could be grouped, the caller's list is left unchanged and a separate
        // immutable empty list is returned.
        if (groupMap.isEmpty()) {
            return Collections.emptyList();
        }

        // 重新回到原列表中
        list.clear();
        // Groups come out in HashMap iteration order, not in input or sorted order. Members keep
        // their original relative order within each group.
        for (String group : groupMap.keySet()) {
            list.add(buildGroupable(group));
            list.addAll(groupMap.get(group));
        }

        return list;
    }

    static Groupable buildGroupable(final String target) {
        return (Groupable) Proxy.newProxyInstance(Groupable.class.getClassLoader(),
                new Class<?>[]{Groupable.class},
                (proxy, method, args) -> {
                    // Every method that returns a String answers with the group name and every
                    // boolean one with true. So getGroupId gives the name and isIndex marks the
                    // proxy as a header.
                    final Class type = method.getReturnType();
                    if (type == String.class) {
                        return target;
                    } else if (type == boolean.class) {
                        return true;
                    } else {
                        return null;
                    }
                });
    }

    /**
     * 提供分组信息
     *
     * @return 分组信息
     */
    String getGroupId();

    /**
     * 是否为组标志
     *
     * @return 是否为组标志
     */
    boolean isIndex();
}
