package com.dallavex.chuanbei.ui.view;

/**
 * Captures a target value and its step so chart.runAnimation can be posted and run later.
 */
final class BarChartRunnable implements Runnable {
  private final BarChart chart;
  private final int curValue;
  private final int numEach;

  private BarChartRunnable(BarChart chart, int curValue, int numEach) {
    this.chart = chart;
    this.curValue = curValue;
    this.numEach = numEach;
  }

  public static Runnable create(BarChart chart, int curValue, int numEach) {
    return new BarChartRunnable(chart, curValue, numEach);
  }

  @Override public void run() {
    chart.runAnimation(curValue, numEach);
  }
}
