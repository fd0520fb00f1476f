/*
 * Shows a paged member list backed by MemberListRepository, with a search box, three dropdown
 * filters (card, sort order, direction) and a tag/out filter screen. Every filter change writes a
 * parameter into the recycler presenter, then refreshes the list and reloads the overview counts
 * through loadCount with the same parameters. In edit mode, rows can be checked one at a time
 * through "member_select" events or all at once with the checkbox. confirmSelect copies the
 * checked rows into the static selectedMembers map. Then it either returns to the caller or opens
 * AddSmsActivity.
 */
package com.dallavex.chuanbei.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.api.ApiRequests;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.adapter.SelectableTextAdapter;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.CardBean;
import com.dallavex.chuanbei.bean.CountBean;
import com.dallavex.chuanbei.bean.DLIST;
import com.dallavex.chuanbei.bean.Data;
import com.dallavex.chuanbei.bean.MemberBean;
import com.dallavex.chuanbei.databinding.MemberBinding;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.ui.activity.sms.AddSmsActivity;
import com.dallavex.chuanbei.util.DisplayUtils;
import com.dallavex.chuanbei.util.KeyboardUtils;
import com.dallavex.chuanbei.util.LogUtils;
import com.dallavex.chuanbei.util.Navigator;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 会员列表
 */

@Router
public class MemberActivity extends DataBindingActivity<MemberBinding> implements TextWatcher, View.OnClickListener, TextView.OnEditorActionListener{
  /**
   * Static, so it outlives this instance; initView sets it from the "showCheck" extra, and both
   * the menu title and confirmSelect branch on it.
   */
  public static boolean showCheck;
  /**
   * Static map of member id to bean that keeps a selection across list pages and screens. It is
   * cleared when the screen opens outside check mode and rebuilt by confirmSelect.
   */
  public static Map<String, MemberBean> selectedMembers = new HashMap<>();
  /**
   * Static observable bound to the layout through setExpanded; the edit menu item flips it and
   * rows are redrawn after each flip.
   */
  public static ObservableBoolean editMode = new ObservableBoolean(false);

  private boolean allChecked = false;
  /**
   * Passed by reference to MemberFilterActivity together with tagList; onEvent reads both when
   * "member_filter" is posted.
   */
  public ObservableBoolean outFilter = new ObservableBoolean(false);
  public List<String> tagList = new ArrayList<>();

  private EditText searchEditText;
  private ImageView deleteImage;
  /**
   * Count of checked rows shown in selectCountTv. It moves by ±1 per "member_select" event and is
   * reset by select-all or resynced from selectedMembers.
   */
  private int selectedCount;

