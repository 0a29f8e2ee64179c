/*
 * Shows a dialog-style screen from the transparent dialog layout with two images. ButterKnife
 * binds the views only after setContentView, because the lookup searches the content view. The
 * back image closes the screen. The ticket image gets a click listener whose body does nothing.
 */
package com.obnotor.golf.home.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnotor.golf.R;

public class GetTicketDialogActivity extends FragmentActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_ticket_get)
    ImageView imgTicket;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_transparent_dialog);
        ButterKnife.bind(this);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
