// Stand-in for the lljjcoder city picker: the step-by-step picker, set up by a JDCityConfig.
package com.lljjcoder.style.cityjd;

import com.lljjcoder.style.citypickerview.CityPickerView;

public class JDCityPicker extends CityPickerView {

    public void setConfig(JDCityConfig config) {
        mLevels = config.getShowType() == JDCityConfig.ShowType.PRO_CITY ? 2 : 3;
    }
}
