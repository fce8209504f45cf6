/*
 * The archive suffixes the report's zip picker scans for, by category.
 */
package com.bradedex.housekeeper.report.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FileZipConstant {
    public static final Map<String, Set<String>> CATEGORY_SUFFIX = new HashMap<>();

    static {
        CATEGORY_SUFFIX.put("zip", new HashSet<>(Arrays.asList("zip")));
        CATEGORY_SUFFIX.put("rar", new HashSet<>(Arrays.asList("rar", "7z")));
    }
}
