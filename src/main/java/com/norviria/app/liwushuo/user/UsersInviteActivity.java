package com.norviria.app.liwushuo.user;

import android.os.Bundle;

import com.norviria.app.R;
import com.norviria.app.base.BaseLwsActivity;

/**
 * Invite screen: the title bar with its back button.
 */
public class UsersInviteActivity extends BaseLwsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users_invite);
        setTitle("邀请好友");
    }
}
