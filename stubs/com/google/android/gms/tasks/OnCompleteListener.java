package com.google.android.gms.tasks;

/**
 * Stand-in for Play services tasks (not served): the completion callback.
 */
public interface OnCompleteListener<T>
{
    void onComplete(Task<T> task);
}
