package cn.jpush.im.android.api.model;

/**
 * Stand-in for JMessage's user profile (see JMessageClient): the fields the app sets.
 */
public class UserInfo {

    /** The profile fields an update can name. */
    public enum Field {
        nickname
    }

    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
