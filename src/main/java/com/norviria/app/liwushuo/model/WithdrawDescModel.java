/*
 * Mutable holder for a response envelope: a success flag, a numeric code, a message and a nested
 * DataBean with eight text fields. Every field is read and written only through its own getter and
 * setter pair, with no checks or conversion. A new instance has false, 0 and null values until the
 * setters run, so callers must allow a null message or data.
 */
package com.norviria.app.liwushuo.model;

public class WithdrawDescModel {

    private boolean success;
    private int code;
    private String message;
    /**
     * Stays null until setData is called, so getData callers must check for null before reading
     * any DataBean field.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so a DataBean can be created on its own without an enclosing WithdrawDescModel
     * instance.
     */
    public static class DataBean {

        /**
         * All eight values are kept as strings and none is parsed here, so any arithmetic on them
         * needs the caller to convert first, and to handle null for unset fields.
         */
        private String predictCommissionDay;
        private String realCommissionDay;
        private String principalAll;
        private String predictMoneyMoth;
        private String predictCommissionMoth;
        private String commissionAll;
        private String estimate;
        private String practical;

        public String getPredictCommissionDay() {
            return predictCommissionDay;
        }

        public void setPredictCommissionDay(String predictCommissionDay) {
            this.predictCommissionDay = predictCommissionDay;
        }

        public String getRealCommissionDay() {
            return realCommissionDay;
        }

        public void setRealCommissionDay(String realCommissionDay) {
            this.realCommissionDay = realCommissionDay;
        }

        public String getPrincipalAll() {
            return principalAll;
        }

        public void setPrincipalAll(String principalAll) {
            this.principalAll = principalAll;
        }

        public String getPredictMoneyMoth() {
            return predictMoneyMoth;
        }

        public void setPredictMoneyMoth(String predictMoneyMoth) {
            this.predictMoneyMoth = predictMoneyMoth;
        }

        public String getPredictCommissionMoth() {
            return predictCommissionMoth;
        }

        public void setPredictCommissionMoth(String predictCommissionMoth) {
            this.predictCommissionMoth = predictCommissionMoth;
        }

        public String getCommissionAll() {
            return commissionAll;
        }

        public void setCommissionAll(String commissionAll) {
            this.commissionAll = commissionAll;
        }

        public String getEstimate() {
            return estimate;
        }

        public void setEstimate(String estimate) {
            this.estimate = estimate;
        }

        public String getPractical() {
            return practical;
        }

        public void setPractical(String practical) {
            this.practical = practical;
        }
    }
}
