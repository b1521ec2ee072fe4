/*
 * Runs the YeePay page for the current order in a full-screen WebView and reports the result
 * through the static callBack. Navigation is screened in shouldOverrideUrlLoading: a URL beginning
 * with the YeeCallBack path under HttpBizBase.Basepath triggers Success, one beginning with
 * /?Error triggers Fail("9999"), and both close the activity; any other URL is loaded into the
 * same view. A progress dialog covers the page until loading reaches 100%, and onDestroy detaches
 * and destroys the WebView.
 */
package com.evmelor.view.payment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.evmelor.biz.control.PayActionControl;
import com.evmelor.biz.http.HttpBizBase;
import com.evmelor.callback.SQ_AliPayCallBack;

public class YiBaoPayActivity extends Activity{
	/**
	 * Set by the caller before launch; being static, one value serves every instance, and with
	 * null the page still closes without notifying anyone.
	 */
	public static SQ_AliPayCallBack callBack;
	public WebView payWeb;
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		LinearLayout mainLayout = new LinearLayout(this);
		mainLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		this.setContentView(mainLayout);

		payWeb = new WebView(this);
		payWeb.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		payWeb.getSettings().setSupportZoom(true);
		payWeb.getSettings().setSaveFormData(false);
		payWeb.getSettings().setSavePassword(false);
		payWeb.getSettings().setUseWideViewPort(false); 
		payWeb.getSettings().setSupportZoom(false); 
		payWeb.clearCache(true);  
		payWeb.getSettings().setJavaScriptEnabled(true);
		payWeb.getSettings().setBlockNetworkLoads(false);
		payWeb.getSettings().setLoadWithOverviewMode(true);
		payWeb.getSettings().setDatabaseEnabled(true);
		payWeb.getSettings().setDomStorageEnabled(true);
		// PayActionControl.pEntity must already be set here, since its order number goes straight
		// into the query string next to SDKVersion=1.3.
		payWeb.loadUrl("http://"+HttpBizBase.Basepath+"/Api/YeePay.ashx?OrderNo="+PayActionControl.pEntity.getOrderNo()+"&SDKVersion=1.3");
		final Dialog dialog=ProgressDialog.show(this, "提示", "正在加载中...");	
		payWeb.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {			
			   // Callback URLs finish the payment; any other URL is loaded in place
			   boolean override=false;
			   System.out.println("AliPay Url:"+url);
			   System.out.println("Alipay Succues Num:"+(url.indexOf("http:/"+HttpBizBase.Basepath+"/YeeCallBack")));
			   if(url.indexOf("http://"+HttpBizBase.Basepath+"/YeeCallBack")==0){
				   if(callBack!=null){
					   callBack.Success();
				   }
				  YiBaoPayActivity.this.finish();	 			   	  
			   }
			   else if(url.indexOf("http://"+HttpBizBase.Basepath+"/?Error")==0){
			      if(callBack!=null){
				      callBack.Fail("9999");
			      }
			      YiBaoPayActivity.this.finish();
		       }
			   else{
				   // Returning true after loading the URL keeps it in this view, whereas the
				   // callback branches return false and let the WebView continue to that URL as
				   // the activity closes.
				   view.loadUrl(url);
				   override=true;
			   }
			   return override;		   
			}
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {

			}
		});
		payWeb.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
			    if(newProgress==100){
			    	dialog.cancel();
			    }
				super.onProgressChanged(view, newProgress);
			}			
		});
		mainLayout.addView(payWeb);
	}

	@Override
	protected void onDestroy() {
		if (payWeb != null) {
			ViewGroup parent = (ViewGroup) payWeb.getParent();
			if (parent != null) {
				parent.removeView(payWeb);
			}
			payWeb.destroy();
		}
		super.onDestroy();
	}
	
}
