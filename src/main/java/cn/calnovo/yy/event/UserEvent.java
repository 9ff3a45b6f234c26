package cn.calnovo.yy.event;

/**
 * Bus event: a code and an optional text value.
 */
public class UserEvent {
    public int msg;
    public String value;

    public UserEvent(int msg) {
        this.msg = msg;
    }

    public UserEvent(int msg, String value) {
        this.msg = msg;
        this.value = value;
    }
}
