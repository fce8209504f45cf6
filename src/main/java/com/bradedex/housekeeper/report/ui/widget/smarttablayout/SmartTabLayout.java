package com.bradedex.housekeeper.report.ui.widget.smarttablayout;

public class SmartTabLayout {
}
