/*
 * The drill screens' frame with a title bar: the app's TitleActivity under the name the drill base
 * activities (BaseNfcActivity) use.
 */
package com.bradedex.housekeeper.manoeuvre.base;

public class TitleActivity extends com.bradedex.housekeeper.base.TitleActivity {
}
