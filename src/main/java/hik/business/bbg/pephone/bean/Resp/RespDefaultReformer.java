/*
 * The organisation's default reformer (the handling person a failed picture goes to).
 */
package hik.business.bbg.pephone.bean.Resp;

import hik.business.bbg.pephone.bean.People;

public class RespDefaultReformer extends RespBase<Object> {
    private People reformer;

    public People getReformer() {
        return reformer;
    }
}
