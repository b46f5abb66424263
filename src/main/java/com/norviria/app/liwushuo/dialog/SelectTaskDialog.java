/*
 * Presents a bottom sheet where the user picks one gift from a horizontal list, previews its
 * picture and name, and hands the chosen gift id to a callback. Callers set GIFT_ID and then call
 * setData, which checks the matching gift and stores its index in position; bindView later uses
 * that index for the first preview and the scroll target. A tap makes the tapped item the only
 * checked entry and stores its id in giftId. The share button passes that id on, and the close
 * button passes an empty id.
 */
package com.norviria.app.liwushuo.dialog;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norviria.app.R;
import com.norviria.app.liwushuo.model.TaskListModel;
import com.norviria.app.liwushuo.model.callBack;
import com.norviria.app.liwushuo.utils.GlideUtils;
import com.uuch.adlibrary.utils.DisplayUtil;

import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class SelectTaskDialog extends BaseBottomDialog {

    RecyclerView recyclerView;

    private TaskAdapter taskAdapter;
    List<TaskListModel.DataBean> data;

    ImageView iv_img, iv_close;
    TextView tv_title, iv_share;
    /**
     * These hold the previous and current tapped indexes, with -1 meaning none; each tap moves the
     * current value into the previous one.
     */
    private Integer lastSeleIndex = -1;
    private Integer curSeleIndex = -1;
    /**
     * Only a tap in this dialog sets this id. An entry pre-checked by setData does not set it, so
     * sharing still needs a tap first.
     */
    public String giftId = "";
    public String GIFT_ID = "";
    /**
     * Index of the gift that is previewed first and scrolled to; setData resets it to 0 and then
     * moves it to the GIFT_ID match.
     */
    public int position = 0;

    @Override
    public void bindView(View v) {
        recyclerView = v.findViewById(R.id.recyclerView);
        iv_img = v.findViewById(R.id.iv_img);
        tv_title = v.findViewById(R.id.tv_title);
        iv_close = v.findViewById(R.id.iv_close);
        iv_share = v.findViewById(R.id.iv_share);

        // The adapter wraps the same list that setData stored, so the check flags changed in the
        // click handler below are what it draws.
        taskAdapter = new TaskAdapter(data);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(taskAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        if (data != null && data.size() != 0) {
            try {
                // position resets to 0 when it is past the list's end. Any other failure is
                // swallowed, leaving the preview blank.
                if (position >= data.size()) {
                    position = 0;
                }
                GlideUtils.load(getActivity(), data.get(position).getGiftPic(), iv_img);
                tv_title.setText(data.get(position).getGiftName());
            } catch (Exception e) {
            }
        }
        // The click path previews the tapped gift, clears every check flag and then sets the
        // tapped one, so exactly one row is highlighted, and redraws the whole list. Any failure,
        // such as a stale index, shows a "selection failed" toast.
        taskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position1) {
                try {
                    GlideUtils.loadImg(getActivity(), data.get(position1).getGiftPic(), iv_img);
                    tv_title.setText(data.get(position1).getGiftName());
                    for (TaskListModel.DataBean newData : data) {
                        newData.setCheck(false);
                    }
                    data.get(position1).setCheck(true);
                    giftId = data.get(position1).getGiftId();
                    lastSeleIndex = curSeleIndex;
                    curSeleIndex = position1;
                    taskAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "选中失败", Toast.LENGTH_LONG).show();
                }
            }
        });


        // The list scrolls to the item after position, or to position itself when it is the last
        // one. For example, with 5 gifts, position 2 scrolls to 3 and position 4 scrolls to 4, so
        // the target stays in range.
        if (position + 1 == data.size()) {
            Log.e(">>>>>", position + "正常");
            recyclerView.smoothScrollToPosition(position);
        } else {
            recyclerView.smoothScrollToPosition(position + 1);
            Log.e(">>>>>", position + "+1" + "  " + data.size());
        }
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a tapped gift, the share button only shows a "please choose a gift
                // first" toast.
                if (!TextUtils.isEmpty(giftId)) {
                    call.onClick(giftId);
                } else {
                    Toast.makeText(getActivity(), "请先选择礼物", Toast.LENGTH_LONG).show();
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing clears the selection and reports the empty id, which differs from any id
                // that share can send.
                giftId = "";
                call.onClick(giftId);
            }
        });
    }

    @Override
    public int getHeight() {
        // The sheet height is a fixed 500 dp, converted to pixels for the current screen.
        return DisplayUtil.dip2px(getActivity(), 500);
    }

    public void setData(List<TaskListModel.DataBean> data) {
        position = 0;
        this.data = data;
        try {
            if (!TextUtils.isEmpty(GIFT_ID)) {
                // Only the first gift whose id equals GIFT_ID is checked. With no match, nothing
                // is checked and position stays 0; any failure during the search is only logged.
                for (int i = 0; i < this.data.size(); i++) {
                    if (GIFT_ID.equals(this.data.get(i).getGiftId())) {
                        position = i;
                        lastSeleIndex = position;
                        this.data.get(i).setCheck(true);
                        Log.e(">>>>>", "" + position);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(">>>>>", e.getMessage());
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_select_task;
    }

    /**
     * Receives the result: the tapped gift id on share, or an empty string on close.
     */
    callBack call;

    public void setCallBack(callBack call) {
        this.call = call;
    }
}
