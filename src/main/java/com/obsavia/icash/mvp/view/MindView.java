/*
 * Screen contract for the Mind page; it adds nothing to the base view operations.
 */
package com.obsavia.icash.mvp.view;

public interface MindView extends MvpView {
}
