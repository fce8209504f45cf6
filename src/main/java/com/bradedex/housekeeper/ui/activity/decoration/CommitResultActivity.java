/*
 * The decoration screens' report result screen: CommitResultActivity_ViewBinding binds the same views as
 * virtual/CommitVirtualActivity's, on its layout, so it is that screen under this name, with the
 * same buttons. Nothing in the tree opens it: the report register and the virtual report open
 * CommitVirtualActivity.
 */
package com.bradedex.housekeeper.ui.activity.decoration;

import com.bradedex.housekeeper.saas.report.ui.activity.virtual.CommitVirtualActivity;

public class CommitResultActivity extends CommitVirtualActivity {
}
