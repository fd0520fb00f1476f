// Stand-in for the calendar selector library (com.tubb.calendarselector.library), not served by any registry: a small working replacement.
package com.tubb.calendarselector.library;

/**
 * Callbacks of a segment selection. Every tapped day first goes to onInterceptSelect(day); the
 * second tap of a segment then goes to onInterceptSelect(first, last) and onSegmentSelect, or to
 * selectedSameDay when it hits the first day again. Returning true from an intercept drops the tap.
 */
public abstract class SegmentSelectListener {

    public abstract void onSegmentSelect(FullDay startDay, FullDay endDay);

    public boolean onInterceptSelect(FullDay selectingDay) {
        return false;
    }

    public boolean onInterceptSelect(FullDay selectingFirstDay, FullDay selectingLastDay) {
        return false;
    }

    public void selectedSameDay(FullDay sameDay) {
    }
}
