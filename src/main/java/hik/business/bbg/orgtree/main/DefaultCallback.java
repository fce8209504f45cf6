package hik.business.bbg.orgtree.main;

/**
 * <p> 组织树内部的默认回调，只负责回调处理，不做任何UI逻辑 </p>
 *
 */

interface DefaultCallback {
    /**
     * 获取列表失败
     *
     * @param errorMsg 错误消息
     */
    void onGetNodeListFail(String errorMsg);
}
