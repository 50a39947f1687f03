/*
 * Base activity whose onCreate sets the layout from getLayoutId, binds the annotated view fields
 * with ButterKnife, then calls initView, so subclasses supply only a layout id and setup code.
 */
package com.selrotix.core.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Activity基类：设置布局、绑定控件，然后初始化界面
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();
}
