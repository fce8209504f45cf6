/*
 * Search history kept in the app's preferences under its own name, newest first, at most ten
 * keywords, no empty one and none twice.
 */
package hik.business.bbg.pephone.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import hik.common.hi.framework.manager.HiFrameworkApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SimpleSearchHistoryImpl implements ISearchHistory {

    private static final int MAX = 10;
    private static final String SEPARATOR = "\n";

    private final String key;

    public SimpleSearchHistoryImpl(String name) {
        key = "search_history_" + name;
    }

    private SharedPreferences preferences() {
        return HiFrameworkApplication.getInstance().getSharedPreferences("pephone_search_history", Context.MODE_PRIVATE);
    }

    @Override
    public List<String> getHistoryRecordList() {
        String stored = preferences().getString(key, "");
        return stored.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(stored.split(SEPARATOR)));
    }

    private void save(List<String> records) {
        preferences().edit().putString(key, TextUtils.join(SEPARATOR, records)).apply();
    }

    @Override
    public void add(String record) {
        if (record == null || record.trim().isEmpty()) {
            return;
        }
        update(record.trim());
    }

    @Override
    public List<String> update(String record) {
        List<String> records = getHistoryRecordList();
        records.remove(record);
        records.add(0, record.replace(SEPARATOR, " "));
        while (records.size() > MAX) {
            records.remove(records.size() - 1);
        }
        save(records);
        return records;
    }

    @Override
    public void del(String record) {
        List<String> records = getHistoryRecordList();
        records.remove(record);
        save(records);
    }

    @Override
    public void clear() {
        preferences().edit().remove(key).apply();
    }
}
