package com.evmelor.view.base;

/**
 * 支付相关页面的基类
 */
public class NewPayBaseActivity extends NewBaseFragmentActivity {
}
