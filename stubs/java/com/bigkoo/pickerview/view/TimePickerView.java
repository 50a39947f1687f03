/*
 * Stand-in for the wheel picker library, which no registry serves here: a year picker. show() opens
 * an android.app.Dialog with a title bar (cancel, empty title, submit) over a NumberPicker of the
 * years 1900-2100. Only the year wheel exists in this stand-in; month, day and time are kept from
 * the set date. The views carry the tags "cancel", "submit" and "year" for tests.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    /**
     * The years are fixed at 1900 to 2100 in this stub, while the library's builder lets the range
     * be changed with setRangDate.
     */
    private static final int MIN_YEAR = 1900, MAX_YEAR = 2100;

    /** What a TimePickerBuilder collects. */
    public static class Options {
        public String cancelText = "取消", submitText = "确认";
        public int contentTextSize = 18;
        public boolean outSideCancelable = true, cyclic, centerLabel = true, dialog;
        public int titleColor = 0xFF000000, submitColor = 0xFF057DFF, cancelColor = 0xFF057DFF;
        public int titleBgColor = 0xFFF5F5F5, bgColor = 0xFFFFFFFF;
        public Calendar date;
    }

    private final Context context;
    private final OnTimeSelectListener listener;
    private final Options options;
    private Calendar date;
    private Dialog dialog;
    private NumberPicker picker;

    public TimePickerView(Context context, OnTimeSelectListener listener, Options options) {
        this.context = context;
        this.listener = listener;
        this.options = options;
        setDate(options.date);
    }

    /** The wheel opens on this date's year. */
    public void setDate(Calendar calendar) {
        date = calendar == null ? Calendar.getInstance() : (Calendar) calendar.clone();
        if (picker != null) picker.setValue(year());
    }

    public void show() {
        if (dialog == null) dialog = createDialog();
        picker.setValue(year());
        dialog.show();
        Window w = dialog.getWindow();
        if (!options.dialog && w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    private int year() {
        return Math.max(MIN_YEAR, Math.min(MAX_YEAR, date.get(Calendar.YEAR)));
    }

    private Dialog createDialog() {
        final Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT, match = ViewGroup.LayoutParams.MATCH_PARENT;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.titleBgColor);
        TextView cancel = text(options.cancelText, options.cancelColor, pad, "cancel");
        TextView submit = text(options.submitText, options.submitColor, pad, "submit");
        bar.addView(cancel);
        bar.addView(text("", options.titleColor, pad, "title"), new LinearLayout.LayoutParams(0, wrap, 1));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(match, wrap));

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        picker = new NumberPicker(context);
        picker.setTag("year");
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(MIN_YEAR);
        picker.setMaxValue(MAX_YEAR);
        if (!options.centerLabel) {
            String[] labels = new String[MAX_YEAR - MIN_YEAR + 1];
            for (int i = 0; i < labels.length; i++) labels[i] = (MIN_YEAR + i) + "年";
            picker.setDisplayedValues(labels);
        }
        picker.setWrapSelectorWheel(options.cyclic);
        // Below API 29, contentTextSize is ignored in this stub and the wheel keeps NumberPicker's
        // default size, unlike the library, whose own wheel view takes the content text size on
        // every API level.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    options.contentTextSize, context.getResources().getDisplayMetrics()));
        }
        row.addView(picker);
        if (options.centerLabel) row.addView(text("年", options.titleColor, pad, "label"));
        root.addView(row, new LinearLayout.LayoutParams(match, wrap));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar chosen = (Calendar) date.clone();
                int day = chosen.get(Calendar.DAY_OF_MONTH);
                chosen.set(Calendar.DAY_OF_MONTH, 1);
                chosen.set(Calendar.YEAR, picker.getValue());
                // 29 February becomes the 28th in a year without it.
                chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
                date = chosen;
                if (listener != null) listener.onTimeSelect(chosen.getTime(), v);
                d.dismiss();
            }
        });
        d.setContentView(root);
        d.setCanceledOnTouchOutside(options.outSideCancelable);
        return d;
    }

    private TextView text(String s, int color, int pad, String tag) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t.setPadding(pad, pad, pad, pad);
        t.setTag(tag);
        return t;
    }
}
