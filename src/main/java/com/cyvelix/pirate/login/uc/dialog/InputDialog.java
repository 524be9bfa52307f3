/*
 * Text entry dialog built from R.layout.dialog with a title, an EditText and a confirm button.
 * Pressing the button or releasing Enter calls submit, which passes the dialog itself and the
 * trimmed text to the DialogCallback. submit does not dismiss the dialog.
 */
package com.cyvelix.pirate.login.uc.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvelix.pirate.R;
import com.cyvelix.pirate.login.DialogCallback;

public class InputDialog 
extends AlertDialog
{
	private final DialogCallback listener;
	private final EditText input;
	private final Button confirmButton;
	
	/**
	 * 输入对话框
	 * @param inputType 为 true 时以密码方式输入
	 * @param listener 提交输入内容时回调
	 */
	public InputDialog(final Context context, final int title, 
	    final int buttonText, final boolean inputType, 
	    final DialogCallback listener) 
	{
		super(context);
		final LayoutInflater inflater = LayoutInflater.from(context);
		final View view = inflater.inflate(R.layout.dialog, null);
        super.setView(view);
        
        this.listener = listener;
		
		this.input = (EditText) view.findViewById(R.id.input);
		this.confirmButton = (Button)view.findViewById(R.id.confirm);
		
		final TextView titleTextView = (TextView) view.findViewById(R.id.title);
		
		this.input.setOnKeyListener(new EnterKeyListener(this));
		this.confirmButton.setOnClickListener(new ConfirmClickListener(this));
		
		titleTextView.setText(title);
		this.confirmButton.setText(buttonText);
		
		if (inputType)
		{
		    // 129 combines the text class with the password variation, so typed characters are
		    // masked.
		    this.input.setInputType(129);//输入隐藏（伪装成密码框）
		}
		
		/** 获取焦点，并弹出键盘 */
		this.input.setFocusable(true);
		// Asks for the soft keyboard to be visible whenever this dialog's window has focus.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}
	
	final void submit() 
	{
		// With a null callback, submit does nothing.
		if (this.listener != null)
		{
			this.listener.onResult(this, this.input.getText().toString().trim());
		}
	}
}
