/*
 * Builds a picker that combines a month-by-month calendar (CalendarSelector over a RecyclerView of
 * MonthView rows) with start and end time pickers, and holds a working range startTime..endTime in
 * epoch seconds. Calendar taps change the date part of these values through the segment listener,
 * the time pickers change the time part through setStartTime/setEndTime, and each of these changes
 * refreshes the duration text. onConfirm copies the working range into confirmedStart/confirmedEnd
 * only when a day is chosen and start is not after end. applySelection restores the pickers and
 * calendar from the confirmed values. selectionType switches between calendar mode (0) and time
 * mode (1).
 */
package com.dallavex.chuanbei.ui.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.tubb.calendarselector.library.CalendarSelector;
import com.tubb.calendarselector.library.FullDay;
import com.tubb.calendarselector.library.MonthView;
import com.tubb.calendarselector.library.SCMonth;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.databinding.DateViewBinding;
import com.dallavex.chuanbei.util.DisplayUtils;
import com.dallavex.chuanbei.util.FormatUtils;
import com.dallavex.chuanbei.util.LogUtils;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateRangePicker implements View.OnClickListener {
    /**
     * 0 is calendar mode and 1 is time mode; it is handed to the layout binding and flipped by the
     * type button.
     */
    private ObservableInt selectionType = new ObservableInt(0);
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    /**
     * Working range in Unix seconds, edited by the calendar and the time pickers; the confirmed
     * pair holds the last range accepted by onConfirm, and all four start at the day chosen in
     * init from 00:00:00 to 23:59:59.
     */
    public long startTime;
    public long endTime;
    public long confirmedStart;
    public long confirmedEnd;
    private FullDay selectedDay;
    private List<SCMonth> months;
    private CalendarSelector calendarSelector;
    private DateViewBinding binding;
    /**
     * Shared scratch Calendar for every seconds-to-fields conversion; each use loads it from the
     * value it edits first, because the previous use left it at some other time.
     */
    private Calendar calendar;
    /**
     * Set by cancel in calendar mode and cleared when a day is tapped or applySelection runs;
     * while set, onConfirm refuses to confirm.
     */
    private boolean cancelled;

    public DateRangePicker(Context context, int dayOffset) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_date, null, false);
        binding.setClickListener(this);
        binding.setPickerMode(selectionType);

        // init creates calendar and the times the time-change listeners edit, so it must come
        // before the listeners are attached and the pickers are seeded.
        init(dayOffset);

        binding.startPicker.setOnTimeChangedListener(StartTimeChangeListener.create(this));
        binding.endPicker.setOnTimeChangedListener(EndTimeChangeListener.create(this));

        // Seeds the pickers with 00:00:00 and 23:59:59, the same times init gave startTime and
        // endTime.
        binding.startPicker.setCurrentHour(0);
        binding.startPicker.setCurrentMinute(0);
        binding.startPicker.setCurrentSecond(0);

        binding.endPicker.setCurrentHour(23);
        binding.endPicker.setCurrentMinute(59);
        binding.endPicker.setCurrentSecond(59);

        updateTimeText();
    }

    /**
     * Keeps the date of endTime and replaces only hour, minute and second; e.g. an end of 23:59:59
     * with (18, 30, 0) becomes 18:30:00 on the same day. Dividing by 1000 drops the milliseconds.
     */
    final void setEndTime(int hour, int minute, int second) {
        calendar.setTimeInMillis(endTime * 1000);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        endTime = calendar.getTimeInMillis() / 1000;
        updateTimeText();
    }

    /**
     * Same as setEndTime, applied to startTime.
     */
    final void setStartTime(int hour, int minute, int second) {
        calendar.setTimeInMillis(startTime * 1000);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        startTime = calendar.getTimeInMillis() / 1000;
        updateTimeText();
    }

    public View getView() {
        return binding.getRoot();
    }

    private void styleNumberPickers(FrameLayout layout) {
        List<NumberPicker> numberPickers = findNumberPickers(layout);
        for (NumberPicker numberPicker : numberPickers) {
            styleNumberPicker(numberPicker);
        }
    }

    private List<NumberPicker> findNumberPickers(ViewGroup viewGroup) {
        List<NumberPicker> npList = new ArrayList<>();

        if (viewGroup != null) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);

                if (child instanceof NumberPicker) {
                    npList.add((NumberPicker) child);
                } else if (child instanceof ViewGroup) {
                    List<NumberPicker> result = findNumberPickers((ViewGroup) child);
                    npList.addAll(result);
                }
            }
        }
        return npList;
    }

    private void styleNumberPicker(NumberPicker numberPicker) {
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.getAppScreenWidth() / 8, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        numberPicker.setLayoutParams(params);
    }

    private void updateTimeText() {
        binding.durationTv.setText(FormatUtils.formatDateTimeSeconds(startTime) + " 至 " + FormatUtils.formatDateTimeSeconds(endTime));
    }

    public void setTimeVisible(boolean visible) {
        binding.durationLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The caller's listener is reached only through onConfirm, so it never runs on an invalid
     * range.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        binding.okView.setOnClickListener(ConfirmClickListener.create(this, listener));
    }

    /**
     * Equal start and end pass; the confirmed pair is written before the caller's listener runs,
     * so that listener can read confirmedStart and confirmedEnd.
     */
    final void onConfirm(View.OnClickListener listener, View v) {
        if (cancelled) {
            ToastUtil.showToast("请选择日期");
            return;
        }

        if (startTime > endTime) {
            ToastUtil.showToast("开始时间必须不大于结束时间");
            return;
        }

        confirmedStart = startTime;
        confirmedEnd = endTime;
        listener.onClick(v);
    }

    @Override
    public void onClick(View v) {
        // The cancel and today buttons behave differently in each mode; the type button switches
        // modes.
        switch (v.getId()) {
            case R.id.cancel_tv:
                // In calendar mode cancel only marks the range as cleared and redraws the visible
                // months; startTime and endTime keep their values.
                if (selectionType.get() == 0) {
                    cancelled = true;
                    resetTimePickers();
                } else {
                    // In time mode cancel resets both pickers to the full day and rewrites the
                    // time part of startTime and endTime from the pickers, keeping their dates.
                    binding.startPicker.setCurrentHour(0);
                    binding.startPicker.setCurrentMinute(0);
                    binding.startPicker.setCurrentSecond(0);

                    binding.endPicker.setCurrentHour(23);
                    binding.endPicker.setCurrentMinute(59);
                    binding.endPicker.setCurrentSecond(59);

                    calendar.setTimeInMillis(startTime * 1000);
                    calendar.set(Calendar.HOUR_OF_DAY, binding.startPicker.getCurrentHour());
                    calendar.set(Calendar.MINUTE, binding.startPicker.getCurrentMinute());
                    calendar.set(Calendar.SECOND, binding.startPicker.getCurrentSecond());
                    startTime = calendar.getTimeInMillis() / 1000;

                    calendar.setTimeInMillis(endTime * 1000);
                    calendar.set(Calendar.HOUR_OF_DAY, binding.endPicker.getCurrentHour());
                    calendar.set(Calendar.MINUTE, binding.endPicker.getCurrentMinute());
                    calendar.set(Calendar.SECOND, binding.endPicker.getCurrentSecond());
                    endTime = calendar.getTimeInMillis() / 1000;

                    updateTimeText();
                }
                break;
            case R.id.today_tv:
                if (selectionType.get() == 0) {
                    // Month rows start at January 2014, so a month's row is its count of months
                    // from there; e.g. March 2016 (Calendar month 2) gives (2016 - 2014) * 12 + 2
                    // = 26. currentYear and currentMonth are the ones init computed.
                    binding.recyclerView.scrollToPosition((currentYear - 2014) * 12 + currentMonth);
                } else {
                    // In time mode the range becomes 00:00:00 to the current clock time, on the
                    // dates startTime and endTime already hold.
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(System.currentTimeMillis());
                    binding.startPicker.setCurrentHour(0);
                    binding.startPicker.setCurrentMinute(0);
                    binding.startPicker.setCurrentSecond(0);

                    binding.endPicker.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
                    binding.endPicker.setCurrentMinute(c.get(Calendar.MINUTE));
                    binding.endPicker.setCurrentSecond(c.get(Calendar.SECOND));

                    calendar.setTimeInMillis(startTime * 1000);
                    calendar.set(Calendar.HOUR_OF_DAY, binding.startPicker.getCurrentHour());
                    calendar.set(Calendar.MINUTE, binding.startPicker.getCurrentMinute());
                    calendar.set(Calendar.SECOND, binding.startPicker.getCurrentSecond());
                    startTime = calendar.getTimeInMillis() / 1000;

                    calendar.setTimeInMillis(endTime * 1000);
                    calendar.set(Calendar.HOUR_OF_DAY, binding.endPicker.getCurrentHour());
                    calendar.set(Calendar.MINUTE, binding.endPicker.getCurrentMinute());
                    calendar.set(Calendar.SECOND, binding.endPicker.getCurrentSecond());
                    endTime = calendar.getTimeInMillis() / 1000;

                    updateTimeText();
                }
                break;
            case R.id.type_tv:
                // Toggles between 0 and 1.
                selectionType.set(1 - selectionType.get());
                break;
        }
    }

    /**
     * Redraws the MonthView of each row currently attached to the RecyclerView; every attached
     * holder is a MonthViewHolder because MonthAdapter creates only that type.
     */
    private void resetTimePickers() {
        final int count = binding.recyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            MonthViewHolder holder = (MonthViewHolder) binding.recyclerView.getChildViewHolder(binding.recyclerView.getChildAt(i));
            holder.monthView.refresh();
        }
    }

    /**
     * Puts the working range, both time pickers and the calendar segment back to the confirmed
     * range and clears cancelled, so onConfirm accepts again.
     */
    public void applySelection() {
        resetTimePickers();
        startTime = confirmedStart;
        endTime = confirmedEnd;
        calendar.setTimeInMillis(confirmedStart * 1000);
        binding.startPicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        binding.startPicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        binding.startPicker.setCurrentSecond(calendar.get(Calendar.SECOND));
        // FullDay takes 1-based months while Calendar.MONTH is 0-based, hence the + 1.
        FullDay startDay = new FullDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

        calendar.setTimeInMillis(confirmedEnd * 1000);
        binding.endPicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        binding.endPicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        binding.endPicker.setCurrentSecond(calendar.get(Calendar.SECOND));
        FullDay endDay = new FullDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

        calendarSelector.addSelectedSegment(startDay, endDay);
        cancelled = false;
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        updateTimeText();
    }

    /**
     * The default range is today moved by dayOffset days, e.g. an offset of -1 gives yesterday
     * 00:00:00 to 23:59:59. The month list begins in 2014, which the row formulas rely on.
     */
    private void init(int dayOffset) {
        calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, dayOffset);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        startTime = confirmedStart = calendar.getTimeInMillis() / 1000;
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        endTime = confirmedEnd = calendar.getTimeInMillis() / 1000;

        // currentMonth stays 0-based as Calendar gives it; the FullDay built below adds 1.
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        months = com.tubb.calendarselector.library.SCDateUtils.generateMonths(2014, currentYear, 1);
        calendarSelector = new CalendarSelector(months, 1);

        selectedDay = new FullDay(currentYear, currentMonth + 1, currentDay);
        calendarSelector.addSelectedSegment(selectedDay, selectedDay);
        calendarSelector.setSegmentSelectListener(new com.tubb.calendarselector.library.SegmentSelectListener() {
            @Override
            public void onSegmentSelect(FullDay startDay, FullDay endDay) {
                LogUtils.logDebug("segment select " + startDay.toString() + " : " + endDay.toString());
                calendar.setTimeInMillis(startTime * 1000);
                calendar.set(Calendar.YEAR, startDay.getYear());
                calendar.set(Calendar.MONTH, startDay.getMonth() - 1);
                calendar.set(Calendar.DATE, startDay.getDay());
                startTime = calendar.getTimeInMillis() / 1000;

                calendar.setTimeInMillis(endTime * 1000);
                calendar.set(Calendar.YEAR, endDay.getYear());
                calendar.set(Calendar.MONTH, endDay.getMonth() - 1);
                calendar.set(Calendar.DATE, endDay.getDay());
                endTime = calendar.getTimeInMillis() / 1000;

                updateTimeText();
            }

            @Override
            public boolean onInterceptSelect(FullDay selectDay) {
                LogUtils.logDebug("onInterceptSelect select " + selectDay.toString());
                cancelled = false;
                calendar.setTimeInMillis(startTime * 1000);
                calendar.set(Calendar.YEAR, selectDay.getYear());
                calendar.set(Calendar.MONTH, selectDay.getMonth() - 1);
                calendar.set(Calendar.DATE, selectDay.getDay());
                startTime = calendar.getTimeInMillis() / 1000;

                calendar.setTimeInMillis(endTime * 1000);
                calendar.set(Calendar.YEAR, selectDay.getYear());
                calendar.set(Calendar.MONTH, selectDay.getMonth() - 1);
                calendar.set(Calendar.DATE, selectDay.getDay());
                endTime = calendar.getTimeInMillis() / 1000;

                updateTimeText();

                return super.onInterceptSelect(selectDay);
            }

            @Override
            public boolean onInterceptSelect(FullDay startDay, FullDay endDay) {
                LogUtils.logDebug("onInterceptSelect select " + startDay.toString() + " : " + endDay.toString());
                int differDays = com.tubb.calendarselector.library.SCDateUtils.countDays(startDay.getYear(), startDay.getMonth(), startDay.getDay(), endDay.getYear(), endDay.getMonth(), endDay.getDay());
                LogUtils.logInfo("differDays " + differDays);
                if (differDays > 31) {
                    ToastUtil.showToast("不能超过31天");
                    return true;
                }
                return super.onInterceptSelect(startDay, endDay);
            }

            @Override
            public void selectedSameDay(FullDay selectDay) {
                LogUtils.logDebug("selectedSameDay " + selectDay.toString());
                super.selectedSameDay(selectDay);
            }
        });

        // getView() returns the binding root, so this needs the binding, which the constructor
        // inflates before calling init.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getView().getContext(), LinearLayoutManager.VERTICAL, false));
        MonthAdapter adapter = new MonthAdapter(months);
        binding.recyclerView.setAdapter(adapter);

        // Starts at the default day's month, with the same row formula as the today button.
        binding.recyclerView.scrollToPosition((currentYear - 2014) * 12 + currentMonth);
    }

    /**
     * Holds a month row's title and MonthView; resetTimePickers casts the RecyclerView's holders
     * to this type.
     */
    class MonthViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        MonthView monthView;

        public MonthViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tvMonthTitle);
            monthView = (MonthView) itemView.findViewById(R.id.ssMv);
        }
    }

    class MonthAdapter extends RecyclerView.Adapter<MonthViewHolder> {

        List<SCMonth> months;

        public MonthAdapter(List<SCMonth> months) {
            this.months = months;
        }

        @Override
        public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MonthViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar, parent, false));
        }

        /**
         * Titles the row with year and month, e.g. 2016年3月, sets its SCMonth and registers the
         * MonthView with calendarSelector at this position.
         */
        @Override
        public void onBindViewHolder(MonthViewHolder holder, final int position) {
            SCMonth temp = months.get(position);
            holder.title.setText(String.format("%d年%d月", temp.getYear(), temp.getMonth()));
            holder.monthView.setSCMonth(temp);
            calendarSelector.bind(binding.recyclerView, holder.monthView, position);
        }

        @Override
        public int getItemCount() {
            return months.size();
        }
    }
}
