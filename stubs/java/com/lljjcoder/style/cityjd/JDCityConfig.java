// Stand-in for the lljjcoder city picker: the step-by-step picker's settings (which levels it shows).
package com.lljjcoder.style.cityjd;

public class JDCityConfig {
    private ShowType showType = ShowType.PRO_CITY_DIS;

    public ShowType getShowType() {
        return showType;
    }

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    public enum ShowType {
        PRO_CITY, PRO_CITY_DIS
    }

    public static class Builder {
        public JDCityConfig build() {
            return new JDCityConfig();
        }
    }
}
