// Stand-in for Mob SecVerify: the look of the operator's authorisation page, which this stand-in does not show, so nothing is kept.
package com.mob.secverify.datatype;

public class UiSettings {

    /**
     * Each setter here drops its argument, so build gives empty settings, unlike SecVerify, whose
     * builder keeps each value for the authorisation page.
     */
    public static class Builder {

        public Builder setLoginBtnImgId(int id) {
            return this;
        }

        public Builder setLoginBtnTextColorId(int id) {
            return this;
        }

        public Builder setCheckboxDefaultState(boolean checked) {
            return this;
        }

        public Builder setAgreementTextStart(String text) {
            return this;
        }

        public Builder setAgreementCmccText(String text) {
            return this;
        }

        public Builder setAgreementCuccText(String text) {
            return this;
        }

        public Builder setAgreementCtccText(String text) {
            return this;
        }

        public Builder setAgreementTextEnd(String text) {
            return this;
        }

        public Builder setCusAgreementNameId1(String name) {
            return this;
        }

        public Builder setCusAgreementUrl1(String url) {
            return this;
        }

        public UiSettings build() {
            return new UiSettings();
        }
    }
}
