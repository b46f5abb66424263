// Stand-in for the lljjcoder city picker: the picker's settings; only the levels shown matter, as the stand-in's lists do not cycle.
package com.lljjcoder.citywheel;

public class CityConfig {
    private final WheelType wheelType;

    private CityConfig(Builder builder) {
        wheelType = builder.wheelType;
    }

    public WheelType getWheelType() {
        return wheelType;
    }

    public enum WheelType {
        PRO_CITY, PRO_CITY_DIS
    }

    public static class Builder {
        private WheelType wheelType = WheelType.PRO_CITY_DIS;

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder setCityWheelType(WheelType type) {
            wheelType = type;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
