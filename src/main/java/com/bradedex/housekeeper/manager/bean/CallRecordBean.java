/*
 * Holds one call record in public mutable fields and builds a readable string from them.
 */
package com.bradedex.housekeeper.manager.bean;

import com.bradedex.housekeeper.manager.utils.PhoneUtils;

public class CallRecordBean {
    /**
     * All fields are public and unvalidated, so any code may change them directly. The long fields
     * default to 0 and the String fields to null.
     */
    public long date;
    public String formatted_number;
    public String matched_number;
    public String name;
    public int type;
    public String location;
    public long duration;

    @Override
    public String toString() {
        // date and duration are passed through PhoneUtils helpers instead of being printed as raw
        // longs. Null String fields appear as the text null because of string concatenation.
        return "CallRecord{" +
                "date=" + PhoneUtils.formatDate(date) +
                ", formatted_number='" + formatted_number + '\'' +
                ", matched_number='" + matched_number + '\'' +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", location='" + location + '\'' +
                ", duration=" + PhoneUtils.formatDuration(duration) +
                '}';
    }
}
