// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: a small working replacement.
package com.github.mikephil.charting.components;

/**
 * The x axis; its labels are not drawn by these plain charts.
 */
public class XAxis extends ComponentBase {

    public enum XAxisPosition {
        BOTTOM
    }

    /**
     * Ignored here; the library stores it.
     */
    public void setPosition(XAxisPosition position) {
    }
}
