package com.dallavex.chuanbei.ui.activity.micropay;

/**
 * Success-path tick: each tick issues a new status query through pollTick. The tick value is
 * unused.
 */
final
class MicropayStatusPollTimerAction implements rx.c.c {
    private final MicropayStatusSubscriber subscriber;

    private MicropayStatusPollTimerAction(MicropayStatusSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static rx.c.c create(MicropayStatusSubscriber subscriber) {
        return new MicropayStatusPollTimerAction(subscriber);
    }

    @Override
    public void call(Object data) {
        subscriber.pollTick((Long) data);
    }
}
