/*
 * Full-width dialog warning that the app uses network data. OK saves the checkbox state as the
 * preference that decides whether the notice appears again, then dismisses the dialog, which lets
 * the owner's dismiss listener continue. Cancel exits the process. The preferences are opened
 * under the same name the splash screen reads.
 */
package com.cyravan.ielts101;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyravan.ielts101.model.MyPreferences;

public class NetworkTrafficeNoticeDialog extends Dialog implements View.OnClickListener {

	private Context context = null;
	private CheckBox noticeCheckBox = null;
	private Button okButton = null;
	private Button cancelButton = null;
	private TextView textView = null;
	private MyPreferences preferences = null;
	
	public NetworkTrafficeNoticeDialog( Context context) {
		super(context);
		
		this.context = context;
		preferences = new MyPreferences(context,"IELTS101Vol1And");
		this.setContentView(R.layout.network_traffice_notice_dialog);
		WindowManager manager = getWindow().getWindowManager();
		Display display = manager.getDefaultDisplay();  //为获取屏幕宽、高
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();  //获取对话框当前的参数值
		// The window width is set to the full display width after setContentView, overriding the
		// dialog theme's default width.
		layoutParams.width = display.getWidth();    //宽度设置为屏幕宽度
		getWindow().setAttributes(layoutParams);     //设置生效
        this.setTitle("流量收费提示");
		this.init();
	}
		
	private void init() {
		noticeCheckBox = (CheckBox) findViewById(R.id.promptDialogCB);
		okButton = (Button) findViewById(R.id.promptDialogOkBT);
		okButton.setOnClickListener(this);
		cancelButton = (Button) findViewById(R.id.promptDialogCancelBT);
		cancelButton.setOnClickListener(this);
		textView = (TextView) findViewById(R.id.promptDialogTV);
		
	}

	/**
	 * 设置对话框内容文字
	 * @param content 文字内容
	 */
	public void setContent(String content){
		this.textView.setText(content);
	}
	
	/**
	 * 设置对话框内容文字
	 * @param resId 文字内容的资源id
	 */
	public void setContent(int resId){
		this.textView.setText(resId);
	}

	@Override
	public void onClick(View v) {
		if(v.equals(okButton)){
			// A checked box stores false, so the notice is skipped next launch. An unchecked box
			// stores true and keeps showing it.
			if (noticeCheckBox.isChecked()) {
				preferences.setShowNetworkTrafficeNotice(false);
			}
			else {
				preferences.setShowNetworkTrafficeNotice(true);
			}	
			this.dismiss();	
		}
		else if (v.equals(cancelButton)) {
			System.exit(0);
		}
		
	}
}
