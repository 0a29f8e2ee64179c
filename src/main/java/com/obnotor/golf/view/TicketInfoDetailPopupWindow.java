/*
 * Shows one text string in a full-width, content-high, focusable popup over a transparent
 * background. The constructor inflates ticket_popwind_info, keeps its tv_content view and
 * configures the window. setData fills that view and can be called again to replace the text.
 */
package com.obnotor.golf.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obnotor.golf.R;

public class TicketInfoDetailPopupWindow extends PopupWindow{

    private View mPopView;
    private TextView tvContent;

    public TicketInfoDetailPopupWindow(Context context){
        super(context);
        init(context);
        setPopupWindow();

    }

    private void init(Context context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.ticket_popwind_info, null);
        tvContent = (TextView)mPopView.findViewById(R.id.tv_content);

    }


    private void setPopupWindow(){
        setContentView(mPopView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // The alpha byte is zero, so the background is transparent.
        ColorDrawable color = new ColorDrawable(0x00550000);
        setBackgroundDrawable(color);

    }


    public void setData(String text){

        tvContent.setText(text);
    }
}
