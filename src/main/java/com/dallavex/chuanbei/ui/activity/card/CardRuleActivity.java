/*
 * Lets the user edit a card's "sale" discount rule: a base discount plus optional per-date,
 * per-weekday and per-time-range discounts. loadRule fetches the rule, refreshViews normalises its
 * lists and paints the switches, chips and rows, and the click, dialog and picker handlers then
 * change rule and the saleTimes beans in place. The picker callbacks write into whatever the
 * editing fields point at, so those fields must be set before a picker is shown. save rebuilds a
 * RuleBean from the switched-on sections, sends it as JSON and notifies other screens over
 * EventBus.
 */
package com.dallavex.chuanbei.ui.activity.card;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.databinding.ObservableBoolean;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.RuleBean;
import com.dallavex.chuanbei.bean.SaleTimeBean;
import com.dallavex.chuanbei.databinding.CardRuleBinding;
import com.dallavex.chuanbei.ui.dialog.BottomListDialog;
import com.dallavex.chuanbei.ui.dialog.DatePickDialog;
import com.dallavex.chuanbei.ui.dialog.EditDialog;
import com.dallavex.chuanbei.util.DisplayUtils;
import com.dallavex.chuanbei.util.FormatUtils;
import com.dallavex.chuanbei.util.LogUtils;
import com.dallavex.chuanbei.util.ToastUtil;

import com.api.ApiRequests;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

@Router
public class CardRuleActivity extends DataBindingActivity<CardRuleBinding> implements View.OnClickListener {
	/**
	 * Pattern with exactly one decimal place; every discount typed into saleDialog is rewritten
	 * through it, e.g. 8 becomes "8.0" and 9.99 becomes "10.0".
	 */
	public static DecimalFormat format = new DecimalFormat("0.0");

	@Extra("id") public String cardId;
	/**
	 * Weekday views in insertion order, so a week value n from the rule selects weekViews.get(n);
	 * index 0 is weekTitleTv and 1 to 6 are timeTv1 to timeTv6.
	 */
	private List<TextView> weekViews = new ArrayList<>();
	/**
	 * Section beans keyed by type ("day", "week", "time"); refreshViews puts entries but never
	 * clears the map, and a section's switch tap creates its bean if the loaded rule had none.
	 */
	private Map<String, SaleTimeBean> saleTimes = new HashMap<>();

	private RuleBean rule; //卡折扣

	private View emptyView;

	private ObservableBoolean openState = new ObservableBoolean(false); //优惠开关
	private ObservableBoolean daySwitch = new ObservableBoolean(false);
	private ObservableBoolean weekSwitch = new ObservableBoolean(false);
	private ObservableBoolean timeSwitch = new ObservableBoolean(false);

	private TextView monthView; // 月度设置 view;
	private TextView yearView; //年度设置view;
	private DatePickDialog dayPicker;
	private TimePickerDialog timePicker;
	private TextView timeTextView;
	/**
	 * Begin/end map of the time row being edited; pickBeginTime and pickEndTime point it at the
	 * row's own map, so the put in onTimeSet changes the list entry inside the "time" bean
	 * directly.
	 */
	private Map<String, String> timeRange = new HashMap<>();
	private String timeKey;//选择时间的key
	private EditDialog saleDialog;

