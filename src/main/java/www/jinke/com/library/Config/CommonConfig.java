/*
 * Builds the JSON paging argument for list requests: the given page, ascending order, 20 items per
 * page.
 */
package www.jinke.com.library.Config;

import com.google.gson.Gson;

import www.jinke.com.library.bean.PageInfo;

public class CommonConfig {

    public static String pageInfo(int page){
        final PageInfo pageInfo=new PageInfo();
        pageInfo.setCurrentPage(page);
        pageInfo.setOrder("asc");
        pageInfo.setPageSize(20);
        return new Gson().toJson(pageInfo);
    }
}
