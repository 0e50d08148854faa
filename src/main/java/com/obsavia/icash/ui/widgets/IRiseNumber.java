/*
 * Declares setting a number, a duration and an end listener, then starting.
 */
package com.obsavia.icash.ui.widgets;

public interface IRiseNumber {

    void withNumber(float start);

    void withNumber(int start);

    void start();

    void setDuration(long duration);

    void setOnEndListener(RiseNumberTextView.EndListener endListener);

}
