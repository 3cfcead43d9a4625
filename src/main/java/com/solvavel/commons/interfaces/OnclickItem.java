/*
 * Callback that hands a clicked item's string value to the listener.
 */
package com.solvavel.commons.interfaces;

public interface OnclickItem {

	void onClickEvent(String value);
}
