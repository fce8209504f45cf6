/*
 * The user's reports of the history page "today": the list of PersonAllFragment with its filter.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.avtivitycommit;

import com.bradedex.housekeeper.saas.report.service.impl.PersonHistoryFragmentImpl;
import com.bradedex.housekeeper.saas.report.service.listener.PersonTodayFragmentListener;
import com.bradedex.housekeeper.saas.report.view.PersonTodayFragmentView;

public class PersonTodayFragment extends PersonAllFragment implements PersonTodayFragmentView, PersonTodayFragmentListener {
    @Override
    String dateType() {
        return "today";
    }

    @Override
    void load() {
        loadLayout.setStatus(com.bradedex.housekeeper.ui.widget.LoadingLayout.Loading);
        new PersonHistoryFragmentImpl(getActivity()).getSelfHistoryList(params(), (PersonTodayFragmentListener) this);
    }
}
