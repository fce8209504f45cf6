/*
 * The photo editor as the house-manager screens open it: the photo comes in "photoPath" and the
 * edited copy goes back under "lastPath". It is the editor of the SaaS report screens.
 */
package com.bradedex.housekeeper.housemanger.ui.activity;

public class PicDealingActivity extends com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.PicDealingActivity {
}
