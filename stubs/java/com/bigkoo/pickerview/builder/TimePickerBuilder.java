/*
 * Stand-in for the wheel picker library, which no registry serves here: collects the options of a
 * TimePickerView. Only the year wheel exists in this stand-in, so setType is kept but not used.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final TimePickerView.Options o = new TimePickerView.Options();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) { return this; }

    public TimePickerBuilder setCancelText(String text) { o.cancelText = text; return this; }

    public TimePickerBuilder setSubmitText(String text) { o.submitText = text; return this; }

    /** In sp; the wheel takes it from API 29 on. */
    public TimePickerBuilder setContentTextSize(int size) { o.contentTextSize = size; return this; }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) { o.outSideCancelable = cancelable; return this; }

    public TimePickerBuilder isCyclic(boolean cyclic) { o.cyclic = cyclic; return this; }

    public TimePickerBuilder setTitleColor(int color) { o.titleColor = color; return this; }

    public TimePickerBuilder setSubmitColor(int color) { o.submitColor = color; return this; }

    public TimePickerBuilder setCancelColor(int color) { o.cancelColor = color; return this; }

    public TimePickerBuilder setTitleBgColor(int color) { o.titleBgColor = color; return this; }

    public TimePickerBuilder setBgColor(int color) { o.bgColor = color; return this; }

    public TimePickerBuilder setDate(Calendar date) { o.date = date; return this; }

    /** true: one "年" beside the wheel; false: "年" after every value. */
    public TimePickerBuilder isCenterLabel(boolean centerLabel) { o.centerLabel = centerLabel; return this; }

    /** true: a centred dialog; false: a full-width sheet at the bottom. */
    public TimePickerBuilder isDialog(boolean dialog) { o.dialog = dialog; return this; }

    public TimePickerView build() {
        return new TimePickerView(context, listener, o);
    }
}
