/*
 * Builds a bottom-sheet list from a Builder, which collects the context, whether an outside touch
 * cancels, the items and an optional click listener. build() passes the builder to the private
 * constructor, which sets up the window, the close view and the list from those fields. An
 * ArrayAdapter puts each item's toString() into tv_item, and a row tap reports the dialog, the
 * row's view and its position.
 */
package com.vallelor.bottomdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that slides up from the bottom; each row shows its item's text and a tap reports the
 * row's position.
 */
public class BottomListDialog<T> extends Dialog {

    private BottomListDialog(final Builder<T> builder) {
        super(builder.context, R.style.BottomDialog);
        setContentView(R.layout.list_dialog);
        // This covers only touches outside the sheet; the back key keeps the dialog's default
        // behaviour.
        setCanceledOnTouchOutside(builder.cancelable);
        getWindow().setGravity(Gravity.BOTTOM);
        // The sheet spans the full width and is only as tall as its rows.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Applies the slide animation style when the sheet shows and hides.
        getWindow().setWindowAnimations(R.style.picker_view_slide_anim);
        // The close view dismisses the sheet without calling the item listener.
        findViewById(R.id.rl_close).setOnClickListener(v -> dismiss());
        ListView listView = findViewById(R.id.listview);
        listView.setAdapter(new ArrayAdapter<T>(builder.context, R.layout.item_bottom_dialog, R.id.tv_item, builder.list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are recycled, so the divider's visibility is set on every row, not only on
                // the last.
                View view = super.getView(position, convertView, parent);
                // The divider under the last row is hidden: with 4 items, position 3 hides it and
                // positions 0 to 2 show it.
                view.findViewById(R.id.view_line).setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
                return view;
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (builder.listener != null) {
                // Passes the dialog itself so the listener can dismiss it; the position is the
                // item's index in the order the items were added.
                builder.listener.onClick(this, view, position);
            }
        });
    }

    public static class Builder<T> {
        private final Context context;
        private final boolean cancelable;
        /**
         * Holds the items from every addList call in order; if none are added, the sheet shows an
         * empty list.
         */
        private final List<T> list = new ArrayList<>();
        private OnItemClickListener listener;

        public interface OnItemClickListener {
            void onClick(BottomListDialog dialog, View view, int position);
        }

        /** cancelable: whether a touch outside the list closes it. */
        public Builder(Context context, boolean cancelable) {
            this.context = context;
            this.cancelable = cancelable;
        }

        public Builder<T> addList(List<T> items) {
            list.addAll(items);
            return this;
        }

        public Builder<T> setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call makes a new dialog from the builder's state at that moment.
         */
        public BottomListDialog<T> build() {
            return new BottomListDialog<>(this);
        }
    }
}
