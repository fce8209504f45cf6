/*
 * Video player of the inspection and patrol forms: the manager module's player screen (extra
 * videoPath) under the name these screens open.
 */
package com.bradedex.housekeeper.sbxj.view;

public class PlayVideoActivity extends com.bradedex.housekeeper.manager.ui.urgeNew.PlayVideoActivity {
}
