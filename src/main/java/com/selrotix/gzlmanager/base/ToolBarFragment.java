/*
 * Fragment counterpart of the toolbar activity base, with the same toolbar views and no-network
 * panel filled by ButterKnife through ToolBarFragment_ViewBinding. Subclasses use the setters to
 * fill text and icons. getToolbarBack and getNoNet make their view visible before returning it,
 * while setNoNet hides the panel. Only the subtitle setters tolerate unbound views.
 */
package com.selrotix.gzlmanager.base;

import android.support.annotation.ColorRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.base.BaseFragment;
import com.selrotix.gzlmanager.R;

public abstract class ToolBarFragment extends BaseFragment {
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

    /**
     * Showing the back button here lets the caller just attach its click listener.
     */
    public ImageView getToolbarBack() {
        back.setVisibility(View.VISIBLE);
        return back;
    }

    public void setTitle(String str) {
        main_title.setText(str);
    }

    public void setSubTitle(String str) {
        if (null != sub_title) {
            sub_title.setVisibility(View.VISIBLE);
            sub_title.setText(str);
        }
    }
    /**
     * Hides the no-network panel; getNoNet shows it again.
     */
    public void setNoNet(){
        noNetLayout.setVisibility(View.GONE);
    }
    public LinearLayout getNoNet(){
        noNetLayout.setVisibility(View.VISIBLE);
       return noNetLayout;
    }
    public void setSubTitle(String str, @ColorRes int color) {
        if (null != sub_title) {
            sub_title.setVisibility(View.VISIBLE);
            sub_title.setText(str);
            // getResources on a fragment requires it to be attached to an activity, so this is
            // only valid while attached.
            sub_title.setTextColor(getResources().getColor(color));
        }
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
