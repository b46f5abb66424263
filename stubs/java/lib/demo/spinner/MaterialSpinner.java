// Stand-in for MaterialSpinner: a text view showing the chosen item; tapping it lists the items in a dialog to choose from.
package lib.demo.spinner;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class MaterialSpinner extends TextView {
    private Object[] items = new Object[0];
    private int selectedIndex;
    private OnItemSelectedListener onItemSelectedListener;
    private OnNothingSelectedListener onNothingSelectedListener;

    /**
     * The layout's attributes go only to TextView here, so the spinner's own styling attributes
     * take no effect and no arrow is drawn, unlike MaterialSpinner, which reads them and shows a
     * dropdown arrow.
     */
    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showItems();
            }
        });
    }

    @SafeVarargs
    public final <T> void setItems(T... items) {
        this.items = items;
        setSelectedIndex(0);
    }

    /** Shows the item at position without telling the listener. */
    public void setSelectedIndex(int position) {
        selectedIndex = position;
        setText(position < items.length ? String.valueOf(items[position]) : "");
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setOnNothingSelectedListener(OnNothingSelectedListener listener) {
        onNothingSelectedListener = listener;
    }

    @SuppressWarnings("unchecked")
    private void showItems() {
        String[] labels = new String[items.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items[i]);
        }
        new AlertDialog.Builder(getContext())
                .setSingleChoiceItems(labels, selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        setSelectedIndex(which);
                        if (onItemSelectedListener != null) {
                            onItemSelectedListener.onItemSelected(MaterialSpinner.this, which, which, items[which]);
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (onNothingSelectedListener != null) {
                            onNothingSelectedListener.onNothingSelected(MaterialSpinner.this);
                        }
                    }
                })
                .show();
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }

    public interface OnNothingSelectedListener {
        void onNothingSelected(MaterialSpinner spinner);
    }
}
