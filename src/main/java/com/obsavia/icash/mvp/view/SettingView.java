/*
 * Screen contract for settings; it adds nothing to the base view operations.
 */
package com.obsavia.icash.mvp.view;

public interface SettingView extends MvpView {
}
