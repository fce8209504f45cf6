/*
 * Point management (menu position 3, and the patrol home's point manager with from_activity
 * "NewPatrolActivity"): the project's points with search, paging and the edit button that opens
 * UpdatePointActivity bound to the point's tag. It is the point search screen under the name its
 * openers use; it names the view interface again because the presenter's proxy takes only the
 * interfaces the view's own class declares.
 */
package com.bradedex.housekeeper.sbxj.view;

import com.bradedex.housekeeper.sbxj.contract.PointManageContract;

public class PointMangeListActivity extends SearchPointActivity implements PointManageContract.IIView {
}
