/* Stand-in for MPAndroidChart (com.github.mikephil.charting): a small working replacement written from the project's calls. */
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }
}
