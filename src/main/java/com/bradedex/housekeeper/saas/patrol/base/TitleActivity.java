/*
 * The patrol screens' frame with a title bar: the app's TitleActivity under the name the patrol
 * (and drill) base activities use.
 */
package com.bradedex.housekeeper.saas.patrol.base;

public class TitleActivity extends com.bradedex.housekeeper.base.TitleActivity {
}
