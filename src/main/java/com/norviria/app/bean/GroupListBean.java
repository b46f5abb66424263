package com.norviria.app.bean;

import java.util.List;

/**
 * Member levels from UserGroup/getGroupList, lowest first.
 */
public class GroupListBean {
    public List<Item> list;

    public static class Item {
        public String title;
    }
}
