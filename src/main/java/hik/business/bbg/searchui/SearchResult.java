package hik.business.bbg.searchui;

/**
 * Description: 搜索接口
 */
public interface SearchResult {

    /**
     * 获取要显示的文字，如果第二个条目不存在可返回 null
     *
     * @return 第一个条目为标题，第二个条目为副标题
     */
    String[] getDisplayText();

}
