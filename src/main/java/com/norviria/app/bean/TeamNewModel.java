package com.norviria.app.bean;

import java.util.List;

/**
 * A page of App/myTeam: status 1 is success, count is the number of pages, result the members.
 */
public class TeamNewModel {
    private int status;
    private int count;
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String avatar;
        private String nickname;
        private String phone;
        private String register_time;
        /** How many users this member invited. */
        private String recommendCount;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getRegister_time() {
            return register_time;
        }

        public String getRecommendCount() {
            return recommendCount;
        }
    }
}
