/*
 * Returns a transformer to pass to compose(). subscribeOn moves the upstream work onto the io
 * pool, and observeOn hands each item, error and completion to the main thread.
 */
package com.dalmelia.ajid.smaos.util;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The request runs on the io scheduler and its result arrives on Android's main thread.
 */
public class RxSchedulers {

    public static <T> FlowableTransformer<T, T> ioToMainTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
