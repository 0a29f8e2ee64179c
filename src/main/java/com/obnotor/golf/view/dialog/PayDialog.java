package com.obnotor.golf.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.view.PayPwdEditText;

/**
 * 输入支付密码的对话框：显示金额，输满6位密码后关闭并把密码交给监听
 */
public class PayDialog extends BaseDialog {

    public interface DialogPwdOnclickListener {
        void onLoadPwd(String password);
    }

    private final TextView moneyTv;
    private final PayPwdEditText pwdEt;
    private DialogPwdOnclickListener listener;

    public PayDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_pay_pwd);
        moneyTv = (TextView) findViewById(R.id.tv_pay_dialog_money);
        pwdEt = (PayPwdEditText) findViewById(R.id.ppe_pay_dialog_pwd);
        pwdEt.initStyle(R.drawable.bg_pay_pwd_cells, 6, 0.5f, R.color.net_pay_pwd_line, R.color.net_pay_pwd_text, 20);
        pwdEt.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                dismiss();
                pwdEt.clearText();
                if (listener != null) {
                    listener.onLoadPwd(str);
                }
            }
        });
        findViewById(R.id.tv_pay_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwdEt.clearText();
                dismiss();
            }
        });
    }

    public void setMoney(String money) {
        moneyTv.setText("￥" + money);
    }

    public void setOnPwdListener(DialogPwdOnclickListener listener) {
        this.listener = listener;
    }
}
