// Stand-in for CityPicker's CityBean (com.lljjcoder.bean): one city of the picker's data.
package com.lljjcoder.bean;

public class CityBean {
    private final String id;
    private final String name;

    public CityBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
