/*
 * Stand-in for the Hik platform's to-do/push module's callback (tlnphone, not served): what a
 * module registers to be handed the to-dos pushed for it.
 */
package hik.bussiness.bbg.tlnphone.push.entry.callback;

public interface ITlnphoneModuleCallBack<T> {

    boolean receive(String fromModule, T data);
}
