/*
 * Stand-in for the interface of the Hik platform's to-do/push module (tlnphone, not served): what
 * another module calls to send it a message. The platform's module registry (HiModuleManager)
 * hands out the class that a host declares for it; with none declared, callers get null.
 */
package hik.bussiness.bbg.tlnphone.push.entry;

public interface ITlnphoneModuleProvide {

    void sendMsg(String fromModule, String toModule, Object data) throws Exception;

    void registerModule(String module, hik.bussiness.bbg.tlnphone.push.entry.callback.ITlnphoneModuleCallBack<?> callBack);
}
