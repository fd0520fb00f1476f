/*
 * Lets the user pick a date range and a start and end time of day, then returns the result over
 * the event bus. beginTime and endTime are epoch seconds, and every edit path changes one part of
 * them. The time pickers replace hour and minute. The calendar selector callbacks replace year,
 * month and day. Each path goes through the shared calendar field. Confirming checks that begin is
 * before end, posts both values under "time", and finishes.
 */
package com.dallavex.chuanbei.ui.activity.order;

import android.app.TimePickerDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.tubb.calendarselector.library.CalendarSelector;
import com.tubb.calendarselector.library.FullDay;
import com.tubb.calendarselector.library.MonthView;
import com.tubb.calendarselector.library.SCMonth;
import com.tubb.calendarselector.library.SCDateUtils;
import com.tubb.calendarselector.library.SegmentSelectListener;
import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.databinding.ActivityDatepickBinding;
import com.dallavex.chuanbei.util.FormatUtils;
import com.dallavex.chuanbei.util.LogUtils;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

@Router
public class DatePickActivity extends DataBindingActivity<ActivityDatepickBinding> {

    /**
     * Epoch seconds. Calendar edits multiply by 1000 and divide back, which drops any sub-second
     * part.
     */
    @Extra("beginTime")
    public long beginTime;

    @Extra("endTime")
    public long endTime;

    private CalendarSelector calendarSelector;

    private List<SCMonth> months;

    private Calendar calendar;

    private TimePickerDialog beginPicker;

    private TimePickerDialog endPicker;

