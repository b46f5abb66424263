/*
 * Listener with two methods: onSuccessful takes a string and onError takes content text.
 */
package com.norviria.app.liwushuo.model;

public interface callSuccessful {
    public void onSuccessful(String success);

    void onError(String content);
}
