/*
 * Stores search history as one delimited string per user and search type in a private
 * SharedPreferences file. The outer class builds the key once and forwards every call with it to
 * HistoryHelper, which splits, caps and rewrites the stored string. The newest word goes first,
 * and a repeated word is moved rather than stored twice. Writes use apply, so they are queued
 * asynchronously.
 */
package hik.business.bbg.searchui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 搜索历史工具 已根据用户信息、搜索类型作为记录标志
 */
class HistoryTool {

    private HistoryHelper historyHelper;
    private String tag;

    public HistoryTool(Context context, String searchType, String userId) {
        this(context, searchType, userId, 5);
    }

    public HistoryTool(Context context, String searchType, String userId, int maxItemCount) {
        historyHelper = new HistoryHelper(context);
        historyHelper.setMaxItemCount(maxItemCount);
        if (TextUtils.isEmpty(searchType)) {  // 入参类型
            searchType = "default_type";
        }
        if (TextUtils.isEmpty(userId)) {      // 入参用户
            userId = "default_user";
        }
        // The key has the form user + "$" + type. For example, user u1 and type device give
        // "u1$device". Empty inputs fall back to default names, so neither part of the key is ever
        // blank.
        tag = userId + "$" + searchType;
    }

    public List<String> getHistory() {
        return historyHelper.getHistoryByTag(tag);
    }

    public void insertRecord(String word) {
        historyHelper.insertRecordByTag(tag, word);
    }

    public void clearHistory() {
        historyHelper.clearHistoryByTag(tag);
    }

    public void removeRecord(String word) {
        historyHelper.removeRecordByTag(tag, word);
    }

    public boolean isWordExists(List<String> words, String keyword) {
        return historyHelper.isWordExists(words, keyword);
    }

    static class HistoryHelper {

        /**
         * Records are joined with this divider into one string. split and replaceAll read it as a
         * regex, and since it has no metacharacters it matches literally.
         */
        private static final String WORD_DIVIDER = "###";

        private SharedPreferences history;

        /**
         * 默认最多5条记录
         */
        private int maxItemCount = 5;

        HistoryHelper(Context context) {
            history = context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
        }

        /**
         * 设置最大显示的历史纪录条数
         */
        public void setMaxItemCount(int maxCount) {
            this.maxItemCount = maxCount;
        }

        /**
         * An empty keyword counts as already present. Otherwise two words match when they are
         * equal, either exactly or after both are trimmed.
         */
        boolean isWordExists(List<String> words, String keyword) {
            if (TextUtils.isEmpty(keyword)) {
                return true;
            }
            if (words == null || words.size() == 0) {
                return false;
            }
            for (String word : words) {
                if (word.equals(keyword) || word.trim().equals(keyword.trim())) {
                    return true;
                }
            }
            return false;
        }

        List<String> getHistoryByTag(String tag) {
            // A missing key and a cleared value both give an empty list. Pieces are trimmed, and
            // blank ones are dropped.
            String dbHs = history.getString(tag, "");
            List<String> histories = new ArrayList<>();
            if (TextUtils.isEmpty(dbHs)) {
                return histories;
            }
            String[] hs = dbHs.split(WORD_DIVIDER);
            if (hs.length == 0) {
                return histories;
            }
            for (String h : hs) {
                if (h.trim().length() > 0) {
                    histories.add(h.trim());
                }
            }
            return histories;
        }

        void insertRecordByTag(String tag, String word) {
            if (TextUtils.isEmpty(word)) {
                return;
            }
            // Removing the divider stops one word from being read back later as several records.
            word = word.replaceAll(WORD_DIVIDER, ""); // 去除分隔符 避免查询出错
            String db = history.getString(tag, "");
            if (!TextUtils.isEmpty(db)) {  // 先在末尾拼接已有记录
                String[] split = db.split(WORD_DIVIDER);
                //排除已添加到最前的记录
                StringBuilder sb = new StringBuilder(word);
                // index counts the records already in the builder, starting at 1 for the new word,
                // so the result never holds more than maxItemCount records. With a cap of 3 and
                // stored "a###b###c", inserting "b" gives "b###a###c" and inserting "d" gives
                // "d###a###b".
                int index = 1;
                for (String record : split) {
                    if (index == maxItemCount) {
                        break;
                    }
                    if (TextUtils.isEmpty(record) || TextUtils.equals(word, record)) {
                        continue;
                    }
                    sb.append(WORD_DIVIDER).append(record);
                    index++;
                }
                word = sb.toString();
            }
            history.edit().putString(tag, word).apply();
        }

        void clearHistoryByTag(String tag) {
            history.edit().putString(tag, "").apply();
        }

        void removeRecordByTag(String tag, String word) {
            String db = history.getString(tag, "");
            // Rebuilds the string from the records that differ from the word, so only whole
            // records are removed, every occurrence of them included.
            // For example, removing "b" from "a###b###c" gives "a###c", and removing "a" gives
            // "b###c".
            StringBuilder sb = new StringBuilder();
            for (String record : db.split(WORD_DIVIDER)) {
                if (TextUtils.isEmpty(record) || TextUtils.equals(word, record)
                        || TextUtils.equals(word, record.trim())) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append(WORD_DIVIDER);
                }
                sb.append(record);
            }
            db = sb.toString();
            history.edit().putString(tag, db).apply();
        }

    }
}
