// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: a small working replacement.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * What the line chart reads of a line.
 */
public interface ILineDataSet {

    List<Entry> getValues();

    String getLabel();

    int getColor(int index);

    LineDataSet.Mode getMode();

    int getCircleColor();

    float getLineWidth();

    float getCircleRadius();

    boolean isDrawFilledEnabled();

    boolean isDrawCirclesEnabled();
}