	private Calendar calendar = Calendar.getInstance();
	/**
	 * Chip and stored seconds value recorded by onDayChipClick; editingTime is reset to null only
	 * by add_day_tv, which sends onDateSet down the add branch instead of the edit branch.
	 */
	private TextView editingView;
	private Long editingTime;
	private BottomListDialog deleteDialog;
	/**
	 * Which discount applySale writes: 0 the base rule, 1 the day section, 2 the week section, 3
	 * the time section; the matching click case sets it right before saleDialog is shown.
	 */
	private int saleType;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_save, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_save:
				save();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_card_rule;
	}

	@Override
	public void initView() {
		viewBinding.setListener(this);
		viewBinding.setSaleEnabled(openState);
		viewBinding.setDayEnabled(daySwitch);
		viewBinding.setTimeEnabled(weekSwitch);
		viewBinding.setWeekEnabled(timeSwitch);
		setTitle("折扣");

		saleDialog = new EditDialog(context);
		saleDialog.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		saleDialog.editText.setHint("请输入折扣 0.1-10.0");
		saleDialog.setOkClickListener(CardRuleClickListener.create(this));

		weekViews.add(viewBinding.weekTitleTv);
		weekViews.add(viewBinding.timeTv1);
		weekViews.add(viewBinding.timeTv2);
		weekViews.add(viewBinding.timeTv3);
		weekViews.add(viewBinding.timeTv4);
		weekViews.add(viewBinding.timeTv5);
		weekViews.add(viewBinding.timeTv6);

		deleteDialog = new BottomListDialog(context);
		List<String> list = new ArrayList<>();
		list.add("删除日期");
		deleteDialog.setItems(list, CardRuleDialogListener.create(this));
		dayPicker = new DatePickDialog(context);
		dayPicker.setLongTerm(true);
		// Passes the current time in seconds, the unit the day rule values use.
		dayPicker.setTimeMillis(System.currentTimeMillis() / 1000);
		dayPicker.setOnDateSetListener(CardRuleValueListener.create(this));
		// Created once with a 12:00 start in 24-hour mode; pickBeginTime and pickEndTime move it
		// to the row's time before each show.
		timePicker = new TimePickerDialog(context, CardRuleTimeSetListener.create(this), 12, 0, true);

		// Loads with is_default false, the same request the year_tv case makes.
		loadRule(false);
	}

	/**
	 * 应用折扣
	 */
	private void applySale(View view) {
		float newValue;
		try {
			newValue = Float.parseFloat(saleDialog.editText.getText().toString());
		} catch (NumberFormatException e) {
			ToastUtil.showToast("请输入折扣 0.1-10.0");
			return;
		}
		// The float is widened to double for the check, and 0.1f is slightly above 0.1, so an
		// input of 0.1 is accepted while 0.09 or 10.5 get the toast.
		if(newValue<0.1 || newValue>10){
			ToastUtil.showToast("请输入折扣 0.1-10.0");
			return;
		}

		// Cases 1 to 3 write into the saleTimes bean of that type, which must already exist; the
		// day_view, week_view or time_view tap, or a loaded section, creates it.
		switch (saleType){
			case 0:
				rule.value=format.format(newValue);
				viewBinding.saleTitleTv.setText(format.format(newValue) + "折");
				break;
			case 1:
				saleTimes.get("day").sale=format.format(newValue);
				viewBinding.daySaleTv.setText(format.format(newValue) + "折");
				break;
			case 2:
				saleTimes.get("week").sale=format.format(newValue);
				viewBinding.weekSaleTv.setText(format.format(newValue) + "折");
				break;
			case 3:
				saleTimes.get("time").sale=format.format(newValue);
				viewBinding.timeSaleTv.setText(format.format(newValue) + "折");
				break;
		}

		saleDialog.dismiss();
	}

	/**
	 * 当点击bottomList item
	 */
	final void onDeleteConfirmed(Dialog dialog, int which) {
		// Position 0 is the only item. editingTime is a Long, so remove resolves to
		// List.remove(Object) and deletes the matching value rather than an index; the match works
		// because refreshViews and onDateSet both store Long values.
		switch (which) {
			case 0:
				saleTimes.get("day").rule.remove(editingTime);
				viewBinding.dayTagLayout.removeView(editingView);
				break;
		}
	}
	/**
	 * 处理选择日期点击
	 */
	private void onDateSet(int year, int month, int day) {
		// set leaves the milliseconds field as it was, but the division by 1000 drops it, so the
		// stored value is the local midnight of that day in whole seconds.
		calendar.set(year, month, day, 0, 0, 0);
		// Edit branch: a chip was tapped earlier, so only editingTime and that chip's label take
		// the new date.
		if (editingTime!=null) {
			editingTime=calendar.getTimeInMillis() / 1000;
			editingView.setText(FormatUtils.formatDate(editingTime));
		}else if(saleTimes.get("day").rule.contains(calendar.getTimeInMillis() / 1000)) {
			ToastUtil.showToast("已经包含该日期");
			return;
		}else{
			saleTimes.get("day").rule.add(calendar.getTimeInMillis() / 1000);
			addDayChip(calendar.getTimeInMillis() / 1000);
		}
	}

	/**
	 * 处理选择时间点击
	 */
	private void onTimeSet(TimePicker timePicker, int hour, int minute) {
		// The date part is fixed, so only hour and minute vary in the value passed to
		// formatHourMinute.
		calendar.set(1990, 5, 23, hour, minute);
		timeRange.put(timeKey, FormatUtils.formatHourMinute(calendar.getTimeInMillis() / 1000));
		timeTextView.setText(timeRange.get(timeKey));
	}

	/**
	 * defaultParam becomes the is_default request flag: month_tv sends true, year_tv and initView
	 * send false. The progress dialog is dismissed on both success and error.
	 */
	private void loadRule(boolean defaultParam) {
		progressDialog.show();
		Map<String, Object> param = new HashMap<>();
		param.put("id", cardId);
		param.put("ident", "sale");
		param.put("is_default", defaultParam);

		ApiRequests.getRule(param)
				.subscribe(new HttpResultSubscriber() {
					@Override
					public void onSuccess(Object data) {
						handleRule((RuleBean) data);
					}

					public void handleRule(RuleBean result) {
						CardRuleActivity.this.progressDialog.dismiss();
						// A missing rule is replaced with a bean whose value is 10.0, so
						// refreshViews and save have a rule after any successful response.
						if (result == null) {
							result = new RuleBean();
							result.value = 10.0;
						}
						if (defaultParam) {
							CardRuleActivity.this.rule = result;
						} else {
							CardRuleActivity.this.rule = result;
						}
						refreshViews();
					}

					@Override
					public void _onError(String msg) {
						CardRuleActivity.this.progressDialog.dismiss();
						ToastUtil.showToast(msg);
					}
				});
	}


	private void refreshViews() {
		// is_open uses 1 for on; any other value leaves the switch off.
		openState.set(rule.is_open==1);
		viewBinding.saleTitleTv.setText(rule.value+"折");
		viewBinding.saleSwitch.setChecked(rule.is_open==1);
		// Clears earlier selections and switches so the loop below turns on only the sections
		// present in the loaded rule.
		for(TextView textView:weekViews){
			textView.setSelected(false);
		}
		daySwitch.set(false);
		weekSwitch.set(false);
		timeSwitch.set(false);

		for(SaleTimeBean saleTimeBean:rule.time){
			saleTimes.put(saleTimeBean.type,saleTimeBean);
			if(saleTimeBean.type.equals("day")){
				daySwitch.set(true);
				viewBinding.daySaleTv.setText(saleTimeBean.sale+"折");

				//List: long   服务器返回的是String
				List<Object> array = new ArrayList<>();
				// Gson returns untyped list elements, here Strings; each is parsed to a Long, e.g.
				// "86400" becomes 86400L, so contains and remove elsewhere compare like types. A
				// non-numeric string throws NumberFormatException.
				for(String longText:(List<String>)(List)saleTimeBean.rule){
					array.add(Long.parseLong(longText));
				}
				saleTimeBean.rule=array;

				if(saleTimeBean.rule.size()>0) {
					viewBinding.dayTagLayout.setVisibility(View.VISIBLE);
					viewBinding.dayTagLayout.removeAllViews();
					for(Long time:(List<Long>)(List)saleTimeBean.rule){
						addDayChip(time);
					}
				}else{
					viewBinding.dayTagLayout.setVisibility(View.GONE);
				}
			}else if(saleTimeBean.type.equals("week")){
				weekSwitch.set(true);
				viewBinding.weekSaleTv.setText(saleTimeBean.sale+"折");

				//List: int   服务器返回的是double
				List<Object> array = new ArrayList<>();
				// Week numbers arrive as Doubles; intValue turns 3.0 into 3, which then indexes
				// weekViews and matches the Integers added by the week click cases.
				for(Double longText:(List<Double>)(List)saleTimeBean.rule){
					array.add(longText.intValue());
				}
				saleTimeBean.rule=array;

				for(Object index:saleTimeBean.rule){
					weekViews.get((Integer)index).setSelected(true);
				}
			}else if(saleTimeBean.type.equals("time")){
				timeSwitch.set(true);
				viewBinding.timeSaleTv.setText(saleTimeBean.sale+"折");
				// Existing rows are removed first so a reload does not duplicate them; each map is
				// passed by reference, so edits on a row change this bean's list.
				viewBinding.timeContainer.removeAllViews();

				for(Map<String,String> timeMap:(List<Map<String,String>>)(List)saleTimeBean.rule){
					addTimeRow(timeMap);
				}
			}
		}
	}

	/**
	 * 添加删除时间的view
	 */
	private void addDayChip(long time) {
		// The padding is 12 and 4 times the value dpToPx returns for 1, e.g. 24 and 8 pixels if it
		// returns 2.
		int padding=DisplayUtils.dpToPx(context, 1);
		TextView child = new TextView(context);
		child.setText(FormatUtils.formatDate(time));
		child.setBackgroundResource(R.drawable.stroke_rect);
		child.setTextColor(context.getResources().getColor(R.color.colorPrimary));
		child.setPadding(12*padding, 4*padding, 12*padding, 4*padding);
		child.setTextSize(11);
		// The listener captures this chip's seconds value and the chip view itself, the pair that
		// dispatchDayChipClick hands to onDayChipClick.
		child.setOnClickListener(CardRuleTimeClickListener.create(this,time, child));
		viewBinding.dayTagLayout.addView(child);
	}

	/**
	 * Records which chip is active before opening the delete menu; onDeleteConfirmed and a later
	 * onDateSet both act on these fields.
	 */
	private void onDayChipClick(long time, TextView child, View v) {
		editingTime = time;
		editingView=child;
		deleteDialog.show();
	}

	/**
	 * 指定时间段视图
	 */
	private void addTimeRow(Map<String,String> map){
		// With attachToRoot false, inflate returns the row itself, which addView attaches below;
		// the three listeners hold this same map and row view.
		View child = LayoutInflater.from(context).inflate(R.layout.item_sale_time, viewBinding.timeContainer,false);
		TextView beginTv= (TextView) child.findViewById(R.id.begin_tv);
		TextView endTv= (TextView) child.findViewById(R.id.end_tv);
		View operateImg= child.findViewById(R.id.operate_img);

		beginTv.setText(map.get("begin"));
		endTv.setText(map.get("end"));

		beginTv.setOnClickListener(CardRuleMapClickListener.create(this,beginTv, map));
		endTv.setOnClickListener(CardRuleFilterClickListener.create(this,endTv, map));
		operateImg.setOnClickListener(SaleTimeRemoveClickListener.create(this,map, child));

		viewBinding.timeContainer.addView(child);
	}

	/**
	 * 选择开始时间
	 */
	final void pickBeginTime(TextView timeTextView, Map timeMap, View v ) {
		// These three fields must be set before show, because onTimeSet reads them when the user
		// confirms; the picker opens at the row's current begin time.
		this.timeTextView=timeTextView;
		this.timeRange=timeMap;
		this.timeKey="begin";
		timePicker.updateTime(FormatUtils.parseHour((String) timeMap.get("begin")), FormatUtils.parseMinute((String) timeMap.get("begin")));
		LogUtils.logInfo(timeRange.get(timeKey));
		timePicker.show();
	}

	/**
	 * 选择结束时间
	 */
	private void pickEndTime(TextView timeTextView, Map timeMap, View v) {
		// Mirrors pickBeginTime with timeKey "end", so onTimeSet overwrites the row's end value.
		this.timeTextView=timeTextView;
		this.timeRange=timeMap;
		this.timeKey="end";
		LogUtils.logInfo(timeRange.get(timeKey));
		timePicker.updateTime(FormatUtils.parseHour((String) timeMap.get("end")), FormatUtils.parseMinute((String) timeMap.get("end")));
		timePicker.show();
	}

	private void removeTimeRow(Map timeRangeMap, View child, View v) {
		// List.remove uses equals, and two HashMaps with the same begin and end are equal, so with
		// duplicate rows the first equal map in the list is removed, while removeView drops this
		// row's view.
		saleTimes.get("time").rule.remove(timeRangeMap);
		viewBinding.timeContainer.removeView(child);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.open_view: //是否开启支付折扣
				// Only the observable flag flips here; save copies it into is_open of the bean it
				// sends.
				openState.set(!openState.get());
				break;
			case R.id.sale_view: //设置标准的折扣
				saleType=0;
				// The field is pre-filled with the current base value, and the selection is set
				// after show so the cursor sits at the end of the text.
				saleDialog.editText.setText(""+rule.value);
				saleDialog.show();
				saleDialog.editText.setSelection(saleDialog.editText.getText().length());
				break;
			case R.id.day_view:
				// The first tap creates the bean with a default "10.0" discount, then every tap
				// flips the switch; the bean is kept when switched off, so its dates survive
				// toggling.
				if(saleTimes.get("day")==null) {
					saleTimes.put("day", new SaleTimeBean());
					saleTimes.get("day").sale = "10.0";
					saleTimes.get("day").type = "day";
					viewBinding.daySaleTv.setText("10.0折");
				}
				daySwitch.set(!daySwitch.get());
				break;
			case R.id.day_sale_view: //设置指定时间的折扣
				saleType=1;
				if(saleTimes.get("day")!=null) {
					saleDialog.editText.setText("" + saleTimes.get("day").sale);
				}else{
					saleDialog.editText.setText("");
				}
				saleDialog.editText.setSelection(saleDialog.editText.getText().length());
				saleDialog.show();
				break;
			case R.id.add_day_tv: //添加指定日期
				editingTime=null;
				dayPicker.show();
				break;
			case R.id.week_view:
				if(saleTimes.get("week")==null) {
					saleTimes.put("week", new SaleTimeBean());
					saleTimes.get("week").sale = "10.0";
					saleTimes.get("week").type = "week";
					viewBinding.weekSaleTv.setText("10.0折");
				}
				weekSwitch.set(!weekSwitch.get());
				break;
			case R.id.week_sale_view: //设置指定星期的折扣
				saleType=2;
				if(saleTimes.get("week")!=null) {
					saleDialog.editText.setText("" + saleTimes.get("week").sale);
				}else{
					saleDialog.editText.setText("");
				}
				saleDialog.editText.setSelection(saleDialog.editText.getText().length());
				saleDialog.show();
				break;
			case R.id.week1: //星期1
				// The week cases need the "week" bean to exist. contains(1) autoboxes to Integer,
				// but remove needs Integer.valueOf, because remove(1) with an int would delete the
				// element at index 1 instead of the value 1.
				if(saleTimes.get("week").rule.contains(1)){
					saleTimes.get("week").rule.remove(Integer.valueOf(1));
					weekViews.get(1).setSelected(false);
				}else {
					saleTimes.get("week").rule.add(1);
					weekViews.get(1).setSelected(true);
				}
				break;
			case R.id.week2:	 //星期2
				if(saleTimes.get("week").rule.contains(2)){
					saleTimes.get("week").rule.remove(Integer.valueOf(2));
					weekViews.get(2).setSelected(false);
				}else{
					saleTimes.get("week").rule.add(2);
					weekViews.get(2).setSelected(true);
				}
				break;
			case R.id.week3:	 //星期3
				if(saleTimes.get("week").rule.contains(3)){
					saleTimes.get("week").rule.remove(Integer.valueOf(3));
					weekViews.get(3).setSelected(false);
				}else{
					saleTimes.get("week").rule.add(3);
					weekViews.get(3).setSelected(true);
				}
				break;
			case R.id.week4:	 //星期4
				if(saleTimes.get("week").rule.contains(4)){
					saleTimes.get("week").rule.remove(Integer.valueOf(4));
					weekViews.get(4).setSelected(false);
				}else{
					saleTimes.get("week").rule.add(4);
					weekViews.get(4).setSelected(true);
				}
				break;
			case R.id.week5:	 //星期5
				if(saleTimes.get("week").rule.contains(5)){
					saleTimes.get("week").rule.remove(Integer.valueOf(5));
					weekViews.get(5).setSelected(false);
				}else{
					saleTimes.get("week").rule.add(5);
					weekViews.get(5).setSelected(true);
				}
				break;
			case R.id.week6:	 //星期6
				if(saleTimes.get("week").rule.contains(6)){
					saleTimes.get("week").rule.remove(Integer.valueOf(6));
					weekViews.get(6).setSelected(false);
				}else{
					saleTimes.get("week").rule.add(6);
					weekViews.get(6).setSelected(true);
				}
				break;
			// Value 0 maps to weekViews index 0, which is weekTitleTv.
			case R.id.week0:	 //星期0
				if(saleTimes.get("week").rule.contains(0)){
					saleTimes.get("week").rule.remove(Integer.valueOf(0));
					weekViews.get(0).setSelected(false);
				}else{
					saleTimes.get("week").rule.add(0);
					weekViews.get(0).setSelected(true);
				}
				break;
			case R.id.time_view: //指定时间段
				if(saleTimes.get("time")==null) {
					saleTimes.put("time", new SaleTimeBean());
					saleTimes.get("time").sale = "10.0";
					saleTimes.get("time").type = "time";
					viewBinding.timeSaleTv.setText("10.0折");
				}
				timeSwitch.set(!timeSwitch.get());
				break;
			case R.id.time_sale_view://设置时间段的折扣
				saleType=3;
				if(saleTimes.get("time")!=null) {
					saleDialog.editText.setText("" + saleTimes.get("time").sale);
				}else{
					saleDialog.editText.setText("");
				}
				saleDialog.editText.setSelection(saleDialog.editText.getText().length());
				saleDialog.show();
				break;
			case R.id.add_time_tv: //添加指定时间段
				// A new row spans "00:00" to "23:59" and needs the "time" bean, which the
				// time_view tap or a loaded time section creates.
				Map<String,String> objectMap = new HashMap<>();
				objectMap.put("begin","00:00");
				objectMap.put("end","23:59");
				saleTimes.get("time").rule.add(objectMap);
				addTimeRow(objectMap);
				break;
			case R.id.month_tv: //月度
				// Swaps the selected tab and reloads with is_default true here and false in the
				// year case; the response replaces rule, and refreshViews overwrites the saleTimes
				// entries it contains.
				monthView.setSelected(true);
				yearView.setSelected(false);
				loadRule(true);
				break;
			case R.id.year_tv://年度
				monthView.setSelected(false);
				yearView.setSelected(true);
				loadRule(false);
				break;
		}
	}

	private void save() {
		// Nothing is sent until loadRule has set rule.
		if (rule == null) {
			return;
		}
		progressDialog.show();
		Map<String, Object> params = new HashMap<>();
		params.put("id", cardId);
		params.put("ident", "sale");
		params.put("is_open", openState.get());

		// A fresh RuleBean is serialised, and only switched-on sections with at least one entry
		// are included.
		RuleBean map = new RuleBean();
		map.value=rule.value;
		map.is_open=openState.get()?1:0;
		if (daySwitch.get()) {
			if(saleTimes.get("day").rule.size()>0) {
				SaleTimeBean dayRule = new SaleTimeBean();
				List<Object> array = new ArrayList<>();
				for(Object object:saleTimes.get("day").rule){
					// Day values go out as strings, e.g. 86400L becomes "86400", the form
					// refreshViews parses; building a copy leaves saleTimes holding Longs for
					// further edits.
					array.add(""+object);
				}
				dayRule.type=saleTimes.get("day").type;
				dayRule.sale=saleTimes.get("day").sale;
				dayRule.rule = array;
				map.time.add(dayRule);
			}
		}
		if (weekSwitch.get()) {
			if(saleTimes.get("week").rule.size()>0) {
				// Week and time beans are sent as they are, with Integer weekdays and begin/end
				// maps.
				map.time.add(saleTimes.get("week"));
			}
		}
		if (timeSwitch.get()) {
			if(saleTimes.get("time").rule.size()>0) {
				map.time.add(saleTimes.get("time"));
			}
		}

		// The whole rule goes as one JSON string under "rule", while is_open is also sent as a
		// separate boolean parameter.
		params.put("rule", ApiClient.getInstance().gson.toJson(map));
		ApiRequests.saveCard(params)
				.subscribe(new HttpResultSubscriber<Object>() {
					@Override
					public void onSuccess(Object data) {
						CardRuleActivity.this.progressDialog.dismiss();
						// The tags "cardDetail" and "cardList" let subscribers on other screens
						// refresh; the activity then closes through onBackPressed.
						EventBus.getDefault().post(1, "cardDetail");
						EventBus.getDefault().post(1, "cardList");
						ToastUtil.showToast("保存成功");
						CardRuleActivity.this.onBackPressed();
					}

					@Override
					public void _onError(String msg) {
						ToastUtil.showToast(msg);
						CardRuleActivity.this.progressDialog.dismiss();
					}
				});
	}

	// 供同包监听器调用的私有方法入口
	static void dispatchDateSet(CardRuleActivity activity, int year, int month, int day) {
		activity.onDateSet(year, month, day);
	}

	static void dispatchDayChipClick(CardRuleActivity activity, long time, TextView child, View v) {
		activity.onDayChipClick(time, child, v);
	}

	static void dispatchApplySale(CardRuleActivity activity, View view) {
		activity.applySale(view);
	}

	static void dispatchTimeSet(CardRuleActivity activity, TimePicker timePicker, int hour, int minute) {
		activity.onTimeSet(timePicker, hour, minute);
	}

	/**
	 * Called by SaleTimeRemoveClickListener with the map and row view it captured in addTimeRow.
	 */
	static void dispatchRemoveTimeRow(CardRuleActivity activity, Map timeRangeMap, View child, View v) {
		activity.removeTimeRow(timeRangeMap, child, v);
	}

	static void dispatchPickEndTime(CardRuleActivity activity, TextView timeTextView, Map timeMap, View v) {
		activity.pickEndTime(timeTextView, timeMap, v);
	}

}
