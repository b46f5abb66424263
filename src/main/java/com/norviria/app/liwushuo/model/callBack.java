/*
 * Listener with one method, onClick, which receives a single string.
 */
package com.norviria.app.liwushuo.model;

public interface callBack {

    public void onClick(String success);
}
