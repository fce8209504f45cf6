/* Stand-in for the Apollo event bus (com.lorsalix.apollo): a small working replacement written from the project's calls. */
package com.lorsalix.apollo.core.entity;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Gives the RxJava 2 scheduler for each tag used by the generated binders. */
public class SchedulerProvider {
    public enum Tag {
        MAIN, IO
    }

    public Scheduler get(Tag tag) {
        return tag == Tag.MAIN ? AndroidSchedulers.mainThread() : Schedulers.io();
    }
}
