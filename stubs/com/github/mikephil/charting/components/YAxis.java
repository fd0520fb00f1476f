// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: a small working replacement.
package com.github.mikephil.charting.components;

/**
 * A y axis; when it starts at zero the line chart's value range includes 0.
 */
public class YAxis extends ComponentBase {
    private boolean startAtZero;

    public void setStartAtZero(boolean startAtZero) {
        // The library sets the axis minimum instead.
        this.startAtZero = startAtZero;
    }

    public boolean isStartAtZero() {
        return startAtZero;
    }
}
