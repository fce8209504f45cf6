/*
 * The user's reports of the history page "rectified": the list of PersonAllFragment with its filter.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.avtivitycommit;

import com.bradedex.housekeeper.saas.report.service.impl.PersonHistoryFragmentImpl;
import com.bradedex.housekeeper.saas.report.service.listener.PersonFilterFragmentListener;
import com.bradedex.housekeeper.saas.report.view.PersonFilterFragmentView;

public class PersonFilterFragment extends PersonAllFragment implements PersonFilterFragmentView, PersonFilterFragmentListener {
    @Override
    String dateType() {
        return "rectified";
    }

    @Override
    void load() {
        loadLayout.setStatus(com.bradedex.housekeeper.ui.widget.LoadingLayout.Loading);
        new PersonHistoryFragmentImpl(getActivity()).getSelfHistoryList(params(), (PersonFilterFragmentListener) this);
    }
}
