package hik.business.bbg.pephone.problem.common;

import hik.business.bbg.pephone.bean.CaptureBean;
import hik.business.bbg.pephone.bean.TodoObj;
import hik.bussiness.bbg.tlnphone.push.entry.ITlnphoneModuleProvide;
import hik.common.hi.framework.manager.HiModuleManager;

import java.util.List;

public class ProblemCommon {
    public static String getFirstPicUrl(List<CaptureBean> patrolPicUrl) {
        // A null or empty list returns "" instead of throwing. Otherwise only the first entry's
        // picture URL is used, and any later entries are ignored.
        if (patrolPicUrl == null || patrolPicUrl.isEmpty()) {
            return "";
        }
        return patrolPicUrl.get(0).getPictureUrl();
    }

    public static void refreshTodoList(String msgId) {
        ITlnphoneModuleProvide provide = HiModuleManager.getInstance().getNewObjectWithInterface(ITlnphoneModuleProvide.class);
        // If no provider object comes back, nothing is sent and the call returns quietly.
        if (provide != null) {
            TodoObj todoObj = new TodoObj();
            todoObj.setMsgId(msgId);
            try {
                provide.sendMsg("pephone", "tlnphone", todoObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
