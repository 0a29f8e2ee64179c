/*
 * Connects an IPActivity to its inflated layout. The constructor looks up seven row views by id,
 * casts four of them to CommonItem and stores them in the activity's fields. It gives each of the
 * seven a debouncing click listener that passes the clicked view to the activity's onViewClicked.
 * It also keeps its own reference to every view so unbind can detach the listeners later. The
 * binding is one-shot: once unbind has cleared the target, a second unbind throws.
 */
package com.obnotor.golf.ip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.view.CommonItem;

public class IPActivity_ViewBinding<T extends IPActivity> implements Unbinder
{
    /**
     * Holds the activity being bound. The constructor sets it and unbind nulls it, and that null
     * is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * These fields mirror the bound rows one for one, so unbind can remove every listener,
     * including those on the three rows that have no field on the activity.
     */
    private View viewGanglei;
    private View viewCeshi;
    private View viewZhengshi;
    private View viewYinzong;
    private View viewYukai;
    private View viewNeiwang;
    private View viewWaiwang;

    @UiThread
    public IPActivity_ViewBinding(final T target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not under source, and this description string names
        // the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.ci_update_ganglei, "field 'ciUpdateGanglei' and method 'onViewClicked'");
        target.ciUpdateGanglei = Utils.castView(view, R.id.ci_update_ganglei, "field 'ciUpdateGanglei'", CommonItem.class);
        viewGanglei = view;
        // A debouncing listener ignores clicks that arrive before it re-enables itself on the main
        // thread, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ci_update_ceshi, "field 'ciUpdateCeshi' and method 'onViewClicked'");
        target.ciUpdateCeshi = Utils.castView(view, R.id.ci_update_ceshi, "field 'ciUpdateCeshi'", CommonItem.class);
        viewCeshi = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ci_update_zhengshi, "field 'ciUpdateZhengshi' and method 'onViewClicked'");
        target.ciUpdateZhengshi = Utils.castView(view, R.id.ci_update_zhengshi, "field 'ciUpdateZhengshi'", CommonItem.class);
        viewZhengshi = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ci_update_yinzong, "field 'ciUpdateYinzong' and method 'onViewClicked'");
        target.ciUpdateYinzong = Utils.castView(view, R.id.ci_update_yinzong, "field 'ciUpdateYinzong'", CommonItem.class);
        viewYinzong = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        // The yukai, neiwang and waiwang rows are only found and given listeners. They are not
        // cast or stored on the activity, so their layout views need not be CommonItem.
        view = Utils.findRequiredView(source, R.id.ci_update_yukai, "method 'onViewClicked'");
        viewYukai = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ci_update_neiwang, "method 'onViewClicked'");
        viewNeiwang = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ci_update_waiwang, "method 'onViewClicked'");
        viewWaiwang = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Copying to a local lets the null check and the clearing below work on one reference.
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Nulling the activity's fields and removing each listener drops the links between the
        // activity and its views in both directions.
        target.ciUpdateGanglei = null;
        target.ciUpdateCeshi = null;
        target.ciUpdateZhengshi = null;
        target.ciUpdateYinzong = null;

        viewGanglei.setOnClickListener(null);
        viewGanglei = null;
        viewCeshi.setOnClickListener(null);
        viewCeshi = null;
        viewZhengshi.setOnClickListener(null);
        viewZhengshi = null;
        viewYinzong.setOnClickListener(null);
        viewYinzong = null;
        viewYukai.setOnClickListener(null);
        viewYukai = null;
        viewNeiwang.setOnClickListener(null);
        viewNeiwang = null;
        viewWaiwang.setOnClickListener(null);
        viewWaiwang = null;

        // Clearing target last is what makes the check at the top throw on a second unbind.
        this.target = null;
    }
}
