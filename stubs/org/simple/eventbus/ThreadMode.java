// Stand-in for AndroidEventBus (org.simple.eventbus), not served by any registry: a small working replacement.
package org.simple.eventbus;

/**
 * Where a subscriber runs: MAIN on the main thread, POST on the posting thread, ASYNC on a
 * background thread.
 */
public enum ThreadMode {
    MAIN, POST, ASYNC
}
