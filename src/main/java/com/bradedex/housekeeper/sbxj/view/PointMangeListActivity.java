/*
 * Point management (menu position 3, and the patrol home's point manager with from_activity
 * "NewPatrolActivity"): the project's points with search, paging and the edit button that opens
 * UpdatePointActivity bound to the point's tag. It is the point search screen under the name its
 * openers use.
 */
package com.bradedex.housekeeper.sbxj.view;

public class PointMangeListActivity extends SearchPointActivity {
}
