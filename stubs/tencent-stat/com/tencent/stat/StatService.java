/*
 * Stand-in for Tencent MTA analytics (com.tencent.stat): a small working replacement written from the
 * project's calls. Nothing is sent; every event, page visit and custom event the app reports is kept, in
 * order, with its time and properties, and can be read back with getEvents (page durations are computed
 * from trackBeginPage to trackEndPage, custom-event durations from trackCustomBeginEvent to
 * trackCustomEndEvent).
 */
package com.tencent.stat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class StatService {

    /** One kept event. */
    public static final class Event {
        public final String type;
        public final String name;
        public final long time;
        public final long duration;
        public final Properties properties;

        Event(String type, String name, long duration, Properties properties) {
            this.type = type;
            this.name = name;
            this.time = System.currentTimeMillis();
            this.duration = duration;
            this.properties = properties;
        }

        @Override
        public String toString() {
            return type + ":" + name + (duration >= 0 ? " (" + duration + " ms)" : "") + (properties == null ? "" : " " + properties);
        }
    }

    private static final List<Event> events = new ArrayList<>();
    private static final Map<String, Long> openPages = new HashMap<>();
    private static final Map<String, Long> openEvents = new HashMap<>();
    private static Context appContext;
    private static boolean lifecycleRegistered;

    public static void setContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    /** Records an activity resume/pause for every activity of the application. */
    public static synchronized void registerActivityLifecycleCallbacks(Application application) {
        if (application == null || lifecycleRegistered) {
            return;
        }
        lifecycleRegistered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { add("auto_resume", a.getClass().getName(), -1, null); }
            @Override public void onActivityPaused(Activity a) { add("auto_pause", a.getClass().getName(), -1, null); }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
    }

    public static void onResume(Context context) {
        add("resume", name(context), -1, null);
    }

    public static void onPause(Context context) {
        add("pause", name(context), -1, null);
    }

    public static synchronized void trackBeginPage(Context context, String page) {
        openPages.put(page, System.currentTimeMillis());
        add("page_begin", page, -1, null);
    }

    public static synchronized void trackEndPage(Context context, String page) {
        Long begin = openPages.remove(page);
        add("page_end", page, begin == null ? -1 : System.currentTimeMillis() - begin, null);
    }

    public static synchronized void trackCustomKVEvent(Context context, String eventId, Properties properties) {
        add("kv", eventId, -1, properties == null ? null : (Properties) properties.clone());
    }

    public static synchronized void trackCustomBeginEvent(Context context, String eventId, String... args) {
        openEvents.put(key(eventId, args), System.currentTimeMillis());
        add("event_begin", eventId, -1, args(args));
    }

    public static synchronized void trackCustomEndEvent(Context context, String eventId, String... args) {
        Long begin = openEvents.remove(key(eventId, args));
        add("event_end", eventId, begin == null ? -1 : System.currentTimeMillis() - begin, args(args));
    }

    /** Everything reported so far, oldest first. */
    public static synchronized List<Event> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    static synchronized void add(String type, String name, long duration, Properties properties) {
        events.add(new Event(type, name, duration, properties));
    }

    private static String name(Context context) {
        return context == null ? "" : context.getClass().getName();
    }

    private static String key(String eventId, String[] args) {
        StringBuilder sb = new StringBuilder(String.valueOf(eventId));
        if (args != null) {
            for (String a : args) {
                sb.append('\u0001').append(a);
            }
        }
        return sb.toString();
    }

    private static Properties args(String[] args) {
        if (args == null || args.length == 0) {
            return null;
        }
        Properties p = new Properties();
        for (int i = 0; i < args.length; i++) {
            p.setProperty("arg" + i, String.valueOf(args[i]));
        }
        return p;
    }
}
