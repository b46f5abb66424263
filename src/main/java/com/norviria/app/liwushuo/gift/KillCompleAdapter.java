/*
 * Shows a list of strings using the buy-step row layout, with each row's title view set to the
 * string at that row.
 */
package com.norviria.app.liwushuo.gift;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norviria.app.R;

import java.util.ArrayList;

class KillCompleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The raw list passed in must contain only strings, because convert binds each element as a
     * String.
     */
    public KillCompleAdapter(ArrayList arrayList) {
        super( R.layout.adapter_buy_step, arrayList);
    }

    @Override
    protected void convert(BaseViewHolder helper, String stepInfo) {

        helper.setText(R.id.tv_title, stepInfo);

    }

}
