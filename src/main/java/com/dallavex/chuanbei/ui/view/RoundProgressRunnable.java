package com.dallavex.chuanbei.ui.view;

/**
 * Runnable that, when run, calls animateProgress on the given RoundProgress with the start and end
 * values captured at creation, so the animation call can be deferred and run later.
 */
final class RoundProgressRunnable implements Runnable {
  private final RoundProgress progress;
  private final int start;
  private final int end;

  private RoundProgressRunnable(RoundProgress progress, int start, int end) {
    this.progress = progress;
    this.start = start;
    this.end = end;
  }

  public static Runnable create(RoundProgress progress, int start, int end) {
    return new RoundProgressRunnable(progress, start, end);
  }

  @Override public void run() {
    progress.animateProgress(start, end);
  }
}
