/*
 * Treats a null collection and a collection of size zero alike, both counting as empty.
 */
package hik.business.bbg.hipublic.utils;

import java.util.Collection;

/**
 * Description: 集合工具类
 */

public class CollectionUtil {
    /**
     * 判断集合是否为空的方法
     * @param collection
     * @return
     */
    public static boolean isEmpty(Collection collection){
        return collection == null || collection.isEmpty();
    }
}
