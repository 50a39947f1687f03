/*
 * A confirmation dialog that shows the department phone number from the stored user info and
 * reports cancel or commit to a listener set from outside. The number is filled in once, in
 * onCreateView. onClick forwards each tap; on commit it first reveals the img view and then calls
 * the listener. The fragment never dismisses itself.
 */
package com.selrotix.gzlmanager.fragment.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrotix.gzlmanager.R;
import com.selrotix.gzlmanager.utils.AppUtil;

public class PhoneDialogFragment extends DialogFragment implements View.OnClickListener {

    private TextView tvCancel, tvCommit, tvPhone;
    private ImageView img;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fragment_phone, null);
        tvCancel = view.findViewById(R.id.tv_dialog_cancel);
        tvCommit = view.findViewById(R.id.tv_dialog_commit);
        tvPhone = view.findViewById(R.id.tv_dialog);
        // AppUtil.getUserInfo must return a record whose getInfoPerson is set when the view is
        // built, because a null at either step throws here.
        tvPhone.setText(AppUtil.getUserInfo(getActivity()).getInfoPerson().getDeptPhone());
        img = view.findViewById(R.id.img_commit);
        tvCancel.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_cancel:
                dialogFragmentOnClick.dialogCancel();
                break;
            case R.id.tv_dialog_commit:
                // The view is made visible before dialogCommit runs. As with cancel, this needs
                // the listener to be set beforehand.
                img.setVisibility(View.VISIBLE);
                dialogFragmentOnClick.dialogCommit();
                break;
            default:
                break;
        }
    }

    private DialogFragmentOnClick dialogFragmentOnClick;

    public void setDialogFragmentOnClick(DialogFragmentOnClick dialogFragmentOnClick) {
        this.dialogFragmentOnClick = dialogFragmentOnClick;
    }

    public interface DialogFragmentOnClick {
        void dialogCancel();

        void dialogCommit();
    }
}
