package com.bradedex.housekeeper.housemanger.ui.activity.widget;

public class GsonUtils {
}
