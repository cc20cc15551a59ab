/*
 * Counts down after an SMS code request: each tick shows the whole seconds left on the given
 * TextView and keeps it unclickable. When the timer ends, the TextView becomes a clickable retry
 * label again.
 */
package com.jalnetor.edu.gardener.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.widget.TextView;

public class SmsCodeCountdown extends CountDownTimer {
    private Activity activity;
    private TextView textView;

    //在构造函数中初始化activity参数，使其成为类的全局参数
    public SmsCodeCountdown(Activity activity, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取");
        textView.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division truncates, so 4,500 ms left shows as 4 seconds.
        textView.setText(millisUntilFinished / 1000 + "秒后再发送");
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        textView.setText(spannableString);
    }
}
