package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class CustomServiceBean extends BaseModel {
    private Long id;
    private int type;
    private String phone;

    /**
     * A customer-service row of the local table (CustomServiceBeanDao), one per type.
     */
    public CustomServiceBean() {
    }

    public CustomServiceBean(Long id, int type, String phone) {
        this.id = id;
        this.type = type;
        this.phone = phone;
    }

    /**
     * Two entries are the same when type and phone match; the row id is left out.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomServiceBean)) {
            return false;
        }
        CustomServiceBean other = (CustomServiceBean) o;
        return type == other.type && (phone == null ? other.phone == null : phone.equals(other.phone));
    }

    @Override
    public int hashCode() {
        return 31 * type + (phone == null ? 0 : phone.hashCode());
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
