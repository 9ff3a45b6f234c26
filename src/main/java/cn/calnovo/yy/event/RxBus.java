/*
 * Process-wide event bus, created lazily. post forwards one event to every current subscriber.
 * Subscribers get only events posted after they subscribe. toObservable filters the stream by
 * class.
 */
package cn.calnovo.yy.event;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Event bus on a serialized PublishSubject: post may be called from any thread.
 */
public class RxBus {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built bus to every
     * thread.
     */
    private static volatile RxBus instance;
    /**
     * Serializing lets BLE callbacks and the main thread post at the same time.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }
}
