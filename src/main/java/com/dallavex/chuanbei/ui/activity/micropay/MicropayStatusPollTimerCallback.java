package com.dallavex.chuanbei.ui.activity.micropay;

/**
 * Error-path twin of MicropayStatusPollTimerAction. It retries the status query through pollTick
 * and ignores the tick value.
 */
final
class MicropayStatusPollTimerCallback implements rx.c.c {
    private final MicropayStatusSubscriber subscriber;

    private MicropayStatusPollTimerCallback(MicropayStatusSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static rx.c.c create(MicropayStatusSubscriber subscriber) {
        return new MicropayStatusPollTimerCallback(subscriber);
    }

    @Override
    public void call(Object data) {
        subscriber.pollTick((Long) data);
    }
}
