/*
 * Base activity that gives subclasses a shared toolbar (title, subtitle, back button, two extra
 * icons) and a no-network panel through setters and getters. ButterKnife fills the view fields
 * through ToolBarActivity_ViewBinding, so none of these methods work before binding. Several
 * getters change visibility as a side effect: getToolbarBack and getNoNet make their view visible
 * before returning it.
 */
package com.selrotix.gzlmanager.base;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.base.BaseActivity;
import com.selrotix.gzlmanager.R;

public abstract class ToolBarActivity extends BaseActivity {
    @BindView(R.id.main_title)
    TextView main_title;

    @BindView(R.id.sub_title)
    TextView sub_title;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.subimg)
    ImageView subimg;

    @BindView(R.id.subimg_two)
    ImageView subimg_two;

    @BindView(R.id.no_net_layout)
    LinearLayout noNetLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Showing the back button here means a subclass only has to call this and attach a click
     * listener.
     */
    public ImageView getToolbarBack() {
        back.setVisibility(View.VISIBLE);
        return back;
    }

    public void setTitle(String str) {
        main_title.setText(str);
    }

    /**
     * Only the subtitle setters check for null; the other setters assume the views are already
     * bound.
     */
    public void setSubTitle(String str) {
        if (null != sub_title) {
            sub_title.setVisibility(View.VISIBLE);
            sub_title.setText(str);
        }
    }

    public void setSubTitle(String str, @ColorRes int color) {
        if (null != sub_title) {
            sub_title.setVisibility(View.VISIBLE);
            sub_title.setText(str);
            // color is a resource id, resolved through getResources before it is applied.
            sub_title.setTextColor(getResources().getColor(color));
        }
    }
    /**
     * Hides the no-network panel; getNoNet is the call that shows it.
     */
    public void setNoNet(){
        noNetLayout.setVisibility(View.GONE);
    }

    public LinearLayout getNoNet(){
        noNetLayout.setVisibility(View.VISIBLE);
        return noNetLayout;
    }

    public TextView getToolbarTitle() {
        return main_title;
    }

    public TextView getSubTitle() {
        return sub_title;
    }

    public void setSubImg(int img) {
        subimg.setVisibility(View.VISIBLE);
        subimg.setImageResource(img);
    }

    public ImageView getSubImg() {
        return subimg;
    }

    public void setSubImgTwo(int img) {
        subimg_two.setVisibility(View.VISIBLE);
        subimg_two.setImageResource(img);
    }

    public ImageView getSubImgTwo() {
        return subimg_two;
    }


}
