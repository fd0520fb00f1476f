/*
 * Runs when the retry timer set after a failed status query fires; like
 * MicropayStatusPollTimerAction, it casts the emitted value to Long and calls pollTick to query
 * again.
 */
package com.dallavex.chuanbei.ui.activity.micropay;

final
class MicropayStatusPollTimerCallback implements rx.functions.Action1 {
    private final MicropayStatusSubscriber subscriber;

    private MicropayStatusPollTimerCallback(MicropayStatusSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static rx.functions.Action1 create(MicropayStatusSubscriber subscriber) {
        return new MicropayStatusPollTimerCallback(subscriber);
    }

    @Override
    public void call(Object data) {
        subscriber.pollTick((Long) data);
    }
}
