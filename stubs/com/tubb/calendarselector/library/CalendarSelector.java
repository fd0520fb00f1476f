// Stand-in for the calendar selector library (com.tubb.calendarselector.library), not served by any registry: a small working replacement.
package com.tubb.calendarselector.library;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Holds the selected segment and answers the taps of the bound month views, which take their
 * month from MonthView.setSCMonth. Only the SEGMENT mode is implemented: the first tap starts a
 * segment, the second ends it.
 */
public class CalendarSelector {
    public static final int INTERVAL = 0;
    public static final int SEGMENT = 1;

    private SegmentSelectListener listener;
    private ViewGroup container;
    private FullDay start;
    private FullDay end;

    public CalendarSelector(List<SCMonth> months, int mode) {
    }

    public void setSegmentSelectListener(SegmentSelectListener listener) {
        this.listener = listener;
    }

    public void bind(ViewGroup container, MonthView monthView, int position) {
        this.container = container;
        monthView.selector = this;
        monthView.refresh();
    }

    public void addSelectedSegment(FullDay startDay, FullDay endDay) {
        start = startDay;
        end = endDay;
        refresh(container);
    }

    void select(FullDay day) {
        if (listener.onInterceptSelect(day)) {
            return;
        }
        if (start == null || end != null) {
            start = day;
            end = null;
        } else if (start.value() == day.value()) {
            end = day;
            listener.selectedSameDay(day);
        } else {
            FullDay first = start.value() < day.value() ? start : day;
            FullDay last = first == start ? day : start;
            if (listener.onInterceptSelect(first, last)) {
                // refused: the next tap starts a new segment
                start = null;
            } else {
                start = first;
                end = last;
                listener.onSegmentSelect(first, last);
            }
        }
        refresh(container);
    }

    /** 2 for an end of the selection, 1 for a day between its ends, 0 otherwise. */
    int state(FullDay day) {
        if (start == null) {
            return 0;
        }
        int value = day.value();
        if (value == start.value() || end != null && value == end.value()) {
            return 2;
        }
        return end != null && value > start.value() && value < end.value() ? 1 : 0;
    }

    private void refresh(View view) {
        if (view instanceof MonthView) {
            ((MonthView) view).refresh();
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                refresh(group.getChildAt(i));
            }
        }
    }
}
