/*
 * Lets the user pick people from the phone's contacts for a personnel list the caller passes in.
 * Once the contacts permission is held, readContacts loads the contacts and marks those whose name
 * matches an entry of identity "1" in the incoming list. It also wires a letter side bar for
 * jumping through the list. Tapping a contact toggles it and adds or removes its entry. The
 * right-hand title button returns the edited list as the result, and the back icon closes without
 * setting one.
 */
package com.obnotor.golf.scoring.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.scoring.adapter.ContactsAdapter;
import com.obnotor.golf.scoring.bean.Contact;
import com.obnotor.golf.scoring.bean.ContactTest;
import com.obnotor.golf.scoring.bean.PersonnelBean;
import com.obnotor.golf.scoring.plug_in_unit.WaveSideBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录
 */


public class MaillistScoringActivity extends ObnoTorActivity {


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_maillist_scoring;
    }

    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.rv_contacts)
    RecyclerView rvContacts;
    @BindView(R.id.side_bar)
    WaveSideBar sideBar;
    /**
     * Replaced in readContacts by the caller's "resultDate" list, which is edited in place and
     * handed back.
     */
    List<PersonnelBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        rlCommonTitle.setPadding(0, statusBarHeight, 0, 0);
        // Without the permission, contacts are read only after onRequestPermissionsResult reports
        // a grant for request code 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_CONTACTS}, 1);
        } else {
            readContacts();
        }
    }

    /**
     * Backing list of the adapter. Choice flags set on these contacts show up as selection marks
     * in the list.
     */
    private ArrayList<Contact> contacts = new ArrayList<>();

    public void readContacts() {
        contacts.addAll(new ContactTest(this).getAllContact());
        rvContacts.setLayoutManager(new LinearLayoutManager(this));
        ContactsAdapter contactsAdapter = new ContactsAdapter(contacts, R.layout.item_contacts, this);
        rvContacts.setAdapter(contactsAdapter);
        list = (List<PersonnelBean>) getIntent().getSerializableExtra("resultDate");
        // Matching uses exact names and only entries of identity "1". A contact named like such an
        // entry starts selected; entries of any other identity never mark a contact.
        for (int i = 0; i < contacts.size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getIdentity().equals("1") && list.get(j).getRealname().equals(contacts.get(i).getName())) {
                    contacts.get(i).setChoice(true);
                }
            }
        }
        sideBar = (WaveSideBar) findViewById(R.id.side_bar);
        sideBar.setPosition(0);
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Scrolls so the first contact whose index equals the touched letter sits at the
                // top. If no contact matches, the list stays where it is.
                for (int i = 0; i < contacts.size(); i++) {
                    if (contacts.get(i).getIndex().equals(index)) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) rvContacts.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
        contactsAdapter.setOnClickView(new ContactsAdapter.OnClickView() {
            @Override
            public void OnClickView(Contact data, int iposition) {
                // Deselecting removes entries of identity "1" that carry this contact's name.
                // Selecting appends a new entry with identity "1", rule "0" and the contact's name
                // and phone.
                if (contacts.get(iposition).isChoice()) {
                    contacts.get(iposition).setChoice(false);
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getIdentity().equals("1") && list.get(j).getRealname().equals(contacts.get(iposition).getName())) {
                            list.remove(j);
                        }
                    }
                } else {
                    contacts.get(iposition).setChoice(true);
                    PersonnelBean personnelBean = new PersonnelBean();
                    personnelBean.setIdentity("1");
                    personnelBean.setRule("0");
                    personnelBean.setRealname(data.name);
                    personnelBean.setPhone(data.phone);
                    list.add(personnelBean);

                }
                // The whole list is redrawn so the toggled choice mark updates.
                contactsAdapter.notifyDataSetChanged();
            }
        });

    }


    @OnClick({R.id.iv_common_back, R.id.tv_common_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.tv_common_right:
                // The edited list goes back under "resultDate", the same key the caller used to
                // pass it in.
                Intent intent = new Intent();
                intent.putExtra("resultDate", (Serializable) list);
                setResult(RESULT_OK, intent);
                finish();

                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Request code 1 matches the request made in onCreate. An empty result array,
                // which the platform gives when a request is interrupted, counts as a refusal.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    readContacts();
                } else {
                    Toast.makeText(this, "获取联系人权限失败", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
        }
    }

}
