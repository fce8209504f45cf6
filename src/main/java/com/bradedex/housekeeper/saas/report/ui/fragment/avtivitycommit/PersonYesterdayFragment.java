/*
 * The user's reports of the history page "yesterday": the list of PersonAllFragment with its filter.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.avtivitycommit;

import com.bradedex.housekeeper.saas.report.service.impl.PersonHistoryFragmentImpl;
import com.bradedex.housekeeper.saas.report.service.listener.PersonYesterdayFragmentListener;
import com.bradedex.housekeeper.saas.report.view.PersonYesterdayFragmentView;

public class PersonYesterdayFragment extends PersonAllFragment implements PersonYesterdayFragmentView, PersonYesterdayFragmentListener {
    @Override
    String dateType() {
        return "yesterday";
    }

    @Override
    void load() {
        loadLayout.setStatus(com.bradedex.housekeeper.ui.widget.LoadingLayout.Loading);
        new PersonHistoryFragmentImpl(getActivity()).getSelfHistoryList(params(), (PersonYesterdayFragmentListener) this);
    }
}
