/*
 * Returns the account name from the HiCoreServerClient singleton, or null when that client reports
 * no account info.
 */
package hik.business.bbg.searchui;

import hik.common.hi.core.server.client.main.business.HiCoreServerClient;
import hik.common.hi.core.server.client.main.entity.HiAccount;

class UserData {

    static String getUserId() {
        HiCoreServerClient core = HiCoreServerClient.getInstance();
        HiAccount account = core.getAccountInfo();
        return account == null ? null : account.getAccountName();
    }
}
