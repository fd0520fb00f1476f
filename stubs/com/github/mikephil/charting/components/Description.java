// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: a small working replacement.
package com.github.mikephil.charting.components;

/**
 * The chart's description; it has no text here, so nothing is drawn for it.
 */
public class Description extends ComponentBase {
}
