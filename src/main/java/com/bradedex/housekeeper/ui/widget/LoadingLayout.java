package com.bradedex.housekeeper.ui.widget;

public class LoadingLayout {
}
