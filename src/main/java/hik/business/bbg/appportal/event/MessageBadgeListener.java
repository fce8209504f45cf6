package hik.business.bbg.appportal.event;

/** A module's new badge count for one of its menus. */
public interface MessageBadgeListener {
    void onReceiveMessageBadge(String menuKey, String badge);
}
