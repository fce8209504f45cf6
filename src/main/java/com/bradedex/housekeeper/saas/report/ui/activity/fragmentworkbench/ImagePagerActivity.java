package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

public class ImagePagerActivity {
}
