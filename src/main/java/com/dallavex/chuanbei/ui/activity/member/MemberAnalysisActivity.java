/*
 * Two-tab analysis screen: a bar inflated into the toolbar switches the single fragment container
 * between trade overview and member analysis. Both fragments are created once in initView and
 * swapped with replace. tabIndex stops a tap on the tab already shown from replacing it again.
 */
package com.dallavex.chuanbei.ui.activity.member;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.YCApplication;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.databinding.MemberAnalysisBinding;
import com.dallavex.chuanbei.ui.analysis.MemberAnalysisFragment;
import com.dallavex.chuanbei.ui.analysis.TradeAnalysisFragment;
import com.dallavex.chuanbei.util.UserSession;

/**
 * 会员分析
 */

@Router
public class MemberAnalysisActivity extends DataBindingActivity<MemberAnalysisBinding> implements View.OnClickListener {

  private View bar;
  private TextView monthTv;
  private TextView yearTv;

  private TradeAnalysisFragment monthFragment;
  private MemberAnalysisFragment yearFragment;

  /**
   * 0 shows the trade fragment and 1 the member fragment; it starts at 0 to match the fragment
   * added in initView.
   */
  private int tabIndex = 0;

  /**
   * Opens the screen only when the user holds both Analysis_Member and Analysis_Time; otherwise it
   * does nothing.
   */
  public static void start() {
    if (UserSession.hasAuth("Analysis_Member") && UserSession.hasAuth("Analysis_Time")) {
      Intent intent = new Intent(YCApplication.getInstance().getContext(), MemberAnalysisActivity.class);
      // NEW_TASK is required because the launch comes from the application context, not an
      // activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      YCApplication.getInstance().getContext().startActivity(intent);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_member_analysis;
  }

  @Override
  public void initView() {
    setTitle("");
    toolCustomLayout.setVisibility(View.VISIBLE);

    // The bar is attached to the toolbar's custom layout. Its month/year views are relabelled as
    // the trade and member tabs.
    bar = LayoutInflater.from(context).inflate(R.layout.view_bill_type, toolCustomLayout, true);
    monthTv = (TextView) bar.findViewById(R.id.month_tv);
    yearTv = (TextView) bar.findViewById(R.id.year_tv);
    monthTv.setText("交易概览");
    yearTv.setText("会员分析");
    monthTv.setSelected(true);
    yearTv.setSelected(false);

    monthTv.setOnClickListener(this);
    yearTv.setOnClickListener(this);

    viewBinding.setClickListener(this);

    monthFragment = new TradeAnalysisFragment();
    yearFragment = new MemberAnalysisFragment();

    // Only the trade fragment is added at start; the tab handlers later replace it.
    this.getSupportFragmentManager().beginTransaction()
            .add(R.id.fragment_container, monthFragment).commit();
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.month_tv:
        // Replacing only on an actual tab change avoids re-committing the fragment already shown.
        if (tabIndex != 0) {
          tabIndex = 0;
          monthTv.setSelected(true);
          yearTv.setSelected(false);
          this.getSupportFragmentManager().beginTransaction()
                  .replace(R.id.fragment_container, monthFragment).commit();
        }
        break;
      case R.id.year_tv:
        if (tabIndex != 1) {
          tabIndex = 1;
          monthTv.setSelected(false);
          yearTv.setSelected(true);
          this.getSupportFragmentManager().beginTransaction()
                  .replace(R.id.fragment_container, yearFragment).commit();
        }
        break;
      default:
        break;
    }
  }
}
