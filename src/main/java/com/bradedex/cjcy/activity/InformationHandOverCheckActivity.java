/*
 * Supplies BaseActivity's hooks with a zero layout id, no presenter, and empty layout and data
 * initialization steps.
 */
package com.bradedex.cjcy.activity;

import android.os.Bundle;

import com.bradedex.cjcy.base.BaseActivity;
import com.bradedex.cjcy.base.BasePresenter;

public class InformationHandOverCheckActivity extends BaseActivity {
	@Override
	public int getContentViewResId() {
		return 0;
	}

	@Override
	protected BasePresenter loadPresenter() {
		return null;
	}

	@Override
	protected void initializationLayout(Bundle savedInstanceState) {

	}

	@Override
	protected void initializationData() {

	}


}