    /**
     * Counts single-day taps. Its parity decides whether a tap starts a new range.
     */
    private int clickCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_datepick;
    }

    @Override
    public void initView() {
        setTitle("选择日期");

        viewBinding.startDateTv.setText(FormatUtils.formatDate(beginTime));
        viewBinding.endDateTv.setText(FormatUtils.formatDate(endTime));

        viewBinding.startTimeTv.setText(FormatUtils.formatHourMinute(beginTime));
        viewBinding.endTimeTv.setText(FormatUtils.formatHourMinute(endTime));

        // Hour and minute are parsed back out of the formatted begin time, so the dialog opens at
        // the current value. The final true selects the 24-hour view.
        beginPicker = new TimePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog,
                (view, hourOfDay, minute) -> onBeginTimeSet(view, hourOfDay, minute),
                FormatUtils.parseHour(FormatUtils.formatHourMinute(beginTime)),
                FormatUtils.parseMinute(FormatUtils.formatHourMinute(beginTime)), true);

        endPicker = new TimePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog,
                (view, hourOfDay, minute) -> onEndTimeSet(view, hourOfDay, minute),
                FormatUtils.parseHour(FormatUtils.formatHourMinute(endTime)),
                FormatUtils.parseMinute(FormatUtils.formatHourMinute(endTime)), true);

        viewBinding.startTimeTv.setOnClickListener(view -> showBeginPicker(view));
        viewBinding.endTimeTv.setOnClickListener(view -> showEndPicker(view));
        viewBinding.submitTv.setOnClickListener(view -> onConfirmClicked(view));
        setupCalendar();
    }

    /**
     * calendar is created in setupCalendar, which initView runs before any click can open a
     * picker. Starting from beginTime keeps its date and seconds and replaces only hour and
     * minute. For example, 10:15 set to 18:40 stays on the same day.
     */
    void onBeginTimeSet(TimePicker view, int hourOfDay, int minute) {
        calendar.setTimeInMillis(beginTime * 1000);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        beginTime = calendar.getTimeInMillis() / 1000;
        viewBinding.startTimeTv.setText(FormatUtils.formatHourMinute(beginTime));
    }

    /**
     * Same as onBeginTimeSet, but applied to endTime and its label.
     */
    void onEndTimeSet(TimePicker view, int hourOfDay, int minute) {
        calendar.setTimeInMillis(endTime * 1000);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        endTime = calendar.getTimeInMillis() / 1000;
        viewBinding.endTimeTv.setText(FormatUtils.formatHourMinute(endTime));
    }

    void showBeginPicker(View view) {
        beginPicker.show();
    }

    void showEndPicker(View view) {
        endPicker.show();
    }

    void onConfirmClicked(View view) {
        // The comparison is strict, so equal begin and end times are rejected along with reversed
        // ones.
        if (beginTime >= endTime) {
            ToastUtil.showToast("开始时间要小于结束时间");
        } else {
            HashMap<String, Long> time = new HashMap<>();
            time.put("beginTime", beginTime);
            time.put("endTime", endTime);
            // Posted under "time", the tag that CustomDetailActivity and OrderCustomActivity also
            // post to with an empty map.
            EventBus.getDefault().post(time, "time");
            finish();
        }
    }

    private void setupCalendar() {
        clickCount = 0;
        // Read once for the current year and month, then reused as scratch space by every date and
        // time edit.
        calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);

        //设置可选开始日期和结束日期
        months = SCDateUtils.generateMonths(2014, year, 1);

        calendarSelector = new CalendarSelector(months, 1);
        calendarSelector.setSegmentSelectListener(new SegmentSelectListener() {
            @Override
            public void onSegmentSelect(FullDay from, FullDay to) {
                LogUtils.logDebug("segment select " + from.toString() + " : " + to.toString());

                // Starting from the current beginTime keeps its hour and minute. Subtracting 1
                // turns FullDay's month into Calendar's zero-based MONTH, so 3 becomes
                // Calendar.MARCH.
                calendar.setTimeInMillis(beginTime * 1000);
                calendar.set(Calendar.YEAR, from.getYear());
                calendar.set(Calendar.MONTH, from.getMonth() - 1);
                calendar.set(Calendar.DATE, from.getDay());
                beginTime = calendar.getTimeInMillis() / 1000;
                viewBinding.startDateTv.setText(FormatUtils.formatDate(calendar.getTimeInMillis()/1000));

                // The end of the segment gets the same treatment as the start, keeping endTime's
                // time of day.
                calendar.setTimeInMillis(endTime * 1000);
                calendar.set(Calendar.YEAR, to.getYear());
                calendar.set(Calendar.MONTH, to.getMonth() - 1);
                calendar.set(Calendar.DATE, to.getDay());
                endTime = calendar.getTimeInMillis() / 1000;
                viewBinding.endDateTv.setText(FormatUtils.formatDate(calendar.getTimeInMillis()/1000));
            }

            @Override
            public boolean onInterceptSelect(FullDay day) {
                LogUtils.logDebug("onInterceptSelect select " + day.toString());
                // The post-increment tests the old count. Taps with count 0, 2, 4 and so on
                // collapse both begin and end dates onto the tapped day, starting a fresh range,
                // while taps 1, 3 and so on leave the dates to onSegmentSelect.
                if (clickCount++ % 2 == 0) {
                    calendar.setTimeInMillis(beginTime * 1000);
                    calendar.set(Calendar.YEAR, day.getYear());
                    calendar.set(Calendar.MONTH, day.getMonth() - 1);
                    calendar.set(Calendar.DATE, day.getDay());
                    beginTime = calendar.getTimeInMillis() / 1000;
                    viewBinding.startDateTv.setText(FormatUtils.formatDate(calendar.getTimeInMillis()/1000));

                    calendar.setTimeInMillis(endTime * 1000);
                    calendar.set(Calendar.YEAR, day.getYear());
                    calendar.set(Calendar.MONTH, day.getMonth() - 1);
                    calendar.set(Calendar.DATE, day.getDay());
                    endTime = calendar.getTimeInMillis() / 1000;
                    viewBinding.endDateTv.setText(FormatUtils.formatDate(calendar.getTimeInMillis()/1000));
                }

                // Returns the library's default, so this override only updates the dates and never
                // blocks the tap itself.
                return super.onInterceptSelect(day);
            }

            @Override
            public boolean onInterceptSelect(FullDay from, FullDay to) {
                LogUtils.logDebug("onInterceptSelect select " + from.toString() + " : " + to.toString());

                // The day span between the two ends is worked out from year, month and day, with
                // FullDay's month values passed as they are.
                int differDays = SCDateUtils.countDays(from.getYear(), from.getMonth(), from.getDay(),
                        to.getYear(), to.getMonth(), to.getDay());
                LogUtils.logInfo("differDays " + differDays);

                // Spans above 31 return true after the toast. A span of exactly 31 goes on to
                // super.onInterceptSelect.
                if (differDays > 31) {
                    ToastUtil.showToast("不能超过31天");
                    return true;
                }

                return super.onInterceptSelect(from, to);
            }

            @Override
            public void selectedSameDay(FullDay day) {
                LogUtils.logDebug("selectedSameDay " + day.toString());
                super.selectedSameDay(day);
            }
        });

        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // One holder per month in months. The scroll that follows indexes months as (year - 2014)
        // * 12 + month with a zero-based month, which assumes one entry per month starting January
        // 2014. For example, a zero-based month 2 two years after 2014 gives 26.
        viewBinding.recyclerView.setAdapter(new MonthAdapter(months));

        //默认到当月的位置
        viewBinding.recyclerView.scrollToPosition((year - 2014) * 12 + month);
    }

    /**
     * Binds the months list shared with calendarSelector, one row per month in the same order.
     */
    class MonthAdapter extends RecyclerView.Adapter {

        List<SCMonth> months;

        public MonthAdapter(List<SCMonth> data) {
            months = data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateMonthHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because inflateMonthHolder is the only source of holders.
            bindMonth((MonthViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return months.size();
        }

        public MonthViewHolder inflateMonthHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new MonthViewHolder(inflater.inflate(R.layout.item_calendar, parent, false));
        }

        public void bindMonth(MonthViewHolder holder, int position) {
            SCMonth data = months.get(position);
            // getMonth() is shown directly in the title, matching FullDay's month numbering that
            // the selector callbacks convert.
            holder.titleView.setText(String.format("%d年%d月", data.getYear(), data.getMonth()));
            holder.monthView.setSCMonth(data);
            // Rebinding on every bind links the recycled MonthView to this position, so the
            // selection state follows the month.
            calendarSelector.bind(viewBinding.recyclerView, holder.monthView, position);
        }
    }

    class MonthViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        MonthView monthView;

        public MonthViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tvMonthTitle);
            monthView = (MonthView) itemView.findViewById(R.id.ssMv);
        }
    }

}
