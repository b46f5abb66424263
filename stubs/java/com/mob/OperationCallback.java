// Stand-in for MobSDK: told how a Mob operation ended.
package com.mob;

public interface OperationCallback<T> {
    void onComplete(T data);

    void onFailure(Throwable t);
}
