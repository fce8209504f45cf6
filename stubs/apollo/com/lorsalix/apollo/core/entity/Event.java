/* Stand-in for the Apollo event bus (com.lorsalix.apollo): a small working replacement written from the project's calls. */
package com.lorsalix.apollo.core.entity;

import java.io.Serializable;

/** One emission: its tag, its payload (may be null). */
public class Event implements Serializable {
    private final String tag;
    private final Object data;
    
    public Event(String tag, Object data) {
        this.tag = tag;
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public Object getData() {
        return data;
    }
}
