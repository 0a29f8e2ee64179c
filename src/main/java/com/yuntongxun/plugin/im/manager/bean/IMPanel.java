/*
 * Immutable panel item built in two steps. PanelBuilder takes the required name, icon and chat
 * type, and an optional click listener may be set on it. build then copies all four values into an
 * IMPanel whose getters only return them.
 */
package com.yuntongxun.plugin.im.manager.bean;

import com.yuntongxun.plugin.im.manager.port.OnIMPanelClickListener;

/**
 * An item of the chat's "more" panel added by the app: its name, icon, the chats it shows in
 * (single, group or both) and what it does.
 */
public class IMPanel {

    public enum PANELTYPE {SINGLECHAT, GROUPCHAT, BOTH}

    private final String pannelName;
    private final int pannelIcon;
    private final PANELTYPE panelType;
    private final OnIMPanelClickListener onImPannelClicklistener;

    private IMPanel(PanelBuilder builder) {
        pannelName = builder.name;
        pannelIcon = builder.icon;
        panelType = builder.type;
        onImPannelClicklistener = builder.listener;
    }

    public String getPannelName() {
        return pannelName;
    }

    public int getPannelIcon() {
        return pannelIcon;
    }

    public PANELTYPE getPanelType() {
        return panelType;
    }

    public OnIMPanelClickListener getOnImPannelClicklistener() {
        return onImPannelClicklistener;
    }

    public static class PanelBuilder {
        private final String name;
        private final int icon;
        private final PANELTYPE type;
        /**
         * The only optional value: if setOnIMPannelClickListener is never called it stays null, so
         * the built panel's listener is null.
         */
        private OnIMPanelClickListener listener;

        public PanelBuilder(String name, int icon, PANELTYPE type) {
            this.name = name;
            this.icon = icon;
            this.type = type;
        }

        /**
         * Returns the builder itself so calls can be chained before build.
         */
        public PanelBuilder setOnIMPannelClickListener(OnIMPanelClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call makes a new IMPanel from the builder's current values, so later setter calls
         * leave panels built earlier unchanged.
         */
        public IMPanel build() {
            return new IMPanel(this);
        }
    }
}
