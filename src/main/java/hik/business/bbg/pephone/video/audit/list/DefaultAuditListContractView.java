/*
 * Implements every View method as an empty body, and getContext returns null, so calls made on it
 * have no effect and yield no context.
 */
package hik.business.bbg.pephone.video.audit.list;

import android.content.Context;

import hik.business.bbg.pephone.bean.Res.ResAuditResult;

import java.util.List;

public class DefaultAuditListContractView implements AuditListContract.View {
    @Override
    public void showAuditList(List<ResAuditResult.AuditTimeList> result, boolean hasMore) {

    }

    @Override
    public void showAuditListError(String error) {

    }

    @Override
    public void showWait(String text) {

    }

    @Override
    public void hideWait() {

    }

    @Override
    public Context getContext() {
        return null;
    }
}