  /**
   * Opens the list; showCheck true starts it in edit mode with the "确定" submit label.
   */
  public static void start (Context context, boolean showCheck) {
    Intent intent = new Intent(context, MemberActivity.class);
    intent.putExtra("showCheck", showCheck);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration lets the @Subscriber methods receive events; onDestroy unregisters so a
    // finished activity stops getting them.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Rebuilds the tag filter from tagList and applies is_out. Then it refreshes the list and
   * counts. An empty tagList sends an empty auto_tag, which clears the tag filter.
   */
  @Subscriber(tag = "member_filter")
  public void onEvent(Integer code) {
    LogUtils.logInfo(tagList.toString());
    LogUtils.logInfo(outFilter.get() + "");
    if (tagList.size() > 0) {
      String str = "";
      for(String s : tagList){
        str += s + ",";
      }
      // Drops the trailing comma, e.g. tags ["a","b"] build "a,b," and become "a,b"; reached only
      // when there is at least one tag, so the substring length is never negative.
      str = str.substring(0, str.length()-1);
      viewBinding.trecyclerview.getPresenter().putParam("auto_tag", str);
    }else{
      viewBinding.trecyclerview.getPresenter().putParam("auto_tag", "");
    }
    viewBinding.trecyclerview.getPresenter().putParam("is_out", outFilter.get());
    viewBinding.trecyclerview.refresh();
    loadCount();
  }

  /**
   * Each row toggle posts true or false. All rows count as checked only when the running count
   * equals the number of loaded items, e.g. 3 of 3 checks the box and 2 of 3 clears it.
   */
  @Subscriber(tag = "member_select")
  public void onEvent(boolean select) {
    if (select) {
        selectedCount++;
    } else {
        selectedCount--;
    }
    viewBinding.selectCountTv.setText("已选中" + selectedCount + "个");
    if (selectedCount == viewBinding.trecyclerview.getDatas().size()) {
        allChecked = true;
    } else {
        allChecked = false;
    }
    viewBinding.checkbox.setChecked(allChecked);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_filter, menu);
    // Item 0 is labelled to match the mode chosen at start: "取消" when opened in check mode, "编辑"
    // otherwise.
    if (showCheck) {
      menu.getItem(0).setTitle("取消");
    } else {
      menu.getItem(0).setTitle("编辑");
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_edit:
        // Flips edit mode and swaps the item title so it always names the action that the next tap
        // will perform.
        if (editMode.get()) {
          editMode.set(false);
          item.setTitle("编辑");
        } else {
          editMode.set(true);
          item.setTitle("取消");
        }
        // Forces every row to rebind so it picks up the new editMode value.
        viewBinding.trecyclerview.getAdapter().notifyDataSetChanged();
        break;
      case R.id.action_filter:
        // Hands the live outFilter and tagList objects to the filter screen, not copies of their
        // values.
        Navigator.startActivityWithExtras(MemberFilterActivity.class, ExtraMap.create("flag", outFilter).add("tagList", tagList).build());
        break;
      default:
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_member;
  }

  @Override
  public void initView() {
    // Edit mode mirrors showCheck. invalidateOptionsMenu re-runs onCreateOptionsMenu so the item
    // title follows the new value.
    showCheck = getIntent().getBooleanExtra("showCheck", false);
    editMode.set(showCheck);
    invalidateOptionsMenu();
    if (editMode.get()) {
      viewBinding.submitTv.setText("确定");
    } else {
        // A plain browse session starts with no carried-over selection; check mode keeps the
        // previous selectedMembers so those rows reappear checked.
        selectedMembers.clear();
        viewBinding.submitTv.setText("发送短信");
    }
    viewBinding.setExpanded(editMode);
    selectedCount = selectedMembers.size();
    viewBinding.selectCountTv.setText("已选中" + selectedCount + "个");
    this.titleTv.setVisibility(View.GONE);
    this.toolCustomLayout.setVisibility(View.VISIBLE);

    LayoutInflater mLayoutInflater = LayoutInflater.from(context);
    mLayoutInflater.inflate(R.layout.view_search, this.toolCustomLayout, true);
    searchEditText = ((EditText) findViewById(R.id.search_Et));
    searchEditText.setOnEditorActionListener(this);
    searchEditText.addTextChangedListener(this);
    deleteImage = ((ImageView) findViewById(R.id.delete_img));
    deleteImage.setOnClickListener(this);

    // Caps dropdown heights: each filter list is limited to half of this value.
    screenWidth = DisplayUtils.getScreenHeight(context);
    // Initial query is the first sort key, desc true and is_out false; the row listener and
    // repository must be set before loadNextPage fetches page one.
    viewBinding.trecyclerview.getPresenter()
            .setDataListener(MemberActivityItemListener.create(this))
            .putParam("order", MemberActivity.orderKeys[0]).putParam("desc", Boolean.valueOf(true)).putParam("is_out", Boolean.valueOf(false))
            .setRepository(MemberListRepository.getInstance())
            .loadNextPage();

    viewBinding.trecyclerview.setOnSwipeRefreshListener(MemberRefreshListener.create(this));
    adapter = new SelectableTextAdapter(context);
    viewBinding.listview.setAdapter(adapter);

    viewBinding.cardLayout.setOnClickListener(this);
    viewBinding.orderLayout.setOnClickListener(this);
    viewBinding.descLayout.setOnClickListener(this);
    viewBinding.maskView.setOnClickListener(this);

    viewBinding.checkbox.setOnClickListener(SelectAllClickListener.create(this));
    viewBinding.submitTv.setOnClickListener(ConfirmSelectClickListener.create(this));

    this.loadCards();
    this.loadCount();
  }

  /**
   * Called with each loaded page. When selectCount is 1 the counter is resynced from
   * selectedMembers. Every member on the page is then marked selected only if its id is in that
   * map.
   */
  void updateSelection(Data data, int selectCount) {
    if (data == null) {
      return;
    }
    if (selectCount == 1) {
      selectedCount = selectedMembers.size();
      viewBinding.selectCountTv.setText("已选中" + selectedCount + "个");
    }
    for (MemberBean member : (List<MemberBean>) data.list) {
      MemberBean bean = selectedMembers.get(member.id);
      member.selected.set((bean != null));
    }
    // Uses >= because selectedMembers can hold members outside the loaded rows. For example, 5
    // remembered selections against 4 loaded rows still checks the box.
    if (selectedCount >= viewBinding.trecyclerview.getDatas().size()) {
        allChecked = true;
    } else {
        allChecked = false;
    }
    viewBinding.checkbox.setChecked(allChecked);
  }

  final void refreshList() {
    viewBinding.trecyclerview.refresh();
    loadCount();
  }

  /**
   * Flips the select-all state and applies it to every loaded row; selectedMembers is left
   * unchanged until confirmSelect rebuilds it.
   */
  final void toggleSelectAll(View view) {
    allChecked = !allChecked;
    viewBinding.checkbox.setChecked(allChecked);
    for (MemberBean data : (List<MemberBean>) viewBinding.trecyclerview.getDatas()) {
            data.selected.set(allChecked);
        }
    if (allChecked) {
        selectedCount = viewBinding.trecyclerview.getDatas().size();
    } else {
        selectedCount = 0;
    }
    viewBinding.selectCountTv.setText("已选中" + selectedCount + "个");
  }

  /**
   * Replaces selectedMembers with the loaded rows whose selected flag is set, so selections on
   * rows not loaded are dropped.
   */
  final void confirmSelect(View view) {
    selectedMembers.clear();
    for (MemberBean data : (List<MemberBean>) viewBinding.trecyclerview.getDatas()) {
            if (data.selected.get()) {
                selectedMembers.put(data.id, data);
            }
        }
    // In check mode the caller is told through the "sms_receive" event and this screen closes;
    // otherwise the SMS screen is opened with flag 2.
    if (showCheck) {
        EventBus.getDefault().post(1, "sms_receive");
        onBackPressed();
    } else {
        Navigator.startActivityWithExtras(AddSmsActivity.class, ExtraMap.getExtra("flag", 2));
    }
  }

  // ------------------ 会员卡

  private List<CardBean> cardList;
  private int screenWidth;
  private SelectableTextAdapter adapter;
  /**
   * Parallel arrays: index i of orderNames is the label for the "order" value orderKeys[i], and
   * orderIndex indexes both.
   */
  public static final String[] orderNames = {"默认排序", "消费金额", "消费次数", "近期消费"};
  public static final String[] orderKeys = {"default", "money", "num", "time"};
  /**
   * Parallel arrays: descNames[i] is shown for the "desc" value descKeys[i].
   */
  public static final String[] descNames = {"正序", "倒序"};
  public static final String[] descKeys = {"true", "false"};
  /**
   * Static dropdown labels: index 0 is "全部会员卡" and index n is the name of cardList entry n-1.
   */
  public static final List<String> cardNames = new ArrayList<>();

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.card_layout:
        // Until the card request has succeeded, a tap only asks for the cards again and shows a
        // toast; the panel does not open.
        if (cardList == null) {
          loadCards();
          ToastUtil.showToast("正在获取会员卡信息");
          break;
        }
        toggleCardFilter();
        break;
      case R.id.order_layout:
        toggleOrderFilter();
        break;
      case R.id.desc_layout:
        toggleDescFilter();
        break;
      case R.id.mask_view:
        hideFilterPanel();
        break;
      case R.id.delete_img:
        searchEditText.setText("");
        break;
      default:
        break;
    }
  }

  /**
   * Fetches all cards without paging. Errors are ignored, so cardList stays null and the next card
   * tap retries.
   */
  private void loadCards() {
    Map<String, Object> map = new HashMap<>();
    map.put("use_page", false);
    ApiRequests.getCardList(ApiClient.identity(map)).subscribe(new HttpResultSubscriber() {
        @Override
        public void onSuccess(Object data) {
            handleCards((DLIST<CardBean>) data);
        }

        public void handleCards(DLIST<CardBean> list) {
          // Fills cardList and cardNames only on the first success; a later retry response cannot
          // add the names twice.
          if (cardList == null) {
            cardList = list.list;
            cardNames.clear();
            cardNames.add("全部会员卡");
            for (CardBean card : cardList) {
                cardNames.add(card.name);
            }
          }
        }

        @Override
        public void _onError(String message) {

        }
    });
  }

  private CountBean countBean;
  /**
   * Requests the totals with the presenter's current parameters, so count and today match the
   * filters and search applied to the list.
   */
  private void loadCount() {
    ApiRequests.getCountOverview(viewBinding.trecyclerview.getPresenter().getParams()).subscribe(new HttpResultSubscriber() {
      @Override
      public void onSuccess(Object data) {
          handleCount((CountBean) data);
      }

      public void handleCount(CountBean bean) {
        countBean = bean;
        viewBinding.countTv.setText(bean.count + "");
        viewBinding.todayTv.setText(bean.today + "");
      }

      @Override
      public void _onError(String message) {

      }
    });
  }

  /**
   * Selected row of each dropdown, used to highlight the current choice when its panel reopens.
   */
  private int cardIndex = 0;
  private int orderIndex = 0;
  private int descIndex = 0;
  /**
   * Open panel: -1 none, 0 card, 1 order, 2 direction. Tapping the header of the open panel closes
   * it.
   */
  private int filterIndex = -1;

  /**
   * Hides the shared panel, marks no panel open, and resets all three headers to the closed colour
   * and arrow.
   */
  private void hideFilterPanel() {
    viewBinding.paramView.setVisibility(View.GONE);
    filterIndex = -1;
    this.resetFilterColors();
  }

  private void resetFilterColors() {
    viewBinding.cardNameTv.setTextColor(context.getResources().getColor(R.color.color_3));
    viewBinding.cardArrowImg.setImageResource(R.mipmap.arrow_down_black);
    viewBinding.orderNameTv.setTextColor(context.getResources().getColor(R.color.color_3));
    viewBinding.orderArrowImg.setImageResource(R.mipmap.arrow_down_black);
    viewBinding.descNameTv.setTextColor(context.getResources().getColor(R.color.color_3));
    viewBinding.descArrowImg.setImageResource(R.mipmap.arrow_down_black);
  }

  /**
   * All three dropdowns share one panel, list view and adapter. Opening one resets the other
   * headers, loads this list's items and selection, and installs its own item listener.
   */
  public void toggleCardFilter(){
    if (viewBinding.paramView.getVisibility() == View.VISIBLE && filterIndex == 0) {
      this.hideFilterPanel();
      return;
    }
    this.resetFilterColors();
    filterIndex = 0;

    viewBinding.cardNameTv.setTextColor(context.getResources().getColor(R.color.price_color));
    viewBinding.cardArrowImg.setImageResource(R.mipmap.arrow_up);
    // Rows are 40dp with 0.6dp dividers between them. For example, 3 names give 120dp + 1.2dp
    // converted to px, capped at screenWidth/2.
    int listHeight = DisplayUtils.dpToPx(context, 40) * (cardNames.size()) + DisplayUtils.dpToPx(context, 0.6f) * (cardNames.size()-1);
    if (listHeight > screenWidth/2) {
        listHeight = screenWidth/2;
    }
    viewBinding.listview.getLayoutParams().height = listHeight;
    adapter.selectedIndex = cardIndex;
    adapter.setItems(cardNames);
    adapter.notifyDataSetChanged();
    viewBinding.paramView.setVisibility(View.VISIBLE);
    viewBinding.listview.setOnItemClickListener(MemberSpinnerItemListener.create(this));
  }

  /**
   * Position 0 clears card_id. Any other position maps to cardList.get(position-1) because
   * cardNames has the header label at index 0.
   */
  final void onCardSelected(AdapterView adapterView, View view, int position, long id) {
    if (position == 0) {
      viewBinding.trecyclerview.getPresenter().putParam("card_id", "");
    } else {
      viewBinding.trecyclerview.getPresenter().putParam("card_id", cardList.get(position-1).id);
    }
    cardIndex = position;
    viewBinding.trecyclerview.refresh();
    this.loadCount();
    viewBinding.cardNameTv.setText(cardNames.get(position));
    hideFilterPanel();
  }

  public void toggleOrderFilter(){
    if (viewBinding.paramView.getVisibility() == View.VISIBLE && filterIndex == 1) {
      this.hideFilterPanel();
      return;
    }
    this.resetFilterColors();
    filterIndex = 1;

    viewBinding.orderNameTv.setTextColor(context.getResources().getColor(R.color.price_color));
    viewBinding.orderArrowImg.setImageResource(R.mipmap.arrow_up);
    int listHeight = DisplayUtils.dpToPx(context, 40) * (orderNames.length) + DisplayUtils.dpToPx(context, 0.6f) * (orderNames.length-1);
    if (listHeight > screenWidth/2) {
      listHeight = screenWidth/2;
    }
    viewBinding.listview.getLayoutParams().height = listHeight;
    adapter.selectedIndex = orderIndex;
    adapter.setItems(Arrays.asList(orderNames));
    adapter.notifyDataSetChanged();
    viewBinding.paramView.setVisibility(View.VISIBLE);
    viewBinding.listview.setOnItemClickListener(OrderItemClickListener.create(this));
  }

  /**
   * The same position indexes orderKeys and orderNames, so the query value and the header label
   * stay in step.
   */
  final void onOrderSelected(AdapterView adapterView, View view, int position, long id) {
    orderIndex = position;
    viewBinding.trecyclerview.getPresenter().putParam("order", orderKeys[position]);
    viewBinding.trecyclerview.refresh();
    this.loadCount();
    viewBinding.orderNameTv.setText(orderNames[position]);
    hideFilterPanel();
  }

  public void toggleDescFilter(){
    if (viewBinding.paramView.getVisibility() == View.VISIBLE && filterIndex == 2) {
      this.hideFilterPanel();
      return;
    }
    this.resetFilterColors();
    filterIndex = 2;

    viewBinding.descNameTv.setTextColor(context.getResources().getColor(R.color.price_color));
    viewBinding.descArrowImg.setImageResource(R.mipmap.arrow_up);
    int listHeight = DisplayUtils.dpToPx(context, 40) * (descNames.length) + DisplayUtils.dpToPx(context, 0.6f) * (descNames.length-1);
    if (listHeight > screenWidth/2) {
      listHeight = screenWidth/2;
    }
    viewBinding.listview.getLayoutParams().height = listHeight;
    adapter.selectedIndex = descIndex;
    adapter.setItems(Arrays.asList(descNames));
    adapter.notifyDataSetChanged();
    viewBinding.paramView.setVisibility(View.VISIBLE);
    viewBinding.listview.setOnItemClickListener(DescItemClickListener.create(this));
  }

  /**
   * Applies descKeys[position] as the "desc" parameter, then refreshes, recounts and relabels like
   * the other dropdowns.
   */
  final void onDescSelected(AdapterView parent, View view, int position, long id) {
    descIndex = position;
    viewBinding.trecyclerview.getPresenter().putParam("desc", descKeys[position]);
    viewBinding.trecyclerview.refresh();
    this.loadCount();
    viewBinding.descNameTv.setText(descNames[position]);
    hideFilterPanel();
  }

  @Override
  public void onBackPressed() {
    // Back first closes an open filter panel, and only a second press finishes the screen.
    if (viewBinding.paramView.getVisibility() == View.VISIBLE) {
      this.hideFilterPanel();
      return;
    }
    finish();
  }

	@Override
	public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
		LogUtils.logInfo("onEditorAction ");
		viewBinding.trecyclerview.refresh();
    this.loadCount();
    KeyboardUtils.hideKeyboard(activity);
		return false;
	}

  @Override
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    if (charSequence.length() > 0) {
      deleteImage.setVisibility(View.VISIBLE);
    } else {
      deleteImage.setVisibility(View.INVISIBLE);
    }
    if (charSequence.length() > 0) {
      viewBinding.trecyclerview.getPresenter().putParam("search", charSequence.toString());
    } else {
      viewBinding.trecyclerview.getPresenter().putParam("search", "");
    }
  }

  @Override
  public void afterTextChanged(Editable editable) {

  }
}
