/*
 * Builds a title-less confirmation dialog entirely in code: a white vertical panel with a centred
 * message over a row of up to two equal-width text buttons. The constructor is private, so callers
 * get an instance from getInstance, chain the with and set methods (each returns this) and then
 * call show. Buttons stay hidden until given text. show plays the chosen entrance effect on the
 * panel once the window is up.
 */
package com.selrotix.gzlmanager.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 带动画的确认对话框：一条消息和两个按钮
 */
public class NiftyDialogBuilder extends Dialog {
    private final LinearLayout content;
    private final TextView message;
    private final TextView button1;
    private final TextView button2;
    private Effectstype effect;
    /**
     * A negative value means no duration was set, and show then falls back to 700 ms.
     */
    private long duration = -1;

    private NiftyDialogBuilder(Context context) {
        super(context);
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This is 16 dp in pixels, for example 32 px at density 2. The message gets twice this
        // above and below.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        message = new TextView(context);
        message.setTextSize(16);
        message.setGravity(Gravity.CENTER);
        message.setPadding(padding, padding * 2, padding, padding * 2);
        content.addView(message);
        LinearLayout buttons = new LinearLayout(context);
        button1 = newButton(context, padding);
        button2 = newButton(context, padding);
        // Width 0 with weight 1 splits the row evenly between visible buttons. A button left GONE
        // takes no share, so a single visible button fills the row.
        buttons.addView(button1, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button2, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons);
        setContentView(content);
        // The transparent window background leaves only the white panel visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static TextView newButton(Context context, int padding) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setPadding(padding, padding, padding, padding);
        // The button stays hidden until withButton sets it up, so an unused button takes no space.
        button.setVisibility(View.GONE);
        return button;
    }

    public static NiftyDialogBuilder getInstance(Context context) {
        return new NiftyDialogBuilder(context);
    }

    public NiftyDialogBuilder withTitleColor(String color) {
        // 这个对话框只有消息没有标题，标题颜色用作消息的默认颜色
        message.setTextColor(Color.parseColor(color));
        return this;
    }

    public NiftyDialogBuilder withMessage(CharSequence text) {
        message.setText(text);
        return this;
    }

    public NiftyDialogBuilder withMessageColor(String color) {
        // This sets the same text colour as withTitleColor, so whichever of the two runs last
        // wins. Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        message.setTextColor(Color.parseColor(color));
        return this;
    }

    public NiftyDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public NiftyDialogBuilder withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public NiftyDialogBuilder withEffect(Effectstype effect) {
        this.effect = effect;
        return this;
    }

    public NiftyDialogBuilder withButton1Text(CharSequence text, int colorRes) {
        return withButton(button1, text, colorRes);
    }

    public NiftyDialogBuilder withButton2Text(CharSequence text, int colorRes) {
        return withButton(button2, text, colorRes);
    }

    private NiftyDialogBuilder withButton(TextView button, CharSequence text, int colorRes) {
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        // colorRes is a colour resource id, not a colour value. An unknown id makes getColor throw
        // Resources.NotFoundException.
        button.setTextColor(getContext().getResources().getColor(colorRes));
        return this;
    }

    public NiftyDialogBuilder setButton1Click(View.OnClickListener click) {
        // This replaces any earlier listener. Nothing in this class dismisses the dialog on a
        // click, so the listener must do that if it is wanted.
        button1.setOnClickListener(click);
        return this;
    }

    public NiftyDialogBuilder setButton2Click(View.OnClickListener click) {
        button2.setOnClickListener(click);
        return this;
    }

    @Override
    public void show() {
        // The effect starts only after super.show, so the panel is attached and visible when it
        // animates.
        super.show();
        if (effect != null) {
            // Without a withDuration call, duration is -1 and 700 ms is used, whereas
            // withDuration(0) makes the effect instant.
            effect.start(content, duration < 0 ? 700 : duration);
        }
    }
}
