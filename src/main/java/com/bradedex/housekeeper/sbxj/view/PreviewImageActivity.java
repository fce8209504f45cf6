/*
 * Full-screen image preview of the inspection and patrol forms: the manager module's preview
 * screen (extras INDEX and IMAGE_LIST) under the name these screens open.
 */
package com.bradedex.housekeeper.sbxj.view;

public class PreviewImageActivity extends com.bradedex.housekeeper.manager.ui.urgeNew.PreviewImageActivity {
}
