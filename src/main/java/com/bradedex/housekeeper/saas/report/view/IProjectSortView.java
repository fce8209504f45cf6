/*
 * Receives all organisations as an AllOrgBean, and offers showProgressDialog and hintDialog for
 * the loading dialog.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.saas.report.bean.AllOrgBean;

public interface IProjectSortView {
    void onAllOrg(AllOrgBean baseEntry);

    void showProgressDialog();

    void hintDialog();


}
