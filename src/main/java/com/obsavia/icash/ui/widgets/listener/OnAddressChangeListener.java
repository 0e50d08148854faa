package com.obsavia.icash.ui.widgets.listener;

/**
 * Receives the province, city and district chosen in ChooseAddressWheel, each as name and code.
 */
public interface OnAddressChangeListener {
    void onAddressChange(String provinceName, String provinceCode, String cityName, String cityCode,
                         String areaName, String areaCode);
}
