/*
 * Runs when the three-second timer after an unpaid status fires, casting the emitted value to Long
 * and calling MicropayStatusSubscriber.pollTick, which starts the next status query.
 */
package com.dallavex.chuanbei.ui.activity.micropay;

final
class MicropayStatusPollTimerAction implements rx.functions.Action1 {
    private final MicropayStatusSubscriber subscriber;

    private MicropayStatusPollTimerAction(MicropayStatusSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static rx.functions.Action1 create(MicropayStatusSubscriber subscriber) {
        return new MicropayStatusPollTimerAction(subscriber);
    }

    @Override
    public void call(Object data) {
        subscriber.pollTick((Long) data);
    }
}
