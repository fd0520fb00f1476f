// Stand-in for the calendar selector library (com.tubb.calendarselector.library), not served by any registry: a small working replacement.
package com.tubb.calendarselector.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A month grid: rows of seven cells, one clickable TextView per day showing the day number.
 */
public class MonthView extends LinearLayout {
    private static final int SELECTED_COLOR = Color.rgb(255, 102, 0);
    private static final int RANGE_COLOR = Color.rgb(255, 224, 204);

    CalendarSelector selector;
    private final List<TextView> dayViews = new ArrayList<>();

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setSCMonth(SCMonth month) {
        removeAllViews();
        dayViews.clear();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(month.getYear(), month.getMonth() - 1, 1);
        int blanks = (calendar.get(Calendar.DAY_OF_WEEK) - month.firstDayOfWeek + 7) % 7;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < (blanks + days + 6) / 7 * 7; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, padding, 0, padding);
            if (i >= blanks && i < blanks + days) {
                final FullDay day = new FullDay(month.getYear(), month.getMonth(), i - blanks + 1);
                cell.setText(String.valueOf(day.getDay()));
                cell.setTag(day);
                cell.setOnClickListener(v -> selector.select(day));
                dayViews.add(cell);
            }
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        refresh();
    }

    /**
     * Shows the selector's current selection: its ends filled, the days between tinted.
     */
    public void refresh() {
        for (TextView cell : dayViews) {
            int state = selector == null ? 0 : selector.state((FullDay) cell.getTag());
            cell.setSelected(state == 2);
            cell.setBackgroundColor(state == 2 ? SELECTED_COLOR : state == 1 ? RANGE_COLOR : Color.TRANSPARENT);
            cell.setTextColor(state == 2 ? Color.WHITE : Color.DKGRAY);
        }
    }
}
