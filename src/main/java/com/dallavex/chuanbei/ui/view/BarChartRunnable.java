package com.dallavex.chuanbei.ui.view;

/**
 * Captures a bar index and value so chart.runAnimation can be posted and run later.
 */
final class BarChartRunnable implements Runnable {
  private final BarChart chart;
  private final int index;
  private final int value;

  private BarChartRunnable(BarChart chart, int index, int value) {
    this.chart = chart;
    this.index = index;
    this.value = value;
  }

  public static Runnable create(BarChart chart, int index, int value) {
    return new BarChartRunnable(chart, index, value);
  }

  @Override public void run() {
    chart.runAnimation(index, value);
  }
}
