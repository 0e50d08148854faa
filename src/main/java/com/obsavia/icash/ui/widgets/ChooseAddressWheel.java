/*
 * Builds the popup once in the constructor; setProvince then loads the provinces and cascades,
 * with updateCities reading the selected province to refill the city wheel and updateZones reading
 * the selected city to refill the district wheel. The lists province, cities and zones are only
 * set together with their wheel's data, so an index from a wheel's getSelected can be used on the
 * matching list. onValueChange reruns the cascade from whichever of the upper two wheels the user
 * turned; defaultValue selects by name in the same top-down order. Confirm passes the three
 * selections to the listener, and both buttons close the popup.
 */
package com.obsavia.icash.ui.widgets;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.AddressBean;
import com.obsavia.icash.ui.widgets.listener.OnAddressChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup with three linked wheels: province, city and district. Turning a wheel refills the
 * wheels to its right; confirm reports the names and codes of the three selections.
 */
public class ChooseAddressWheel implements NumberPicker.OnValueChangeListener, View.OnClickListener {

    private PopupWindow popupWindow;
    private ScrollerNumberPicker provinceWheel, cityWheel, districtWheel;

    /**
     * The lists start empty, so defaultValue and confirm called before setProvince find nothing to
     * select or report.
     */
    private List<AddressBean.Province> province = new ArrayList<>();
    private List<AddressBean.Province.City> cities = new ArrayList<>();
    private List<AddressBean.Province.Zone> zones = new ArrayList<>();

    private OnAddressChangeListener onAddressChangeListener;

    public ChooseAddressWheel(Activity context) {
        // No parent is given because the view is placed in a PopupWindow, which sets the size
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_choose_address_wheel, null);
        provinceWheel = (ScrollerNumberPicker) view.findViewById(R.id.province_wheel);
        cityWheel = (ScrollerNumberPicker) view.findViewById(R.id.city_wheel);
        districtWheel = (ScrollerNumberPicker) view.findViewById(R.id.district_wheel);
        // Only the upper two wheels listen, since no wheel depends on the district choice.
        provinceWheel.setOnValueChangedListener(this);
        cityWheel.setOnValueChangedListener(this);
        view.findViewById(R.id.tv_address_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_address_confirm).setOnClickListener(this);

        // The last argument makes the popup focusable, so it takes touches and the back key while
        // open.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside the popup close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setAnimationStyle(R.style.dialogWindowAnim);
    }

    public void setOnAddressChangeListener(OnAddressChangeListener onAddressChangeListener) {
        this.onAddressChangeListener = onAddressChangeListener;
    }

    public void setProvince(List<AddressBean.Province> province) {
        // A null list becomes empty, which leaves all three wheels blank with getSelected at -1.
        this.province = province == null ? new ArrayList<AddressBean.Province>() : province;
        ArrayList<String> names = new ArrayList<>();
        for (AddressBean.Province p : this.province) {
            names.add(p.text);
        }
        // setData resets the wheel to its first entry, so updateCities reads the first province.
        provinceWheel.setData(names);
        updateCities();
    }

    /**
     * Selects the entries with these names; a name not found leaves the first entry selected.
     */
    public void defaultValue(String provinceName, String cityName, String zoneName) {
        for (int i = 0; i < province.size(); i++) {
            if (TextUtils.equals(province.get(i).text, provinceName)) {
                // setValue does not fire onValueChange, so the city and district wheels are
                // refilled by hand on the next line.
                provinceWheel.setDefault(i);
                break;
            }
        }
        // This also resets the city wheel to its first entry, so a city name not found leaves the
        // first city selected.
        updateCities();
        for (int i = 0; i < cities.size(); i++) {
            if (TextUtils.equals(cities.get(i).text, cityName)) {
                cityWheel.setDefault(i);
                break;
            }
        }
        // The districts are rebuilt from the city just chosen, before the district name is
        // searched.
        updateZones();
        for (int i = 0; i < zones.size(); i++) {
            if (TextUtils.equals(zones.get(i).text, zoneName)) {
                districtWheel.setDefault(i);
                break;
            }
        }
    }

    public void show(View anchor) {
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private void updateCities() {
        // -1 means the province wheel is empty.
        int index = provinceWheel.getSelected();
        // A province whose city list is null gets an empty list, which shows one blank entry and
        // reports -1 from getSelected.
        cities = index < 0 || province.get(index).city == null
                ? new ArrayList<AddressBean.Province.City>() : province.get(index).city;
        ArrayList<String> names = new ArrayList<>();
        for (AddressBean.Province.City c : cities) {
            names.add(c.text);
        }
        cityWheel.setData(names);
        // Changing the city list always refills the districts too, back at the first district.
        updateZones();
    }

    private void updateZones() {
        int index = cityWheel.getSelected();
        // A city with a null zone list leaves the district wheel blank, as at the line above for
        // cities.
        zones = index < 0 || cities.get(index).zone == null
                ? new ArrayList<AddressBean.Province.Zone>() : cities.get(index).zone;
        ArrayList<String> names = new ArrayList<>();
        for (AddressBean.Province.Zone z : zones) {
            names.add(z.text);
        }
        districtWheel.setData(names);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Wheels are compared by identity; any other picker is ignored.
        if (picker == provinceWheel) {
            updateCities();
        } else if (picker == cityWheel) {
            updateZones();
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener or a selected province, confirm only closes the popup.
        if (v.getId() == R.id.tv_address_confirm && onAddressChangeListener != null
                && provinceWheel.getSelected() >= 0) {
            AddressBean.Province p = province.get(provinceWheel.getSelected());
            int c = cityWheel.getSelected();
            int z = districtWheel.getSelected();
            // A missing city or district is reported as empty strings for both its name and its
            // code; for example, a province without cities sends "" for all four city and district
            // values.
            onAddressChangeListener.onAddressChange(p.text, p.id,
                    c < 0 ? "" : cities.get(c).text, c < 0 ? "" : cities.get(c).id,
                    z < 0 ? "" : zones.get(z).text, z < 0 ? "" : zones.get(z).id);
        }
        // Reached on every click, so cancel and confirm both close the popup.
        popupWindow.dismiss();
    }
}
