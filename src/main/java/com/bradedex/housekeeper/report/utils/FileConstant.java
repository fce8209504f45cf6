/*
 * The document suffixes the report's file pickers scan for, by category.
 */
package com.bradedex.housekeeper.report.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FileConstant {
    public static final Map<String, Set<String>> CATEGORY_SUFFIX = new HashMap<>();

    static {
        CATEGORY_SUFFIX.put("doc", new HashSet<>(Arrays.asList("doc", "docx", "wps")));
        CATEGORY_SUFFIX.put("xls", new HashSet<>(Arrays.asList("xls", "xlsx")));
        CATEGORY_SUFFIX.put("ppt", new HashSet<>(Arrays.asList("ppt", "pptx")));
        CATEGORY_SUFFIX.put("pdf", new HashSet<>(Arrays.asList("pdf")));
        CATEGORY_SUFFIX.put("txt", new HashSet<>(Arrays.asList("txt")));
    }
}
